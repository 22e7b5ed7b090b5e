/*
 * Checks the call screen of device 9001 through SamsungCallScreensTest's helpers: ring() starts it
 * as the job does, idle() steps a paused 16 ms choreographer, and callLog() reads call-log
 * inserts. slide() sends raw touch events to the knob, so answering, spring-back and the ring
 * timeout can be timed precisely. The last test writes a real PNG to the cache dir so that image
 * loading has a file to decode.
 */
package com.solletra.fakecallaio;

import static com.solletra.fakecallaio.SamsungCallScreensTest.callLog;
import static com.solletra.fakecallaio.SamsungCallScreensTest.idle;
import static com.solletra.fakecallaio.SamsungCallScreensTest.ring;
import static com.solletra.fakecallaio.SamsungCallScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.CallLog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.garretra.fakecall.AppRun;
import com.garretra.fakecall.util.PreferenceHelper;
import com.solletra.fakecall.aio.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The iOS 12 screen (device 9001): its slide-to-answer knob, its end path and its background.
 */
@RunWith(RobolectricTestRunner.class)
public class Ios12CallScreenTest {

    @Before
    public void setUp() throws Exception {
        AppRun.reset();
        // Frames come every 16 ms and only as idle() moves the clock, matching the frame step that
        // SamsungCallScreensTest.idle() assumes.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    @After
    public void tearDown() throws Exception {
        AppRun.finish();
    }

    /** Drags the knob by dx pixels and lets go. */
    private static void slide(Activity screen, float dx, boolean release) {
        View knob = screen.findViewById(R.id.btnSlideToAnswer);
        long now = SystemClock.uptimeMillis();
        // Down at (10,10), a move by dx 100 ms later, and an up 200 ms later only when release is
        // set. With release false the finger stays down, which the timeout test needs.
        knob.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        knob.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 10 + dx, 10, 0));
        if (release) {
            knob.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, 10 + dx, 10, 0));
        }
    }

    @Test
    public void slidingPastHalfTheTrackAnswersAndEndingLogsTheCall() {
        Activity screen = ring(9001, null).get();
        // A null contact type still gives the number a Mobile prefix.
        assertEquals("Mobile 555", text(screen.getWindow().getDecorView(), R.id.tvContactNumber));
        // The width is read after ring() has laid the screen out; sliding by the full width is
        // past half the track.
        int track = screen.findViewById(R.id.bg_slide_to_answer).getWidth();
        assertTrue(track > 0);

        slide(screen, track, true);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rlPhoneAnswering).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.rlCallIncomingButtons).getVisibility());
        // 2000 ms of talk before the end click; idle(0) then runs one frame so the log row and the
        // ended text are posted.
        idle(2000);
        screen.findViewById(R.id.fabEndCall).performClick();
        idle(0);

        assertEquals(CallLog.Calls.INCOMING_TYPE, (int) callLog().get(0).getAsInteger(CallLog.Calls.TYPE));
        // After ending, the chronometer shows the call_ended string at its start.
        assertTrue(text(screen.getWindow().getDecorView(), R.id.chronometerDuration)
                .startsWith(screen.getString(R.string.call_ended)));
    }

    @Test
    public void aShortSlideSendsTheKnobBackAndTheRingTimeoutWaitsWhileItIsHeld() {
        // A 3 s ring time; while the knob is held, 4000 ms pass without a missed row.
        PreferenceHelper.putInt("PHONE_CALL_RING_TIME", 3);
        Activity screen = ring(9001, null).get();
        View knob = screen.findViewById(R.id.btnSlideToAnswer);

        slide(screen, 20, false);
        idle(4000);
        assertTrue(callLog().isEmpty());
        long now = SystemClock.uptimeMillis();
        // Up at x 30, only 20 px from the down at x 10: a short slide that must not answer.
        knob.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 30, 10, 0));
        idle(500);
        // After 500 ms the knob is back at translation 0 and the answering layout stays hidden.
        assertEquals(0f, knob.getTranslationX(), 0f);
        assertEquals(View.GONE, screen.findViewById(R.id.rlPhoneAnswering).getVisibility());

        // 3500 ms after release passes the 3 s ring time, proving the timeout starts again once
        // the knob is let go.
        idle(3500);
        assertEquals(CallLog.Calls.MISSED_TYPE, (int) callLog().get(0).getAsInteger(CallLog.Calls.TYPE));
    }

    @Test
    public void showsTheCallersPhotoAndTheChosenBackgroundImage() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.png");
        // A 32x32 bitmap compressed to PNG at quality 100 gives the loaders a real file.
        Bitmap bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF1E88E5);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PreferenceHelper.putBoolean("use_image_as_background_enabled", true);
        PreferenceHelper.putBoolean("use_wallpaper_as_background", false);
        PreferenceHelper.putString("image_path_background", picture.getAbsolutePath());
        // The same file is passed as the caller's photo URI.
        Activity screen = ring(9001, null, picture.getAbsolutePath()).get();
        ImageView photo = screen.findViewById(R.id.imgContactImage);
        ImageView background = screen.findViewById(R.id.bg_incoming_call);

        // Glide decodes on its own threads and hands the pictures to the main thread (up to 20 s).
        for (int i = 0; i < 400 && (photo.getDrawable() == null || background.getDrawable() == null); i++) {
            Thread.sleep(50);
            idle(0);
        }
        assertNotNull(photo.getDrawable());
        assertNotNull(background.getDrawable());
        assertEquals(View.VISIBLE, photo.getVisibility());
    }
}
