/*
 * Loads the SDK's plugin code at run time in two guarded steps: PluginUpdater must first report
 * the plugin files as usable, then a class loader chain from loadPreClass resolves SDK_API and its
 * loadAllPlugin call receives the app context, the local plugin-info JSON and SdkHostApi.class.
 * Either failure is sent to the init listener's initError with code "-1" and makes load return
 * false. The resolved API object stays in reflect for later calls through getReflect.
 */
package com.evnetix.gamesdk.inner;

import android.content.Context;

import com.evnetix.gamesdk.dl.PluginUpdater;
import com.evnetix.gamesdk.dl.SdkPluginInfoManager;
import com.evnetix.gamesdk.util.Logger;
import com.evnetix.gamesdk.util.ReflectUtils;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.util.TreeMap;

/**
 * Singleton that builds a class loader chain from the pre-class plugin files and then calls
 * loadAllPlugin on com.evnetix.dl.SdkDLApi by reflection.
 */
public class PunkSdkDL {

    /**
     * Looked up in the loader returned by loadPreClass, not in the loader that holds this class.
     */
    public static final String SDK_API = "com.evnetix.dl.SdkDLApi";

    public static PunkSdkDL getInstance() {
        return SingletonHolder.instance;
    }

    private PunkSdkDL() {
    }

    /**
     * Holder idiom: the JVM creates instance once, on the first getInstance call, without explicit
     * locking.
     */
    private static class SingletonHolder {
        public static final PunkSdkDL instance = new PunkSdkDL();
    }

    private ReflectUtils reflect;

    /**
     * The loaded plugin API, or null until load succeeds.
     */
    public ReflectUtils getReflect() {
        return reflect;
    }

    public boolean load() {
        // Checked first, so no plugin code is loaded when the update step has not left usable
        // files.
        boolean checkPluginIsOK = PluginUpdater.getInstance().checkPluginIsOK();
        if (!checkPluginIsOK) {
            InnerSdkManager.getInstance().getOnInitSdkListener().initError("-1", "更新插件失败，请重新打开应用再次尝试！");
            return false;
        }
        // reflect is assigned before loadAllPlugin runs, so getReflect returns it even when that
        // call then reports failure.
        reflect = ReflectUtils.reflect(SDK_API, loadPreClass());
        // The plugin's result is cast to Boolean and unboxed, so it must be a non-null Boolean;
        // SdkHostApi.class is passed so the plugin can call the host's static callbacks.
        boolean isSuccess = (Boolean) reflect.method("loadAllPlugin", InnerSdkManager.getInstance().getAppContext(), SdkPluginInfoManager.getLocalSdkPluginInfoJSON(), SdkHostApi.class).get();
        if (!isSuccess) {
            InnerSdkManager.getInstance().getOnInitSdkListener().initError("-1", "加载插件失败，请重新打开应用再次尝试！");
            return false;
        }
        Logger.e("加载插件完成!");
        return true;
    }


    /**
     * 加载启动类单独提取出加载然后传递进去
     */
    private ClassLoader loadPreClass() {

        // TreeMap iterates in ascending key order, so the integer keys fix the order in which
        // files are chained.
        TreeMap<Integer, String> preClassSdks = SdkPluginInfoManager.getPreClassSdks();

        Context context = InnerSdkManager.getInstance().getAppContext();
        // Plugin files sit in a punksdkv1 folder beside files/, inside the parent of the app's
        // files directory.
        File parent = new File(context.getFilesDir().getParentFile(), "punksdkv1");

        File optimizedDirectory = new File(parent, "optimized");
        File librarySearchPath = new File(parent, "lib");
        // The chain starts at the parent of this class's loader, so classes found only by this
        // class's own loader are not reached through delegation from plugin classes.
        ClassLoader cl = this.getClass().getClassLoader().getParent();

        // Each file gets a new DexClassLoader whose parent is the previous one; with keys 1 and 2,
        // file 2's loader delegates to file 1's, which delegates to the starting parent. An empty
        // map returns the starting parent unchanged.
        for (String sdk_filename : preClassSdks.values()) {
            File file = new File(parent, sdk_filename);
            // The directories are created inside the loop, so nothing is created when there are no
            // pre-class files.
            if (!optimizedDirectory.exists()) {
                optimizedDirectory.mkdirs();
            }
            if (!librarySearchPath.exists()) {
                librarySearchPath.mkdirs();
            }
            cl = new DexClassLoader(file.getAbsolutePath(), optimizedDirectory.getAbsolutePath(), librarySearchPath.getAbsolutePath(), cl);
        }
        return cl;
    }

}
