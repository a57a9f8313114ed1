/*
 * Watches for system time broadcasts and, after any of them arrives, lets the caller show a
 * prepared warning dialog that offers to open the date settings screen. A single shared instance
 * finds the current activity by reading UnityPlayer's static currentActivity field through
 * reflection, and falls back to the _activity field. Call init or SetMessage before ShowMessage,
 * because ShowMessage shows the dialog they build on the UI thread. StartListening registers the
 * receiver that sets the detection flag, and StopListening removes it.
 */
package im.maya.legendaryheroes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;
import android.util.Log;

import java.lang.reflect.Field;

public class AutomaticDateTimeListener{

    //Singleton Shizzle
    private static AutomaticDateTimeListener _instance;
    /**
     * Creates the instance lazily on the first call, with no synchronization around the null
     * check.
     */
    public static AutomaticDateTimeListener instance()
    {
        if (_instance == null)
        {
            _instance = new AutomaticDateTimeListener();
        }
        return _instance;
    }

    /**
     * The receiver sets this on any registered broadcast and nothing here clears it, so every
     * later ShowMessage call shows the dialog.
     */
    private boolean timeSettingsDetected = false;
    private String warningTitle = "Warning";
    private String warningMessage = "The 'Automatic Date & Time' and 'Automatic Time Zone' options, when enabled, may " +
        "cause performance loss and some applications to freeze.\n\nWould you like to change these settings now?";
    private String yesString = "YES";
    private String noString = "NO";

    AlertDialog altDlg;
    BroadcastReceiver timeChangeReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // ACTION_TIME_TICK is sent every minute, so the flag becomes true within about a
            // minute of listening even when no setting changes.
            timeSettingsDetected = true;
        }
    };

    private Activity _activity;
    private Class _unityPlayerClass;
    private Field _unityPlayerActivityField;

    public AutomaticDateTimeListener()
    {
        try {
            _unityPlayerClass = Class.forName("com.unity3d.player.UnityPlayer");
            // getField finds only public fields; if either lookup fails, the field stays null and
            // getActivity returns _activity.
            _unityPlayerActivityField = _unityPlayerClass.getField("currentActivity");
        }catch (Exception e){
            Log.e("Receiver", "error getting unityPlayerClass: " +e.getMessage());
        }
    }

    private Activity getActivity() {
        if(_unityPlayerActivityField!=null) {
            try {
                // The field is static, so the object passed to get is ignored.
                return (Activity) _unityPlayerActivityField.get(_unityPlayerClass);
            }catch (Exception e){
                Log.e("Receiver", "error getting currentActivity: " +e.getMessage());
            }
        }

        return _activity;
    }

    public void init()
    {
        CreateAlertDialog();
    }

    private void CreateAlertDialog()
    {
        //Alert Dialog is always run on main thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run()
            {
                // altDlg is assigned only when the UI thread runs this runnable, so it stays null
                // until then; ShowMessage posts its runnable to the same thread afterwards.
                altDlg = new AlertDialog.Builder(getActivity()).create();

                altDlg.setTitle(warningTitle);
                altDlg.setMessage(warningMessage);

                altDlg.setButton(noString, new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        altDlg.dismiss();
                    }
                });

                altDlg.setButton2(yesString, new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // Opens the system date and time settings screen, then closes the dialog.
                        getActivity().startActivity(new Intent(Settings.ACTION_DATE_SETTINGS));
                        altDlg.dismiss();
                    }
                });
            }
        });
    }

    public void StartListening()
    {
        IntentFilter intents = new IntentFilter();
        intents.addAction("android.intent.action.ALARM_CHANGED");
        intents.addAction(Intent.ACTION_TIME_TICK);
        intents.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        intents.addAction(Intent.ACTION_TIME_CHANGED);

        getActivity().registerReceiver(timeChangeReceiver, intents);
    }

    public void StopListening()
    {
        // Unregistering a receiver that was never registered throws IllegalArgumentException, so
        // StopListening should follow StartListening.
        if (timeChangeReceiver != null) {
            getActivity().unregisterReceiver(timeChangeReceiver);
        }
    }

    public void SetMessage(String title, String msg, String affirmative, String negative)
    {
        warningTitle = title;
        warningMessage = msg;
        yesString = affirmative;
        noString = negative;

        // Rebuilds the dialog so the new texts take effect, replacing the earlier dialog.
        CreateAlertDialog();
    }

    public void ShowMessage()
    {
        if(timeSettingsDetected)
        {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    altDlg.show();
                }
            });
        }
    }
}
