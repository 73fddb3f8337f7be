package com.selrivik.pksuper.protocol.utils;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.selrivik.pksuper.protocol.model.PkModeBean;
import com.selrivik.pksuper.protocol.model.PkModel;
import com.selrivik.pksuper.protocol.model.icallback.IApplication;
import com.selrivik.pksuper.protocol.sdk.PKGameSDK;

public final class PkUtils {

    private static final String TAG = "PkUtils";

    private PkUtils() {
    }

    /**
     * The class names to load: the switch-pay config when the init info has switch_status 1, else
     * the channel config.
     */
    public static PkModeBean getModelPName() {
        String config = PKGameSDK.getInstance().getInitInfo().getSwitch_status() == 1
                ? PkModel.getSwitchPayConfig() : PkModel.getChannelConfig();
        return new Gson().fromJson(config, PkModeBean.class);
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
            PKLog.e(TAG, "getObjectByFullPackageName " + className + " : " + e);
            return null;
        }
    }

    public static IApplication getApplicationInterface(Context context) {
        return (IApplication) getObjectByFullPackageName(context, getModelPName().getApplication_pk(), true);
    }
}
