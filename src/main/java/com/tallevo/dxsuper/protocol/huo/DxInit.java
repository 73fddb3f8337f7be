/*
 * Runs SDK initialization for one activity: onInit asks PunkSdkManager to request permissions and
 * initialize with the stored activity, and the listener reports the outcome to DXGameSDK through
 * setInitState, true with the message on success and false with the message on failure.
 */
package com.tallevo.dxsuper.protocol.huo;

import android.app.Activity;

import com.tallevo.dxsuper.protocol.model.icallback.IDxInit;
import com.tallevo.dxsuper.protocol.sdk.DXGameSDK;
import com.tallevo.dxsuper.protocol.utils.DxLog;
import com.evnetix.gamesdk.PunkSdkManager;
import com.evnetix.gamesdk.listener.OnInitSdkListener;

/**
 * 火狗 SDK 初始化接口， 是 IDxInit 的接口实现类
 * 此类示例 不需求 修改。
 */
public class DxInit implements IDxInit {
    /**
     * Kept for the object's lifetime and passed to PunkSdkManager on each onInit call.
     */
    private Activity mActivity;

    public DxInit(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public void onInit() {
        DxLog.w("dxgame", "onInit() : " + mActivity);
        PunkSdkManager.getInstance().applyPermissionWithInitSdk(mActivity, new OnInitSdkListener() {
            @Override
            public void initSuccess(String state, String message) {
                DxLog.w("MainActivity", "初始化成功了 " + message);
                DXGameSDK.getInstance().setInitState(true, message);
            }

            @Override
            public void initError(String state, String message) {
                DxLog.w("MainActivity", "初始化失败了 " + message);
                DXGameSDK.getInstance().setInitState(false, message);
            }
        });
    }
}
