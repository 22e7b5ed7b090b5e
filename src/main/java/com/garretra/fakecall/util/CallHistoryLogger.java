/*
 * Inserts one row per staged call into the system call log through the content resolver. log
 * stamps the row with the current time and record with a given time.
 */
package com.garretra.fakecall.util;

import android.content.ContentValues;
import android.content.Context;
import android.provider.CallLog;

/**
 * Writes staged calls into the phone's call log (needs WRITE_CALL_LOG). Callers use it only when
 * "save as real call" is on.
 */
public class CallHistoryLogger {

    /**
     * Logs a call that happens now. type is a CallLog.Calls type, e.g. INCOMING_TYPE or
     * MISSED_TYPE; duration is in seconds.
     */
    public static void log(Context context, String name, String number, int type, long duration,
                           String contactType, String contactLabel) {
        record(context, name, number, type, duration, contactType, contactLabel, System.currentTimeMillis());
    }

    /**
     * Logs a call at the given time. A missing permission is reported and nothing is written.
     */
    public static void record(Context context, String name, String number, int type, long duration,
                              String contactType, String contactLabel, long date) {
        ContentValues values = new ContentValues();
        // CACHED_NAME and CACHED_NUMBER_LABEL give the entry a name and label even when the number
        // belongs to no contact.
        values.put(CallLog.Calls.NUMBER, number);
        values.put(CallLog.Calls.CACHED_NAME, name);
        values.put(CallLog.Calls.TYPE, type);
        values.put(CallLog.Calls.DURATION, duration);
        values.put(CallLog.Calls.DATE, date);
        // NEW set to 1 marks the entry as not yet acknowledged, like a fresh missed call.
        values.put(CallLog.Calls.NEW, 1);
        values.put(CallLog.Calls.CACHED_NUMBER_LABEL, contactLabel);
        try {
            context.getContentResolver().insert(CallLog.Calls.CONTENT_URI, values);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }
}
