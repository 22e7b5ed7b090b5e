/*
 * Lets the user pick when a fake incoming call fires, saves it to the database and schedules it.
 * Contact data and options arrive as intent extras in onCreate, and a preset button or the custom
 * date and time pickers set scheduleSeconds. makeCall then either shows the out-of-free-calls
 * dialog or runs startFakeCall. startFakeCall checks Do Not Disturb access, the storage permission
 * and, on Android Q and later, overlay permission, returning early for each one missing; it then
 * fills callRecord and inserts it on an IO thread. onCallSaved either schedules an exact job and
 * runs an on-screen countdown or, for a custom time already past, logs a missed call and posts a
 * notification.
 */
package com.garretra.fakecall.activity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.CallLog;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationCompat;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.datetime.DatePickerExtKt;
import com.afollestad.materialdialogs.datetime.TimePickerExtKt;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.support.PersistableBundleCompat;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.garretra.fakecall.common.DeviceManager;
import com.garretra.fakecall.db.CallInfo;
import com.garretra.fakecall.db.FakeCallDatabase;
import com.garretra.fakecall.fragment.OutOfFreeCallFragment;
import com.garretra.fakecall.util.AdHelper;
import com.garretra.fakecall.util.CallHistoryLogger;
import com.garretra.fakecall.util.DensityUtil;
import com.garretra.fakecall.util.PreferenceHelper;

import app.ids.ResDrawable;
import app.ids.ResLayout;
import app.ids.StringResources;
import app.ids.ViewIds;

import app.ids.tracking.HistoryTracker;
import app.promo.config.PromoManager;

import kotlin.Unit;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

public class SetTimeActivity extends BaseRewardedActivity implements DialogInterface.OnDismissListener {
    ImageButton btnCustomTime;

    RelativeLayout layoutAddedHistory;

    TextView tvMessage;

    TextView tvTime;

    AdView bannerAd;

    Button btnDone;

    Button btnMakeAnotherCall;

    /**
     * Preset delay buttons. Each button's tag holds its delay in seconds as a String, and the last
     * button is preselected in onCreate.
     */
    List<TextView> scheduleOptionsButtons;

    Toolbar toolbar;

    FrameLayout nativeAdContainer;

    RelativeLayout rootView;

    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Delay until the call, in seconds. It stays 3 unless a preset or the custom picker changes
     * it, and it is negative when the picked custom time is already past.
     */
    private long scheduleSeconds = 3;
    private String audioUri;
    private String photoUri;
    private String contactName;
    private String contactNumber;
    private String contactType;
    private String contactLabel;
    private boolean saveAsRealCall = true;
    private boolean useProximitySensor = true;
    private boolean goHomeAfterCall = false;
    private NotificationManager notificationManager;
    private Calendar calendar = Calendar.getInstance();
    private boolean customTimeSelected = false;
    private Snackbar snackbar;
    /**
     * Absolute epoch millis of a picked custom time, or -1 when none is picked. It becomes the
     * time shown on the missed-call notification and is passed to the call-log entry.
     */
    private long scheduledTimeMillis = -1;
    private int selectedDeviceId = 0;
    /**
     * Set by the countdown's onFinish so that the next onResume switches to the full history
     * layout.
     */
    private boolean countdownFinished = false;
    private CompositeDisposable disposables;
    private CountDownTimer countDownTimer;

    /**
     * Filled in by startFakeCall, then given its database row id and job id after saving.
     */
    CallInfo callRecord = new CallInfo();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResLayout.activity_set_time);
        ButterKnife.bind(this);

        disposables = new CompositeDisposable();

        photoUri = getIntent().getStringExtra("PHOTO_URI_KEY");
        audioUri = getIntent().getStringExtra("AUDIO_URI_KEY");
        contactName = getIntent().getStringExtra("CONTACT_NAME_KEY");
        contactNumber = getIntent().getStringExtra("CONTACT_NUMBER_KEY");
        contactType = getIntent().getStringExtra("CONTACT_TYPE_KEY");
        contactLabel = getIntent().getStringExtra("CONTACT_LABEL_KEY");
        // Missing extras give null strings, save-as-real-call true, proximity sensor true and
        // go-home false. The device id defaults to 0.
        saveAsRealCall = getIntent().getBooleanExtra("OPTION_SAVE_AS_REAL_CALL_KEY", true);
        useProximitySensor = getIntent().getBooleanExtra("OPTION_USE_PROXIMITY_SENSOR_KEY", true);
        goHomeAfterCall = getIntent().getBooleanExtra("OPTION_GO_HOME_AFTER_ENDED_CALL", false);
        selectedDeviceId = getIntent().getIntExtra("SELECTED DEVICE ID", 0);

        // Preselects the last preset button, which is also the button onDismiss falls back to.
        scheduleOptionsButtons.get(scheduleOptionsButtons.size() - 1).setSelected(true);
        toolbar.setNavigationOnClickListener(v -> finish());

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.setCurrentScreen(this, SetTimeActivity.class.getSimpleName(), null);

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Hidden until an ad actually loads, so no empty banner space shows.
        bannerAd.setVisibility(View.GONE);
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                if (bannerAd != null) {
                    bannerAd.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Disposing drops pending database callbacks and cancelling stops timer ticks, so neither
        // touches the views of a destroyed activity.
        disposables.dispose();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Only an unfinished custom pick still has the flag set, because the time-picker callback
        // clears it. In that case the screen reverts to the last preset and forgets any picked
        // time.
        if (customTimeSelected) {
            onScheduleOptionsButtonClicked(scheduleOptionsButtons.get(scheduleOptionsButtons.size() - 1));
            customTimeSelected = false;
            scheduledTimeMillis = -1;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (shouldShowAds()) {
            AdHelper.showNativeAd(this, nativeAdContainer);
        }

        // The flag is cleared first, so the history layout and the open_times count happen once
        // per finished countdown.
        if (countdownFinished) {
            countdownFinished = false;
            showAddedToHistory();
        }

        loadBannerAd();
    }

    @Override
    protected void onUserRewarded() {
        showRewardDialog();
    }

    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(PromoManager.getInstance().getTestDeviceId())
                .build();

        // Loads a banner only when ads are shown and remote config has not switched to native ads,
        // which onResume loads separately.
        boolean showNativeAd = FirebaseRemoteConfig.getInstance().getBoolean("show_native_ads");
        if (shouldShowAds() && !showNativeAd) {
            bannerAd.loadAd(adRequest);
        }
    }

    /**
     * startFakeCall requests storage with code 1003, so granting it reruns this whole method,
     * including the free-call check.
     */
    @AfterPermissionGranted(1003)
    public void makeCall() {
        // When ads are on, the promo is hidden and the remote flag is set, the out-of-free-calls
        // dialog replaces the call, and this click creates no call. showRewardDialog, shown from
        // onUserRewarded, can later start one through startFakeCall directly.
        if (shouldShowAds() && hidePromoView()) {
            if (FirebaseRemoteConfig.getInstance().getBoolean("enable_reward_ad_make_call")) {
                OutOfFreeCallFragment outOfFreeCallFragment = new OutOfFreeCallFragment();
                outOfFreeCallFragment.setListener(new OutOfFreeCallFragment.Listener() {
                    @Override
                    public void onViewAd() {
                        resetCampaignState();
                    }

                    @Override
                    public void onUpgrade() {
                        // Re-checks ads so a user who has already bought gets a message instead of
                        // a second purchase flow.
                        if (!shouldShowAds()) {
                            showToast(getString(StringResources.already_purchased));
                        } else {
                            startPurchase();
                        }
                    }
                });

                outOfFreeCallFragment.show(getSupportFragmentManager(), OutOfFreeCallFragment.class.getSimpleName());
                return;
            }
        }

        startFakeCall();
    }

    private void startFakeCall() {
        // Check has silent permission and request if it's not given
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // With Do Not Disturb on and no policy access, the snackbar offers the settings screen
            // and no call is made on this attempt.
            if (DensityUtil.isDoNotDisturbOn(this)
                    && !notificationManager.isNotificationPolicyAccessGranted()) {
                showSnackbar(getString(StringResources.silent_mode_explain), view -> openNotificationPolicySettings());
                return;
            }
        }

        // Check do we have read external storage permission
        if (!EasyPermissions.hasPermissions(this, "android.permission.READ_EXTERNAL_STORAGE")) {
            String message = getString(StringResources.storage_permission_explaination);
            EasyPermissions.requestPermissions(this, message, 1003, new String[]{"android.permission.READ_EXTERNAL_STORAGE"});
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Check if we already  have permission to draw over other apps or not
            if (!Settings.canDrawOverlays(this)) {
                // app doesn't have permission so just request it
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                // The result arrives as request 9000 in onActivityResult, which runs this method
                // again once permission is granted.
                startActivityForResult(intent, 9000);
                return;
            }
        }

        // Photo and audio are copied only when present; otherwise callRecord keeps its own values.
        if (photoUri != null) {
            callRecord.photoUri = photoUri;
        }

        if (audioUri != null) {
            callRecord.audioUri = audioUri;
            Bundle bundle = new Bundle();
            bundle.putString("name", audioUri);
            firebaseAnalytics.logEvent("set_audio_uri", bundle);
        }

        Bundle bundle = new Bundle();
        // The selected device's name is a string resource, resolved here for the analytics event.
        bundle.putString("name", getString(DeviceManager.getInstance().getSelectedDevice().name));
        firebaseAnalytics.logEvent("selected_device", bundle);

        callRecord.contactName = contactName;
        callRecord.contactNumber = contactNumber;
        callRecord.saveAsRealCall = saveAsRealCall;
        callRecord.contactType = contactType;
        callRecord.contactLabel = contactLabel;
        callRecord.userProximitySensor = useProximitySensor;
        callRecord.goHomeAfterEndedCall = goHomeAfterCall;
        // deviceId comes from the intent extra, not from DeviceManager's current selection.
        callRecord.deviceId = selectedDeviceId;

        // A zero delay becomes 3 seconds. Negative delays are kept so that onCallSaved takes the
        // missed-call path.
        if (scheduleSeconds == 0) {
            scheduleSeconds = 3;
        }

        callRecord.timeSchedule = scheduleSeconds;
        callRecord.currentTime = System.currentTimeMillis();

        // The insert runs on the IO scheduler, and its returned row id reaches onCallSaved on the
        // main thread. A failure goes to showCreateError instead.
        Disposable disposable = Single
                .fromCallable(() -> FakeCallDatabase.getInstance(this).callInfoDao().insert(callRecord))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCallSaved, this::showCreateError);

        disposables.add(disposable);

        if (shouldShowAds()) {
            AdHelper.showNativeAd(this, nativeAdContainer);
        }

        // A non-empty contact type marks a call built from a contact. Otherwise the typed name and
        // number go into the event.
        if (!TextUtils.isEmpty(contactType)) {
            firebaseAnalytics.logEvent("made_a_call_from_contact", null);
        } else {
            Bundle callBundle = new Bundle();
            callBundle.putString("name", contactName);
            callBundle.putString("phone_number", contactNumber);
            firebaseAnalytics.logEvent("made_a_call_without_contact", callBundle);
        }

        // Decrease remaining free call
        if (app.promo.config.PromoPrefs.getBoolean("show_ads_pref_key", true)) {
            long remainingRewards = PreferenceHelper.getLong("remaining_rewards", FirebaseRemoteConfig.getInstance().getLong("rewards"));
            PreferenceHelper.putLong("remaining_rewards", remainingRewards - 1);
        }
    }

    private void showCreateError(Throwable throwable) {
        throwable.printStackTrace();
        Toast.makeText(this, "Cannot create a new fake call. Please try again!", Toast.LENGTH_SHORT).show();
    }

    /**
     * id is the new row's id. It goes into the job extras under "fake_call_id" so the job can find
     * the call.
     */
    private void onCallSaved(Long id) {
        callRecord.id = id;

        // A non-negative delay schedules a job. A negative delay means the custom time has passed:
        // the call is written to the phone's call log as missed when saveAsRealCall is on, then
        // shown as history with a notification.
        if (scheduleSeconds > 0) {
            PersistableBundleCompat extras = new PersistableBundleCompat();
            extras.putLong("fake_call_id", id);
            scheduleCallJob(callRecord, extras);
        } else if (scheduleSeconds == 0) {
            PersistableBundleCompat extras = new PersistableBundleCompat();
            extras.putLong("fake_call_id", id);
            scheduleCallJob(callRecord, extras);
        } else if (scheduleSeconds < 0) {
            if (saveAsRealCall) {
                CallHistoryLogger.record(this, contactName, contactNumber, CallLog.Calls.MISSED_TYPE, 0, contactType, contactLabel, scheduledTimeMillis);
            }

            showAddedToHistory();
            showMissedCallNotification();
        }
    }

    public void openNotificationPolicySettings() {
        // This settings screen exists from Android M on. Devices without it show a message instead
        // of crashing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Intent intent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                showSnackbar(getString(StringResources.dnd_not_support), null);
            }
        }
    }

    /**
     * Switches the status panel to its finished state, counts the event in open_times and reports
     * it to HistoryTracker.
     */
    private void showAddedToHistory() {
        btnDone.setVisibility(View.INVISIBLE);
        btnMakeAnotherCall.setVisibility(View.VISIBLE);
        layoutAddedHistory.setVisibility(View.VISIBLE);
        tvMessage.setVisibility(View.GONE);
        tvTime.setText(getString(StringResources.added_to_history));

        long count = PreferenceHelper.getLong("open_times", 0);
        PreferenceHelper.putLong("open_times", count + 1);
        HistoryTracker.INSTANCE.track(this);
    }

    private void showRewardDialog() {
        MaterialDialog dialog = new MaterialDialog(this, MaterialDialog.getDEFAULT_BEHAVIOR());
        // The remote "rewards" count is formatted into the title string.
        dialog.title(StringResources.enjoy_new_free_call,
                String.format(getString(StringResources.enjoy_new_free_call), FirebaseRemoteConfig.getInstance().getLong("rewards")));
        // "Make call" goes straight to startFakeCall, skipping makeCall's free-call dialog.
        dialog.positiveButton(StringResources.make_call, getString(StringResources.make_call), (dialog1) -> {
            startFakeCall();
            return Unit.INSTANCE;
        });
        dialog.negativeButton(StringResources.cancel, getString(StringResources.cancel), (d) -> {
            d.dismiss();
            return Unit.INSTANCE;
        });

        dialog.show();
    }

    private void startCountdown() {
        btnDone.setVisibility(View.INVISIBLE);
        btnMakeAnotherCall.setVisibility(View.INVISIBLE);
        layoutAddedHistory.setVisibility(View.VISIBLE);
        tvMessage.setVisibility(View.VISIBLE);

        // For example, a 30-second delay starts the display at 30000 ms, and the timer below ticks
        // every second down to onFinish.
        long timeMillis = TimeUnit.SECONDS.toMillis(scheduleSeconds);
        tvTime.setText(DensityUtil.formatDuration(timeMillis));

        countDownTimer = new CountDownTimer(TimeUnit.SECONDS.toMillis(scheduleSeconds), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvTime.setText(DensityUtil.formatDuration(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // Only the text and the button change here. The rest of the history layout waits
                // for onResume, through countdownFinished.
                tvTime.setText(getString(StringResources.added_to_history));
                btnMakeAnotherCall.setVisibility(View.VISIBLE);

                countdownFinished = true;
            }
        }.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 3001 shows the history state. Request 9000 is the overlay settings screen opened
        // by startFakeCall.
        if (3001 == requestCode) {
           showAddedToHistory();
        } else if (requestCode == 9000) {
            // Retries only when the permission is now granted. Otherwise no call starts and a
            // toast explains why.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Settings.canDrawOverlays(this)) {
                startFakeCall();
            } else {
                Toast.makeText(this, "We need permission to draw over on top to start a fake call screen!",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * show date picker when "customTimeButton" clicked
     */
    public void onButtonSetCustomTimeClicked(ImageButton button) {
        // Clears the presets so only the custom button shows as chosen. customTimeSelected marks
        // the pick as unfinished until the time picker completes.
        for (TextView v : scheduleOptionsButtons) {
            v.setSelected(false);
        }

        button.setSelected(true);
        customTimeSelected = true;

        MaterialDialog dialog = new MaterialDialog(this, MaterialDialog.getDEFAULT_BEHAVIOR());
        dialog.positiveButton(StringResources.done, null, null);
        dialog.negativeButton(StringResources.cancel, null, null);
        // Neither back nor an outside touch closes the dialog, so only Done or Cancel does, and
        // dismissal reaches onDismiss.
        dialog.cancelable(false);
        dialog.cancelOnTouchOutside(false);
        // Seeded with calendar, so a reopened picker starts at the last chosen date. A chosen date
        // replaces calendar and opens the time picker.
        DatePickerExtKt.datePicker(dialog, null, null, calendar, false,
                (tDialog, date) -> {
                    calendar = date;
                    Timber.d("Date picker" + calendar.get(Calendar.DAY_OF_MONTH) + "/" + calendar.get(Calendar.MONTH) + "/" + calendar.get(Calendar.YEAR));
                    showTimePicker();

                    return Unit.INSTANCE;
                });

        dialog.setOnDismissListener(this);
        dialog.show();
    }

    private void showTimePicker() {
        MaterialDialog dialog = new MaterialDialog(this, MaterialDialog.getDEFAULT_BEHAVIOR());
        dialog.positiveButton(StringResources.done, null, null);
        dialog.negativeButton(StringResources.cancel, null, null);
        dialog.cancelable(false);
        dialog.cancelOnTouchOutside(false);
        TimePickerExtKt.timePicker(dialog, calendar, false, true,
                (tDialog, now) -> {
                    // The picked hour, minute and second are set onto the chosen date.
                    calendar.set(Calendar.HOUR_OF_DAY, now.get(Calendar.HOUR_OF_DAY));
                    calendar.set(Calendar.MINUTE, now.get(Calendar.MINUTE));
                    calendar.set(Calendar.SECOND, now.get(Calendar.SECOND));
                    Timber.d("Time picker" + calendar.get(Calendar.DAY_OF_MONTH) + "/" + calendar.get(Calendar.MONTH) + "/" + calendar.get(Calendar.YEAR));

                    scheduledTimeMillis = calendar.getTimeInMillis();
                    // Seconds from now to the target, truncated. A target 90.6 s ahead gives 90,
                    // and one an hour ago gives -3600, which onCallSaved treats as a missed call.
                    scheduleSeconds = TimeUnit.MILLISECONDS.toSeconds(calendar.getTimeInMillis() - System.currentTimeMillis());
                    Timber.d("TimmeSchdule: " + scheduleSeconds);

                    // Cleared before makeCall, so this dialog's dismissal does not revert to a
                    // preset.
                    customTimeSelected = false;

                    for (TextView v : scheduleOptionsButtons) {
                        v.setSelected(false);
                    }

                    btnCustomTime.setSelected(true);

                    // Choosing a time starts the call flow at once, with no separate confirm step.
                    makeCall();

                    return Unit.INSTANCE;
                });

        dialog.setOnDismissListener(this);
        dialog.show();
    }

    public void onScheduleOptionsButtonClicked(TextView v) {
        for (TextView b : scheduleOptionsButtons) {
            b.setSelected(false);
        }

        btnCustomTime.setSelected(false);
        v.setSelected(true);
        // The tag must be a String holding a whole number of seconds, or the cast or the parse
        // throws.
        scheduleSeconds = Long.parseLong((String) v.getTag());
        Timber.d("Schedule time: " + scheduleSeconds + " seconds");
    }

    private void scheduleCallJob(CallInfo record, PersistableBundleCompat extras) {
        // A job needs a delay above zero. Anything else shows a toast and schedules nothing, so no
        // countdown starts.
        if (scheduleSeconds <= 0) {
            Toast.makeText(this, "The period must be greater than 0. Please try again!", Toast.LENGTH_SHORT).show();
            return;
        }

        JobRequest.Builder builder = new JobRequest.Builder("fake_call_job");
        // Exact delay in millis, e.g. 30 s gives 30000, with no charging, idle or network
        // condition.
        builder.setExact(TimeUnit.SECONDS.toMillis(scheduleSeconds));
        builder.setRequiresCharging(false);
        builder.setRequiresDeviceIdle(false);
        builder.setRequiredNetworkType(JobRequest.NetworkType.ANY);
        builder.setExtras(extras);
        // schedule() returns the job id, which is kept on the record so it is saved with the call.
        record.jobScheduleId = builder.build().schedule();

        // The record is passed to insert again, now carrying its row id and job id. The result of
        // this insert is not observed.
        Disposable disposable = Single
                .fromCallable(() -> FakeCallDatabase.getInstance(this).callInfoDao().insert(record))
                .subscribeOn(Schedulers.io()).subscribe();
        disposables.add(disposable);

        // The countdown only runs once a job has been scheduled.
        startCountdown();
    }


    public void showMissedCallNotification() {
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The id of the channel.
        String channelId = "fake-call-s8-missed-call";
        // The user-visible name of the channel.
        CharSequence name = "normal-priority";

        // Notification channels exist from Android O on, and the same channel id is used every
        // time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel =
                    new NotificationChannel(
                            channelId, name, importance);
            // Configure the notification channel.
            channel.enableLights(true);
            channel.setLightColor(Color.RED);

            nm.createNotificationChannel(channel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
        builder.setSmallIcon(ResDrawable.ic_phone_missed_white_24dp);
        builder.setContentTitle(contactName + " - " + contactNumber);
        builder.setContentText(getString(StringResources.missed_call));
        // The notification is dated at the picked past time rather than now.
        builder.setWhen(scheduledTimeMillis);

        Intent intent = new Intent(SetTimeActivity.this, MainActivity.class);
        PendingIntent contentIntent = PendingIntent
                .getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(contentIntent);

        builder.setLights(Color.RED, 500, 500);
        builder.setAutoCancel(true);
        builder.setVibrate(new long[]{500});

        // The fixed id 1002 means a newer missed-call notification replaces the previous one.
        nm.notify(1002, builder.build());
    }

    /**
     * Each call creates a new snackbar on rootView and keeps it in the snackbar field.
     */
    private void showSnackbar(String message, View.OnClickListener listener) {
        if (listener != null) {
            // Indefinite, so it stays until dismissed; the settings action is added only when a
            // listener is given. Without one, the message goes by itself.
            snackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(getString(StringResources.settings), listener);
        } else {
            snackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_LONG);
        }

        snackbar.show();
    }

    public void showSchedule() {
        startActivity(new Intent(this, ScheduleActivity.class));
    }

    /**
     * Closes this screen and returns to the one that started it.
     */
    public void onBtnMakeAnotherCallClicked() {
        finish();
    }
}
