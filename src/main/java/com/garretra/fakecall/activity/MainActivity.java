/*
 * Runs the home screen: a toolbar that opens a navigation drawer, a tabbed ViewPager of fragments,
 * and drawer entries that open store pages, sharing or the remove-ads purchase. On create it
 * counts app opens, runs app startup, and registers a connectivity receiver that preloads native
 * ads when the network returns. Each resume refreshes the first page's device label. While ads are
 * enabled, it then shows an interstitial or, failing that, a fullscreen native-ad dialog
 * rate-limited by a remote config interval. Back press goes through an exit dialog only when a
 * native ad value is present.
 */
package com.garretra.fakecall.activity;

import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ShareCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import app.ids.ConnectivityReceiver;
import app.ids.ResDrawable;
import app.ids.ResLayout;
import app.ids.ResMenu;
import app.ids.StringResources;
import app.ids.ViewIds;
import app.core.ids.startup.AppStartup;
import app.promo.config.PromoManager;
import app.promo.config.PromoPrefs;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.garretra.fakecall.adapter.MainPagerAdapter;
import com.garretra.fakecall.common.GlideApp;
import com.garretra.fakecall.common.InterstitialAdManager;
import com.garretra.fakecall.common.NativeAdManager;
import com.garretra.fakecall.fragment.ExitAppDialogFragment;
import com.garretra.fakecall.fragment.FakeCallFragment;
import com.garretra.fakecall.fragment.FullscreenAdDialogFragment;
import com.garretra.fakecall.util.DensityUtil;
import com.garretra.fakecall.util.PreferenceHelper;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.Unit;

import pub.devrel.easypermissions.EasyPermissions;

import io.reactivex.disposables.CompositeDisposable;

public class MainActivity extends BaseCallActivity implements
        ConnectivityReceiver.ConnectivityListener, NavigationView.OnNavigationItemSelectedListener {

    private CompositeDisposable disposables;
    /**
     * Registered in onCreate and unregistered in onDestroy; this activity is its listener.
     */
    private ConnectivityReceiver connectivityReceiver;
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Kept so that onResume can fetch the cached first-page fragment.
     */
    private MainPagerAdapter adapter;

    /**
     * getSystemService can return null, hence the check. cancelAll clears every notification this
     * app has posted.
     */
    private void cancelAllNotifications() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }

    /**
     * The views below are package-private so that MainActivity_ViewBinding can assign them.
     */
    Toolbar toolbar;

    TabLayout tabLayout;

    ViewPager viewPager;

    NavigationView navigationView;

    DrawerLayout drawerLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResLayout.activity_main);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        disposables = new CompositeDisposable();
        // The navigation icon opens the drawer from the start edge instead of acting as Up.
        toolbar.setNavigationOnClickListener(v -> drawerLayout.openDrawer(GravityCompat.START));
        navigationView.setNavigationItemSelectedListener(this);

        // Uses the first header view of the NavigationView. Its image is loaded asynchronously by
        // Glide.
        ImageView image = navigationView.getHeaderView(0)
                .findViewById(ViewIds.header_image);
        GlideApp.with(this)
                .load(ResDrawable.feature_graphic)
                .into(image);

        //firebase
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.setCurrentScreen(this, "MainActivity", null);

        // Counts how many times onCreate has run; for example, a stored 4 becomes 5. Because
        // onCreate runs again on configuration changes, a rotation also increments this count.
        long openTime = PreferenceHelper.getLong("open_times", 0L);
        openTime += 1;
        PreferenceHelper.putLong("open_times", openTime);

        AppStartup.INSTANCE.run(this);

        //network connectivity
        connectivityReceiver = new ConnectivityReceiver();
        connectivityReceiver.setListener(this);
        // Must stay paired with unregisterReceiver in onDestroy. A receiver left registered would
        // keep the activity alive.
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        adapter = new MainPagerAdapter(this, getSupportFragmentManager());
        // Keeps up to two pages on each side of the current one alive, so their fragments stay
        // cached for getCachedFragment.
        viewPager.setOffscreenPageLimit(2);
        // Calling setupWithViewPager before setAdapter works because TabLayout listens for adapter
        // changes and builds its tabs once the adapter is set.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(adapter);

        cancelAllNotifications();
        // The chain of null checks guards against a menu that lacks the more item. When the item
        // exists, it is shown only while ads are shown.
        if (navigationView != null && navigationView.getMenu() != null && navigationView.getMenu().findItem(ViewIds.more) != null) {
            navigationView.getMenu().findItem(ViewIds.more).setVisible(shouldShowAds());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(ResMenu.main_menu, menu);
        // The item at position 1, the second in main_menu, is shown only while ads are shown.
        // Reordering the menu resource changes which item this affects, and a menu with fewer than
        // two items would throw.
        menu.getItem(1).setVisible(shouldShowAds());
        return true;
    }

    @Override
    protected void onDestroy() {
        // The receiver registered once in onCreate is unregistered here, before super.onDestroy
        // runs.
        unregisterReceiver(connectivityReceiver);
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        if (id == ViewIds.action_schedule) {
            startActivity(new Intent(this, ScheduleActivity.class));
            return true;
        } else if (id == ViewIds.action_remove_ad) {
            purchaseRemoveAd();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onResume adds a new observer each time. Removing them here keeps observers from piling
        // up across resumes, so each resumed period wires at most one fullscreen ad attempt.
        NativeAdManager.getInstance().getAdLiveData().removeObservers(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // getCachedFragment returns the page-0 fragment only if the adapter has created it. The
        // instanceof check also skips a null result.
        Fragment fragment = adapter.getCachedFragment(0);
        if (fragment instanceof FakeCallFragment) {
            ((FakeCallFragment) fragment).updateDeviceLabel();
        }

        // The ads preference defaults to true, so ads run unless the flag has been set to false.
        if (!PromoPrefs.getBoolean("show_ads_pref_key", true)) {
            return;
        }

        //SHOW INTERSTITIAL AD
        if (InterstitialAdManager.getInstance().isAdReady()) {
            InterstitialAdManager.getInstance().showAd(false, null);
        } else {
            // With this activity as owner, observe delivers the current value right away if one is
            // set, and later values while the activity is active.
            NativeAdManager.getInstance().getAdLiveData().observe(this, nativeAd -> {
                long lastTime = PreferenceHelper.getLong("last_time_interstitial_opened", 0L);
                // Elapsed seconds since the last interstitial. For example, a timestamp 45,000 ms
                // ago gives 45, which is skipped if the remote value is 60. With no stored time,
                // lastTime is 0, so the gap is huge and the dialog shows.
                long intervalTime = (System.currentTimeMillis() - lastTime) / 1000;
                // minimum seconds between fullscreen ads, from remote config
                if (intervalTime < FirebaseRemoteConfig.getInstance().getLong("full_screen_ad_interval")) {
                    return;
                }
                // Showing a dialog fragment can throw once state has been saved. The exception is
                // printed and ignored so the observer does not crash the activity.
                try {
                    new FullscreenAdDialogFragment().show(getSupportFragmentManager(), "FullscreenAdDialogFragment");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // When evenAdLiveData holds no value, back finishes the activity at once. Otherwise the
        // exit dialog's confirm callback does the finishing.
        if (NativeAdManager.getInstance().evenAdLiveData.getValue() == null) {
            finish();
            return;
        }

		ExitAppDialogFragment exitDialog = new ExitAppDialogFragment();
		// The callback is a Kotlin function type returning Unit, so the Java lambda must return
		// Unit.INSTANCE.
		exitDialog.setOnExitConfirmed(() -> {
			finish();
			return Unit.INSTANCE;
		});
		exitDialog.show(getSupportFragmentManager(), "ExitAppDialogFragment");
    }

    /**
     * Logs the analytics event first. Then it shows a toast when shouldShowAds is false, or starts
     * the purchase otherwise.
     */
    public void purchaseRemoveAd() {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "remove_ad_iap");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "remove_ad");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "remove_ad");
        FirebaseAnalytics.getInstance(this).logEvent("ecommerce_purchase", bundle);

        if (!shouldShowAds()) {
            showToast(getString(StringResources.already_purchased));
        } else {
            startPurchase();
        }
    }

    /**
     * Opens the store listing through a market URI in a new task. If no app handles that URI, a
     * toast is shown instead of a crash.
     */
    private void openPlayStore(String packageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + packageName));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(this, "Couldn't find PlayStore on your device", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onConnectivityChanged() {
        if (DensityUtil.isNetworkAvailable(this)) {
            onNetworkConnected();
        }
    }

    /**
     * Loads native ads again once the network is back, while ads are shown.
     */
    private void onNetworkConnected() {
        if (shouldShowAds()) {
            // The application context is passed so the preload does not keep this activity alive.
            NativeAdManager.getInstance().preload(getApplicationContext());
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Each store entry opens the listing of a fixed package. The rate-us entry uses this app's
        // own package from PromoManager.
        if (item.getItemId() == ViewIds.menu_facebook_downloader) {
            openPlayStore("com.videodownloader.fb.hd.nologin");
        } else if (item.getItemId() == ViewIds.menu_tiktok_downloader) {
            openPlayStore("com.sample.tiktok.video.downloader");
        } else if (item.getItemId() == ViewIds.menu_radio) {
            openPlayStore("com.radio.simple.free");
        } else if (item.getItemId() == ViewIds.menu_battery_saver) {
            openPlayStore("com.example.power_battery");
        } else if (item.getItemId() == ViewIds.menu_rate_us) {
            openPlayStore(PromoManager.getInstance().getAppPackageName());
        } else if (item.getItemId() == ViewIds.menu_clap_to_find) {
            openPlayStore("com.sample.claptofind");
        } else if (item.getItemId() == ViewIds.menu_share_this_app) {
            try {
                FirebaseAnalytics.getInstance(this).logEvent("share_this_app_clicked", null);
                // The shared text is the localized share message followed by a store link built
                // from this app's package name.
                Intent intent = ShareCompat.IntentBuilder.from(this)
                        .setType("text/plain")
                        .setText(getString(StringResources.share_app_message)
                                + "\n https://play.google.com/store/apps/details?id="
                                + PromoManager.getInstance().getAppPackageName())
                        .getIntent();

                // resolveActivity guards against devices with no app that accepts plain-text
                // shares, where startActivity would throw.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
            } catch (ActivityNotFoundException anfe) {
                Toast.makeText(this, "Couldn't find PlayStore on your device", Toast.LENGTH_SHORT).show();
            }
        } else if (item.getItemId() == ViewIds.menu_upgrade_to_premium) {
            purchaseRemoveAd();
        } else if (item.getItemId() == ViewIds.menu_translate) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://translations.example/collaboration/project?id=1"));
                startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(this, "Activity not found!", Toast.LENGTH_SHORT).show();
            }
        }

        // Every item, including ones not matched above, closes the drawers and returns true.
        drawerLayout.closeDrawers();
        return true;
    }
}
