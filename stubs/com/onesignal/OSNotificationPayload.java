// Stand-in for OneSignal 3.x (not served here): the content of a push.
package com.onesignal;

/**
 * Only launchURL; the real payload has more fields, such as title and body.
 */
public class OSNotificationPayload {
    /** The URL the push opens, or null. */
    public String launchURL;

    public OSNotificationPayload() {
    }
}
