/*
 * Lists audio files from the MediaStore, newest first, plays a preview of the item the user taps,
 * and returns that file's path and name to the caller. onCreate builds the adapter and loads the
 * list. Adapter taps arrive in onAudioSelected, which reuses one MediaPlayer that onDestroy
 * releases. The done action calls returnSelectedAudio, and recording via RecordActivity reloads
 * the list and selects its first row. onResume chooses which ads to request.
 */
package com.garretra.fakecall.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.ids.ResLayout;
import app.ids.ResMenu;
import app.ids.ViewIds;
import app.ids.model.AudioItem;

import com.crashlytics.android.core.CrashlyticsCore;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.garretra.fakecall.adapter.AudioItemAdapter;
import com.garretra.fakecall.util.AdHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ChooseAudioActivity extends BaseCallActivity implements AudioItemAdapter.OnAudioSelectListener,
        MediaPlayer.OnPreparedListener {

    /**
     * None of the view fields are assigned in this class's own code; they are used only after
     * ButterKnife.bind in onCreate.
     */
    Toolbar toolbar;

    AdView bannerAd;

    AudioItemAdapter adapter;
    FrameLayout nativeAdContainer;

    RecyclerView recyclerView;

    /**
     * One player is shared by every preview. It is created in onCreate and released in onDestroy.
     */
    MediaPlayer mediaPlayer;

    private FirebaseAnalytics analytics;

    /**
     * A banner is requested only when ads are allowed and remote config does not set
     * show_native_ads.
     */
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        if (shouldShowAds() && !FirebaseRemoteConfig.getInstance().getBoolean("show_native_ads")) {
            bannerAd.loadAd(adRequest);
        }
    }

    /**
     * If nothing is selected, the activity finishes without calling setResult, so the caller
     * receives RESULT_CANCELED and no extras.
     */
    private void returnSelectedAudio() {
        AudioItem audioItem = adapter.getSelectedItem();
        if (audioItem != null) {
            Intent intent = new Intent();
            intent.putExtra("audio_path", audioItem.path);
            intent.putExtra("audio_name", audioItem.name);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    /**
     * Rows come back sorted by DATE_ADDED, newest first. The index reads below follow the
     * projection order: 0 id, 1 path, 2 display name, 3 duration, 4 size. DATE_ADDED is fetched
     * but never copied into the item.
     */
    public void loadAudioFiles(Uri uri) {
        List<AudioItem> itemList = new ArrayList<>();

        ContentResolver contentResolver = getContentResolver();
        Cursor cursor = contentResolver.query(
                uri,
                new String[]{MediaStore.Audio.Media._ID,
                        MediaStore.Audio.Media.DATA,
                        MediaStore.Audio.Media.DISPLAY_NAME,
                        MediaStore.Audio.Media.DURATION,
                        MediaStore.Audio.Media.SIZE,
                        MediaStore.Audio.Media.DATE_ADDED},
                null,
                null,
                MediaStore.Audio.Media.DATE_ADDED + " DESC"
        );
        // moveToFirst returns false for an empty result; in that case setItems is never called and
        // the adapter keeps its previous list.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                AudioItem audioItem = new AudioItem();
                audioItem.id = cursor.getLong(0);
                audioItem.name = cursor.getString(2);
                audioItem.path = cursor.getString(1);
                audioItem.duration = cursor.getLong(3);
                audioItem.size = cursor.getLong(4);

                itemList.add(audioItem);
            } while (cursor.moveToNext());

            adapter.setItems(itemList);
            cursor.close();
        } else {
            // The cursor is closed on both paths, and a null cursor is skipped.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * notifyDataSetChanged runs first so the list redraws the new selection. Then the selected
     * item's file is loaded into the shared player.
     */
    @Override
    public void onAudioSelected(int position) {
        adapter.notifyDataSetChanged();
        AudioItem audioItem = adapter.getSelectedItem();
        if (audioItem == null) {
            CrashlyticsCore.getInstance().log("onItemClicked() --> The selected AudioItem is null and size of items is: " + adapter.getItemCount());
            return;
        }
        try {
            // Stop and reset return the player to the idle state, which setDataSource requires
            // before it can load a different file.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
            mediaPlayer.setDataSource(audioItem.path);

            // set volume to 100%
            mediaPlayer.setVolume(1, 1);

            // prepareAsync returns at once; playback starts in onPrepared.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(this);
        } catch (IOException e) {
            // An IOException from setDataSource is only printed, so no preview plays for that
            // item.
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1009 is the request code used by onBtnRecordClicked. Because rows are sorted newest
        // first, position 0 after the reload is the most recently added file.
        if (resultCode == RESULT_OK && requestCode == 1009) {
            loadAudioFiles(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
            adapter.setSelectedPosition(0);
        }
    }

    public void onBtnRecordClicked() {
        Intent intent = new Intent(this, RecordActivity.class);
        startActivityForResult(intent, 1009);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResLayout.activity_choose_audio);

        ButterKnife.bind(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new AudioItemAdapter(this, new ArrayList<AudioItem>());
        adapter.setOnAudioSelectListener(this);
        recyclerView.setAdapter(adapter);

        loadAudioFiles(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        bannerAd.setVisibility(View.GONE);
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                bannerAd.setVisibility(View.VISIBLE);
            }
        });

        analytics = FirebaseAnalytics.getInstance(this);
        analytics.setCurrentScreen(this,
                "ChooseAudioActivity",
                null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(ResMenu.menu_add_voice, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // Stop, reset and release free the player's native resources; it must not be used after
        // this point.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        mediaPlayer.reset();
        mediaPlayer.release();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == ViewIds.action_done) {
            returnSelectedAudio();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The native ad shows whenever ads are enabled. The banner request in loadBannerAd skips
        // itself when native ads are preferred.
        if (shouldShowAds()) {
            AdHelper.showNativeAd(this, nativeAdContainer);
        }
        loadBannerAd();
    }
}
