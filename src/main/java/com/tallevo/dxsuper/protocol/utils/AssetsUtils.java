/*
 * Copies the fields of a JSON asset into the DxGameManager singleton and its configuration, where
 * later callers read the ids, keys and server address.
 */
package com.tallevo.dxsuper.protocol.utils;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class AssetsUtils {

    private static final String TAG = "AssetsUtils";

    private AssetsUtils() {
    }

    /**
     * Reads the named asset and fills DxGameManager with its ids, keys and server address.
     */
    public static void readAssetsJson(Context context, String name) {
        InputStream is = null;
        try {
            is = context.getAssets().open(name);
            // The asset's length isn't known up front, so it is copied in 1024-byte chunks until
            // read returns -1.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = is.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            JSONObject json = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
            DxGameManager manager = DxGameManager.getInstance();
            // optString gives an empty string for a missing key, so the manager never receives
            // null from a file that parsed.
            manager.setHsAppId(json.optString("hs_app_id"));
            manager.setHsClientID(json.optString("hs_client_id"));
            manager.setHsClientKey(json.optString("hs_client_key"));
            manager.setApiUrl(json.optString("api_url"));
            manager.getConfiguration().setHsChannelId(json.optString("hs_channel_id"));
            manager.getConfiguration().setHsChannelKey(json.optString("hs_channel_key"));
            manager.getConfiguration().setHsChannel(json.optString("hs_channel"));
        } catch (IOException | JSONException e) {
            DxLog.e(TAG, "readAssetsJson " + name + " : " + e);
        } finally {
            IoUtils.closeSilently(is);
        }
    }
}
