/*
 * Drives the fake-call flow through Robolectric the way a user would: the main form is started and
 * filled, and its save button hands the form's values to the time screen as intent extras. The
 * time screen then stores a CallInfo row and schedules a job tagged fake_call_job, and that job
 * later launches a device's call screen. Work done on background threads is awaited with waitFor,
 * or read with blocking database calls, before anything is asserted. Each test runs between
 * AppRun.reset and AppRun.finish, and the static helpers are shared by all the tests.
 */
package com.garretra.fakecall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.CallLog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.ids.StringResources;
import app.ids.ViewIds;

import com.garretra.fakecall.activity.CustomBackgroundActivity;
import com.garretra.fakecall.activity.CustomSettingsActivity;
import com.garretra.fakecall.activity.MainActivity;
import com.garretra.fakecall.activity.MoreSettingsActivity;
import com.garretra.fakecall.activity.ScheduleActivity;
import com.garretra.fakecall.activity.SetTimeActivity;
import com.garretra.fakecall.common.DeviceManager;
import com.garretra.fakecall.db.CallInfo;
import com.garretra.fakecall.db.FakeCallDatabase;
import com.garretra.fakecall.util.PreferenceHelper;
import com.afollestad.date.DatePicker;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobCat;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

/**
 * Making a fake call from the main screen's first tab: the form, more settings, the time screen
 * and the job that rings.
 */
@RunWith(RobolectricTestRunner.class)
public class MakeCallTest {

    @Before
    public void setUp() throws Exception {
        AppRun.reset();
        AppRun.noFullScreenAdDue();
    }

    @After
    public void tearDown() throws Exception {
        AppRun.finish();
    }

    /** Lets the app's Rx timers and database threads finish and runs what they post. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The condition is checked again after waiting, so a wait that ends without it holding
        // fails here rather than at some later, unrelated assertion.
        AppRun.waitFor(done);
        assertTrue(done.getAsBoolean());
    }

    /**
     * Inserts a row with a 30-second schedule and device 7001, and returns what the DAO's insert
     * returns. The insert runs on Schedulers.io and blockingGet waits for it, so the row exists
     * before the caller goes on.
     */
    static long store(String name, String number, long time) {
        CallInfo info = new CallInfo();
        info.contactName = name;
        info.contactNumber = number;
        info.currentTime = time;
        info.timeSchedule = 30;
        info.deviceId = 7001;
        return Single.fromCallable(() -> FakeCallDatabase.getInstance(RuntimeEnvironment.getApplication())
                .callInfoDao().insert(info)).subscribeOn(Schedulers.io()).blockingGet();
    }

    /**
     * Returns the first fragment in the activity's fragment manager that is an instance of type,
     * subclasses included, or null when there is none.
     */
    static <T extends Fragment> T fragment(androidx.fragment.app.FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Starts the main screen and waits until the form is inflated. */
    static ActivityController<MainActivity> startMain() throws InterruptedException {
        // setup takes the activity through create, start, postCreate, resume and visible; the form
        // is filled in later, hence the wait.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> controller.get().findViewById(ViewIds.btn_save_and_make_call) != null);
        return controller;
    }

    /** Hands a picker's result back as a phone does: the screen is stopped while the picker is open. */
    static void pick(ActivityController<? extends Activity> controller, Intent data) {
        // The picker intent is taken before the pause, because receiveResult needs the intent the
        // screen started in order to match the result to its request.
        Intent picker = shadowOf(controller.get()).getNextStartedActivity();
        // The result arrives between stop and start, the order in which a device delivers it.
        controller.pause().stop();
        shadowOf(controller.get()).receiveResult(picker, Activity.RESULT_OK, data);
        controller.start().resume();
    }

    /** Clicks a view; idling lets ButterKnife's click guard take the next click. */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void formComesBackFromNewestCallAndGoesOnOnlyWithANumber() throws Exception {
        store("Old", "111", 1000);
        store("Ann", "555 0100", 2000);
        MainActivity main = startMain().get();
        // Of the two rows stored at 1000 and 2000, the form loads the one with the larger
        // currentTime, so Ann appears and not Old.
        waitFor(() -> text(main, ViewIds.tf_name).equals("Ann"));
        assertEquals("555 0100", text(main, ViewIds.tf_phone_numbers));
        assertEquals(main.getString(DeviceManager.getInstance().getSelectedDevice().name), text(main, ViewIds.tv_select_device));

        ((TextView) main.findViewById(ViewIds.tf_phone_numbers)).setText("");
        click(main, ViewIds.btn_save_and_make_call);
        assertEquals(main.getString(StringResources.invalid_number), ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity also removes the intent it returns, so the check after the next
        // click sees only that click's intent.
        assertNull(shadowOf(main).getNextStartedActivity());

        ((TextView) main.findViewById(ViewIds.tf_phone_numbers)).setText("5550100");
        click(main, ViewIds.btn_save_and_make_call);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SetTimeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Ann", next.getStringExtra("CONTACT_NAME_KEY"));
        assertNotNull(next.getStringExtra("CONTACT_NUMBER_KEY"));
        // The device id matches the 7001 stored with Ann's row.
        assertEquals(7001, next.getIntExtra("SELECTED DEVICE ID", 0));
        // Save-as-real-call is on when nothing has changed it.
        assertTrue(next.getBooleanExtra("OPTION_SAVE_AS_REAL_CALL_KEY", false));
    }

    /** The phone's contacts: one contact, 42, with one work number. */
    public static class Contacts extends ContentProvider {
        /**
         * Any URI under the phone data table gets the single work-number row with a null label.
         * Every other URI, such as the lookup of contact 42, gets one row saying the contact has a
         * phone number. Selection, arguments and sort are ignored.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                MatrixCursor phones = new MatrixCursor(new String[]{Phone.DISPLAY_NAME, Phone.NUMBER, Phone.LABEL, Phone.TYPE});
                phones.addRow(new Object[]{"Bea", "555 0199", null, Phone.TYPE_WORK});
                return phones;
            }
            MatrixCursor contact = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.HAS_PHONE_NUMBER});
            contact.addRow(new Object[]{"42", "1"});
            return contact;
        }

        /**
         * Returning true marks the provider as loaded.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void pickerResultsReachTheForm() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both permissions are granted up front so that the permission checks on the picker paths
        // pass.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS);
        ProviderInfo info = new ProviderInfo();
        info.authority = ContactsContract.AUTHORITY;
        // Registering under ContactsContract.AUTHORITY sends the app's contact queries to
        // Contacts.
        Robolectric.buildContentProvider(Contacts.class).create(info);
        ActivityController<MainActivity> controller = startMain();
        MainActivity main = controller.get();

        click(main, ViewIds.btn_view_contact);
        // peekNextStartedActivity leaves the intent in place, so pick can still take it as the
        // request.
        assertEquals(Intent.ACTION_PICK, shadowOf(main).peekNextStartedActivity().getAction());
        // Returning contacts/42 makes the app look up that contact and its phone rows, all of
        // which Contacts answers.
        pick(controller, new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "42")));
        assertEquals("Bea", text(main, ViewIds.tf_name));
        assertEquals("555 0199", text(main, ViewIds.tf_phone_numbers));

        click(main, ViewIds.profile_image);
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(main).peekNextStartedActivity().getAction());
        pick(controller, new Intent().setData(Uri.parse("content://media/photo/7")));

        click(main, ViewIds.option_audio);
        // The audio picker returns a display name and a path: the name is shown on the form and
        // the path is sent on.
        pick(controller, new Intent().putExtra("audio_name", "Bell").putExtra("audio_path", "/music/bell.mp3"));
        assertEquals("Bell", text(main, ViewIds.tv_voice_desc));

        ((TextView) main.findViewById(ViewIds.tf_phone_numbers)).setText("5550100");
        click(main, ViewIds.btn_save_and_make_call);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("content://media/photo/7", next.getStringExtra("PHOTO_URI_KEY"));
        assertEquals("/music/bell.mp3", next.getStringExtra("AUDIO_URI_KEY"));
        // The work type with no custom label reaches the next screen as the word Work.
        assertEquals("Work", next.getStringExtra("CONTACT_TYPE_KEY"));
        assertEquals("Bea", next.getStringExtra("CONTACT_NAME_KEY"));

        // Removing the avatar drops the photo extra entirely and hides the remove button itself.
        click(main, ViewIds.btn_remove_avatar);
        click(main, ViewIds.btn_save_and_make_call);
        assertFalse(shadowOf(main).getNextStartedActivity().hasExtra("PHOTO_URI_KEY"));
        assertEquals(View.GONE, main.findViewById(ViewIds.btn_remove_avatar).getVisibility());
    }

    @Test
    public void moreSettingsAreSavedAndTheFormSendsThemOn() throws Exception {
        MainActivity main = startMain().get();
        click(main, ViewIds.option_more_settings);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(MoreSettingsActivity.class.getName(), open.getComponent().getClassName());
        // The settings screen is built from the intent the form sent, as the system would build
        // it.
        MoreSettingsActivity more = Robolectric.buildActivity(MoreSettingsActivity.class, open).setup().get();
        // The defaults are save-as-real-call checked and a 30-second ring time.
        assertTrue(((CheckBox) more.findViewById(ViewIds.cbSaveAsRealCall)).isChecked());
        assertEquals("30s", text(more, ViewIds.tv_ring_time_desc));

        // Each click flips one checkbox: save-as-real-call off, proximity sensor on, going to the
        // background on.
        click(more, ViewIds.cbSaveAsRealCall);
        click(more, ViewIds.cbUseProximitySensor);
        click(more, ViewIds.cb_put_the_app_to_background);
        click(more, ViewIds.option_dismiss_time);
        ListView ringTimes = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Item 3 of the ring-time list stores 60 under PHONE_CALL_RING_TIME; the 30 passed to
        // getInt is only the fallback for a missing key.
        ringTimes.performItemClick(null, 3, 3);
        assertEquals(60, PreferenceHelper.getInt("PHONE_CALL_RING_TIME", 30));
        assertEquals("60s", text(more, ViewIds.tv_ring_time_desc));
        click(more, ViewIds.option_custom_settings);
        assertEquals(CustomSettingsActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
        click(more, ViewIds.option_custom_background);
        assertEquals(CustomBackgroundActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());

        ((TextView) main.findViewById(ViewIds.tf_phone_numbers)).setText("5550100");
        click(main, ViewIds.btn_save_and_make_call);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertFalse(next.getBooleanExtra("OPTION_SAVE_AS_REAL_CALL_KEY", true));
        assertFalse(next.getBooleanExtra("OPTION_USE_PROXIMITY_SENSOR_KEY", true));
        assertTrue(next.getBooleanExtra("OPTION_GO_HOME_AFTER_ENDED_CALL", false));
    }

    /** Fills the form and opens the time screen the way the form does. */
    static SetTimeActivity openSetTime(String name, String number) throws Exception {
        // Storage and overlay permissions are granted so that the form and the time screen pass
        // their permission checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity main = startMain().get();
        ((TextView) main.findViewById(ViewIds.tf_name)).setText(name);
        ((TextView) main.findViewById(ViewIds.tf_phone_numbers)).setText(number);
        click(main, ViewIds.btn_save_and_make_call);
        // The time screen is built from the form's own intent, so it gets exactly the extras the
        // form sends.
        return Robolectric.buildActivity(SetTimeActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    static List<CallInfo> storedCalls() {
        // Each call is a fresh query on the io scheduler that blocks until done, which is why
        // waitFor conditions can call it over and over.
        return FakeCallDatabase.getInstance(RuntimeEnvironment.getApplication()).callInfoDao()
                .getAllSingle().subscribeOn(Schedulers.io()).blockingGet();
    }

    static Set<JobRequest> jobs() {
        // An empty set means no fake-call job is scheduled.
        return JobManager.instance().getAllJobRequestsForTag("fake_call_job");
    }

    @Test
    public void presetTimeSavesTheCallSchedulesItsJobAndCountsDown() throws Exception {
        SetTimeActivity setTime = openSetTime("Ann", "5550100");
        click(setTime, ViewIds.btn_thirty_seconds);
        click(setTime, ViewIds.btn_done);
        // The row alone is not enough: the wait also needs a positive jobScheduleId, the id the
        // scheduled job is checked against below.
        waitFor(() -> storedCalls().size() == 1 && storedCalls().get(0).jobScheduleId > 0);

        CallInfo call = storedCalls().get(0);
        assertEquals("Ann", call.contactName);
        assertEquals(30, call.timeSchedule);
        assertEquals(7001, call.deviceId);
        assertEquals(1, jobs().size());
        JobRequest job = jobs().iterator().next();
        // The row and the job point at each other: the row holds the job id, and the job's extras
        // hold the row id under fake_call_id, where -1 would mean the extra is missing.
        assertEquals(call.jobScheduleId, job.getJobId());
        assertEquals(call.id, job.getExtras().getLong("fake_call_id", -1));
        assertEquals(View.VISIBLE, setTime.findViewById(ViewIds.layout_added_to_history).getVisibility());
        // A 30-second countdown starts as 00:30.
        assertEquals("00:30", text(setTime, ViewIds.tv_time));

        // Advancing the main looper 31 seconds, one past the countdown, lets it reach zero and
        // replace the time with the added-to-history text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(setTime.getString(StringResources.added_to_history), text(setTime, ViewIds.tv_time));
        assertEquals(View.VISIBLE, setTime.findViewById(ViewIds.btn_make_another_call).getVisibility());
        click(setTime, ViewIds.btn_schedule);
        assertEquals(ScheduleActivity.class.getName(), shadowOf(setTime).getNextStartedActivity().getComponent().getClassName());
        click(setTime, ViewIds.btn_make_another_call);
        // Make another call only finishes the time screen, returning to the form below it.
        assertTrue(setTime.isFinishing());
    }

    /** Picks a date in the custom-time dialogs and accepts the time shown. */
    static void pickCustomTime(SetTimeActivity setTime, Calendar date) {
        click(setTime, ViewIds.btn_custom_time);
        MaterialDialog dateDialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        DatePicker picker = (DatePicker) ((ViewGroup) dateDialog.getView()).findViewById(com.afollestad.materialdialogs.datetime.R.id.datetimeDatePicker);
        picker.setDate(date, false);
        // The date dialog's positive button opens the time dialog, so the looper is idled before
        // the latest dialog is read again.
        DialogActionExtKt.getActionButton(dateDialog, WhichButton.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog timeDialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The time is accepted as shown, so only the date moves, and a date in the past gives a
        // moment in the past.
        DialogActionExtKt.getActionButton(timeDialog, WhichButton.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pastCustomTimeIsLoggedAsMissedCallWithANotification() throws Exception {
        SetTimeActivity setTime = openSetTime("Ann", "5550100");
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        pickCustomTime(setTime, yesterday);
        waitFor(() -> text(setTime, ViewIds.tv_time).equals(setTime.getString(StringResources.added_to_history)));

        assertEquals(1, storedCalls().size());
        // A past moment is stored with a negative timeSchedule and no job is scheduled for it.
        assertTrue(storedCalls().get(0).timeSchedule < 0);
        assertTrue(jobs().isEmpty());
        // Instead, the call is written to the system call log as a missed call.
        ShadowContentResolver.InsertStatement logged = shadowOf(setTime.getContentResolver()).getInsertStatements().get(0);
        assertEquals(CallLog.Calls.CONTENT_URI, logged.getUri());
        assertEquals(CallLog.Calls.MISSED_TYPE, (int) logged.getContentValues().getAsInteger(CallLog.Calls.TYPE));
        // Only the digit count is compared, so any formatting the app adds to the number does not
        // matter.
        assertEquals("5550100".length(), logged.getContentValues().getAsString(CallLog.Calls.NUMBER).replaceAll("\\D", "").length());
        // The notification is looked up under id 1002, the id under which the app posts it.
        Notification missed = shadowOf((NotificationManager) setTime.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1002);
        assertEquals(setTime.getString(StringResources.missed_call), shadowOf(missed).getContentText().toString());
    }

    @Test
    public void jobRingsTheStoredDevicesCallScreenWithTheCall() throws Exception {
        SetTimeActivity setTime = openSetTime("Ann", "5550100");
        click(setTime, ViewIds.btn_ten_seconds);
        click(setTime, ViewIds.btn_done);
        waitFor(() -> jobs().size() == 1);
        JobRequest request = jobs().iterator().next();

        // A JobProxy.Common for the stored job id runs the request directly instead of waiting out
        // the ten seconds.
        JobProxy.Common proxy = new JobProxy.Common(setTime, new JobCat("test"), request.getJobId());
        assertEquals(Job.Result.SUCCESS, proxy.executeJobRequest(proxy.getPendingRequest(true, true), null));
        Intent ring = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started screen is the call activity of device 7001, and the intent carries the
        // stored contact, number, device and options.
        assertEquals(DeviceManager.getInstance().getDeviceById(7001).getCallActivityClass().getName(), ring.getComponent().getClassName());
        assertEquals("Ann", ring.getStringExtra("CONTACT_NAME_KEY"));
        assertEquals(storedCalls().get(0).contactNumber, ring.getStringExtra("CONTACT_NUMBER_KEY"));
        assertEquals(7001, ring.getIntExtra("device_id", 0));
        assertTrue(ring.getBooleanExtra("OPTION_SAVE_AS_REAL_CALL_KEY", false));
        // The media player shadow reports a one-second source with no preparation delay, so the
        // call screen's audio can be prepared.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The class named in the intent is built reflectively, so the test follows whichever
        // device screen the job started.
        Activity screen = Robolectric.buildActivity(Class.forName(ring.getComponent().getClassName()).asSubclass(Activity.class), ring).setup().get();
        assertEquals("Ann", text(screen, ViewIds.tvContactName));
    }

    @Test
    public void textThatIsNoPhoneNumberGoesOnAsTyped() throws Exception {
        MainActivity main = startMain().get();
        ((TextView) main.findViewById(ViewIds.tf_phone_numbers)).setText("Mom");
        click(main, ViewIds.btn_save_and_make_call);
        assertEquals("Mom", shadowOf(main).getNextStartedActivity().getStringExtra("CONTACT_NUMBER_KEY"));
    }

    @Test
    public void pastTimeWithoutSaveAsRealCallOnlyNotifies() throws Exception {
        // The option is turned off before the form starts, so it reaches the time screen as false.
        PreferenceHelper.putBoolean("OPTION_SAVE_AS_REAL_CALL_KEY", false);
        SetTimeActivity setTime = openSetTime("Ann", "5550100");
        Calendar lastWeek = Calendar.getInstance();
        lastWeek.add(Calendar.DAY_OF_MONTH, -7);
        pickCustomTime(setTime, lastWeek);
        waitFor(() -> text(setTime, ViewIds.tv_time).equals(setTime.getString(StringResources.added_to_history)));
        // No call-log insert is made, yet the missed-call notification is still posted.
        assertTrue(shadowOf(setTime.getContentResolver()).getInsertStatements().isEmpty());
        assertNotNull(shadowOf((NotificationManager) setTime.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1002));
    }
}
