// Stand-in for the Dallero ad SDK, which no registry serves: only the calls DalleroUnity makes.
// No ad network is behind it. An ad is there only after initialize with a non-empty app ID and
// setTestEnable(true) (test ads), and only once the setAdShowInterval time has passed since the
// last shown ad. It shows no screen; each call is logged under "Dallero", and each answer is
// posted to the main looper, so it arrives after the call returns.
package com.dallero.sdk.ADView;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.dallero.sdk.ADView.ADUtils.ADResultListener;
import com.dallero.sdk.ADView.ADUtils.ADResultListener.ADResult;

public class Dallero {
    private static final String TAG = "Dallero";

    private static String appId;
    private static boolean testEnabled;
    private static long interval;
    private static Long lastShown;

    public static void initialize(Activity activity, String appID) {
        Log.i(TAG, "initialize(appID=" + appID + ")");
        appId = appID;
    }

    public static void setTestEnable(Activity activity, boolean value) {
        Log.i(TAG, "setTestEnable(" + value + ")");
        testEnabled = value;
    }

    public static void setAdShowInterval(int milliseconds) {
        Log.i(TAG, "setAdShowInterval(" + milliseconds + ")");
        interval = milliseconds;
    }

    public static void hasAvailableAd(Activity activity, int adType, ADResultListener listener) {
        Log.i(TAG, "hasAvailableAd(adType=" + adType + ")");
        answer(listener, adReady() ? ADResult.AVAILABLE : ADResult.NOT_AVAILABLE);
    }

    public static void showAd(Activity activity, int adType, boolean showMessage,
            ADResultListener listener) {
        show("showAd", adType, showMessage, listener);
    }

    public static boolean showInterstitialAd(Activity activity, int adType, boolean showMessage,
            ADResultListener listener) {
        return show("showInterstitialAd", adType, showMessage, listener);
    }

    private static boolean show(String call, int adType, boolean showMessage,
            ADResultListener listener) {
        Log.i(TAG, call + "(adType=" + adType + ", showMessage=" + showMessage + ")");
        boolean shown = adReady();
        if (shown) {
            lastShown = SystemClock.uptimeMillis();
        }
        answer(listener, shown ? ADResult.SHOWN : ADResult.NOT_AVAILABLE);
        return shown;
    }

    private static boolean adReady() {
        return appId != null && !appId.isEmpty() && testEnabled
                && (lastShown == null || SystemClock.uptimeMillis() - lastShown >= interval);
    }

    private static void answer(ADResultListener listener, ADResult result) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdResult(result));
    }
}
