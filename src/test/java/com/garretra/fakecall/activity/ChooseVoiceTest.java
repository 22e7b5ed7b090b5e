/*
 * Installs AudioProvider under MediaStore's authority so that ChooseAudioActivity reads a small,
 * known audio table. One test goes from the form to the chooser, previews a file, returns it to
 * the form, then records a new file through RecordActivity and sees it listed first. Two more
 * tests check that the adapter drops its selection on a new list and that an empty store returns
 * no voice. tap and openForm are shared with the other tests in this package.
 */
package com.garretra.fakecall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;
import app.ids.model.AudioItem;

import com.garretra.fakecall.AppRun;
import com.garretra.fakecall.adapter.AudioItemAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Arrays;
import java.util.Collections;

/**
 * Picking the call's voice from the fake-call form: the device's audio list, its preview, the
 * recorder and the name the form shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseVoiceTest {

    @Before
    public void setUp() throws Exception {
        AppRun.reset();
        AppRun.noFullScreenAdDue();
    }

    @After
    public void tearDown() throws Exception {
        AppRun.finish();
    }

    /** The media store's audio table, in memory. */
    public static class AudioProvider extends ContentProvider {
        /** Closed when the next test sets up its own, so none is left to leak. */
        private static SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // The field is static so every provider instance shares one table. create(null) makes
            // a fresh in-memory database that starts empty, so each test sees only the rows it
            // adds.
            if (db != null) {
                db.close();
            }
            db = SQLiteDatabase.create(null);
            // The columns use MediaStore.Audio.Media's names, so queries that project or sort on
            // those constants resolve against this table.
            db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, title TEXT,"
                    + " mime_type TEXT, duration INTEGER, _size INTEGER, date_added INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The uri is ignored, and projection, selection and sort go straight to SQLite, so the
            // newest-first order comes from the chooser's own sort.
            return db.query("audio", projection, selection, args, null, null, sort);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The new row id is appended to the given uri; SQLiteDatabase.insert returns -1 on
            // failure, which would give a uri ending in -1.
            return Uri.withAppendedPath(uri, "" + db.insert("audio", null, values));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A tap, then the looper runs, as butterknife takes the next tap only after that. */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static MainActivity openForm() throws InterruptedException {
        // visible() attaches the window so that taps and menu clicks reach the views.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // The form fills in on an RxJava timer, which runs in real time.
        AppRun.waitFor(() -> main.findViewById(ViewIds.btn_save_and_make_call) != null);
        return main;
    }

    private static void addAudio(String name, long durationMs, long size, long addedSec) {
        ContentValues values = new ContentValues();
        // The DATA path is the source the chooser plays, so any media info registered for playback
        // must use this same path.
        values.put(MediaStore.Audio.Media.DATA, "/sdcard/Music/" + name);
        values.put(MediaStore.Audio.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Audio.Media.DURATION, durationMs);
        values.put(MediaStore.Audio.Media.SIZE, size);
        // DATE_ADDED is in seconds and decides the order: the larger value is listed first.
        values.put(MediaStore.Audio.Media.DATE_ADDED, addedSec);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
    }

    private static String rowText(RecyclerView list, int row, int id) {
        // Measuring with 0 (UNSPECIFIED) and then laying out gives the rows view holders; before
        // that, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void listsNewestFirstPlaysTappedReturnsItAndRecordsANewOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front so the chooser can read the store and the recorder can record without a
        // permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        Robolectric.setupContentProvider(AudioProvider.class, MediaStore.AUTHORITY);
        // old.mp3 lasts 90 500 ms, shown as 01:30 (the half second is dropped), and its 2048 bytes
        // show as 2.0 KB. new.mp3 was added at 2000 s, later than 1000 s, so it is row 0.
        addAudio("old.mp3", 90_500, 2048, 1000);
        addAudio("new.mp3", 5_000, 100, 2000);
        // Only old.mp3 is tapped and played, so only its path needs media info.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/Music/old.mp3"), new ShadowMediaPlayer.MediaInfo(90_500, 0));

        MainActivity main = openForm();
        tap(main.findViewById(ViewIds.option_audio));
        Intent toChooser = shadowOf(main).getNextStartedActivity();
        assertEquals(ChooseAudioActivity.class.getName(), toChooser.getComponent().getClassName());

        ChooseAudioActivity chooser = Robolectric.buildActivity(ChooseAudioActivity.class, toChooser).setup().get();
        RecyclerView list = chooser.findViewById(ViewIds.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("new.mp3", rowText(list, 0, ViewIds.tv_audio_name));
        assertEquals("old.mp3", rowText(list, 1, ViewIds.tv_audio_name));
        assertEquals("01:30 ● 2.0 KB", rowText(list, 1, ViewIds.tv_desc));

        tap(list.findViewHolderForAdapterPosition(1).itemView);
        assertTrue(chooser.mediaPlayer.isPlaying());

        // Done finishes the chooser with the tapped file. Robolectric does not deliver the result,
        // so the test hands it to the form itself.
        shadowOf(chooser).clickMenuItem(ViewIds.action_done);
        assertTrue(chooser.isFinishing());
        shadowOf(main).receiveResult(toChooser, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        assertEquals("old.mp3", ((TextView) main.findViewById(ViewIds.tv_voice_desc)).getText().toString());

        // Record: the recorder stores a new file and the list shows it first.
        ChooseAudioActivity again = Robolectric.buildActivity(ChooseAudioActivity.class, toChooser).setup().get();
        tap(again.findViewById(ViewIds.btn_record));
        Intent toRecorder = shadowOf(again).getNextStartedActivity();
        RecordActivity recorder = Robolectric.buildActivity(RecordActivity.class, toRecorder).setup().get();
        // The first tap starts recording and the second stops it. The recorder then finishes with
        // RESULT_OK, and the chooser reloads its list when that result arrives.
        tap(recorder.findViewById(ViewIds.btn_record));
        tap(recorder.findViewById(ViewIds.btn_record));
        assertTrue(recorder.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(recorder).getResultCode());
        shadowOf(again).receiveResult(toRecorder, Activity.RESULT_OK, null);
        list = again.findViewById(ViewIds.recycler_view);
        assertEquals(3, list.getAdapter().getItemCount());
        // The recording's name starts with voice_, and as the newest entry it sits at row 0 above
        // the two earlier files.
        assertTrue(rowText(list, 0, ViewIds.tv_audio_name).startsWith("voice_"));
    }

    @Test
    public void aNewListDropsTheOldSelection() {
        AudioItemAdapter adapter = new AudioItemAdapter(RuntimeEnvironment.getApplication(), Arrays.asList(new AudioItem(), new AudioItem()));
        // Position 1 exists in the first list but not in the single-item list that replaces it.
        // The selection must be cleared rather than left pointing past the end.
        adapter.setSelectedPosition(1);
        adapter.setItems(Collections.singletonList(new AudioItem()));
        assertNull(adapter.getSelectedItem());
    }

    @Test
    public void emptyStoreListsNothingAndDoneReturnsNoVoice() {
        // A fresh provider with an empty table, so the chooser lists nothing.
        Robolectric.setupContentProvider(AudioProvider.class, MediaStore.AUTHORITY);
        ChooseAudioActivity chooser = Robolectric.buildActivity(ChooseAudioActivity.class).setup().get();
        assertEquals(0, ((RecyclerView) chooser.findViewById(ViewIds.recycler_view)).getAdapter().getItemCount());
        shadowOf(chooser).clickMenuItem(ViewIds.action_done);
        assertTrue(chooser.isFinishing());
        // With nothing selected, done finishes with RESULT_CANCELED rather than returning an empty
        // voice.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(chooser).getResultCode());
    }
}
