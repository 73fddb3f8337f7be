/*
 * Forwards each level to android.util.Log with the caller's tag.
 */
package com.selrivik.pksuper.protocol.utils;

import android.util.Log;

/**
 * The PK layer's log, over android.util.Log.
 */
public final class PKLog {

    private PKLog() {
    }

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into the text null, so Log always gets a non-null
        // message.
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
