/*
 * Shows a splash logo, then hands off to MainActivity, showing an ad first when one is available.
 * onCreate starts a CountDownTimer that waits 1 s when offline or when ads are turned off in
 * PromoPrefs, and 2 s otherwise. Every 500 ms tick checks whether an interstitial is ready; if it
 * is, the tick shows it and navigates when the ad closes. If the timer runs out first, onFinish
 * shows a fullscreen native-ad dialog when a native ad has loaded and ads are on, and otherwise
 * opens MainActivity directly. The navigated flag stops the tick and finish paths from both
 * starting a handoff.
 */
package com.garretra.fakecall.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import app.ids.ResColor;
import app.ids.ResLayout;
import app.promo.config.PromoManager;
import app.promo.config.PromoPrefs;

import com.bumptech.glide.Glide;
import com.garretra.fakecall.common.InterstitialAdManager;
import com.garretra.fakecall.common.NativeAdManager;
import com.garretra.fakecall.fragment.FullscreenAdDialogFragment;
import com.garretra.fakecall.util.DensityUtil;

public abstract class BaseSplashActivity extends AppCompatActivity {

    /**
     * Assigned through ButterKnife.bind in onCreate; it must be bound before Glide loads the logo
     * into it at the end of onCreate.
     */
    public ImageView ivLogo;

    private CountDownTimer countDownTimer;
    /**
     * Set once an interstitial or the ad dialog has taken over navigation. After that, both timer
     * callbacks return without acting, and MainActivity opens from the ad's close callback.
     */
    private boolean navigated = false;

    /**
     * Cancels the timer first so no later tick or finish can start a second navigation. finish()
     * removes the splash from the back stack.
     */
    private void openMainActivity() {
        countDownTimer.cancel();

        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResLayout.activity_splash);

        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, ResColor.colorPrimary));
        }

        long waitDurationMillis;
        if (!DensityUtil.isNetworkAvailable(this) || !PromoPrefs.getBoolean("show_ads_pref_key", true)) {
            waitDurationMillis = 1000;
        } else {
            waitDurationMillis = 2000;
        }
        // Example: with a 2000 ms wait and a 500 ms interval, there are several ticks to catch a
        // ready interstitial before onFinish runs.
        countDownTimer = new CountDownTimer(waitDurationMillis, 500) {
            public void onTick(long millisUntilFinished) {
                if (!InterstitialAdManager.getInstance().isAdReady()) {
                    return;
                }

                if (navigated) {
                    return;
                }

                // openMainActivity is passed as the close callback, so the splash stays on screen
                // until the interstitial is dismissed.
                InterstitialAdManager.getInstance().showAd(true, () -> {
                    openMainActivity();
                });
                navigated = true;
                // Cancelling here stops further ticks, so onFinish does not run its fallback as
                // well.
                this.cancel();
            }

            public void onFinish() {
                if (navigated) {
                    return;
                }

                // The native-ad fallback applies only if an ad has already been delivered to the
                // LiveData. A null value sends the user straight to MainActivity.
                if (NativeAdManager.getInstance().getAdLiveData().getValue() != null && !navigated) {
                    if (PromoPrefs.getBoolean("show_ads_pref_key", true)) {
                        try {
                            FullscreenAdDialogFragment fragment = new FullscreenAdDialogFragment();
                            fragment.setAdClosedListener(() -> {
                                openMainActivity();
                            });
                            fragment.show(getSupportFragmentManager(), "FullscreenAdDialogFragment");
                            navigated = true;
                        } catch (Exception e) {
                            openMainActivity();
                        }
                    } else {
                        openMainActivity();
                    }
                } else {
                    openMainActivity();
                }
            }
        };
        countDownTimer.start();

        // The logo resource id comes from PromoManager and is loaded while the timer is already
        // running.
        Glide.with(this)
                .load(PromoManager.getInstance().getLogoResId())
                .into(ivLogo);
    }
}
