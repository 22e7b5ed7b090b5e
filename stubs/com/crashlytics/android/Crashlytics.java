// Stand-in for Crashlytics (not served here): logs to android.util.Log only, reports nothing.
package com.crashlytics.android;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    public Crashlytics() {
    }

    public static void log(String message) {
        CrashlyticsCore.getInstance().log(message);
    }

    @Override
    public String getIdentifier() {
        return "crashlytics";
    }

    @Override
    public String getVersion() {
        // This is fixed text, where the real kit returns its library version.
        return "stand-in";
    }
}
