// Stand-in for OneSignal 3.x (not served here): a push the user opened.
package com.onesignal;

/**
 * Only notification; the real result also has action.
 */
public class OSNotificationOpenResult {
    public OSNotification notification;

    public OSNotificationOpenResult() {
    }
}
