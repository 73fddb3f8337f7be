package com.tallevo.dxsuper.protocol.utils;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.tallevo.dxsuper.protocol.model.DxModeBean;
import com.tallevo.dxsuper.protocol.model.DxModel;
import com.tallevo.dxsuper.protocol.model.icallback.IApplication;
import com.tallevo.dxsuper.protocol.sdk.DXGameSDK;

public final class DxUtils {

    private static final String TAG = "DxUtils";

    private DxUtils() {
    }

    /**
     * The class names to load: the switch-pay config when the init info has switch_status 1, else
     * the channel config.
     */
    public static DxModeBean getModelPName() {
        String config = DXGameSDK.getInstance().getInitInfo().getSwitch_status() == 1
                ? DxModel.getSwitchPayConfig() : DxModel.getChannelConfig();
        return new Gson().fromJson(config, DxModeBean.class);
    }

    /**
     * Builds the named class through its (Context) constructor when isApplication, else through its
     * (Activity) one. Returns null when it can't be built.
     */
    public static Object getObjectByFullPackageName(Context context, String className, boolean isApplication) {
        try {
            Class<?> type = Class.forName(className);
            return type.getConstructor(isApplication ? Context.class : Activity.class).newInstance(context);
        } catch (Exception e) {
            DxLog.e(TAG, "getObjectByFullPackageName " + className + " : " + e);
            return null;
        }
    }

    public static IApplication getApplicationInterface(Context context) {
        return (IApplication) getObjectByFullPackageName(context, getModelPName().getapplication_dx(), true);
    }
}
