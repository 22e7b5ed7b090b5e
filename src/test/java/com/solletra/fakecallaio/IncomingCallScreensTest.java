/*
 * Starts call screens from DeviceManager's device list with the extras the scheduled-call job
 * puts, then checks ringing, vibration, the notification, call-log rows, the speakerphone and
 * closing. setUp installs shared hooks: a ringtone preference, a background image, a MediaPlayer
 * info provider, and a create listener that collects every player into players. ringing() and
 * player() then search that list by data source. Time moves only through idle(), under a paused
 * choreographer, so timers such as the ring timeout fire at known points. Tests clear players
 * between screens so that an older screen's player is not found first.
 */
package com.solletra.fakecallaio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.AnimationHandler;
import android.animation.Animator;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.CallLog;
import android.view.MotionEvent;
import android.view.View;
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
import org.robolectric.shadows.ShadowContentResolver;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The incoming-call screens of the device list, started as the scheduled-call job starts them:
 * ringing, answering, ending, missing, and each screen with its own layout.
 */
@RunWith(RobolectricTestRunner.class)
public class IncomingCallScreensTest {
    /**
     * Stored as the ringtone preference in setUp; ringing() looks up the player whose data source
     * is this URI.
     */
    private static final String RING = "content://media/external/audio/media/7";
    /**
     * Passed as AUDIO_URI_KEY; the player with this source is expected to play once the call is
     * answered.
     */
    private static final String VOICE = "/sdcard/Music/voice.mp3";
    /**
     * One choreographer frame; idle() moves the clock by it in started() and click(), and it is
     * the frame delay set in setUp.
     */
    private static final Duration FRAME = Duration.ofMillis(100);

    private Application app;
    /**
     * Every MediaPlayer created during a test, in creation order, filled by the create listener;
     * only the tests themselves clear it.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        AppRun.reset();
        app = RuntimeEnvironment.getApplication();
        PreferenceHelper.putString("SOUND_PATH_PREF_KEY", RING);
        // WallpaperManager does not load on this Robolectric SDK (a class it needs is missing), so
        // the screens get a background image instead of the wallpaper.
        PreferenceHelper.putBoolean("use_image_as_background_enabled", true);
        PreferenceHelper.putString("image_path_background", "/sdcard/Pictures/background.png");
        // Every data source reports a 60000 ms duration and no preparation delay, so players
        // prepare and play without real media.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The screens create their players internally, so collecting them here is the only way
        // ringing() and player() can reach them.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // Frames only as the clock moves, and few of them: the Vivo dots restart their animation
        // from its end, which would otherwise keep the looper's idle() busy for good.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(FRAME);

    }

    @After
    public void tearDown() throws Exception {
        AppRun.finish();
    }

    /** The intent FakeCallJob builds for a stored call of this device. */
    private Intent callIntent(int deviceId, String name) {
        // The activity class comes from the device entry, so each id opens its own screen.
        Intent intent = new Intent(app, DeviceManager.getInstance().getDeviceById(deviceId).getCallActivityClass());
        intent.putExtra("PHOTO_URI_KEY", "");
        intent.putExtra("AUDIO_URI_KEY", VOICE);
        intent.putExtra("CONTACT_NAME_KEY", name);
        intent.putExtra("CONTACT_NUMBER_KEY", "555 0100");
        // An empty name also empties the contact type; the first test relies on this case to get
        // the unknown-number text.
        intent.putExtra("CONTACT_TYPE_KEY", name.isEmpty() ? "" : "Work");
        intent.putExtra("CONTACT_LABEL_KEY", "Work");
        intent.putExtra("OPTION_SAVE_AS_REAL_CALL_KEY", true);
        intent.putExtra("OPTION_USE_PROXIMITY_SENSOR_KEY", true);
        intent.putExtra("OPTION_GO_HOME_AFTER_ENDED_CALL", false);
        intent.putExtra("device_id", deviceId);
        return intent;
    }

    private ActivityController<? extends Activity> screen(int deviceId, String name) {
        // Only builds the controller, with no lifecycle step run, so a test can set up services on
        // get() before started() runs setup.
        return Robolectric.buildActivity(
                DeviceManager.getInstance().getDeviceById(deviceId).getCallActivityClass().asSubclass(Activity.class),
                callIntent(deviceId, name));
    }

    private Activity start(int deviceId, String name) {
        return started(screen(deviceId, name));
    }

    private static Activity started(ActivityController<? extends Activity> screen) {
        // setup() runs create through resume; the frame that follows is what makes views
        // measurable and posted work runnable.
        Activity activity = screen.setup().get();
        // One frame lays the screen out and lifts the looper's layout barrier.
        idle(FRAME);
        return activity;
    }

    private static void idle(Duration duration) {
        // Advances the main looper's clock by the duration and runs everything that falls due;
        // with the choreographer paused, frames are drawn only as this clock passes.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private MediaPlayer player(DataSource source) {
        // A linear search where the first match wins; a stale player from an earlier screen with
        // the same source would shadow the new one. Returns null when nothing matches.
        for (MediaPlayer player : players) {
            if (source.equals(shadowOf(player).getDataSource())) {
                return player;
            }
        }
        return null;
    }

    private boolean ringing() {
        MediaPlayer ringtone = player(DataSource.toDataSource(app, Uri.parse(RING)));
        // A missing player counts as not ringing rather than failing with a null pointer.
        return ringtone != null && ringtone.isPlaying();
    }

    private List<ContentValues> callLog() {
        List<ContentValues> rows = new ArrayList<>();
        // Only inserts into the call-log URI are kept, in insert order, so index 0 is the first
        // call logged in the test.
        for (ShadowContentResolver.InsertStatement insert : shadowOf(app.getContentResolver()).getInsertStatements()) {
            if (CallLog.Calls.CONTENT_URI.equals(insert.getUri())) {
                rows.add(insert.getContentValues());
            }
        }
        return rows;
    }

    private boolean vibrating() {
        return shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating();
    }

    /**
     * The animators among the callbacks the main thread's AnimationHandler still drives (the
     * window's springs are callbacks too).
     */
    private static List<Animator> runningAnimators() throws Exception {
        // mAnimationCallbacks is read by reflection because it is not public. Callbacks that are
        // not animators are skipped, so the window's own springs never count.
        Field callbacks = AnimationHandler.class.getDeclaredField("mAnimationCallbacks");
        callbacks.setAccessible(true);
        List<Animator> running = new ArrayList<>();
        for (Object callback : (List<?>) callbacks.get(AnimationHandler.getInstance())) {
            if (callback instanceof Animator) {
                running.add((Animator) callback);
            }
        }
        return running;
    }

    private static NotificationManager notifications(Activity activity) {
        return (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // ButterKnife's click debouncing re-enables clicks from a posted task.
        idle(FRAME);
    }

    @Test
    public void answerSpeakerEndAndMissedThroughOneScreen() {
        // With an empty name, the screen shows the unknown-number string while the number is still
        // shown as given.
        Activity call = start(5001, "");
        assertEquals(app.getString(R.string.unknown_number), ((TextView) call.findViewById(R.id.tvContactName)).getText().toString());
        assertEquals("555 0100", ((TextView) call.findViewById(R.id.tvContactNumber)).getText().toString());
        assertTrue(ringing());
        assertTrue(vibrating());
        // Notification id 1001 exists while the call rings and must be cancelled by answering.
        assertNotNull(shadowOf(notifications(call)).getNotification(1001));

        // Answering must stop both the ringtone and the vibration, cancel the notification, start
        // the voice player and show the answering layout.
        click(call, R.id.fabAnswerCall);
        assertFalse(ringing());
        assertFalse(vibrating());
        assertNull(shadowOf(notifications(call)).getNotification(1001));
        assertTrue(player(DataSource.toDataSource(VOICE)).isPlaying());
        assertEquals(View.VISIBLE, call.findViewById(R.id.rlPhoneAnswering).getVisibility());

        AudioManager audio = (AudioManager) call.getSystemService(Context.AUDIO_SERVICE);
        // Two taps check the toggle in both directions; click() waits a frame after each tap, so
        // the second tap is not swallowed.
        click(call, R.id.btn_speaker);
        assertTrue(audio.isSpeakerphoneOn());
        click(call, R.id.btn_speaker);
        assertFalse(audio.isSpeakerphoneOn());

        // 65 s pass between answering and ending, so the logged duration must be exactly 65.
        idle(Duration.ofSeconds(65));
        click(call, R.id.fabEndCall);
        ContentValues answered = callLog().get(0);
        assertEquals(CallLog.Calls.INCOMING_TYPE, (int) answered.getAsInteger(CallLog.Calls.TYPE));
        assertEquals(65L, (long) answered.getAsLong(CallLog.Calls.DURATION));
        assertEquals("555 0100", answered.getAsString(CallLog.Calls.NUMBER));
        // The screen finishes within 2 s of ending.
        idle(Duration.ofSeconds(2));
        assertTrue(call.isFinishing());

        // Nobody answers the next call within the ring time (30 s by default).
        players.clear();
        Activity missed = start(5001, "Ann Lee");

        // At 29 s the call still rings; one more second reaches the 30 s ring time and appends a
        // missed row after the answered one, giving 2 rows.
        idle(Duration.ofSeconds(29));
        assertTrue(ringing());
        idle(Duration.ofSeconds(1));
        assertEquals(2, callLog().size());
        assertEquals(CallLog.Calls.MISSED_TYPE, (int) callLog().get(1).getAsInteger(CallLog.Calls.TYPE));
        assertEquals("Ann Lee", callLog().get(1).getAsString(CallLog.Calls.CACHED_NAME));
        assertFalse(vibrating());
        idle(Duration.ofSeconds(2));
        assertTrue(missed.isFinishing());
    }

    @Test
    public void everyListedScreenOpensWithItsLayout() {
        // Each id maps to a view id expected in that screen's layout; LinkedHashMap keeps the
        // listed order, so failures appear in that order.
        Map<Integer, Integer> ownView = new LinkedHashMap<>();
        ownView.put(2001, R.id.constrain_layout);
        ownView.put(2002, R.id.constrain_layout);
        ownView.put(3001, R.id.iv_arrow_up);
        ownView.put(3002, R.id.iv_arrow_up);
        ownView.put(4001, R.id.ivRingAnimation);
        ownView.put(4002, R.id.ivRingAnimation);
        ownView.put(4003, R.id.tvContactName2);
        ownView.put(5001, R.id.fabRemind);
        ownView.put(5002, R.id.fabRemind);
        ownView.put(6001, R.id.arrowsUp);
        ownView.put(7001, R.id.ringingLayout);
        ownView.put(7002, R.id.iv_wallpaper);
        ownView.put(8001, R.id.ringContainer);
        for (Map.Entry<Integer, Integer> device : ownView.entrySet()) {
            Activity call = start(device.getKey(), "Ann Lee");
            String screen = call.getClass().getSimpleName();
            // The screen's simple name is the assertion message, so a failure names the screen.
            assertEquals(screen, DeviceManager.getInstance().getDeviceById(device.getKey()).getCallActivityClass(), call.getClass());
            assertNotNull(screen, call.findViewById(device.getValue()));
            assertEquals(screen, "Ann Lee", ((TextView) call.findViewById(R.id.tvContactName)).getText().toString());
            TextView number = call.findViewById(R.id.tvContactNumber);
            // Some layouts have no number view, hence null is allowed. Otherwise the text must be
            // the type before the number, or the number followed by two spaces and Mobile.
            assertTrue(screen, number == null || number.getText().toString().matches("Work 555 0100|555 0100  Mobile"));
            assertTrue(screen, ringing());

            // Screens are not destroyed between ids, so clearing players is what keeps ringing()
            // from finding this screen's player on the next turn.
            players.clear();

        }
    }

    @Test
    public void closedScreensLeaveNoEndlessAnimatorRunning() throws Exception {
        // S7, S4, Note4, MIUI 9, MIUI 10 and Vivo loop animations while they ring.
        for (int id : new int[]{1004, 1015, 1016, 3001, 3002, 8001}) {
            // The controller is kept so the screen can be taken through pause, stop and destroy
            // after it has started.
            ActivityController<? extends Activity> screen = screen(id, "Ann Lee");
            started(screen);
            // A non-empty list while ringing proves the check can see these screens' animators at
            // all, so the empty result below means something.
            assertFalse(String.valueOf(id), runningAnimators().isEmpty());
            screen.pause().stop().destroy();
            // One frame after destroy lets ended animators leave the handler. Comparing against
            // the string "[]" puts any leftover animator into the failure message.
            idle(FRAME);
            assertEquals(String.valueOf(id), "[]", runningAnimators().toString());
        }
    }

    @Test
    public void doNotDisturbGateFollowsTheFilterNotTheScreenSize() {
        // A tablet with Do Not Disturb off rings without any policy access.
        RuntimeEnvironment.setQualifiers("+xlarge");
        start(7001, "Ann Lee");
        assertTrue(ringing());
        assertTrue(vibrating());

        // A phone in Do Not Disturb lets the call through when the app holds policy access.
        RuntimeEnvironment.setQualifiers("+normal");
        players.clear();
        ActivityController<? extends Activity> phone = screen(7001, "Ann Lee");
        // The policy is set on the not-yet-created activity, so the screen finds Do Not Disturb on
        // from its first lifecycle step.
        NotificationManager policy = notifications(phone.get());
        shadowOf(policy).setNotificationPolicyAccessGranted(true);
        policy.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_NONE);
        started(phone);
        // With policy access granted, the screen switches the filter to INTERRUPTION_FILTER_ALL
        // and still rings.
        assertEquals(NotificationManager.INTERRUPTION_FILTER_ALL, policy.getCurrentInterruptionFilter());
        assertTrue(ringing());
    }

    @Test
    public void dragScreensStillTimeOut() {
        // OnePlus: a call nobody touches is missed and stops ringing.
        start(6001, "Ann Lee");
        // 30 s of idle reaches the default ring time, which logs the call as missed and stops the
        // vibration.
        idle(Duration.ofSeconds(30));
        assertEquals(CallLog.Calls.MISSED_TYPE, (int) callLog().get(0).getAsInteger(CallLog.Calls.TYPE));
        assertFalse(vibrating());

        // Vivo: touching the ring pauses the ring time; letting go outside both targets restarts it.
        Activity vivo = start(8001, "Bob Ray");
        View ring = vivo.findViewById(R.id.ringContainer);
        long now = SystemClock.uptimeMillis();
        // DOWN then CANCEL with no move in between, so the finger leaves without reaching either
        // target.
        ring.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        ring.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 1, 1, 0));
        // 31 s covers a ring time restarted at release, so Bob Ray's missed row must follow the
        // first screen's row.
        idle(Duration.ofSeconds(31));
        assertEquals(2, callLog().size());
        assertEquals("Bob Ray", callLog().get(1).getAsString(CallLog.Calls.CACHED_NAME));
    }
}
