/*
 * Lifecycle hooks for an application. Each call passes the Application itself together with that
 * event's own argument, such as the new Configuration or the base Context.
 */
package com.tallevo.dxsuper.protocol.model.icallback;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/**
 * 应用类回调
 */
public interface IApplication extends ISuper {

    void onCreate(Application application);

    void onTerminate(Application application);

    void onConfigurationChanged(Configuration newConfig, Application application);

    void onAttachBaseContext(Context base, Application application);

}
