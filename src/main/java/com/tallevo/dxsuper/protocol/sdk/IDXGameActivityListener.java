/*
 * Mirrors the Activity lifecycle and input callbacks one for one, each taking the Activity that
 * raised it, plus a hook for a logout the game starts.
 */
package com.tallevo.dxsuper.protocol.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;

/**
 * Receives the Activity callbacks that DXGameSDK forwards, and the game's logout request.
 */
public interface IDXGameActivityListener {

    void onGameLogout();

    void onCreate(Activity activity);

    void onStart(Activity activity);

    void onRestart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    void onBackPressed(Activity activity);

    void onNewIntent(Activity activity, Intent intent);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    /**
     * Unlike the other hooks it returns a value, matching Activity.onKeyDown, which reports
     * whether the key event was handled.
     */
    boolean onKeyDown(Activity activity, int keyCode, KeyEvent event);

    void onConfigurationChanged(Activity activity, Configuration newConfig);

    /**
     * The arguments match Activity.onRequestPermissionsResult: the two arrays pair up index by
     * index.
     */
    void onRequestPermissionResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);
}
