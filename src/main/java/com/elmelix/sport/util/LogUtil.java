/*
 * Static error, info and warning logging under one shared tag, gated by a process-wide switch that
 * every call reads.
 */
package com.elmelix.sport.util;

import android.util.Log;

/**
 * Logs under one tag, only while debug is on.
 */
public class LogUtil {
    private static final String TAG = "sport";
    /**
     * Starts on, so messages are written until setDebug(false) runs.
     */
    private static boolean debug = true;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void e(String msg) {
        // String.valueOf turns a null msg into the text "null" rather than failing.
        if (debug) Log.e(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        if (debug) Log.i(TAG, String.valueOf(msg));
    }

    public static void w(String msg) {
        if (debug) Log.w(TAG, String.valueOf(msg));
    }
}
