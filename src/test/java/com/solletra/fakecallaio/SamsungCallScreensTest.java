/*
 * Starts the call screens of several device ids the way the scheduled-call job does. It checks
 * caller text, ringing, vibration, answering, the speakerphone, declining, the missed-call
 * timeout, the end-call page and preset background colours. The static helpers ring(), callLog(),
 * idle() and text() are also used by Ios12CallScreenTest, so changes to them affect both classes.
 * All timing runs through idle(), which steps the main looper 16 ms at a time under the paused
 * choreographer set in setUp. Call-log rows are read from the content resolver's insert
 * statements, in insert order.
 */
package com.solletra.fakecallaio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.CallLog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garretra.fakecall.AppRun;
import com.garretra.fakecall.common.DeviceManager;
import com.garretra.fakecall.util.PreferenceHelper;
import com.solletra.fakecall.aio.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The Samsung and iOS incoming-call screens, started from the device list with the extras the
 * scheduled-call job puts.
 */
@RunWith(RobolectricTestRunner.class)
public class SamsungCallScreensTest {

    /**
     * Frames come at a phone's rate and only as the clock moves: the ringing animations restart
     * themselves, so frames drawn without waiting would never let the looper go idle.
     */
    @Before
    public void setUp() throws Exception {
        AppRun.reset();
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    @After
    public void tearDown() throws Exception {
        AppRun.finish();
    }

    static ActivityController<? extends Activity> ring(int deviceId, String contactType) {
        // Overload with no photo: photoUri is null.
        return ring(deviceId, contactType, null);
    }

    /** Starts the screen of deviceId the way FakeCallJob does, for a caller "Anna", number 555. */
    static ActivityController<? extends Activity> ring(int deviceId, String contactType, String photoUri) {
        Context context = RuntimeEnvironment.getApplication();
        Class<? extends Activity> screen = DeviceManager.getInstance().getDeviceById(deviceId)
                .getCallActivityClass().asSubclass(Activity.class);
        Intent intent = new Intent(context, screen);
        // The flag and extras mirror the job's start; the contact type is also sent as the label,
        // so a null type passes null for both.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("PHOTO_URI_KEY", photoUri);
        intent.putExtra("AUDIO_URI_KEY", (String) null);
        intent.putExtra("CONTACT_NAME_KEY", "Anna");
        intent.putExtra("CONTACT_NUMBER_KEY", "555");
        intent.putExtra("CONTACT_TYPE_KEY", contactType);
        intent.putExtra("CONTACT_LABEL_KEY", contactType);
        intent.putExtra("OPTION_SAVE_AS_REAL_CALL_KEY", true);
        intent.putExtra("OPTION_USE_PROXIMITY_SENSOR_KEY", true);
        intent.putExtra("OPTION_GO_HOME_AFTER_ENDED_CALL", false);
        intent.putExtra("device_id", deviceId);
        // setup() runs create through resume; idle(0) then draws one frame so the screen is laid
        // out before the caller gets the controller.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
        idle(0);
        return controller;
    }

    /** The rows written to the phone's call log so far. */
    static List<ContentValues> callLog() {
        List<ContentValues> rows = new ArrayList<>();
        for (org.robolectric.shadows.ShadowContentResolver.InsertStatement insert
                : shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements()) {
            if (insert.getUri().equals(CallLog.Calls.CONTENT_URI)) {
                rows.add(insert.getContentValues());
            }
        }
        return rows;
    }

    /**
     * Lets millis pass, plus one frame, a frame at a time: a paused choreographer draws only when
     * the clock passes a frame, and work posted meanwhile (the end-call page's commit, the closing
     * timer) waits behind a pending layout pass.
     */
    static void idle(long millis) {
        // Runs millis/16 + 1 steps: idle(0) makes one 16 ms step, and idle(5000) makes 313 steps,
        // or 5008 ms.
        for (long passed = 0; passed <= millis; passed += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** A finger put down on and lifted from the view, as the screens' touch handlers expect. */
    static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // Dispatched straight to the view at its own (1,1), with no hit test by the window; the up
        // comes 50 ms after the down.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        idle(0);
    }

    /** A finger put down on and lifted from the window at the centre of the view, as a user taps it. */
    static void tapOnScreen(Activity screen, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre is the view's window location plus half its size; dispatching on the decor
        // view lets the window's touch routing choose the target by position.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View window = screen.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(0);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int backgroundColor(Activity screen) {
        // Assumes a plain ColorDrawable background; any other drawable throws ClassCastException
        // here.
        return ((ColorDrawable) screen.findViewById(R.id.root_layout).getBackground()).getColor();
    }

    @Test
    public void everyListedScreenOpensRingingWithTheCaller() {
        String ringtone = "content://media/external/audio/media/7";
        PreferenceHelper.putString("SOUND_PATH_PREF_KEY", ringtone);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // Every player created is collected; the last one after each start is taken as that
        // screen's ringtone.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        int[] screens = {1001, 1002, 1003, 1004, 1005, 1006, 1007, 1008, 1009, 1010, 1011, 1012, 1013,
                1014, 1015, 1016, 9001};
        for (int id : screens) {
            ActivityController<? extends Activity> controller = ring(id, "Work");
            Activity screen = controller.get();
            assertEquals(String.valueOf(id), "Anna", text(screen.getWindow().getDecorView(), R.id.tvContactName));
            assertTrue(String.valueOf(id), text(screen.getWindow().getDecorView(), R.id.tvContactNumber).endsWith("555"));
            Vibrator vibrator = (Vibrator) screen.getSystemService(Context.VIBRATOR_SERVICE);
            assertTrue(String.valueOf(id), shadowOf(vibrator).isVibrating());
            MediaPlayer ring = players.get(players.size() - 1);
            assertEquals(DataSource.toDataSource(screen, Uri.parse(ringtone)), shadowOf(ring).getDataSource());
            assertTrue(String.valueOf(id), ring.isPlaying());
            // Each screen is destroyed before the next id starts, so only one screen runs at a
            // time.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void note9AnsweredAndEndedLogsTheCallAndShowsTheEndCallPage() {
        Activity screen = ring(1001, null).get();
        // A null contact type shows the number as Mobile 555.
        assertEquals("Mobile 555", text(screen.findViewById(R.id.rlPhoneAnswering).getRootView(), R.id.tvContactNumber));
        tap(screen.findViewById(R.id.fabAnswerCall));
        // 5000 ms of talk gives a logged duration of 5 seconds.
        idle(5000);
        View endCall = screen.findViewById(R.id.fabEndCall);
        assertEquals(View.VISIBLE, endCall.getVisibility());
        endCall.performClick();
        idle(0);

        List<ContentValues> log = callLog();
        assertEquals(1, log.size());
        assertEquals(CallLog.Calls.INCOMING_TYPE, (int) log.get(0).getAsInteger(CallLog.Calls.TYPE));
        assertEquals(5L, (long) log.get(0).getAsLong(CallLog.Calls.DURATION));
        ViewGroup page = screen.findViewById(R.id.fragment_container);
        // Exactly one child in the fragment container: the end-call page.
        assertEquals(1, page.getChildCount());
        assertEquals("Anna", text(page, R.id.tvContactName));
        assertEquals("Mobile 555", text(page, R.id.tvContactNumber));
        // The page shows the time as the call screen's timer showed it (its ticks need a shown window).
        String shownTime = text(screen.findViewById(R.id.rlCallIncomingButtons).getRootView(), R.id.chronometerDuration);
        assertTrue(shownTime.startsWith("00:"));
        // The page shows the chronometer's last text, a space, then the end_call string.
        assertEquals(shownTime + " " + screen.getString(R.string.end_call), text(page, R.id.tv_duration));
        idle(2500);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void speakerTappedOnAnAnsweredScreenSwitchesTheSpeakerphone() {
        // The log is never cleared between ids, so ended counts the screens ended so far, and each
        // end must add exactly one row.
        int ended = 0;
        for (int id : new int[]{1001, 1002, 1003, 1011}) {
            Activity screen = ring(id, null).get();
            tap(screen.findViewById(R.id.fabAnswerCall));
            idle(1500);
            AudioManager audio = (AudioManager) screen.getSystemService(Context.AUDIO_SERVICE);
            View speaker = screen.findViewById(R.id.btn_speaker);
            // tapOnScreen goes through the window so the touch lands by position, as a user's tap
            // would.
            tapOnScreen(screen, speaker);
            assertTrue(String.valueOf(id), audio.isSpeakerphoneOn());
            // The speaker tap must not end the call.
            assertFalse(String.valueOf(id), screen.isFinishing());
            tapOnScreen(screen, speaker);
            assertFalse(String.valueOf(id), audio.isSpeakerphoneOn());
            tapOnScreen(screen, screen.findViewById(R.id.fabEndCall));
            assertEquals(String.valueOf(id), ++ended, callLog().size());
        }
    }

    @Test
    public void a6DeclinedLogsAMissedCallAndShowsItsEndCallPage() {
        Activity screen = ring(1003, "Work").get();
        // Declining logs the missed row at once, with no wait.
        tap(screen.findViewById(R.id.fabDenyCall));

        List<ContentValues> log = callLog();
        assertEquals(1, log.size());
        assertEquals(CallLog.Calls.MISSED_TYPE, (int) log.get(0).getAsInteger(CallLog.Calls.TYPE));
        ViewGroup page = screen.findViewById(R.id.fragment_container);
        // The Work contact type prefixes the number on the end-call page.
        assertEquals("Work 555", text(page, R.id.tvContactNumber));
        idle(2000);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void note9TakesItsPresetByDeviceIdUnlessOwnGradientColoursAreOn() {
        // Devices 1007 and 1008 each get a fixed preset colour chosen by id; 1008's comes from a
        // colour resource.
        assertEquals(0xFFFFA726, backgroundColor(ring(1007, null).get()));
        assertEquals(screenColor(R.color.note9_start_color), backgroundColor(ring(1008, null).get()));

        // With the gradient preference on, the stored start colour replaces the preset.
        PreferenceHelper.putBoolean("use_gradient_color_enabled", true);
        PreferenceHelper.putInt("gradient_start_color", 0xFF123456);
        assertEquals(0xFF123456, backgroundColor(ring(1007, null).get()));
    }

    @Test
    public void oneUiTakesItsPresetAndAMissedCallEndsOnItsEndCallPage() {
        // A 3 s ring time; the 4000 ms of idle below passes it.
        PreferenceHelper.putInt("PHONE_CALL_RING_TIME", 3);
        Activity screen = ring(1012, null).get();
        assertEquals(0xFF039BE5, backgroundColor(screen));

        idle(4000);
        List<ContentValues> log = callLog();
        assertEquals(1, log.size());
        assertEquals(CallLog.Calls.MISSED_TYPE, (int) log.get(0).getAsInteger(CallLog.Calls.TYPE));
        assertEquals("Anna", text(screen.findViewById(R.id.fragment_container), R.id.tvContactName));
        idle(2500);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void s4StopsRingingWhenTheCallIsMissed() {
        PreferenceHelper.putInt("PHONE_CALL_RING_TIME", 3);
        Activity screen = ring(1015, null).get();
        idle(3500);
        assertEquals(1, callLog().size());
        // After the missed call, the ending actions layout shows and the vibration has stopped.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ending_call_actions_layout).getVisibility());
        assertFalse(shadowOf((Vibrator) screen.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        idle(2500);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void s7DeclinesOnceItsPanelHasMoved() {
        Activity screen = ring(1004, null).get();
        tap(screen.findViewById(R.id.fabDenyCall));
        // The tap logs nothing at once; the missed row appears within the following 2000 ms.
        assertTrue(callLog().isEmpty());
        idle(2000);
        assertEquals(CallLog.Calls.MISSED_TYPE, (int) callLog().get(0).getAsInteger(CallLog.Calls.TYPE));
        idle(2500);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void note4AnsweredAndEndedShowsTheEndedPanel() {
        Activity screen = ring(1016, null).get();
        tap(screen.findViewById(R.id.fabAnswerCall));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rlPhoneAnswering).getVisibility());
        idle(3000);
        // This screen ends through btn_end_call; 3000 ms of talk gives a logged duration of 3.
        screen.findViewById(R.id.btn_end_call).performClick();
        idle(0);
        assertEquals(3L, (long) callLog().get(0).getAsLong(CallLog.Calls.DURATION));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ending_call_actions_layout).getVisibility());
    }

    private static int screenColor(int res) {
        return RuntimeEnvironment.getApplication().getColor(res);
    }
}
