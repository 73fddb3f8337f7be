/*
 * Singleton that holds the host context, the activity and one listener of each kind. initSdk must
 * run first: it stores the activity that PermissionUtils.request and the plugin's init read. Calls
 * to the plugin are made by name through ReflectUtils. The plugin's answers come back through the
 * package-private methods, each of which forwards to its listener when one is set and otherwise
 * drops the answer silently.
 */
package com.evnetix.gamesdk.inner;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.evnetix.gamesdk.listener.OnInitSdkListener;
import com.evnetix.gamesdk.listener.OnLoginListener;
import com.evnetix.gamesdk.listener.OnLogoutListener;
import com.evnetix.gamesdk.listener.OnPaymentListener;
import com.evnetix.gamesdk.listener.SubmitRoleInfoCallBack;
import com.evnetix.gamesdk.model.CustomPayParam;
import com.evnetix.gamesdk.model.LoginErrorMsg;
import com.evnetix.gamesdk.model.LogincallBack;
import com.evnetix.gamesdk.model.PaymentCallbackInfo;
import com.evnetix.gamesdk.model.PaymentErrorMsg;
import com.evnetix.gamesdk.model.RoleInfo;
import com.evnetix.gamesdk.util.Logger;
import com.evnetix.gamesdk.util.PermissionUtils;
import com.evnetix.gamesdk.util.ReflectUtils;

import java.util.List;

/**
 * Carries PunkSdkManager's calls to the loaded plugin API and the plugin's answers (through
 * SdkHostApi) to the listeners. It keeps one listener of each kind; a later add replaces it.
 */
public class InnerSdkManager {

    private static final InnerSdkManager INSTANCE = new InnerSdkManager();

    private Context appContext;
    private Activity activity;
    private OnInitSdkListener onInitSdkListener;
    private OnLoginListener onLoginListener;
    private OnLogoutListener onLogoutListener;
    private OnPaymentListener onPaymentListener;
    private SubmitRoleInfoCallBack submitRoleInfoCallBack;

    private InnerSdkManager() {
    }

    public static InnerSdkManager getInstance() {
        return INSTANCE;
    }

    public Context getAppContext() {
        return appContext;
    }

    public Activity getActivity() {
        return activity;
    }

    public OnInitSdkListener getOnInitSdkListener() {
        return onInitSdkListener;
    }

    /**
     * Loads the plugin and starts its init. With applyPermission, READ_PHONE_STATE is asked first,
     * and init goes on whatever the answer.
     */
    public void initSdk(Activity activity, OnInitSdkListener onInitSdkListener, boolean applyPermission) {
        // The activity is stored before the permission request because PermissionUtils.request
        // reads it through getActivity to check permissions and to start PermissionActivity.
        this.activity = activity;
        // PluginUpdater and SdkPluginInfoManager use this application context to reach the files
        // directory and the assets.
        this.appContext = activity.getApplicationContext();
        this.onInitSdkListener = onInitSdkListener;
        // Without a permission request, the plugin loads and init is called within this call.
        if (!applyPermission) {
            loadAndInitPlugin();
            return;
        }
        // If the permission is already held, onGranted runs synchronously inside request.
        // Otherwise it runs once PermissionActivity gets the system's answer.
        PermissionUtils.permission(Manifest.permission.READ_PHONE_STATE)
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        loadAndInitPlugin();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        Logger.d("权限拒绝: " + permissionsDenied);
                        loadAndInitPlugin();
                    }
                })
                .request();
    }

    private void loadAndInitPlugin() {
        // When load returns false, init is never called from here, and the init listener hears
        // nothing from this path.
        if (PunkSdkDL.getInstance().load()) {
            callPlugin("init", activity);
        }
    }

    /**
     * Calls the loaded plugin API's method of that name; before the plugin is loaded the call is
     * only logged.
     */
    private void callPlugin(String name, Object... args) {
        // This is null until the plugin has been loaded.
        ReflectUtils plugin = PunkSdkDL.getInstance().getReflect();
        if (plugin == null) {
            Logger.e("插件未加载, 忽略 " + name);
            return;
        }
        // The plugin method is matched by name and by argument types. Primitive arguments arrive
        // boxed, and ReflectUtils maps int, boolean and float back to their parameters. A
        // ReflectException for an unmatched call reaches the caller.
        plugin.method(name, args);
    }

    public void showLogin(boolean isShowQuikLogin) {
        callPlugin("showLogin", isShowQuikLogin);
    }

    public void showFloatView() {
        callPlugin("showFloatView");
    }

    public void removeFloatView() {
        callPlugin("removeFloatView");
    }

    public void setScreenOrientation(int orientation) {
        callPlugin("setScreenOrientation", orientation);
    }

    public void addLoginListener(OnLoginListener onLoginListener) {
        this.onLoginListener = onLoginListener;
    }

    public void addLogoutListener(OnLogoutListener onLogoutListener) {
        this.onLogoutListener = onLogoutListener;
    }

    public void showPay(CustomPayParam customPayParam, OnPaymentListener onPaymentListener) {
        // The listener is stored before the call, so an answer given during the call still reaches
        // it. Each showPay replaces the previous listener, so an answer to an earlier order goes
        // to the latest one.
        this.onPaymentListener = onPaymentListener;
        // The plugin receives the parameters as a Gson JSON string, not as the object.
        callPlugin("showPay", new Gson().toJson(customPayParam));
    }

    public void setRole(RoleInfo roleInfo, SubmitRoleInfoCallBack submitRoleInfoCallBack) {
        this.submitRoleInfoCallBack = submitRoleInfoCallBack;
        // The callback is replaced on each report in the same way, and the role is also sent as
        // JSON.
        callPlugin("setRole", new Gson().toJson(roleInfo));
    }

    public void logout() {
        callPlugin("logout");
    }

    public void switchAccount() {
        callPlugin("switchAccount");
    }

    public void setFloatInitXY(int fixedX, int fixedY) {
        // The two ints are boxed and must match a plugin method with two int parameters.
        callPlugin("setFloatInitXY", fixedX, fixedY);
    }

    public void openUcenter() {
        callPlugin("openUcenter");
    }

    public void exitGame() {
        callPlugin("exitGame");
    }

    public void recycle() {
        callPlugin("recycle");
    }

    /**
     * Posts to the main looper, so listeners added right after a call are in place when the
     * plugin answers it.
     */
    public void runMainThread(Runnable runnable) {
        // The runnable runs on a later pass of the main looper, never inline, even when this is
        // called from the main thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * Package-private entry points for the plugin's answers. Each is dropped when its listener is
     * null.
     */
    void onInitSuccess(String code, String msg) {
        if (onInitSdkListener != null) {
            onInitSdkListener.initSuccess(code, msg);
        }
    }

    void onInitError(String code, String msg) {
        if (onInitSdkListener != null) {
            onInitSdkListener.initError(code, msg);
        }
    }

    void loginSuccess(LogincallBack callBack) {
        if (onLoginListener != null) {
            onLoginListener.loginSuccess(callBack);
        }
    }

    void loginError(int code, String msg) {
        if (onLoginListener != null) {
            onLoginListener.loginError(new LoginErrorMsg(code, msg));
        }
    }

    /**
     * The message and amount are wrapped in a PaymentCallbackInfo for the listener.
     */
    void paymentSuccess(String msg, float money) {
        if (onPaymentListener != null) {
            onPaymentListener.paymentSuccess(new PaymentCallbackInfo(msg, money));
        }
    }

    void paymentError(int code, String msg, float money) {
        if (onPaymentListener != null) {
            onPaymentListener.paymentError(new PaymentErrorMsg(code, msg, money));
        }
    }

    void submitSuccess() {
        if (submitRoleInfoCallBack != null) {
            submitRoleInfoCallBack.submitSuccess();
        }
    }

    void submitFail(String msg) {
        if (submitRoleInfoCallBack != null) {
            submitRoleInfoCallBack.submitFail(msg);
        }
    }

    /**
     * type, result and msg pass through unchanged.
     */
    void logoutSuccess(int type, String result, String msg) {
        if (onLogoutListener != null) {
            onLogoutListener.logoutSuccess(type, result, msg);
        }
    }

    void logoutError(int type, String result, String msg) {
        if (onLogoutListener != null) {
            onLogoutListener.logoutError(type, result, msg);
        }
    }
}
