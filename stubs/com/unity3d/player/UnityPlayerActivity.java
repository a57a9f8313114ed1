// Stand-in for the Unity engine's activity (com.unity3d.player): on start it becomes
// UnityPlayer.currentActivity, as the real player does. It shows no game.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

public class UnityPlayerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UnityPlayer.currentActivity = this;
    }
}
