/*
 * Checks that AutomaticDateTimeListener shows its dialog only when a time or timezone broadcast
 * arrived while it was listening, and that the dialog's button opens the date settings. Each test
 * launches DalleroUnity first and sends broadcasts through it. The order is: start listening,
 * broadcast, idle the looper so the receiver runs, then call ShowMessage.
 */
package im.maya.legendaryheroes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.dallero.unitysdk.DalleroUnity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AutomaticDateTimeListenerTest {

    private DalleroUnity activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(DalleroUnity.class).setup().get();
    }

    /**
     * Running the main looper delivers the broadcast to registered receivers before the next step,
     * so ShowMessage sees it.
     */
    private void broadcast(String action) {
        activity.sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void broadcastThenShowMessageShowsTheDialogAndYesOpensDateSettings() {
        // Uses the shared instance with custom texts, where the other tests make fresh instances
        // and call init().
        AutomaticDateTimeListener listener = AutomaticDateTimeListener.instance();
        listener.SetMessage("Clock", "Turn it off?", "Sure", "Later");
        listener.StartListening();
        broadcast(Intent.ACTION_TIMEZONE_CHANGED);
        listener.ShowMessage();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Clock", shadowOf(dialog).getTitle().toString());
        assertEquals("Turn it off?", shadowOf(dialog).getMessage().toString());
        // "Sure", the first custom button text, is the negative button, and it is that button
        // whose click opens the date settings.
        assertEquals("Sure", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity returns the intent started by the click, and its action must be
        // the date settings screen.
        assertEquals(Settings.ACTION_DATE_SETTINGS,
                shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aClockChangeShowsTheDialog() {
        // Covers ACTION_TIME_CHANGED, the second broadcast that leads to the dialog, on a fresh
        // instance set up by init().
        AutomaticDateTimeListener listener = new AutomaticDateTimeListener();
        listener.init();
        listener.StartListening();
        broadcast(Intent.ACTION_TIME_CHANGED);
        listener.ShowMessage();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void noDialogWithoutABroadcastNorAfterStopListening() {
        AutomaticDateTimeListener listener = new AutomaticDateTimeListener();
        listener.init();
        listener.StartListening();
        listener.ShowMessage();
        // Robolectric resets the latest dialog between tests, so null here means ShowMessage
        // created no dialog at all.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Once listening has stopped the broadcast no longer counts, so the second ShowMessage
        // shows nothing either.
        listener.StopListening();
        broadcast(Intent.ACTION_TIMEZONE_CHANGED);
        listener.ShowMessage();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
