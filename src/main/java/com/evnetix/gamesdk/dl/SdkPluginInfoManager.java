package com.evnetix.gamesdk.dl;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.evnetix.gamesdk.inner.InnerSdkManager;
import com.evnetix.gamesdk.model.SdkPluginInfo;
import com.evnetix.gamesdk.model.SdkPluginInfoResult;
import com.evnetix.gamesdk.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.TreeMap;

/**
 * The local plugin info, shipped in assets in SdkPluginInfoResult's form.
 */
public class SdkPluginInfoManager {

    public static final String LOCAL_PLUGIN_INFO = "punk_plugin_info.json";

    /**
     * @return the local plugin info as JSON, or null when it can't be read
     */
    public static String getLocalSdkPluginInfoJSON() {
        try (InputStream is = InnerSdkManager.getInstance().getAppContext().getAssets().open(LOCAL_PLUGIN_INFO)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = is.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Logger.e("读取本地插件信息失败: " + e);
            return null;
        }
    }

    /**
     * @return the local plugin info, or null when it can't be read or parsed
     */
    public static SdkPluginInfoResult getLocalSdkPluginInfo() {
        String json = getLocalSdkPluginInfoJSON();
        try {
            return json == null ? null : new Gson().fromJson(json, SdkPluginInfoResult.class);
        } catch (JsonSyntaxException e) {
            Logger.e("本地插件信息格式错误: " + e);
            return null;
        }
    }

    /**
     * @return the files of the plugins whose classes load first, keyed by their load order
     */
    public static TreeMap<Integer, String> getPreClassSdks() {
        TreeMap<Integer, String> preClassSdks = new TreeMap<>();
        SdkPluginInfoResult result = getLocalSdkPluginInfo();
        if (result != null && result.data != null && result.data.list != null) {
            for (SdkPluginInfo info : result.data.list) {
                if (info.pre_class_order > 0) {
                    preClassSdks.put(info.pre_class_order, info.file_name);
                }
            }
        }
        return preClassSdks;
    }
}
