/*
 * Writes debug and error lines under the tag punk_sdk. String.valueOf turns a null message into
 * the text "null".
 */
package com.evnetix.gamesdk.util;

import android.util.Log;

public final class Logger {

    private static final String TAG = "punk_sdk";

    private Logger() {
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
