/*
 * Toggles a MediaRecorder with one button; recorder being null means no recording is running.
 * startRecording first asks for the microphone permission, and EasyPermissions calls it again
 * after a grant. Once recording, it stores the start time, relabels the button and starts a
 * pulsing animation. stopRecording stops and releases the recorder and adds the file to MediaStore
 * with its measured length and size. onDestroy releases a recorder that is still running.
 */
package com.garretra.fakecall.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.ContentValues;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.ids.ResLayout;
import app.ids.StringResources;
import app.ids.ViewIds;

import java.io.File;
import java.io.IOException;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Records a voice from the microphone into a new audio file, adds it to the media store and
 * returns RESULT_OK, so the audio list shows it first.
 */
public class RecordActivity extends BaseCallActivity {
    private MediaRecorder recorder;
    private File file;
    /**
     * elapsedRealtime at start; stopRecording subtracts it to get the duration in milliseconds.
     */
    private long startedAt;
    private ObjectAnimator pulse;
    private Button btnRecord;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResLayout.activity_record);
        Toolbar toolbar = findViewById(ViewIds.toolbar);
        toolbar.setTitle(StringResources.record);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        btnRecord = findViewById(ViewIds.btn_record);
        btnRecord.setOnClickListener(v -> {
            if (recorder == null) {
                startRecording();
            } else {
                stopRecording();
            }
        });
    }

    /**
     * 1010 matches the request code passed to requestPermissions below; that match is what has
     * this method run again after the user grants access.
     */
    @AfterPermissionGranted(1010)
    public void startRecording() {
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.RECORD_AUDIO)) {
            EasyPermissions.requestPermissions(this, getString(StringResources.permission_record_audio_explain),
                    1010, Manifest.permission.RECORD_AUDIO);
            return;
        }
        // The file goes in the app's own external music folder, and the millisecond time in the
        // name gives each recording a new file.
        file = new File(getExternalFilesDir(Environment.DIRECTORY_MUSIC), "voice_" + System.currentTimeMillis() + ".m4a");
        recorder = new MediaRecorder();
        // MediaRecorder needs the source, then the format, then the encoder and output file before
        // prepare; another order makes these setters throw IllegalStateException.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(file.getAbsolutePath());
        try {
            recorder.prepare();
        } catch (IOException e) {
            // On a failed prepare the recorder is released and reset to null, so the next tap runs
            // startRecording again rather than stopRecording.
            recorder.release();
            recorder = null;
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        recorder.start();
        startedAt = SystemClock.elapsedRealtime();
        btnRecord.setText(StringResources.done);
        findViewById(ViewIds.progressBar2).setVisibility(View.VISIBLE);
        // Fades the voice image between full and 0.3 alpha over 600 ms, back and forth, until
        // stopRecording cancels it.
        pulse = ObjectAnimator.ofFloat(findViewById(ViewIds.iv_animate_voice), "alpha", 1f, 0.3f);
        pulse.setDuration(600);
        pulse.setRepeatCount(ValueAnimator.INFINITE);
        pulse.setRepeatMode(ValueAnimator.REVERSE);
        pulse.start();
    }

    private void stopRecording() {
        // Reached only while recorder is non-null, so file, pulse and startedAt all come from the
        // same successful startRecording.
        recorder.stop();
        recorder.release();
        recorder = null;
        pulse.cancel();

        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Audio.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Audio.Media.TITLE, file.getName());
        values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mp4");
        // A recording stopped 4.2 s after start stores 4200.
        values.put(MediaStore.Audio.Media.DURATION, SystemClock.elapsedRealtime() - startedAt);
        values.put(MediaStore.Audio.Media.SIZE, file.length());
        // DATE_ADDED takes seconds, so the milliseconds are divided by 1000 and the remainder
        // dropped.
        values.put(MediaStore.Audio.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        // A recording still running here is released without stop, so it gets no MediaStore entry
        // and no result.
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        super.onDestroy();
    }
}
