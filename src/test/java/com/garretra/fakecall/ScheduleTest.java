/*
 * Runs the schedule list against the app's own database and job manager. store() writes CallInfo
 * rows directly, and a call still to come also gets a job. Each test then opens MainActivity or
 * ScheduleActivity and polls until the list's adapter holds the expected number of rows. Rows are
 * read only after an explicit measure and layout, because view holders exist only for laid-out
 * children. Every test runs between AppRun.reset plus noFullScreenAdDue and AppRun.finish, and
 * borrows waitFor, fragment, startMain and storedCalls from MakeCallTest.
 */
package com.garretra.fakecall;

import static com.garretra.fakecall.MakeCallTest.click;
import static com.garretra.fakecall.MakeCallTest.fragment;
import static com.garretra.fakecall.MakeCallTest.startMain;
import static com.garretra.fakecall.MakeCallTest.storedCalls;
import static com.garretra.fakecall.MakeCallTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.ids.ResColor;
import app.ids.ResDrawable;
import app.ids.ViewIds;

import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;
import com.garretra.fakecall.activity.EditActivity;
import com.garretra.fakecall.activity.MainActivity;
import com.garretra.fakecall.activity.ScheduleActivity;
import com.garretra.fakecall.db.CallInfo;
import com.garretra.fakecall.db.FakeCallDatabase;
import com.garretra.fakecall.fragment.ScheduleFragment;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

/**
 * The schedule: the stored calls listed on the main screen's second tab and on their own screen,
 * edited by a tap and deleted by a long press or the menu.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

    @Before
    public void setUp() throws Exception {
        // Every test stores its own rows, so it starts from the state AppRun.reset sets up;
        // noFullScreenAdDue is called after the reset.
        AppRun.reset();
        AppRun.noFullScreenAdDue();
    }

    @After
    public void tearDown() throws Exception {
        AppRun.finish();
    }

    /** Stores a call the way the time screen does, with its job when it is still to come. */
    private static CallInfo store(String name, long time, long delaySeconds, int type) {
        CallInfo info = new CallInfo();
        info.contactName = name;
        // Every stored call carries this number; tapOpensTheEditorFilledWithTheCall checks that
        // the editor shows it.
        info.contactNumber = "5550100";
        // currentTime is the moment the call was set, in milliseconds, and timeSchedule is its
        // delay in seconds. The ring time is currentTime + timeSchedule × 1000, which the list's
        // time and date columns show.
        info.currentTime = time;
        info.timeSchedule = delaySeconds;
        info.type = type;
        info.deviceId = 7001;
        // A job is made only for a call still to come. Old (a day ago + 30 000 ms) and Note (an
        // hour ago + 30 000 ms) get none, while Soon, ringing at now + 600 000 ms, gets one.
        if (time + delaySeconds * 1000 > System.currentTimeMillis()) {
            // setExact counts in milliseconds from now, not from time. schedule() returns the id
            // kept on the call, which the delete test later looks up in JobManager.
            info.jobScheduleId = new JobRequest.Builder("fake_call_job").setExact(delaySeconds * 1000).build().schedule();
        }
        // The insert runs on the io scheduler and blockingGet waits for it, so the database is
        // written off the calling thread while the test still gets the new row id before it goes
        // on.
        info.id = Single.fromCallable(() -> FakeCallDatabase.getInstance(RuntimeEnvironment.getApplication())
                .callInfoDao().insert(info)).subscribeOn(Schedulers.io()).blockingGet();
        return info;
    }

    /** The main screen on its second tab, once the list shows the given number of rows. */
    private static RecyclerView scheduleTab(MainActivity main, int rows) throws InterruptedException {
        ((ViewPager) main.findViewById(ViewIds.viewpager)).setCurrentItem(1);
        // The pager creates the fragment for tab 1, but its view and the list inside it appear
        // later, so both are waited for.
        ScheduleFragment schedule = fragment(main, ScheduleFragment.class);
        waitFor(() -> schedule.getView().findViewById(ViewIds.rv_schedule) != null);
        RecyclerView list = schedule.getView().findViewById(ViewIds.rv_schedule);
        // The adapter fills asynchronously from the database, so its count is polled until it
        // equals rows.
        waitFor(() -> list.getAdapter().getItemCount() == rows);
        // Without this measure and layout the list has no children, so
        // findViewHolderForAdapterPosition in row() returns null and reading itemView throws a
        // NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * Valid only after a layout pass, for a position that is on screen; position 0 is the top row.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * The latest dialog must be an AppCompat AlertDialog. The looper is idled so that the work the
     * click posts to the main thread runs before the test checks its effect.
     */
    private static void pressOk() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void scheduleTabListsCallsNewestFirstAndFollowsNewOnes() throws Exception {
        // One clock reading serves every row, so each expected ring time can be derived exactly.
        long now = System.currentTimeMillis();
        // The list orders rows by stored time, newest first. With stored times of now, now − 3 600
        // 000 and now − 86 400 000, Soon is row 0, Note row 1 and Old row 2.
        store("Old", now - 86_400_000L, 30, 0);
        // Type 1 is drawn with the message icon (row 1), and type 0 with the phone icon (row 0).
        store("Note", now - 3_600_000L, 30, 1);
        store("Soon", now, 600, 0);
        MainActivity main = startMain().get();
        RecyclerView list = scheduleTab(main, 3);

        View soon = row(list, 0);
        assertEquals("Soon", text(soon, ViewIds.tv_contact_name));
        // Soon rings at now + 600 × 1000 ms. The row shows that moment as HH:mm and dd/MM/yy in
        // the default locale and time zone, as these formatters do.
        Date rings = new Date(now + 600_000L);
        assertEquals(new SimpleDateFormat("HH:mm").format(rings), text(soon, ViewIds.tv_call_time));
        assertEquals(new SimpleDateFormat("dd/MM/yy").format(rings), text(soon, ViewIds.tv_call_date));
        // The name is drawn in the accent colour for Soon, which is still to come, but not for Old
        // at row 2, which rang a day ago.
        int accent = ContextCompat.getColor(main, ResColor.colorAccent);
        assertEquals(accent, ((TextView) soon.findViewById(ViewIds.tv_contact_name)).getCurrentTextColor());
        assertEquals(ResDrawable.ic_phone_white_24dp_vector,
                shadowOf(((ImageView) soon.findViewById(ViewIds.iv_phone_call)).getDrawable()).getCreatedFromResId());
        assertEquals(ResDrawable.ic_message_white_24dp,
                shadowOf(((ImageView) row(list, 1).findViewById(ViewIds.iv_phone_call)).getDrawable()).getCreatedFromResId());
        assertTrue(accent != ((TextView) row(list, 2).findViewById(ViewIds.tv_contact_name)).getCurrentTextColor());

        // Stored while the screen is open, the list picks it up from the database by itself.
        // Ordering is by stored time, not ring time: Newest (stored now + 1000, rings at now + 31
        // 000) goes above Soon, which rings later at now + 600 000.
        store("Newest", now + 1000, 30, 0);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        // A new layout pass gives the new top row a view holder before row() reads it.
        list.layout(0, 0, 1080, 1920);
        assertEquals("Newest", text(row(list, 0), ViewIds.tv_contact_name));
    }

    @Test
    public void scheduleScreenOpensFromTheMenuAndShowsTheSameList() throws Exception {
        store("Ann", System.currentTimeMillis(), 60, 0);
        MainActivity main = startMain().get();
        // Robolectric records the intent instead of launching the screen, so the test builds
        // ScheduleActivity from that same intent.
        shadowOf(main).clickMenuItem(ViewIds.action_schedule);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ScheduleActivity.class.getName(), open.getComponent().getClassName());

        ScheduleActivity schedule = Robolectric.buildActivity(ScheduleActivity.class, open).setup().get();
        // This screen loads the same list asynchronously, so the view and then the row count are
        // awaited just as on the tab.
        waitFor(() -> schedule.findViewById(ViewIds.rv_schedule) != null);
        RecyclerView list = schedule.findViewById(ViewIds.rv_schedule);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.layout(0, 0, 1080, 1920);
        assertEquals("Ann", text(row(list, 0), ViewIds.tv_contact_name));
    }

    @Test
    public void tapOpensTheEditorFilledWithTheCall() throws Exception {
        CallInfo ann = store("Ann", System.currentTimeMillis(), 60, 0);
        // Bob is stored one second later, so Bob is row 0 and Ann, the row tapped, is row 1.
        store("Bob", System.currentTimeMillis() + 1000, 60, 0);
        MainActivity main = startMain().get();
        RecyclerView list = scheduleTab(main, 2);
        row(list, 1).performClick();
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        // The editor receives only the row id under call_info_id and loads the rest of the call
        // from the database itself.
        assertEquals(ann.id, edit.getLongExtra("call_info_id", -1));

        EditActivity editor = Robolectric.buildActivity(EditActivity.class, edit).setup().get();
        waitFor(() -> editor.findViewById(ViewIds.tf_name) != null);
        assertEquals("Ann", ((TextView) editor.findViewById(ViewIds.tf_name)).getText().toString());
        assertEquals("5550100", ((TextView) editor.findViewById(ViewIds.tf_phone_numbers)).getText().toString());

        // With an id the database does not hold, the editor shows the "not found" toast and
        // finishes instead of opening.
        EditActivity unknown = Robolectric.buildActivity(EditActivity.class,
                new Intent(main, EditActivity.class).putExtra("call_info_id", 9999L)).setup().get();
        waitFor(unknown::isFinishing);
        assertEquals("Call info has not been found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scheduleViewMadeAgainAndDroppedBeforeItsListLoadsThenShowsTheList() throws Exception {
        store("Ann", System.currentTimeMillis(), 60, 0);
        ScheduleActivity screen = Robolectric.buildActivity(ScheduleActivity.class).setup().get();
        ScheduleFragment schedule = fragment(screen, ScheduleFragment.class);
        waitFor(() -> schedule.getView().findViewById(ViewIds.rv_schedule) != null);
        FragmentManager fragments = screen.getSupportFragmentManager();
        // Two detach and attach cycles destroy and recreate the fragment's view while the first
        // load may still be running. The last view made must still end up filled with the single
        // stored row.
        fragments.beginTransaction().detach(schedule).commitNow();
        fragments.beginTransaction().attach(schedule).commitNow();
        fragments.beginTransaction().detach(schedule).commitNow();
        fragments.beginTransaction().attach(schedule).commitNow();
        waitFor(() -> schedule.getView().findViewById(ViewIds.rv_schedule) != null);
        RecyclerView list = schedule.getView().findViewById(ViewIds.rv_schedule);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void longPressDeletesOneCallAndItsJobAndTheMenuDeletesAll() throws Exception {
        CallInfo ann = store("Ann", System.currentTimeMillis(), 60, 0);
        CallInfo bob = store("Bob", System.currentTimeMillis() + 1000, 60, 0);
        MainActivity main = startMain().get();
        RecyclerView list = scheduleTab(main, 2);

        // A finger held on Ann's row, then lifted.
        View annRow = row(list, 1);
        // Both events carry the same downTime. Idling one second in between outlasts the
        // long-press timeout, so the row's long-click fires rather than a click.
        long down = SystemClock.uptimeMillis();
        annRow.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        annRow.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // No editor was started, so the held press did not count as a tap.
        assertNull(shadowOf(main).getNextStartedActivity());
        // The long press only asks; nothing is deleted until the dialog is confirmed.
        pressOk();
        waitFor(() -> storedCalls().size() == 1);
        assertEquals("Bob", storedCalls().get(0).contactName);
        // Deleting a call also cancels its job, so Ann's request is gone and Bob's job is the only
        // one left with the tag.
        assertNull(JobManager.instance().getJobRequest(ann.jobScheduleId));
        assertEquals(1, JobManager.instance().getAllJobRequestsForTag("fake_call_job").size());

        // Delete all goes through the same confirmation dialog, then clears every row and every
        // job; the open list, fed from the database, drops to zero as well.
        shadowOf(main).clickMenuItem(ViewIds.action_delete_all_call_info);
        pressOk();
        waitFor(() -> storedCalls().isEmpty());
        assertTrue(JobManager.instance().getAllJobRequests().isEmpty());
        assertEquals(0, list.getAdapter().getItemCount());
        assertNull(JobManager.instance().getJobRequest(bob.jobScheduleId));
    }
}
