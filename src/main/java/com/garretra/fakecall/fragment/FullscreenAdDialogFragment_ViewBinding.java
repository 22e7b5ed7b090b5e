/*
 * Binds the native ad view and the countdown label of a FullscreenAdDialogFragment and makes the
 * close button call onBtnCloseClicked. unbind undoes both steps and throws if it is called a
 * second time.
 */
package com.garretra.fakecall.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.ids.ViewIds;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class FullscreenAdDialogFragment_ViewBinding implements Unbinder {
    private FullscreenAdDialogFragment target;

    /**
     * Kept only so unbind can remove the close button's listener, since the fragment has no field
     * for this button.
     */
    private View viewBtnClose;

    @UiThread
    public FullscreenAdDialogFragment_ViewBinding(final FullscreenAdDialogFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks the id or the view is of another type, so the ad view must be
        // a UnifiedNativeAdView.
        target.unifiedNativeAdView = Utils.findRequiredViewAsType(source, ViewIds.unified_adview, "field 'unifiedNativeAdView'", UnifiedNativeAdView.class);
        target.tvAutoClose = Utils.findRequiredViewAsType(source, ViewIds.tv_auto_close, "field 'tvAutoClose'", TextView.class);
        view = Utils.findRequiredView(source, ViewIds.btnClose, "method 'onBtnCloseClicked'");
        viewBtnClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnCloseClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FullscreenAdDialogFragment target = this.target;
        // target is cleared right after this check, so any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.unifiedNativeAdView = null;
        target.tvAutoClose = null;

        // Removing the listener drops its captured reference to the fragment from the button.
        viewBtnClose.setOnClickListener(null);
        viewBtnClose = null;
    }
}
