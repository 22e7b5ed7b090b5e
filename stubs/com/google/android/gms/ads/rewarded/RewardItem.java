// Stand-in for the AdMob SDK (not served here): loads a placeholder ad, no network.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    String getType();

    int getAmount();
}
