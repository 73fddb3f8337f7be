package com.selrivik.pksuper.protocol.model.icallback;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/**
 * Application 的入口
 */
public interface IApplication extends ISuper {
    /**
     * attachBaseContext 的入口
     * @param base 绑定的数据
     * @param application Application
     */
    void onAttachBaseContext(Context base, Application application);

    /**
     * OnCreate 的入口
     * @param application Application
     */
    void onCreate(Application application);

    /**
     * OnConfigurationChanged 的入口
     * @param newConfig 配置信息
     * @param application Application
     */
    void onConfigurationChanged(Configuration newConfig, Application application);

    /**
     * OnTerminate 的入口
     * @param application Application
     */
    void onTerminate(Application application);
}
