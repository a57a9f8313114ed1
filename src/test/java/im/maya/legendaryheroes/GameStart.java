/*
 * Runs the app's ad and clock-change flow once, in the order a game would, printing the results
 * instead of asserting them. It launches through the launcher intent and sets up ads with a 30000
 * ms interval. It then checks for an ad and shows one, moves the clock past the interval and tries
 * two interstitials back to back. Last, it sends a timezone change so the date-time dialog can
 * appear. Each idle() delivers the answers posted so far, so their "Unity" lines print at those
 * points.
 */
package im.maya.legendaryheroes;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.dallero.unitysdk.DalleroUnity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: plays the part of the game's scripts, which are not here. Run it with the README's
 * start command; `mvn test` leaves it out. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {

    @Test
    public void play() {
        // Echoes every captured log line to standard output as it is written, so the "Unity" and
        // "Dallero" lines appear in the run's output next to the printed results.
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager()
                .getLaunchIntentForPackage(context.getPackageName());
        DalleroUnity activity = Robolectric.buildActivity(DalleroUnity.class, launcher).setup().get();
        System.out.println("Started " + activity.getComponentName().flattenToShortString());

        DalleroUnity.initialize("demo-app");
        DalleroUnity.setTestEnable(true);
        // The showAd below records when it was shown, so an interstitial becomes ready only once
        // 30000 ms have passed after it.
        DalleroUnity.setAdShowInterval(30_000);
        DalleroUnity.isAdAvailable("AdManager", "OnAdAvailable", 1);
        idle();
        DalleroUnity.showAd("AdManager", "OnAdShown", 1, true);
        idle();
        // Robolectric's SystemClock.sleep moves the simulated clock forward without waiting.
        // Exactly 30000 ms is enough, because readiness needs elapsed >= interval, so the first
        // interstitial prints true.
        SystemClock.sleep(30_000); // the player plays on until the interval has passed
        System.out.println("First interstitial shown: "
                + DalleroUnity.showInterstitialAd("AdManager", "OnInterstitial", 2, false));
        // The second follows with no time passed since the first was shown, inside the interval,
        // so it prints false.
        System.out.println("Second interstitial shown: "
                + DalleroUnity.showInterstitialAd("AdManager", "OnInterstitial", 2, false));
        idle();

        AutomaticDateTimeListener listener = AutomaticDateTimeListener.instance();
        // The shared instance still gets init() before listening, as the fresh instances in the
        // tests do.
        listener.init();
        listener.StartListening();
        // Sent through the application context, so only a registered receiver sees it. The idle()
        // below runs that receiver before ShowMessage.
        context.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
        idle();
        listener.ShowMessage();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // getLatestAlertDialog is null when ShowMessage created no dialog, which prints as "none".
        System.out.println("Dialog shown: " + (dialog == null ? "none" : shadowOf(dialog).getTitle()));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
