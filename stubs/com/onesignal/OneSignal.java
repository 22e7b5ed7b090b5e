// Stand-in for OneSignal 3.x (not served here): no push server and no device registration.
// The Builder registers the handlers; tags are kept in memory. A push reaches the handlers only
// through deliverReceived / deliverOpened, which take the place of the server and the device.
package com.onesignal;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class OneSignal {
    private static final String TAG = "OneSignalStandIn";

    private static NotificationReceivedHandler receivedHandler;
    private static NotificationOpenedHandler openedHandler;
    private static final Map<String, String> tags = new HashMap<>();

    private OneSignal() {
    }

    public enum OSInFocusDisplayOption {
        None, InAppAlert, Notification
    }

    public interface NotificationReceivedHandler {
        void notificationReceived(OSNotification notification);
    }

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public static class Builder {
        private NotificationReceivedHandler receivedHandler;
        private NotificationOpenedHandler openedHandler;

        private Builder() {
        }

        /**
         * The option is ignored here; the real SDK uses it to choose how a push shows while the
         * app is in front.
         */
        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            return this;
        }

        /**
         * Ignored too; the real SDK unsubscribes the device when notifications are turned off.
         */
        public Builder unsubscribeWhenNotificationsAreDisabled(boolean set) {
            return this;
        }

        public Builder setNotificationReceivedHandler(NotificationReceivedHandler handler) {
            receivedHandler = handler;
            return this;
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            openedHandler = handler;
            return this;
        }

        /** Makes the handlers the ones pushes are delivered to. */
        public void init() {
            synchronized (OneSignal.class) {
                OneSignal.receivedHandler = receivedHandler;
                OneSignal.openedHandler = openedHandler;
            }
        }
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static synchronized void sendTag(String key, String value) {
        tags.put(key, value);
    }

    /**
     * Delivers a push as if it had arrived from the server: the received handler registered by
     * init() is called on the calling thread. Returns false when no handler is registered.
     */
    public static boolean deliverReceived(OSNotification notification) {
        NotificationReceivedHandler handler;
        synchronized (OneSignal.class) {
            handler = receivedHandler;
        }
        if (handler == null) {
            Log.w(TAG, "push received before init(), dropped");
            return false;
        }
        handler.notificationReceived(notification);
        return true;
    }

    /**
     * Delivers the opening of a push as if the user had tapped it: the opened handler registered
     * by init() is called on the calling thread. Returns false when no handler is registered.
     */
    public static boolean deliverOpened(OSNotificationOpenResult result) {
        NotificationOpenedHandler handler;
        synchronized (OneSignal.class) {
            handler = openedHandler;
        }
        if (handler == null) {
            Log.w(TAG, "push opened before init(), dropped");
            return false;
        }
        handler.notificationOpened(result);
        return true;
    }
}
