/*
 * Binds the views and click handlers of OutOfFreeCallFragment from an inflated view and clears
 * them again in unbind. The constructor looks up each id and stores the views in the fragment's
 * fields. It keeps the clickable views here so unbind can remove their listeners, after which the
 * fragment's bound fields are null.
 */
package com.garretra.fakecall.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.ids.ViewIds;

/**
 * Binds the explanation, the progress bar and the three buttons of OutOfFreeCallFragment.
 */
public class OutOfFreeCallFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null target marks the bindings as cleared.
     */
    private OutOfFreeCallFragment target;

    private View viewBtnViewAd;
    private View viewBtnCancel;
    private View viewBtnUpgrade;

    @UiThread
    public OutOfFreeCallFragment_ViewBinding(final OutOfFreeCallFragment target, View source) {
        this.target = target;

        View view;
        // The description names the field and the method in the exception thrown when the id is
        // missing from the layout.
        view = Utils.findRequiredView(source, ViewIds.btnViewAd, "field 'btnViewAd' and method 'onBtnViewAdClicked'");
        target.btnViewAd = Utils.castView(view, ViewIds.btnViewAd, "field 'btnViewAd'", Button.class);
        viewBtnViewAd = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous one has been
        // handled, so a double tap triggers one action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnViewAdClicked();
            }
        });
        target.tvExplain = Utils.findRequiredViewAsType(source, ViewIds.tvExplain, "field 'tvExplain'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, ViewIds.progressBar, "field 'progressBar'", ProgressBar.class);
        target.groupAdExplain = Utils.findRequiredViewAsType(source, ViewIds.groupAdExplain, "field 'groupAdExplain'", Group.class);
        // btnCancel and btnUpgradeToPremium have no fields in the fragment; only their listeners
        // are bound.
        view = Utils.findRequiredView(source, ViewIds.btnCancel, "method 'onBtnCancelClicked'");
        viewBtnCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnCancelClicked();
            }
        });
        view = Utils.findRequiredView(source, ViewIds.btnUpgradeToPremium, "method 'onBtnUpgradeToPremiumClicked'");
        viewBtnUpgrade = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnUpgradeToPremiumClicked();
            }
        });
    }

    @Override
    public void unbind() {
        OutOfFreeCallFragment target = this.target;
        // A second unbind throws, because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnViewAd = null;
        target.tvExplain = null;
        target.progressBar = null;
        target.groupAdExplain = null;

        // Removing the listeners keeps the views from holding the fragment after unbind.
        viewBtnViewAd.setOnClickListener(null);
        viewBtnViewAd = null;
        viewBtnCancel.setOnClickListener(null);
        viewBtnCancel = null;
        viewBtnUpgrade.setOnClickListener(null);
        viewBtnUpgrade = null;
    }
}
