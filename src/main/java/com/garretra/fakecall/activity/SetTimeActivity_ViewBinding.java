/*
 * Connects SetTimeActivity to its layout. The constructor finds each required view under the given
 * root, stores it in the activity's fields and attaches debounced click listeners that call
 * activity methods. It keeps its own reference to every clicked view so unbind can remove those
 * listeners. Seven schedule buttons share onScheduleOptionsButtonClicked and are also gathered
 * into scheduleOptionsButtons. unbind clears everything and works once; a second call throws.
 */
package com.garretra.fakecall.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.ids.ViewIds;

import com.google.android.gms.ads.AdView;

public class SetTimeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from the constructor until unbind. Null means the bindings are already cleared.
     */
    private SetTimeActivity target;
    /**
     * This and the following view fields exist only so unbind can remove click listeners. Views
     * with no listener get no field here.
     */
    private View viewCustomTime;
    private View viewDone;
    private View viewMakeAnotherCall;
    private View viewTenSeconds;
    private View viewThirtySeconds;
    private View viewOneMinute;
    private View viewFiveMinutes;
    private View viewFifteenMin;
    private View viewThirtyMin;
    private View viewNow;
    private View viewSchedule;

    /**
     * findRequiredView and findRequiredViewAsType throw when an id is missing. Their description
     * strings name the field or method so the error message points to it.
     */
    public SetTimeActivity_ViewBinding(final SetTimeActivity target, View view) {
        this.target = target;
        View customTimeView = Utils.findRequiredView(view, ViewIds.btn_custom_time, "field 'btnCustomTime' and method 'onButtonSetCustomTimeClicked'");
        // castView checks that the view is an ImageButton and throws with the field name if it is
        // not.
        target.btnCustomTime = Utils.castView(customTimeView, ViewIds.btn_custom_time, "field 'btnCustomTime'", ImageButton.class);
        this.viewCustomTime = customTimeView;
        // DebouncingOnClickListener drops a click that comes before an earlier debounced click has
        // been handled, across all such listeners.
        customTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The clicked view is cast to ImageButton and passed to the handler as its
                // parameter.
                target.onButtonSetCustomTimeClicked(Utils.castParam(view, "doClick", 0, "onButtonSetCustomTimeClicked", 0, ImageButton.class));
            }
        });
        // Views without click handlers are only looked up, type-checked and stored in the
        // activity.
        target.toolbar = Utils.findRequiredViewAsType(view, ViewIds.toolbar, "field 'toolbar'", Toolbar.class);
        target.nativeAdContainer = Utils.findRequiredViewAsType(view, ViewIds.native_ad_container, "field 'nativeAdContainer'", FrameLayout.class);
        target.layoutAddedHistory = Utils.findRequiredViewAsType(view, ViewIds.layout_added_to_history, "field 'layoutAddedHistory'", RelativeLayout.class);
        View doneView = Utils.findRequiredView(view, ViewIds.btn_done, "field 'btnDone' and method 'makeCall'");
        target.btnDone = Utils.castView(doneView, ViewIds.btn_done, "field 'btnDone'", Button.class);
        this.viewDone = doneView;
        // The done button calls makeCall with no argument.
        doneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.makeCall();
            }
        });
        View makeAnotherCallView = Utils.findRequiredView(view, ViewIds.btn_make_another_call, "field 'btnMakeAnotherCall' and method 'onBtnMakeAnotherCallClicked'");
        target.btnMakeAnotherCall = Utils.castView(makeAnotherCallView, ViewIds.btn_make_another_call, "field 'btnMakeAnotherCall'", Button.class);
        this.viewMakeAnotherCall = makeAnotherCallView;
        makeAnotherCallView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBtnMakeAnotherCallClicked();
            }
        });
        target.tvMessage = Utils.findRequiredViewAsType(view, ViewIds.tv_message, "field 'tvMessage'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(view, ViewIds.tv_time, "field 'tvTime'", TextView.class);
        target.rootView = Utils.findRequiredViewAsType(view, ViewIds.root_layout, "field 'rootView'", RelativeLayout.class);
        target.bannerAd = Utils.findRequiredViewAsType(view, ViewIds.adView_banner, "field 'bannerAd'", AdView.class);
        // The seven schedule options are not stored one by one in the activity. Each listener
        // passes the clicked TextView, so the shared handler can tell which option was picked.
        this.viewTenSeconds = Utils.findRequiredView(view, ViewIds.btn_ten_seconds, "method 'onScheduleOptionsButtonClicked'");
        this.viewTenSeconds.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onScheduleOptionsButtonClicked(Utils.castParam(view, "doClick", 0, "onScheduleOptionsButtonClicked", 0, TextView.class));
            }
        });
        this.viewThirtySeconds = Utils.findRequiredView(view, ViewIds.btn_thirty_seconds, "method 'onScheduleOptionsButtonClicked'");
        this.viewThirtySeconds.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onScheduleOptionsButtonClicked(Utils.castParam(view, "doClick", 0, "onScheduleOptionsButtonClicked", 0, TextView.class));
            }
        });
        this.viewOneMinute = Utils.findRequiredView(view, ViewIds.btn_one_minute, "method 'onScheduleOptionsButtonClicked'");
        this.viewOneMinute.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onScheduleOptionsButtonClicked(Utils.castParam(view, "doClick", 0, "onScheduleOptionsButtonClicked", 0, TextView.class));
            }
        });
        this.viewFiveMinutes = Utils.findRequiredView(view, ViewIds.btn_five_minutes, "method 'onScheduleOptionsButtonClicked'");
        this.viewFiveMinutes.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onScheduleOptionsButtonClicked(Utils.castParam(view, "doClick", 0, "onScheduleOptionsButtonClicked", 0, TextView.class));
            }
        });
        this.viewFifteenMin = Utils.findRequiredView(view, ViewIds.btn_fifteen_min, "method 'onScheduleOptionsButtonClicked'");
        this.viewFifteenMin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onScheduleOptionsButtonClicked(Utils.castParam(view, "doClick", 0, "onScheduleOptionsButtonClicked", 0, TextView.class));
            }
        });
        this.viewThirtyMin = Utils.findRequiredView(view, ViewIds.btn_thirty_min, "method 'onScheduleOptionsButtonClicked'");
        this.viewThirtyMin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onScheduleOptionsButtonClicked(Utils.castParam(view, "doClick", 0, "onScheduleOptionsButtonClicked", 0, TextView.class));
            }
        });
        this.viewNow = Utils.findRequiredView(view, ViewIds.btn_now, "method 'onScheduleOptionsButtonClicked'");
        this.viewNow.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onScheduleOptionsButtonClicked(Utils.castParam(view, "doClick", 0, "onScheduleOptionsButtonClicked", 0, TextView.class));
            }
        });
        // The schedule button calls showSchedule.
        this.viewSchedule = Utils.findRequiredView(view, ViewIds.btn_schedule, "method 'showSchedule'");
        this.viewSchedule.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.showSchedule();
            }
        });
        // The same seven ids are looked up again to fill scheduleOptionsButtons in this order: ten
        // seconds, thirty seconds, one minute, five minutes, fifteen minutes, thirty minutes, now.
        // findRequiredViewAsType throws instead of returning null, so listFilteringNull has
        // nothing to drop and the array always holds seven entries in this order.
        target.scheduleOptionsButtons = Utils.listFilteringNull(new TextView[]{Utils.findRequiredViewAsType(view, ViewIds.btn_ten_seconds, "field 'scheduleOptionsButtons'", TextView.class), Utils.findRequiredViewAsType(view, ViewIds.btn_thirty_seconds, "field 'scheduleOptionsButtons'", TextView.class), Utils.findRequiredViewAsType(view, ViewIds.btn_one_minute, "field 'scheduleOptionsButtons'", TextView.class), Utils.findRequiredViewAsType(view, ViewIds.btn_five_minutes, "field 'scheduleOptionsButtons'", TextView.class), Utils.findRequiredViewAsType(view, ViewIds.btn_fifteen_min, "field 'scheduleOptionsButtons'", TextView.class), Utils.findRequiredViewAsType(view, ViewIds.btn_thirty_min, "field 'scheduleOptionsButtons'", TextView.class), Utils.findRequiredViewAsType(view, ViewIds.btn_now, "field 'scheduleOptionsButtons'", TextView.class)});
    }

    @Override
    public void unbind() {
        // The target is read into a local variable first, so the field can be cleared while its
        // views are set to null.
        SetTimeActivity target = this.target;
        if (target == null) {
            // A second unbind finds target null and throws, because the view references below are
            // already null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // The activity's view fields are cleared, so it no longer holds the views after unbind.
        target.btnCustomTime = null;
        target.toolbar = null;
        target.nativeAdContainer = null;
        target.layoutAddedHistory = null;
        target.btnDone = null;
        target.btnMakeAnotherCall = null;
        target.tvMessage = null;
        target.tvTime = null;
        target.rootView = null;
        target.bannerAd = null;
        target.scheduleOptionsButtons = null;
        // Each listener is removed before its view reference is dropped, so a later click can no
        // longer reach the activity.
        this.viewCustomTime.setOnClickListener(null);
        this.viewCustomTime = null;
        this.viewDone.setOnClickListener(null);
        this.viewDone = null;
        this.viewMakeAnotherCall.setOnClickListener(null);
        this.viewMakeAnotherCall = null;
        this.viewTenSeconds.setOnClickListener(null);
        this.viewTenSeconds = null;
        this.viewThirtySeconds.setOnClickListener(null);
        this.viewThirtySeconds = null;
        this.viewOneMinute.setOnClickListener(null);
        this.viewOneMinute = null;
        this.viewFiveMinutes.setOnClickListener(null);
        this.viewFiveMinutes = null;
        this.viewFifteenMin.setOnClickListener(null);
        this.viewFifteenMin = null;
        this.viewThirtyMin.setOnClickListener(null);
        this.viewThirtyMin = null;
        this.viewNow.setOnClickListener(null);
        this.viewNow = null;
        this.viewSchedule.setOnClickListener(null);
        this.viewSchedule = null;
    }
}
