/*
 * Signs request parameters and turns them into form text for an HTTP request. Each instance,
 * including any subclass fields, is serialized by Gson to JSON, and buildString turns that JSON
 * into sorted key=value pairs joined by &. generateSignString hashes the raw pairs with the
 * method, URL and two keys from DxGameManager, then stores the hash in sign. toString gives the
 * URL-encoded pairs, which DxGameHttpRequester.post writes as the POST body.
 */
package com.tallevo.dxsuper.protocol;

import android.text.TextUtils;

import com.tallevo.dxsuper.protocol.secret.MD5;
import com.tallevo.dxsuper.protocol.utils.DxGameManager;
import com.tallevo.dxsuper.protocol.utils.DxLog;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class DXGameHttpSignGenerator implements IDXGameHttpSignGenerator {

    @SerializedName("sign")
    private String sign;

    public DXGameHttpSignGenerator() {
    }

    @Override
    public String generateSignString(String method, String url) {
        String paramsText = buildString(false);
        // buildString ends every pair with &, so "a=1&b=2&" becomes "a=1&b=2" here.
        if (paramsText.endsWith("&")) paramsText = paramsText.substring(0, paramsText.length() - 1);
        StringBuilder sb = new StringBuilder();
        sb.append(method);
        sb.append("&");
        sb.append(urlEnCode(url));
        sb.append("&");
        sb.append(urlEnCode(paramsText));
        sb.append("&");
        sb.append(DxGameManager.getInstance().getHsClientKey());
        sb.append("&");
        sb.append(DxGameManager.getInstance().getConfiguration().getHsChannelKey());
        // Because sign is a serialized field, a later toString also carries a sign=<hash> pair.
        return sign = MD5.md5(sb.toString());
    }


    public String urlEnCode(String str) {
        try {
            String result = URLEncoder.encode(str, "utf-8");
            // URLEncoder writes a space as + and leaves * unchanged, so "a b*" becomes "a%20b%2A".
            result = result.replace("+", "%20");
            result = result.replace("*", "%2A");
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the value becomes empty, but its key is still kept.
            return "";
        }
    }

    @Override
    public String toJsonObject() {
        return new Gson().toJson(this);
    }

    @Override
    public String toString() {
        return buildString(true);
    }

    private String buildString(Boolean isEncode) {
        StringBuilder sb = new StringBuilder();
        try {
            ArrayList<String> keys = new ArrayList<>();
            String json = new Gson().toJson(this);
            DxLog.d("DXGameHttpSignGenerator","generateSignString ===> json : "+json);
            JSONObject data = new JSONObject(json);
            Iterator<?> it = data.keys();
            while (it.hasNext()) keys.add(String.valueOf(it.next()));
            // Sorting makes the pair order follow key names, not field order.
            Collections.sort(keys);
            for (String key : keys) {
                Object obj = data.opt(key);
                // Null or empty values are dropped from the output.
                if (!(obj == null || TextUtils.isEmpty(obj.toString()))) {
                    String value = String.valueOf(obj).trim();
                    if (isEncode) value = urlEnCode(value);
                    sb.append(key);
                    sb.append("=");
                    sb.append(value);
                    sb.append("&");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
