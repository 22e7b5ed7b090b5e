// Stand-in for Fabric (not served here): "starting" kits only logs them to android.util.Log.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {
    private static final String TAG = "FabricStandIn";
    private static Fabric instance;

    private Fabric() {
    }

    public static synchronized Fabric with(Context context, Kit... kits) {
        if (instance == null) {
            instance = new Fabric();
        }
        for (Kit kit : kits) {
            Log.i(TAG, "kit " + kit.getIdentifier() + " " + kit.getVersion() + " (stand-in, logs only)");
        }
        return instance;
    }
}
