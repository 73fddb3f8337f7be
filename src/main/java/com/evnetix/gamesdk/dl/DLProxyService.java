package com.evnetix.gamesdk.dl;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The host's service that a plugin's services run in; SdkHostApi hands it to the plugin by name.
 */
public class DLProxyService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
