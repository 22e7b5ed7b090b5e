/*
 * Stateless helpers; each reads what it needs from the given context or argument and keeps nothing
 * between calls.
 */
package com.garretra.fakecall.util;

import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.TypedValue;

import java.util.Locale;

/**
 * Small helpers for screen units, formatting and the device's network and ringer state.
 */
public class DensityUtil {

    public static float dpToPx(float dp, Context context) {
        // Multiplies by the display density; for example, 12 dp on a density-3 screen gives 36 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Minutes and seconds, e.g. 90500 ms gives "01:30"; an hour or more adds the hours.
     */
    public static String formatDuration(long millis) {
        // Any part of a second is dropped; for example, 3725000 ms gives 3725 s, which is over an
        // hour, so the result is "1:02:05".
        long seconds = millis / 1000;
        if (seconds >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Bytes as B, KB or MB with one decimal, e.g. 1536 gives "1.5 KB".
     */
    public static String formatSize(long bytes) {
        // Units are 1024-based; for example, 1048576 bytes gives "1.0 MB", and 1023 stays "1023
        // B".
        if (bytes < 1024) {
            return bytes + " B";
        } else if (bytes < 1024 * 1024) {
            return String.format(Locale.US, "%.1f KB", bytes / 1024f);
        }
        return String.format(Locale.US, "%.1f MB", bytes / (1024f * 1024f));
    }

    /**
     * A stored name or number for display; null shows as empty text.
     */
    public static CharSequence formatText(String text) {
        return text == null ? "" : text;
    }

    /**
     * True when Do Not Disturb filters interruptions or the ringer is not in normal mode, so the
     * ring volume cannot be set without notification policy access.
     */
    public static boolean isDoNotDisturbOn(Context context) {
        // The interruption filter exists only from API 23; older devices are judged by the ringer
        // mode alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Any filter other than ALL counts as on, including UNKNOWN when the filter is
            // unavailable.
            if (nm != null && nm.getCurrentInterruptionFilter() != NotificationManager.INTERRUPTION_FILTER_ALL) {
                return true;
            }
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Silent and vibrate modes both count as on; a missing audio service counts as off.
        return audioManager != null && audioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL;
    }
}
