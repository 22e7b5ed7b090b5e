/*
 * Maps job tags to jobs for the job manager. Any other tag gets null, meaning this creator does
 * not handle it, so a new job type needs its own tag check here.
 */
package com.garretra.fakecall.job;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

/**
 * Hands the job manager a FakeCallJob for the "fake_call_job" tag that SetTimeActivity schedules.
 */
public class FakeCallJobCreator implements JobCreator {

    @Nullable
    @Override
    public Job create(@NonNull String tag) {
        if (FakeCallJob.TAG.equals(tag)) {
            return new FakeCallJob();
        }
        return null;
    }
}
