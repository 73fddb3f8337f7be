/*
 * Forwards each Application lifecycle callback to the DXGameSDK singleton, always after the
 * superclass call, so the SDK and the application interface it loads see attach, create,
 * configuration change and terminate.
 */
package com.tallevo.dxsuper.protocol.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/**
 * @Describe 请继承此类，以便SDK监听Application相关的生命周期方法
 * @Describe !!! 另外需要在AndroidManifest.xml文件中，application标签中配置此Application子类
 */
public class DXGameApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        DXGameSDK.getInstance().onAppOnCreate(this);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so this call reads the config and loads the
        // application interface that onAppOnCreate later forwards to.
        DXGameSDK.getInstance().onAppAttachBaseContext(this, base);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        DXGameSDK.getInstance().onAppOnConfigurationChanged(this,newConfig);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        DXGameSDK.getInstance().onAppOnTerminate(this);
    }
}
