/*
 * Base request-parameter object. Gson serializes the runtime object, including subclass fields and
 * sign, into sorted key=value pairs. toString yields the URL-encoded form body. generateSignString
 * wraps the raw pairs with method, API path and two PkGameManager keys and stores their MD5 in
 * sign. Because sign is itself serialized, signing before toString puts the signature into the
 * body.
 */
package com.selrivik.pksuper.protocol;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.selrivik.pksuper.protocol.secret.MD5;
import com.selrivik.pksuper.protocol.utils.PKLog;
import com.selrivik.pksuper.protocol.utils.PkGameManager;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class PKGameHttpSignGenerator implements IPKGameHttpSignGenerator {

    /**
     * 签名
     */
    @SerializedName("sign")
    private String sign;

    @Override
    public String generateSignString(String questMethod, String api) {
        String str = buildString(false);
        // Every pair ends with &, so the last one is dropped before signing.
        if (str.endsWith("&")) {
            str = str.substring(0, str.length() - 1);
        }
        StringBuilder sb = new StringBuilder();
        // For POST, user/login and fields a="x y", b="2", the hashed text is
        // POST&user%2Flogin&a%3Dx%20y%26b%3D2& followed by the two keys.
        sb.append(questMethod).append("&")
                .append(urlEnCode(api)).append("&")
                .append(urlEnCode(str)).append("&")
                .append(PkGameManager.getInstance().getHsClientKey()).append("&")
                .append(PkGameManager.getInstance().getConfiguration().getHsChannelKey());
        sign = MD5.md5(sb.toString());
        return sign;
    }

    public String urlEnCode(String str) {
        String result = "";
        try {
            // URLEncoder writes spaces as + and leaves * unescaped; the replacements turn "a b*"
            // into a%20b%2A. On failure the result is an empty string.
            result = URLEncoder.encode(str, "utf-8")
                    .replace("+", "%20")
                    .replace("*", "%2A");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public String toJsonObject() {
        return new Gson().toJson(this);
    }

    @Override
    public String toString() {
        return buildString(true);
    }

    private String buildString(Boolean url) {
        StringBuilder builder = new StringBuilder();
        try {
            ArrayList<String> listKeys = new ArrayList<>();
            Gson gson = new Gson();
            String jsonStr = gson.toJson(this);
            PKLog.d(PKGameHttpSignGenerator.class.getSimpleName(),
                    "generateSignString ===> json : " + jsonStr);
            JSONObject jsonObject = new JSONObject(jsonStr);
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                listKeys.add(iterator.next());
            }

            // Sorting fixes an order that JSONObject key iteration does not guarantee; uppercase
            // keys sort before lowercase.
            Collections.sort(listKeys);

            for (String key : listKeys) {
                Object value = jsonObject.opt(key);

                // Null and empty values are skipped but trimming comes after, so "  " still emits
                // key= with an empty value.
                if (null == value || TextUtils.isEmpty(value.toString())) {
                    continue;
                }

                String sValue = String.valueOf(value).trim();
                if (url) {
                    sValue = urlEnCode(sValue);
                }
                builder.append(key).append("=").append(sValue).append("&");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }
}
