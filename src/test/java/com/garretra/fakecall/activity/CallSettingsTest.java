/*
 * Walks from the fake-call form through MoreSettingsActivity to CustomSettingsActivity, setting
 * the ringtone, talk time, sound, vibration and ring volume. After each change it checks the
 * stored preference and the shown label, then starts the call activity the selected device names
 * to confirm it honours those choices. Separate tests cover lifting do-not-disturb while the call
 * rings and restoring it afterwards, and confirming the talk-time dialog with no pick.
 * AppRun.reset runs before each test and AppRun.finish after it.
 */
package com.garretra.fakecall.activity;

import static com.garretra.fakecall.activity.ChooseVoiceTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.list.DialogListExtKt;
import com.garretra.fakecall.AppRun;
import com.garretra.fakecall.common.DeviceManager;
import com.garretra.fakecall.util.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The call settings screen, reached from the fake-call form's more-settings screen: each choice is
 * stored and the call screen reads it.
 */
@RunWith(RobolectricTestRunner.class)
public class CallSettingsTest {

    @Before
    public void setUp() throws Exception {
        AppRun.reset();
        AppRun.noFullScreenAdDue();
    }

    @After
    public void tearDown() throws Exception {
        AppRun.finish();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void ringtoneTalkTimeSwitchesVolumeAndDoNotDisturbNotice() throws Exception {
        // openForm and tap come from ChooseVoiceTest. Each screen is built from the intent the
        // previous screen recorded as started.
        MainActivity main = ChooseVoiceTest.openForm();
        tap(main.findViewById(ViewIds.option_more_settings));
        MoreSettingsActivity more = Robolectric.buildActivity(MoreSettingsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        tap(more.findViewById(ViewIds.option_custom_settings));
        // The screen is kept as a controller so it can later be paused and resumed, which makes it
        // look at the do-not-disturb state again.
        ActivityController<CustomSettingsActivity> controller =
                Robolectric.buildActivity(CustomSettingsActivity.class, shadowOf(more).getNextStartedActivity()).setup();
        CustomSettingsActivity settings = controller.get();

        tap(settings.findViewById(ViewIds.layout_change_ringtome));
        Intent picker = shadowOf(settings).getNextStartedActivity();
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.getAction());
        Uri bells = Uri.parse("content://media/internal/audio/media/12");
        // ShadowMediaPlayer rejects a data source it has no media info for, so the picked ringtone
        // is registered before anything plays it. 1000 is its length in milliseconds and 0 its
        // preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(settings, bells), new ShadowMediaPlayer.MediaInfo(1000, 0));
        shadowOf(settings).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, bells));
        assertEquals(bells.toString(), PreferenceHelper.getString("SOUND_PATH_PREF_KEY", ""));
        // The label must show whatever name the screen stored, so it is compared with the stored
        // value rather than with a fixed name.
        assertEquals(PreferenceHelper.getString("SOUND_NAME_PREF_KEY", ""), text(settings, ViewIds.tv_sound_desc));

        tap(settings.findViewById(ViewIds.layout_talk_time));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        RecyclerView choices = DialogListExtKt.getRecyclerView(dialog);
        // The list dialog's rows get view holders only after a measure and layout; position 1 is
        // the choice that stores 30 seconds.
        choices.measure(0, 0);
        choices.layout(0, 0, 800, 1200);
        tap(choices.findViewHolderForAdapterPosition(1).itemView);
        tap(DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE));
        // Talk time is stored in seconds under talk_time, and the label ends in 30s.
        assertEquals(30, PreferenceHelper.getInt("talk_time", -1));
        assertTrue(text(settings, ViewIds.tv_talk_time_desc).endsWith("30s"));

        tap(settings.findViewById(ViewIds.layout_option_sound));
        // Each getBoolean default is the opposite of the expected value, so an assertion passes
        // only if the key was actually written. The first tap turns sound off and the second turns
        // it back on.
        assertFalse(PreferenceHelper.getBoolean("OPTION_SOUND_PREF_KEY", true));
        assertEquals(settings.getString(app.ids.StringResources.off), text(settings, ViewIds.tv_sound_status));
        tap(settings.findViewById(ViewIds.layout_option_sound));
        assertTrue(PreferenceHelper.getBoolean("OPTION_SOUND_PREF_KEY", false));
        tap(settings.findViewById(ViewIds.layout_option_vibrate));
        assertFalse(PreferenceHelper.getBoolean("OPTION_VIBRATE_PREF_KEY", true));

        AudioManager audio = (AudioManager) settings.getSystemService(Context.AUDIO_SERVICE);
        SeekBar volume = settings.findViewById(ViewIds.seekbar_volume);
        // Moving the bar writes straight to the ring stream and to the label. The volume button
        // then mutes the stream and sets the bar back to 0.
        volume.setProgress(3);
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_RING));
        assertEquals("3", text(settings, ViewIds.tv_volume_value));
        tap(settings.findViewById(ViewIds.btn_volume));
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_RING));
        assertEquals(0, volume.getProgress());

        // The call screen rings with the picked ringtone and does not vibrate.
        Class<? extends Activity> screen = DeviceManager.getInstance().getSelectedDevice().getCallActivityClass().asSubclass(Activity.class);
        // The call activity reads the preferences set above when it starts, so its player's data
        // source is the ringtone registered earlier and vibration stays off.
        CallScreenActivity call = (CallScreenActivity) Robolectric.buildActivity(screen, new Intent(settings, screen)).setup().get();
        assertEquals(DataSource.toDataSource(settings, bells), shadowOf(call.ringtonePlayer).getDataSource());
        assertTrue(call.ringtonePlayer.isPlaying());
        assertFalse(shadowOf((Vibrator) call.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());

        // Under do-not-disturb without policy access the screen warns and leaves the volume alone.
        NotificationManager notifications = (NotificationManager) settings.getSystemService(Context.NOTIFICATION_SERVICE);
        // Policy access is granted only long enough to set the PRIORITY filter, then withdrawn, so
        // the screen meets do-not-disturb that it may not change.
        shadowOf(notifications).setNotificationPolicyAccessGranted(true);
        notifications.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_PRIORITY);
        shadowOf(notifications).setNotificationPolicyAccessGranted(false);
        // After pause and resume the screen shows the warning icon. Moving the bar to 5 then
        // leaves the ring stream at 0.
        controller.pause().resume();
        assertEquals(View.VISIBLE, settings.findViewById(ViewIds.ic_warning_storage_permission).getVisibility());
        volume.setProgress(5);
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_RING));
    }

    @Test
    public void ringingUnderDoNotDisturbGivesBackFilterAndRingerModeAfterTheCall() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Starting state: access granted, PRIORITY filter and silent ringer. While ringing, the
        // call screen raises these to ALL and normal.
        shadowOf(notifications).setNotificationPolicyAccessGranted(true);
        notifications.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_PRIORITY);
        audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);

        Class<? extends Activity> screen = DeviceManager.getInstance().getSelectedDevice().getCallActivityClass().asSubclass(Activity.class);
        ActivityController<? extends Activity> call = Robolectric.buildActivity(screen, new Intent(context, screen)).setup();
        assertEquals(NotificationManager.INTERRUPTION_FILTER_ALL, notifications.getCurrentInterruptionFilter());
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
        // Destroying the call screen puts back exactly the filter and ringer mode it found, not
        // fixed defaults.
        call.pause().stop().destroy();
        assertEquals(NotificationManager.INTERRUPTION_FILTER_PRIORITY, notifications.getCurrentInterruptionFilter());
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
    }

    @Test
    public void talkTimeDoneWithoutAPickMeansNone() {
        // Opened directly without the form, since only the talk-time dialog is under test.
        CustomSettingsActivity settings = Robolectric.buildActivity(CustomSettingsActivity.class).setup().get();
        tap(settings.findViewById(ViewIds.layout_talk_time));
        // Confirming with no row picked stores -1, which is shown as the none label. The getInt
        // default of 0 proves that -1 was really written.
        tap(DialogActionExtKt.getActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), WhichButton.POSITIVE));
        assertEquals(-1, PreferenceHelper.getInt("talk_time", 0));
        assertTrue(text(settings, ViewIds.tv_talk_time_desc).endsWith(settings.getString(app.ids.StringResources.none)));
    }
}
