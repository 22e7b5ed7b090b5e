/*
 * Application base class that wires the promo library together at startup. onCreate starts
 * Firebase and installs the subclass's PromoManager as the singleton. It then stores the app
 * context and takes one snapshot of the campaign. Next it sets up OneSignal with handlers that
 * read that snapshot, tags the user's premium state, and loads Remote Config defaults before an
 * asynchronous fetch. Subclasses supply the manager and the promo and parent activity classes.
 */
package app.promo.config;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.app.TaskStackBuilder;

import app.promo.model.Campaign;
import app.promo.R;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

public abstract class PromoApplication extends Application {
    static Context appContext;
    private Campaign campaign;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);

        // This must run before PromoManager.getInstance() below, which would otherwise return
        // null.
        PromoManager.setInstance(getPromoManager());


        // PromoPrefs opens its preferences through this context, so it has to be set before the
        // first PromoPrefs call at the sendTag step.
        appContext = this;
        // The campaign is read once here, and both notification handlers use this snapshot for the
        // life of the process.
        campaign = PromoManager.getInstance().getCampaign();
        // OneSignal Initialization
        OneSignal.Builder oneSignalBuilder = OneSignal.startInit(this);
        oneSignalBuilder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        oneSignalBuilder.unsubscribeWhenNotificationsAreDisabled(true);
        oneSignalBuilder.setNotificationReceivedHandler(new OneSignal.NotificationReceivedHandler() {
            @Override
            public void notificationReceived(OSNotification notification) {
                if (campaign != null) {
                    // The flag is kept per campaign version; for example, version 3 writes the key
                    // "received_notification3".
                    PromoPrefs.setBoolean("received_notification" + campaign.campaignVersion, true);
                }
            }
        });
        oneSignalBuilder.setNotificationOpenedHandler(new OneSignal.NotificationOpenedHandler() {
            @Override
            public void notificationOpened(OSNotificationOpenResult result) {
                // A notification with a launch URL opens it and skips the campaign handling below.
                if (result.notification != null && result.notification.payload != null) {
                    if (!TextUtils.isEmpty(result.notification.payload.launchURL)) {
                        try {
                            Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                            marketIntent.setData(Uri.parse(result.notification.payload.launchURL));
                            // The start comes from the Application context rather than an
                            // activity, and Android requires a new task in that case.
                            marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(marketIntent);
                        } catch (ActivityNotFoundException e) {
                            // When no app can handle the URL, the error is only printed and the
                            // method still returns.
                            e.printStackTrace();
                        }
                        return;
                    }
                }


                if (campaign != null) {
                    // Only campaign type 1 opens the promo screen. Other types, or no campaign,
                    // make opening the notification do nothing here.
                    if (campaign.campaignType == 1) {
                        TaskStackBuilder stackBuilder = TaskStackBuilder.create(getApplicationContext());
                        Intent promoIntent = new Intent(getApplicationContext(),getPromoActivityClass());


                        // The parent activity goes first, so Back from the promo screen lands on
                        // it.
                        stackBuilder.addNextIntent(new Intent(getApplicationContext(), getParentActivityClass()));
                        stackBuilder.addNextIntent(promoIntent);

                        // The stack holds this same object, so the flag added after addNextIntent
                        // still applies.
                        promoIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        stackBuilder.startActivities();
                    }
                }
            }
        });
        oneSignalBuilder.init();
        // The tag is the inverse of the ads flag; for example, show_ads_pref_key false gives
        // "true", and an unset flag gives "false".
        OneSignal.sendTag("PREMIUM_VERSION", String.valueOf(!PromoPrefs.getBoolean("show_ads_pref_key", true)));

        // Firebase Remote Config Initialization
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // These XML defaults are what Remote Config serves until a fetch succeeds.
        firebaseRemoteConfig.setDefaults(R.xml.default_remote_config_lib);
        // The call is not awaited, so fetched values arrive later.
        firebaseRemoteConfig.fetchAndActivate();
    }

    /**
     * Called once in onCreate to create the singleton that all other promo code reads.
     */
    public abstract PromoManager getPromoManager();

    protected abstract Class getPromoActivityClass();
    protected abstract Class getParentActivityClass();


}
