// Stand-in for the AdMob SDK (not served here): loads a placeholder ad, no network.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
