/*
 * Runs the shared life cycle of a simulated incoming call, which subclasses draw on screen.
 * onCreate reads the call details from intent extras, starts vibration, ringtone and a
 * notification, switches audio to in-call mode, arms a ring timeout and listens for real phone
 * calls. The timeout and a real ringing call both go to the subclass's onCallMissed. Subclasses
 * call answerCall, declineCall or endCall; the last two may write a system call-log entry and
 * close the screen after a two-second delay. onDestroy stops the alerts and restores audio,
 * ringer, interruption filter, listeners and wake lock.
 */
package com.garretra.fakecall.activity;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.PowerManager;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.CallLog;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import app.ids.ResColor;
import app.ids.ResDrawable;
import app.ids.StringResources;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.garretra.fakecall.common.DeviceManager;
import com.garretra.fakecall.util.CallHistoryLogger;
import com.garretra.fakecall.util.DensityUtil;
import com.garretra.fakecall.util.PreferenceHelper;

import timber.log.Timber;

public abstract class CallScreenActivity extends AppCompatActivity implements SensorEventListener {
    protected MediaPlayer audioPlayer;
    protected AudioManager audioManager;
    /**
     * Set from the AUDIO_URI_KEY extra. When it is not empty, onCreate prepares audioPlayer and
     * answerCall starts it. A missing extra gives null, which TextUtils.isEmpty treats as empty.
     */
    protected String audioUri = "";
    /**
     * Set by finishCallScreen. From then on onBackPressed ignores Back, so the two-second close
     * delay runs to the end.
     */
    protected boolean callEnded = false;
    protected String contactLabel;
    protected String contactName;
    protected String contactNumber;
    protected String contactType;
    protected int deviceId = -1;
    protected FirebaseAnalytics firebaseAnalytics;
    /**
     * Set from OPTION_GO_HOME_AFTER_ENDED_CALL, false by default. When true, finishCallScreen
     * opens the home screen before finishing.
     */
    protected boolean goHomeAfterEndedCall = false;
    /**
     * Both colors stay -1 until loadGradientColors runs as the last step of onCreate.
     */
    protected int gradientEndColor = -1;
    protected int gradientStartColor = -1;
    /**
     * Registered for call-state changes in onCreate and removed with LISTEN_NONE in onDestroy.
     */
    private CallStateListener phoneStateListener = new CallStateListener();
    protected String photoUri = "";
    protected Sensor proximitySensor;
    protected PowerManager.WakeLock proximityWakeLock;
    /**
     * Set from OPTION_SAVE_AS_REAL_CALL_KEY, true by default. It decides whether declineCall and
     * endCall write to the system call log.
     */
    protected boolean saveAsRealCall = true;
    protected PowerManager powerManager;
    /**
     * Null whenever no timeout is armed. cancelRingTimeout sets it to null, so calling it twice
     * does nothing the second time.
     */
    protected CountDownTimer ringTimer;
    protected MediaPlayer ringtonePlayer;
    protected SensorManager sensorManager;
    private TelephonyManager telephonyManager;
    /**
     * Set from OPTION_USE_PROXIMITY_SENSOR_KEY. onResume, onPause and onDestroy register or
     * unregister the sensor listener according to it.
     */
    protected boolean useProximitySensor = true;
    /**
     * Fallback type for the proximity wake lock. onCreate replaces it with
     * PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, read by reflection; if that lookup fails, the
     * error is swallowed and this value is used.
     */
    protected int wakeLockType = 32;
    protected Vibrator vibrator;
    protected NotificationManager notificationManager;
    /**
     * Written by startVibration or playRingtone, whichever first changes the interruption filter;
     * onDestroy gives it back. 0 while nothing was changed.
     */
    protected int previousInterruptionFilter;
    /**
     * The ringer mode before startVibration forced it to normal; onDestroy gives it back. -1 while
     * nothing was changed.
     */
    protected int previousRingerMode = -1;


    private class CallStateListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            // A ringing state on the real phone ends the fake call through onCallMissed, the same
            // path as the ring timeout.
            if (state == TelephonyManager.CALL_STATE_RINGING) {
                CallScreenActivity.this.onCallMissed();
            }
        }
    }

    private void unregisterProximitySensor() {
        this.sensorManager.unregisterListener(this);
    }

    private void registerProximitySensor() {
        this.sensorManager.registerListener(this, this.proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    /**
     * Vibration and ringtone start first. Then notification 1001 is posted on the
     * "fake-call-s8-incoming-call" channel; stopAllAlerts cancels that same id.
     */
    private void showIncomingCallNotification() {
        startVibration();
        playRingtone();
        NotificationManager nm = (NotificationManager) getSystemService("notification");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O the channel must exist before notify. Creating it again on every call
            // screen is allowed by the API. Low importance keeps the notification silent; the
            // sound comes from ringtonePlayer instead.
            NotificationChannel channel = new NotificationChannel("fake-call-s8-incoming-call", "low-priority", NotificationManager.IMPORTANCE_LOW);
            channel.enableLights(true);
            channel.setLightColor(Color.BLUE);
            if (nm != null) {
                nm.createNotificationChannel(channel);
            }
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "fake-call-s8-incoming-call");
        builder.setSmallIcon(ResDrawable.ic_phone_white_24dp);
        builder.setContentTitle(this.contactName + " - " + this.contactNumber);
        builder.setContentText(getString(StringResources.calling));
        // Tapping the notification reopens the call activity of the selected device.
        // FLAG_UPDATE_CURRENT reuses an existing PendingIntent with request code 0 and replaces
        // its extras.
        builder.setContentIntent(PendingIntent.getActivity(this, 0, new Intent(this, DeviceManager.getInstance().getSelectedDevice().getCallActivityClass()), PendingIntent.FLAG_UPDATE_CURRENT));
        builder.setAutoCancel(true);
        builder.setSound(null);
        builder.setLights(Color.BLUE, 500, 500);
        Notification notification = builder.build();
        // FLAG_NO_CLEAR keeps "clear all" from removing the notification. It goes away on tap,
        // because of auto-cancel, or through cancel(1001).
        notification.flags = Notification.FLAG_NO_CLEAR | notification.flags;
        if (nm != null) {
            nm.notify(1001, notification);
        }
    }

    /**
     * Returns at once when OPTION_SOUND_PREF_KEY is off; it is on by default.
     */
    protected void playRingtone() {
        boolean checkSoundPreference = PreferenceHelper.getBoolean("OPTION_SOUND_PREF_KEY", true);
        if (!checkSoundPreference) {
            return;
        }
        // With Do Not Disturb on and no policy access this returns early: the ring cannot be let
        // through.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && DensityUtil.isDoNotDisturbOn(this)) {
            if (!this.notificationManager.isNotificationPolicyAccessGranted()) {
                return;
            }
            // The filter is saved only once. startVibration runs before this method in
            // showIncomingCallNotification, so saving again here would store the
            // INTERRUPTION_FILTER_ALL that startVibration just set.
            if (this.previousInterruptionFilter == 0) {
                this.previousInterruptionFilter = this.notificationManager.getCurrentInterruptionFilter();
            }
            Timber.d("currentInterruptionFilter: %s", this.previousInterruptionFilter);
            this.notificationManager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_ALL);
        }
        // With no saved path, the system default ringtone URI is used. An empty path is reported,
        // but playback is still tried.
        String soundPath = PreferenceHelper.getString("SOUND_PATH_PREF_KEY", RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE).toString());
        if (TextUtils.isEmpty(soundPath)) {
            CrashlyticsCore.getInstance().logException(new IllegalStateException("soundPath is empty"));
        } else {
            Timber.d("soundPath: %s", soundPath);
        }
        this.ringtonePlayer = new MediaPlayer();
        // Playback starts as soon as the async prepare finishes, so this method returns before any
        // sound is heard.
        this.ringtonePlayer.setOnPreparedListener(MediaPlayer::start);
        try {
            // Before O the player uses the ring stream; from O it uses ringtone audio attributes.
            // It loops until stopRingtone.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                this.ringtonePlayer.setAudioStreamType(AudioManager.STREAM_RING);
            } else {
                this.ringtonePlayer.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
            }
            this.ringtonePlayer.setLooping(true);
            this.ringtonePlayer.setDataSource(getApplicationContext(), Uri.parse(soundPath));
            this.ringtonePlayer.prepareAsync();
        } catch (Exception e) {
            Timber.d("Can't play music: %s", e.getMessage());
            e.printStackTrace();
            CrashlyticsCore.getInstance().logException(e);
        }
    }

    /**
     * Marks the call as ended, then waits 2000 ms and ignores the ticks. After that it optionally
     * opens the home screen and finishes with RESULT_OK and an empty Intent.
     */
    protected void finishCallScreen() {
        this.callEnded = true;
        new CountDownTimer(2000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (CallScreenActivity.this.goHomeAfterEndedCall) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.MAIN");
                        intent.addCategory("android.intent.category.HOME");
                        CallScreenActivity.this.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        CrashlyticsCore.getInstance().logException(e);
                    }
                }
                Intent data = new Intent();
                CallScreenActivity.this.setResult(RESULT_OK, data);
                CallScreenActivity.this.finish();
            }
        }.start();
    }

    /**
     * The wait is PHONE_CALL_RING_TIME seconds, 30 by default, so 30 gives a 30000 ms timer. If
     * cancelRingTimeout does not run first, onCallMissed is called when the timer finishes.
     */
    protected void startRingTimeout() {
        int delayToEnd = PreferenceHelper.getInt("PHONE_CALL_RING_TIME", 30);
        this.ringTimer = new CountDownTimer((long) (delayToEnd * 1000), 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                CallScreenActivity.this.onCallMissed();
            }
        };
        this.ringTimer.start();
    }

    /**
     * Returns at once when OPTION_VIBRATE_PREF_KEY is off. Under Do Not Disturb without policy
     * access, it returns without vibrating.
     */
    protected void startVibration() {
        boolean checkVibrationPreference = PreferenceHelper.getBoolean("OPTION_VIBRATE_PREF_KEY", true);
        if (!checkVibrationPreference) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && DensityUtil.isDoNotDisturbOn(this)) {
            if (!this.notificationManager.isNotificationPolicyAccessGranted()) {
                return;
            }
            if (this.previousInterruptionFilter == 0) {
                this.previousInterruptionFilter = this.notificationManager.getCurrentInterruptionFilter();
            }
            Timber.d("currentInterruptionFilter: %s", this.previousInterruptionFilter);
            this.notificationManager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_ALL);
        }
        try {
            this.vibrator = (Vibrator) getSystemService("vibrator");
            // With repeat index 0, Vibrator reads the array as alternating off and on times and
            // loops it until cancel: 100 off, 200 on, 300 off, 400 on, 500 off, 1500 ms per cycle.
            long[] pattern = new long[]{100, 200, 300, 400, 500};
            AudioManager audio = (AudioManager) getSystemService("audio");
            if (audio != null) {
                // The current ringer mode is saved and then forced to normal; onDestroy puts it
                // back.
                this.previousRingerMode = audio.getRingerMode();
                audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
            }
            this.vibrator.vibrate(pattern, 0);
        } catch (Exception e) {
            CrashlyticsCore.getInstance().logException(e);
        }
    }

    /**
     * Stops the ringtone only while it plays, and keeps the player so onDestroy can release it. An
     * IllegalStateException from a player in the wrong state is swallowed.
     */
    protected void stopRingtone() {
        try {
            if (this.ringtonePlayer != null && this.ringtonePlayer.isPlaying()) {
                this.ringtonePlayer.stop();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by answerCall, declineCall and onDestroy. It also removes notification 1001.
     */
    protected void stopAllAlerts() {
        stopRingtone();
        stopVibration();
        NotificationManager nm = (NotificationManager) getSystemService("notification");
        if (nm != null) {
            nm.cancel(1001);
        }
    }

    /**
     * Does nothing when startVibration returned early or never ran, because vibrator is then null.
     */
    protected void stopVibration() {
        if (this.vibrator != null && this.vibrator.hasVibrator()) {
            this.vibrator.cancel();
        }
    }

    /**
     * startElapsedTimeMillis must come from SystemClock.elapsedRealtime(). The logged duration
     * is in seconds, e.g. 65400 ms gives 65.
     */
    protected void endCall(long startElapsedTimeMillis) {
        // Stops the recorded voice audio if it is still playing.
        if (this.audioPlayer != null && this.audioPlayer.isPlaying()) {
            this.audioPlayer.stop();
            this.audioPlayer.reset();
        }
        cancelRingTimeout();
        long elapsedSeconds = (SystemClock.elapsedRealtime() - startElapsedTimeMillis) / 1000;
        // A talk_time preference other than -1 replaces the measured time. For example, talk_time
        // 120 logs 120 seconds whatever the real length was.
        int mockTalkTime = PreferenceHelper.getInt("talk_time", -1);
        if (mockTalkTime != -1) {
            elapsedSeconds = mockTalkTime;
        }
        if (this.saveAsRealCall) {
            // Logged as an incoming call with the duration in seconds.
            CallHistoryLogger.log(this, this.contactName, this.contactNumber, CallLog.Calls.INCOMING_TYPE, elapsedSeconds, this.contactType, this.contactLabel);
        }
        // onCallFinished runs before the two-second close delay begins.
        onCallFinished();
        finishCallScreen();
    }

    /**
     * Once callEnded is set, Back is ignored.
     */
    @Override
    public void onBackPressed() {
        if (!this.callEnded) {
            super.onBackPressed();
        }
    }

    /**
     * Order matters here. The notification, ringtone and vibration start before the audio mode
     * changes, and the ring timeout is armed after them.
     */
    @Override
    @SuppressLint({"ServiceCast"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.notificationManager = (NotificationManager) getSystemService("notification");
        // Lets the call screen appear over the lock screen, turns the screen on and keeps it on
        // while the screen is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        try {
            this.wakeLockType = PowerManager.class.getField("PROXIMITY_SCREEN_OFF_WAKE_LOCK").getInt(null);
        } catch (Throwable th) {
        }
        // Sets the flag that BaseCallActivity.shouldShowAds waits for.
        PreferenceHelper.putBoolean("madeCallFirstTime", true);
        this.powerManager = (PowerManager) getSystemService("power");
        // The wake lock is only created here. onSensorChanged acquires and releases it.
        this.proximityWakeLock = this.powerManager.newWakeLock(this.wakeLockType, getLocalClassName());
        this.sensorManager = (SensorManager) getSystemService("sensor");
        // proximitySensor stays null when there is no sensor service or no proximity sensor.
        if (this.sensorManager != null) {
            this.proximitySensor = this.sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        }
        this.photoUri = getIntent().getStringExtra("PHOTO_URI_KEY");
        this.audioUri = getIntent().getStringExtra("AUDIO_URI_KEY");
        this.contactName = getIntent().getStringExtra("CONTACT_NAME_KEY");
        this.contactNumber = getIntent().getStringExtra("CONTACT_NUMBER_KEY");
        this.contactType = getIntent().getStringExtra("CONTACT_TYPE_KEY");
        this.contactLabel = getIntent().getStringExtra("CONTACT_LABEL_KEY");
        this.saveAsRealCall = getIntent().getBooleanExtra("OPTION_SAVE_AS_REAL_CALL_KEY", true);
        this.useProximitySensor = getIntent().getBooleanExtra("OPTION_USE_PROXIMITY_SENSOR_KEY", true);
        this.goHomeAfterEndedCall = getIntent().getBooleanExtra("OPTION_GO_HOME_AFTER_ENDED_CALL", false);
        this.deviceId = getIntent().getIntExtra("device_id", -1);
        showIncomingCallNotification();
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        this.firebaseAnalytics.setCurrentScreen(this, getClass().getSimpleName(), null);
        Crashlytics.log(getClass().getSimpleName());
        if (!TextUtils.isEmpty(this.audioUri)) {
            this.audioPlayer = new MediaPlayer();
            // The recording plays on the voice-call stream, which matches the MODE_IN_CALL set
            // below.
            this.audioPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
            try {
                this.audioPlayer.setDataSource(this.audioUri);
                this.audioPlayer.prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
                // An unusable player is reported and dropped, so answerCall does not start it.
                CrashlyticsCore.getInstance().logException(e);
                this.audioPlayer.release();
                this.audioPlayer = null;
            }
        }
        try {
            this.audioManager = (AudioManager) getSystemService("audio");
            if (this.audioManager != null) {
                // In-call mode with the speaker off makes the audio sound like a phone call;
                // onDestroy sets the mode back to normal.
                this.audioManager.setMode(AudioManager.MODE_IN_CALL);
                this.audioManager.setSpeakerphoneOn(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        startRingTimeout();
        this.telephonyManager = (TelephonyManager) getSystemService("phone");
        if (this.telephonyManager != null) {
            this.telephonyManager.listen(this.phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
        loadGradientColors();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // All alerts stop, both players are released, and audio mode, ringer mode, interruption
        // filter and the wake lock are restored, even if the call never ended.
        stopAllAlerts();
        if (this.audioPlayer != null) {
            this.audioPlayer.release();
        }
        if (this.ringtonePlayer != null) {
            this.ringtonePlayer.release();
        }
        if (this.useProximitySensor) {
            unregisterProximitySensor();
        }
        if (this.telephonyManager != null) {
            this.telephonyManager.listen(this.phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        try {
            if (this.audioManager != null) {
                this.audioManager.setMode(AudioManager.MODE_NORMAL);
                // The ringer mode is put back only if startVibration saved it.
                if (this.previousRingerMode != -1) {
                    this.audioManager.setRingerMode(this.previousRingerMode);
                }
                // Clearing the field means a second pass through this code does not touch audio
                // again.
                this.audioManager = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The filter is restored only if startVibration or playRingtone saved one.
        if (this.previousInterruptionFilter != 0) {
            this.notificationManager.setInterruptionFilter(this.previousInterruptionFilter);
        }
        cancelRingTimeout();
        // Releasing is needed only while the sensor path holds the lock; its timeout may already
        // have released it.
        if (this.proximityWakeLock != null && this.proximityWakeLock.isHeld()) {
            this.proximityWakeLock.release();
        }
    }

    /**
     * The sensor listener is dropped while the screen is paused and registered again in onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (this.useProximitySensor) {
            unregisterProximitySensor();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.useProximitySensor) {
            registerProximitySensor();
        } else {
            unregisterProximitySensor();
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
            // Readings from -4 to 4 count as near: 0.0 acquires the lock and 5.0 releases it. The
            // 600000 ms timeout frees the lock after ten minutes even if the sensor never reports
            // far again.
            if (event.values[0] >= -4.0f && event.values[0] <= 4.0f) {
                if (!this.proximityWakeLock.isHeld()) {
                    this.proximityWakeLock.acquire(600000);
                }
            } else if (this.proximityWakeLock.isHeld()) {
                this.proximityWakeLock.release();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Called by endCall and declineCall.
     */
    public abstract void onCallFinished();

    /**
     * Called when the ring timer finishes and when the real phone starts ringing.
     */
    public abstract void onCallMissed();

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * The timeout is cancelled first, so onCallMissed cannot fire during the talk. Alerts stop
     * before the recording starts. With no usable recording, nothing plays.
     */
    protected void answerCall() {
        cancelRingTimeout();
        stopAllAlerts();
        if (this.audioPlayer != null) {
            this.audioPlayer.start();
        }
    }

    protected void cancelRingTimeout() {
        if (this.ringTimer != null) {
            this.ringTimer.cancel();
            this.ringTimer = null;
        }
    }

    /**
     * Logs a missed call with zero duration. Unlike endCall, it starts the close delay before
     * calling onCallFinished.
     */
    protected void declineCall() {
        cancelRingTimeout();
        if (this.saveAsRealCall) {
            CallHistoryLogger.log(this, this.contactName, this.contactNumber, CallLog.Calls.MISSED_TYPE, 0, this.contactType, this.contactLabel);
        }
        if (this.audioPlayer != null && this.audioPlayer.isPlaying()) {
            this.audioPlayer.stop();
            this.audioPlayer.reset();
        }
        stopAllAlerts();
        finishCallScreen();
        onCallFinished();
    }

    /**
     * The saved start and end colors are read, or the color resource defaults when none are saved.
     */
    public void loadGradientColors() {
        this.gradientStartColor = PreferenceHelper.getInt("gradient_start_color", ContextCompat.getColor(this, ResColor.note9_start_color));
        this.gradientEndColor = PreferenceHelper.getInt("gradient_end_color", ContextCompat.getColor(this, ResColor.note9_end_color));
        PreferenceHelper.getInt("overlay_color", ContextCompat.getColor(this, ResColor.android_p_overlay_color));
    }

    /**
     * True only when gradient colors are on (default false) and the avatar palette is on (default
     * true).
     */
    public boolean isGradientWithAvatarEnabled() {
        return PreferenceHelper.getBoolean("use_gradient_color_enabled", false) && PreferenceHelper.getBoolean("use_avatar_pallete", true);
    }

    public boolean isGradientEnabled() {
        return PreferenceHelper.getBoolean("use_gradient_color_enabled", false);
    }

    public boolean isImageBackgroundEnabled() {
        return PreferenceHelper.getBoolean("use_image_as_background_enabled", false);
    }

    public boolean isOverlayColorEnabled() {
        return PreferenceHelper.getBoolean("use_overlay_color", true);
    }

    /**
     * True only when image background is on (default false) and wallpaper background is on
     * (default true).
     */
    public boolean isWallpaperBackgroundEnabled() {
        if (!PreferenceHelper.getBoolean("use_image_as_background_enabled", false) || !PreferenceHelper.getBoolean("use_wallpaper_as_background", true)) {
            return false;
        }
        return true;
    }
}
