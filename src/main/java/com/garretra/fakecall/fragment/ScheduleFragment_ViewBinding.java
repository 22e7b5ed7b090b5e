/*
 * Binds the schedule RecyclerView into ScheduleFragment.rvSchedule and clears it on unbind, which
 * throws if called twice.
 */
package com.garretra.fakecall.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ids.ViewIds;

public class ScheduleFragment_ViewBinding implements Unbinder {
    private ScheduleFragment target;

    @UiThread
    public ScheduleFragment_ViewBinding(ScheduleFragment target, View source) {
        this.target = target;

        // Looked up in the inflated stub content that LazyViewStubFragment binds, and fails if
        // that content lacks this id.
        target.rvSchedule = Utils.findRequiredViewAsType(source, ViewIds.rv_schedule, "field 'rvSchedule'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ScheduleFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvSchedule = null;
    }
}
