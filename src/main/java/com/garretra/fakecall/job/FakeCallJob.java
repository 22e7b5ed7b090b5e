/*
 * Runs when the scheduled time of a stored call arrives. It reads the call's id from the job
 * extras, loads the CallInfo row and starts the activity class of the row's device with the row's
 * fields as extras. The fields map one to one onto intent keys, so a new staged option needs both
 * a column and an extra here.
 */
package com.garretra.fakecall.job;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.evernote.android.job.Job;
import com.garretra.fakecall.common.DeviceManager;
import com.garretra.fakecall.db.CallInfo;
import com.garretra.fakecall.db.FakeCallDatabase;

/**
 * Rings a stored call: loads the row named by the "fake_call_id" extra and starts the call screen
 * of the row's device with the extras CallScreenActivity reads.
 */
public class FakeCallJob extends Job {
    public static final String TAG = "fake_call_job";

    @NonNull
    @Override
    protected Result onRunJob(@NonNull Params params) {
        // -1 when the extra is missing; it matches no stored row, because SQLite's autoincrement
        // ids start at 1.
        long id = params.getExtras().getLong("fake_call_id", -1);
        CallInfo callInfo = FakeCallDatabase.getInstance(getContext()).callInfoDao().getById(id);
        // A row deleted after scheduling also ends here: nothing rings and the job reports
        // FAILURE.
        if (callInfo == null) {
            return Result.FAILURE;
        }
        Context context = getContext();
        Intent intent = new Intent(context, DeviceManager.getInstance().getDeviceById(callInfo.deviceId).getCallActivityClass());
        // Needed because the job starts the activity from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("PHOTO_URI_KEY", callInfo.photoUri);
        intent.putExtra("AUDIO_URI_KEY", callInfo.audioUri);
        intent.putExtra("CONTACT_NAME_KEY", callInfo.contactName);
        intent.putExtra("CONTACT_NUMBER_KEY", callInfo.contactNumber);
        intent.putExtra("CONTACT_TYPE_KEY", callInfo.contactType);
        intent.putExtra("CONTACT_LABEL_KEY", callInfo.contactLabel);
        intent.putExtra("OPTION_SAVE_AS_REAL_CALL_KEY", callInfo.saveAsRealCall);
        intent.putExtra("OPTION_USE_PROXIMITY_SENSOR_KEY", callInfo.userProximitySensor);
        intent.putExtra("OPTION_GO_HOME_AFTER_ENDED_CALL", callInfo.goHomeAfterEndedCall);
        intent.putExtra("device_id", callInfo.deviceId);
        context.startActivity(intent);
        return Result.SUCCESS;
    }
}
