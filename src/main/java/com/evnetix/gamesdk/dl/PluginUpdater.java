/*
 * Checks whether the plugins are ready to load. It reads the local plugin info through
 * SdkPluginInfoManager and confirms that every listed file exists in the punksdkv1 folder.
 */
package com.evnetix.gamesdk.dl;

import com.evnetix.gamesdk.inner.InnerSdkManager;
import com.evnetix.gamesdk.model.SdkPluginInfo;
import com.evnetix.gamesdk.model.SdkPluginInfoResult;
import com.evnetix.gamesdk.util.Logger;

import java.io.File;

public class PluginUpdater {

    public static final String SUCCESS_CODE = "200";

    private static final PluginUpdater INSTANCE = new PluginUpdater();

    private PluginUpdater() {
    }

    public static PluginUpdater getInstance() {
        return INSTANCE;
    }

    /**
     * @return true when the local plugin info reads with the success code and every plugin file
     * it lists is in the punksdkv1 folder
     */
    public boolean checkPluginIsOK() {
        SdkPluginInfoResult result = SdkPluginInfoManager.getLocalSdkPluginInfo();
        // A null result, a wrong code, or missing data or list each fail the check. An empty list
        // passes.
        if (result == null || !SUCCESS_CODE.equals(result.code) || result.data == null || result.data.list == null) {
            Logger.e("本地插件信息不可用: " + result);
            return false;
        }
        // The folder sits beside the files directory in the app's data directory. This needs
        // InnerSdkManager's app context, which initSdk sets.
        File parent = new File(InnerSdkManager.getInstance().getAppContext().getFilesDir().getParentFile(), "punksdkv1");
        for (SdkPluginInfo info : result.data.list) {
            // isFile is false for a missing entry or a directory. The first such entry ends the
            // check.
            if (!new File(parent, info.file_name).isFile()) {
                Logger.e("插件文件缺失: " + info);
                return false;
            }
        }
        return true;
    }
}
