/*
 * Bridges application startup to the game SDK: onCreate registers one activity listener with
 * DXGameSDK. That listener forwards logout to PunkSdkManager.logout, calls PunkSdkManager.recycle
 * when an activity is destroyed, and turns the back key into a press-twice-to-exit rule, while the
 * other callbacks only log through DxLog.w. The back-key timer lives in this object's exitTime
 * field, so it is shared by every activity whose key events reach the listener.
 */
package com.tallevo.dxsuper.protocol.huo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.widget.Toast;

import com.tallevo.dxsuper.protocol.model.icallback.IApplication;
import com.tallevo.dxsuper.protocol.sdk.DXGameSDK;
import com.tallevo.dxsuper.protocol.sdk.IDXGameActivityListener;
import com.tallevo.dxsuper.protocol.utils.DxLog;
import com.evnetix.gamesdk.PunkSdkManager;

/**
 * 用于提供实现火狗SDK 实现 IDXGameActivityListener 接口示例
 * 此项 没有特殊情况 不用修改
 */
public class DxApplication implements IApplication {

    /**
     * Time in milliseconds of the last back press that showed the exit hint; starting at 0 makes
     * the first press always differ by more than 2000 ms, so it never exits at once.
     */
    private long exitTime = 0L;
    private Context mContext;

    public DxApplication(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCreate(Application application) {
        DXGameSDK.getInstance().setActivityListener(new IDXGameActivityListener() {
            @Override
            public void onGameLogout() {
                DxLog.w("dxgame", " onGameLogout");
                PunkSdkManager.getInstance().logout();
            }

            @Override
            public void onCreate(Activity activity) {
                DxLog.w("dxgame", " onCreate");
            }

            @Override
            public void onStart(Activity activity) {
                DxLog.w("dxgame", " onStart");
            }

            @Override
            public void onRestart(Activity activity) {
                DxLog.w("dxgame", " onRestart");
            }

            @Override
            public void onResume(Activity activity) {
                DxLog.w("dxgame", " onResume");
            }

            @Override
            public void onPause(Activity activity) {
                DxLog.w("dxgame", " onPause");
            }

            @Override
            public void onStop(Activity activity) {
                DxLog.w("dxgame", " onStop");
            }

            @Override
            public void onDestroy(Activity activity) {
                DxLog.w("dxgame", " onDestroy");
                // Runs for any activity whose destroy reaches this listener, not only the last
                // one.
                PunkSdkManager.getInstance().recycle();
            }

            @Override
            public void onBackPressed(Activity activity) {
                DxLog.w("dxgame", " onBackPressed");
            }

            @Override
            public void onNewIntent(Activity activity, Intent intent) {
                DxLog.w("dxgame", " onNewIntent");
            }

            @Override
            public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
                DxLog.w("dxgame", " onActivityResult");
            }

            @Override
            public boolean onKeyDown(Activity activity, int keyCode, KeyEvent event) {
                DxLog.w("dxgame", " onKeyDown");
                // Keys other than back return false at once, without reading or changing exitTime.
                if (keyCode != KeyEvent.KEYCODE_BACK) {
                    return false;
                }
                // 两秒内再按一次才退出
                if ((System.currentTimeMillis() - exitTime) > 2000) {
                    // Worked example: a press at 10000 ms shows this hint and sets exitTime to
                    // 10000; a press at 11500 gives 1500, not above 2000, so the else branch
                    // exits; a press at 12500 instead gives 2500 and shows the hint again with
                    // exitTime 12500.
                    Toast.makeText(activity, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    exitTime = System.currentTimeMillis();
                } else {
                    // finish only requests that the activity close; System.exit(0) then ends the
                    // whole process, so callbacks that would follow finish, including onDestroy
                    // and its recycle call, may never run.
                    activity.finish();
                    System.exit(0);
                }
                // The back-key path returns false too, the same value as for any other key.
                return false;
            }

            @Override
            public void onConfigurationChanged(Activity activity, Configuration newConfig) {
                DxLog.w("dxgame", " onConfigurationChanged");
            }

            @Override
            public void onRequestPermissionResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
                DxLog.w("dxgame", " onRequestPermissionResult");
            }
        });
    }

    @Override
    public void onAttachBaseContext(Context base, Application application) {
        DxLog.w("dxgame", "onAttachBaseContext");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig, Application application) {
        DxLog.w("dxgame", "onConfigurationChanged");
    }

    @Override
    public void onTerminate(Application application) {
        DxLog.w("dxgame", "onTerminate");
    }
}
