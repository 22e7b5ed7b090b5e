// Stand-in for Crashlytics (not served here): logs to android.util.Log only, reports nothing.
package com.crashlytics.android.core;

import android.util.Log;

import io.fabric.sdk.android.Kit;

public class CrashlyticsCore extends Kit {
    private static final String TAG = "CrashlyticsStandIn";
    private static final CrashlyticsCore INSTANCE = new CrashlyticsCore();

    public static CrashlyticsCore getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public void logException(Throwable throwable) {
        // This goes to logcat only, where Crashlytics would report it as a non-fatal issue.
        Log.w(TAG, "non-fatal exception", throwable);
    }

    @Override
    public String getIdentifier() {
        return "crashlytics-core";
    }

    @Override
    public String getVersion() {
        return "stand-in";
    }
}
