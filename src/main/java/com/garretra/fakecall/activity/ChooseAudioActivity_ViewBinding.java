/*
 * Looks up ChooseAudioActivity's views in source when constructed and stores them on the
 * activity's fields. It also attaches a debounced listener that forwards record-button clicks to
 * onBtnRecordClicked. unbind undoes both: it nulls the target and its fields and removes the
 * listener. A second unbind throws.
 */
package com.garretra.fakecall.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.ids.ViewIds;

import com.google.android.gms.ads.AdView;

/**
 * Binds the toolbar, the audio list, the ad views and the record button of ChooseAudioActivity.
 */
public class ChooseAudioActivity_ViewBinding implements Unbinder {
    private ChooseAudioActivity target;

    private View viewBtnRecord;

    @UiThread
    public ChooseAudioActivity_ViewBinding(final ChooseAudioActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is of another type; the
        // quoted text names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, ViewIds.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, ViewIds.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.bannerAd = Utils.findRequiredViewAsType(source, ViewIds.adView_banner, "field 'bannerAd'", AdView.class);
        target.nativeAdContainer = Utils.findRequiredViewAsType(source, ViewIds.native_ad_container, "field 'nativeAdContainer'", FrameLayout.class);
        view = Utils.findRequiredView(source, ViewIds.btn_record, "method 'onBtnRecordClicked'");
        // The record button has no field on the activity, so it is kept here only for unbind to
        // remove its listener.
        viewBtnRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnRecordClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local and the field nulled first, so the check below fails on
        // any later call.
        ChooseAudioActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
        target.bannerAd = null;
        target.nativeAdContainer = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        viewBtnRecord.setOnClickListener(null);
        viewBtnRecord = null;
    }
}
