/*
 * Bridges both the host application's lifecycle and each game activity's lifecycle into DXGameSDK.
 * onCreate first hands the application to DX, then registers a listener with PKGameSDK that passes
 * most activity events straight through to the DX method of the same name. That listener also
 * keeps the static mActivity, which the application-level onConfigurationChanged later passes to
 * DX. Key presses and back presses are not forwarded.
 */
package com.selrivik.channel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;

import com.tallevo.dxsuper.protocol.sdk.DXGameSDK;
import com.selrivik.pksuper.protocol.model.icallback.IApplication;
import com.selrivik.pksuper.protocol.sdk.IPKGameActivityListener;
import com.selrivik.pksuper.protocol.sdk.PKGameSDK;
import com.selrivik.pksuper.protocol.utils.PKLog;

public class PkApplication implements IApplication {

    private Context mContext;
    /**
     * Written only from the listener while PkInit.isInit() is false. Each earlier onCreate
     * overwrites it, so it ends up holding the last activity created before initialization
     * started.
     */
    public static Activity mActivity;

    public PkApplication(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCreate(Application application) {
        // DX gets the application-level create before the listener exists, so no activity event
        // can reach DX ahead of it.
        DXGameSDK.getInstance().onAppOnCreate(application);
        PKGameSDK.getInstance().setActivityListener(new IPKGameActivityListener() {
            @Override
            public void onCreate(Activity activity) {
                // After PkInit.onInit has run, new activities are still forwarded to DX but no
                // longer replace mActivity.
                if(!PkInit.isInit()) {
                    mActivity = activity;
                }
                DXGameSDK.getInstance().onCreate(activity);
            }

            @Override
            public void onStart(Activity activity) {
                DXGameSDK.getInstance().onStart(activity);
            }

            @Override
            public void onRestart(Activity activity) {
                DXGameSDK.getInstance().onRestart(activity);
            }

            @Override
            public void onResume(Activity activity) {
                DXGameSDK.getInstance().onResume(activity);
            }

            @Override
            public void onPause(Activity activity) {
                DXGameSDK.getInstance().onPause(activity);
            }

            @Override
            public void onStop(Activity activity) {
                DXGameSDK.getInstance().onStop(activity);
            }

            @Override
            public void onDestroy(Activity activity) {
                DXGameSDK.getInstance().onDestroy(activity);
            }

            @Override
            public void onNewIntent(Activity activity, Intent intent) {
                DXGameSDK.getInstance().onNewIntent(activity, intent);
            }

            @Override
            public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
                DXGameSDK.getInstance().onActivityResult(activity, requestCode, resultCode, intent);
            }

            @Override
            public void onConfigurationChanged(Activity activity, Configuration configuration) {
                DXGameSDK.getInstance().onConfigurationChanged(activity, configuration);
            }

            @Override
            public void onRequestPermissionResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
                DXGameSDK.getInstance().onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
            }

            @Override
            public boolean onKeyDown(Activity activity, int keyCode, KeyEvent keyEvent) {
                // Makes no DX call and reports the key as not consumed.
                return false;
            }

            @Override
            public void onGameLogout() {
                DXGameSDK.getInstance().onGameLogout();
            }

            @Override
            public void onBackPressed(Activity activity) {

            }
        });
    }

    @Override
    public void onAttachBaseContext(Context context, Application application) {
        // DX takes the application first and the base context second, the reverse of this method's
        // parameter order.
        DXGameSDK.getInstance().onAppAttachBaseContext(application, context);
        PKLog.w("pkgame", "onAttachBaseContext");
    }

    @Override
    public void onConfigurationChanged(Configuration configuration, Application application) {
        // The Application is not passed on; DX receives the activity recorded in mActivity
        // together with the new configuration.
        DXGameSDK.getInstance().onConfigurationChanged(mActivity, configuration);
        PKLog.w("pkgame", "onConfigurationChanged");
    }

    @Override
    public void onTerminate(Application application) {
        DXGameSDK.getInstance().onAppOnTerminate(application);
        PKLog.w("pkgame", "onTerminate");
    }
}
