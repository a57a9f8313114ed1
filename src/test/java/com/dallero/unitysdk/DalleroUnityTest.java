/*
 * Drives DalleroUnity's static calls from a launched activity and checks two logs Robolectric
 * captures: what reaches Unity under the "Unity" tag and what the ad SDK receives under "Dallero".
 * Every test starts from the same state: launched through the launcher intent, initialized, test
 * mode on, interval zero and log cleared. Ad answers are posted to the main looper, not sent
 * during the call. messages() therefore drains the looper before reading the log, and reading any
 * earlier would miss those answers.
 */
package com.dallero.unitysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class DalleroUnityTest {

    private DalleroUnity activity;

    /** Opens the app as Android does, through its launcher intent. */
    @Before
    public void launch() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("im.maya.legendaryheroes", context.getPackageName());
        // getLaunchIntentForPackage gives null when the manifest declares no launcher activity, so
        // the next line would fail with a NullPointerException rather than a clear assertion.
        Intent launcher = context.getPackageManager()
                .getLaunchIntentForPackage(context.getPackageName());
        assertEquals(DalleroUnity.class.getName(), launcher.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, as a real launch would, so
        // the tests run against a resumed activity.
        activity = Robolectric.buildActivity(DalleroUnity.class, launcher).setup().get();
        DalleroUnity.initialize("app-1");
        DalleroUnity.setTestEnable(true);
        // An interval of 0 lets every show go ahead, because the time since the last shown ad is
        // always at least 0. This holds even when an earlier test has already shown one.
        DalleroUnity.setAdShowInterval(0);
        // Clears the lines that the setup calls logged, so each test's lists hold only what that
        // test caused.
        ShadowLog.clear();
    }

    /**
     * Returns, in order, the message texts logged under one tag once every posted task has run.
     */
    private static List<String> messages(String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
    }

    @Test
    public void launcherActivityBecomesUnityCurrentActivity() {
        assertSame(activity, UnityPlayer.currentActivity);
    }

    @Test
    public void isAdAvailableNeedsTestModeAndAnswersTheNamedObject() {
        // With test mode off no ad is ready, so the answer is 0, the ordinal of NOT_AVAILABLE.
        // With it on, the same call answers 1, AVAILABLE.
        DalleroUnity.setTestEnable(false);
        DalleroUnity.isAdAvailable("Ads", "OnExists", 0);
        assertEquals(List.of("Ads.OnExists(0)"), messages("Unity"));

        ShadowLog.clear();
        DalleroUnity.setTestEnable(true);
        DalleroUnity.isAdAvailable("Ads", "OnExists", 0);
        assertEquals(List.of("Ads.OnExists(1)"), messages("Unity"));
    }

    @Test
    public void showAdSendsShownAndMapsTheAdType() {
        // The test expects the SDK to get the type one lower: 1 arrives as adType=0 and 2 as
        // adType=1. Both calls answer 2, SHOWN, because interval 0 never blocks the second.
        DalleroUnity.showAd("Ads", "OnShown", 1, true);
        DalleroUnity.showAd("Ads", "OnShown", 2, false);
        assertEquals(List.of("Ads.OnShown(2)", "Ads.OnShown(2)"), messages("Unity"));
        assertEquals(List.of("showAd(adType=0, showMessage=true)",
                "showAd(adType=1, showMessage=false)"), messages("Dallero"));
    }

    @Test
    public void interstitialInsideTheIntervalIsNotShown() {
        // The first show records its time and returns true, answering 2. The second comes moments
        // later, with under 60000 ms passed, so it returns false and answers 0.
        DalleroUnity.setAdShowInterval(60_000);
        assertTrue(DalleroUnity.showInterstitialAd("Ads", "OnInterstitial", 0, false));
        assertFalse(DalleroUnity.showInterstitialAd("Ads", "OnInterstitial", 0, false));
        assertEquals(List.of("Ads.OnInterstitial(2)", "Ads.OnInterstitial(0)"), messages("Unity"));
    }

    @Test
    public void pendingResultGoesToTheLatestObject() {
        // Neither answer is delivered until messages() idles the looper, after both calls. The
        // test expects both to go to the object named last, "Second", yet each keeps the method
        // name of its own call.
        DalleroUnity.isAdAvailable("First", "OnExists", 0);
        DalleroUnity.showAd("Second", "OnShown", 0, false);
        assertEquals(List.of("Second.OnExists(1)", "Second.OnShown(2)"), messages("Unity"));
    }

    @Test
    public void checkPrizeSendsStatusAndMessage() {
        DalleroUnity.isAdAvailable("Ads", "OnExists", 0);
        // Draining here delivers the pending OnExists answer, and the clear then drops it. The
        // earlier call also leaves "Ads" as the object the prize result goes to.
        messages("Unity");
        ShadowLog.clear();
        DalleroUnity.sendMessageToUnityOnCheckPrizeFinished(1, "done");
        // Expects an empty method name, with the status and the text joined by a comma as the
        // message.
        assertEquals(List.of("Ads.(1,done)"), messages("Unity"));
    }
}
