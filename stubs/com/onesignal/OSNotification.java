// Stand-in for OneSignal 3.x (not served here): a received push.
package com.onesignal;

/**
 * Only payload; the real class has more fields.
 */
public class OSNotification {
    public OSNotificationPayload payload;

    public OSNotification() {
    }
}
