/*
 * Looks up SelectDevicesActivity's views in source when constructed and stores them on the
 * activity's fields. It also attaches debounced click listeners that forward to the activity's
 * handlers. Each clickable view is kept in its own field so unbind can later remove its listener.
 * unbind nulls the target, the activity's fields and these views, and a second call throws.
 */
package com.garretra.fakecall.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.ids.ViewIds;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binds the toolbar, the device grid, the section title and the buttons of SelectDevicesActivity.
 */
public class SelectDevicesActivity_ViewBinding implements Unbinder {
    private SelectDevicesActivity target;

    private View viewBtnDone;
    private View viewBtnEditTheme;
    private View viewBtnPreview;
    private View viewSection;

    @UiThread
    public SelectDevicesActivity_ViewBinding(final SelectDevicesActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, ViewIds.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, ViewIds.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // The view is looked up once as a plain View for the listener, then cast for the field;
        // castView throws if it is not a Button.
        view = Utils.findRequiredView(source, ViewIds.btnPreview, "field 'btnPreview' and method 'onBtnPreviewClicked'");
        target.btnPreview = Utils.castView(view, ViewIds.btnPreview, "field 'btnPreview'", Button.class);
        viewBtnPreview = view;
        // The debouncing listener keeps a fast double tap from calling onBtnPreviewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnPreviewClicked();
            }
        });
        view = Utils.findRequiredView(source, ViewIds.tv_current_section, "field 'tvSelectedSection' and method 'onSpinnerClicked'");
        target.tvSelectedSection = Utils.castView(view, ViewIds.tv_current_section, "field 'tvSelectedSection'", TextView.class);
        viewSection = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onSpinnerClicked is the only handler here that receives the clicked view.
                target.onSpinnerClicked(v);
            }
        });
        view = Utils.findRequiredView(source, ViewIds.btn_edit_theme, "field 'btnEditTheme' and method 'onBtnEditThemeClicked'");
        target.btnEditTheme = Utils.castView(view, ViewIds.btn_edit_theme, "field 'btnEditTheme'", FloatingActionButton.class);
        viewBtnEditTheme = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnEditThemeClicked();
            }
        });
        // btnDone has a handler but no field on the activity, so only the view is kept, for
        // unbind.
        view = Utils.findRequiredView(source, ViewIds.btnDone, "method 'onBtnDoneClicked'");
        viewBtnDone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnDoneClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SelectDevicesActivity target = this.target;
        // The target is nulled before the fields are cleared, so any later call fails this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
        target.btnPreview = null;
        target.tvSelectedSection = null;
        target.btnEditTheme = null;

        // Removing each listener drops its anonymous class's reference to the activity.
        viewBtnPreview.setOnClickListener(null);
        viewBtnPreview = null;
        viewSection.setOnClickListener(null);
        viewSection = null;
        viewBtnEditTheme.setOnClickListener(null);
        viewBtnEditTheme = null;
        viewBtnDone.setOnClickListener(null);
        viewBtnDone = null;
    }
}
