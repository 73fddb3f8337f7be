/*
 * Shows a short toast, doing nothing when the context is null.
 */
package com.tallevo.dxsuper.protocol.utils;

import android.content.Context;
import android.widget.Toast;

public final class DxToastUtils {

    private DxToastUtils() {
    }

    public static void showToast(Context context, String text) {
        if (context != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
}
