/*
 * Stand-in for the punk SDK's plugin (its code isn't served anywhere). PunkSdkDL finds it through
 * the parent class loader, which under Robolectric is the application class loader: so it uses no
 * Android type, takes the host's objects as Object and answers through the SdkHostApi Class that
 * loadAllPlugin hands it. Sign-in logs in the account that the system property punk.account names.
 * Billing answers unpaid; only a test's own call to setPaid makes it pay.
 */
package com.evnetix.dl;

import com.google.gson.JsonParser;

import java.lang.reflect.Method;
import java.util.UUID;
import java.util.logging.Logger;

public class SdkDLApi {

    private static final Logger LOG = Logger.getLogger("SdkDLApi");

    private static Class<?> hostApi;
    private static boolean paid = false;
    private static boolean loadFails = false;

    /**
     * For a test: whether billing pays.
     */
    public static void setPaid(boolean paid) {
        SdkDLApi.paid = paid;
    }

    /**
     * For a test: whether loading the plugins fails.
     */
    public static void setLoadFails(boolean loadFails) {
        SdkDLApi.loadFails = loadFails;
    }

    public static boolean loadAllPlugin(Object context, String pluginInfo, Class<?> sdkHostApi) {
        LOG.info("loadAllPlugin");
        hostApi = sdkHostApi;
        return !loadFails;
    }

    public static void init(Object activity) {
        host("initSuccess", new Class<?>[]{String.class, String.class}, "1", "init success");
    }

    public static void showLogin(boolean isShowQuikLogin) {
        String account = System.getProperty("punk.account", "player001");
        String json = "{\"mem_id\":\"" + account + "\",\"uid\":\"" + account + "\",\"user_token\":\""
                + UUID.randomUUID() + "\"}";
        host("loginSuccess", new Class<?>[]{String.class}, json);
    }

    public static void setRole(String roleInfo) {
        LOG.info("setRole " + roleInfo);
        host("submitSuccess", new Class<?>[0]);
    }

    public static void showPay(String customPayParam) {
        float money = JsonParser.parseString(customPayParam).getAsJsonObject().get("product_price").getAsFloat();
        if (paid) {
            host("paymentSuccess", new Class<?>[]{String.class, float.class}, "paid", money);
        } else {
            host("paymentError", new Class<?>[]{int.class, String.class, float.class}, -1, "unpaid", money);
        }
    }

    public static void logout() {
        host("logoutSuccess", new Class<?>[]{int.class, String.class, String.class}, 1, "success", "logout");
    }

    public static void switchAccount() {
        LOG.info("switchAccount");
    }

    public static void setFloatInitXY(int x, int y) {
        LOG.info("setFloatInitXY " + x + "," + y);
    }

    public static void showFloatView() {
        LOG.info("showFloatView");
    }

    public static void removeFloatView() {
        LOG.info("removeFloatView");
    }

    public static void setScreenOrientation(int orientation) {
        LOG.info("setScreenOrientation " + orientation);
    }

    public static void openUcenter() {
        LOG.info("openUcenter");
    }

    public static void exitGame() {
        LOG.info("exitGame");
    }

    public static void recycle() {
        LOG.info("recycle");
    }

    private static void host(String name, Class<?>[] types, Object... args) {
        try {
            Method method = hostApi.getMethod(name, types);
            method.invoke(null, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("SdkHostApi." + name, e);
        }
    }
}
