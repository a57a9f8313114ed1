// Stand-in for the Unity engine's player (com.unity3d.player), which no registry serves: only the
// members this app uses. No engine is here to receive a message, so each one is logged under "Unity".
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
    public static Activity currentActivity;

    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        Log.i("Unity", gameObject + "." + methodName + "(" + message + ")");
    }
}
