/*
 * Shows a short toast, doing nothing when the context is null.
 */
package com.selrivik.pksuper.protocol.utils;

import android.content.Context;
import android.widget.Toast;

public final class PkToastUtils {

    private PkToastUtils() {
    }

    public static void showToast(Context context, String text) {
        if (context != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
}
