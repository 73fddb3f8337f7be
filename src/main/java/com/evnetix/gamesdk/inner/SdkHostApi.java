/*
 * Static callbacks that the loaded plugin calls into: PunkSdkDL passes this class to
 * loadAllPlugin, and most methods forward an init, login, payment, role-submit or logout outcome
 * unchanged to the InnerSdkManager singleton. Other methods map a proxy component name to a host
 * Activity or Service class, or run a runtime permission request. Login data arrives as a JSON
 * string and is parsed here. Permission results go back to a plugin-side object by calling its
 * methods by name.
 */
package com.evnetix.gamesdk.inner;

import android.annotation.SuppressLint;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.evnetix.gamesdk.dl.DLHostLinkPluginManager;
import com.evnetix.gamesdk.dl.DLProxyActivity;
import com.evnetix.gamesdk.dl.DLProxyService;
import com.evnetix.gamesdk.model.LogincallBack;
import com.evnetix.gamesdk.model.NotProguard;
import com.evnetix.gamesdk.util.Logger;
import com.evnetix.gamesdk.util.PermissionUtils;
import com.evnetix.gamesdk.util.ReflectUtils;

import dalvik.system.DexClassLoader;

import java.util.List;

/*
 * 游戏宿主和游戏插件之间的代理
 */
@NotProguard
public class SdkHostApi {

    /**
     * Hands the plugin's DexClassLoader to the DLHostLinkPluginManager singleton.
     */
    public static void initHostLinkPlugin(DexClassLoader classLoader) {
        DLHostLinkPluginManager.getInstance().init(classLoader);
    }

    @NotProguard
    public static void initSuccess(String code, String msg) {
        InnerSdkManager.getInstance().onInitSuccess(code, msg);
    }

    @NotProguard
    public static void initError(String code, String msg) {
        InnerSdkManager.getInstance().onInitError(code, msg);
    }

    @NotProguard
    public static void loginSuccess(String data) {
        try {
            // Gson maps JSON keys onto LogincallBack's public fields by name, e.g.
            // {"uid":"1","mem_id":"2","user_token":"t"}; malformed JSON is caught below and
            // reported as login error -1.
            LogincallBack callBack = new Gson().fromJson(data, LogincallBack.class);
            InnerSdkManager.getInstance().loginSuccess(callBack);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            InnerSdkManager.getInstance().loginError(-1, "内部错误");
        }
    }

    @NotProguard
    public static void loginError(int code, String msg) {
        InnerSdkManager.getInstance().loginError(code, msg);
    }


    @NotProguard
    public static void paymentSuccess(String msg, float money) {
        // The amount is forwarded as received, with no rounding or currency handling here.
        InnerSdkManager.getInstance().paymentSuccess(msg, money);
    }

    @NotProguard
    public static void paymentError(int code, String msg, float money) {
        InnerSdkManager.getInstance().paymentError(code, msg, money);
    }

    @NotProguard
    public static void submitSuccess() {
        InnerSdkManager.getInstance().submitSuccess();
    }

    @NotProguard
    public static void submitFail(String msg) {
        InnerSdkManager.getInstance().submitFail(msg);
    }

    @NotProguard
    public static void logoutSuccess(int type, String result, String msg) {
        InnerSdkManager.getInstance().logoutSuccess(type, result, msg);
    }

    @NotProguard
    public static void logoutError(int type, String result, String msg) {
        InnerSdkManager.getInstance().logoutError(type, result, msg);
    }


    /**
     * 通过名称返回宿主代理Activity
     */
    @NotProguard
    public static Class getHostActivityClassByName(String classname) {
        Logger.e("调用了getHostActivityClassByName：" + classname);
        // Only the exact name DLProxyActivity is matched; any other name, null included, yields
        // null.
        return "DLProxyActivity".equals(classname) ? DLProxyActivity.class : null;
    }

    /**
     * 通过名称返回宿主代理Service
     */
    @NotProguard
    public static Class getHostServiceClassByName(String classname) {
        Logger.e("getHostServiceClassByName：" + classname);
        // Same rule as the Activity lookup: only DLProxyService matches, anything else yields
        // null.
        return "DLProxyService".equals(classname) ? DLProxyService.class : null;
    }

    @NotProguard
    public static void applyPermission(String hint, String[] permissions, Object callBack) {
        // callBack is used only by method name through ReflectUtils, so it needs onGranted and
        // onDenied methods that accept these lists; its declared type is not checked.
        PermissionUtils.permission(permissions)
                .showHint(hint)
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    @SuppressLint("StaticFieldLeak")
                    public void onGranted(List<String> permissionsGranted) {
                        Logger.d("onGranted:" + permissionsGranted.toString());
                        // The reflective call is made for its effect; its return value is
                        // discarded.
                        ReflectUtils.reflect(callBack).method("onGranted", permissionsGranted);
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // The forever-denied case is only logged separately; both lists still go
                        // to the plugin's onDenied together.
                        if (!permissionsDeniedForever.isEmpty()) {
                            Logger.d("权限被永远拒绝！");
                        }
                        Logger.d("权限拒绝！");
                        ReflectUtils.reflect(callBack).method("onDenied", permissionsDeniedForever, permissionsDenied);
                    }
                })
                .request();
    }
}
