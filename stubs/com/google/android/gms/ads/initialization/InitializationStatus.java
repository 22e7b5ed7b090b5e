// Stand-in for the AdMob SDK (not served here): loads a placeholder ad, no network.
// The status handed to OnInitializationCompleteListener; the app only receives it.
package com.google.android.gms.ads.initialization;

/**
 * Lacks the real getAdapterStatusMap.
 */
public interface InitializationStatus {
}
