/*
 * Starts DXGameSDK for the stored activity and turns each DX callback into the matching PKGameSDK
 * state setter. Each setter's success flag is true only when the DX code equals the matching DX
 * success constant. A static flag marks that onInit has been called, and PkApplication reads it
 * through isInit.
 */
package com.selrivik.channel;

import android.app.Activity;

import com.tallevo.dxsuper.protocol.response.DxUserInfo;
import com.tallevo.dxsuper.protocol.sdk.DXGameCode;
import com.tallevo.dxsuper.protocol.sdk.DXGameSDK;
import com.tallevo.dxsuper.protocol.sdk.IDXGameCallBack;
import com.selrivik.pksuper.protocol.model.icallback.IPkInit;
import com.selrivik.pksuper.protocol.request.PKLoginInfo;
import com.selrivik.pksuper.protocol.sdk.PKGameSDK;
import com.selrivik.pksuper.protocol.utils.PKLog;

public class PkInit implements IPkInit {

    private Activity mActivity;

    /**
     * Shared by all instances and never reset, so once set it stays true for the process.
     */
    private static boolean init = false;

    public PkInit(Activity activity) {
        mActivity = activity;
    }

    public static boolean isInit() {
        return init;
    }

    @Override
    public void onInit() {
        // Set before DX init is even called, so isInit reports that initialization started, not
        // that it succeeded.
        init = true;
        DXGameSDK.getInstance().init(mActivity, new IDXGameCallBack() {
            @Override
            public void onInitState(int code, String msg) {
                // Any code other than CODE_INIT_SUCCESS is passed on as failure, with the DX
                // message unchanged.
                PKGameSDK.getInstance().setInitState(code == DXGameCode.CODE_INIT_SUCCESS, msg);
            }

            @Override
            public void LoginState(int code, DxUserInfo dxUserInfo) {
                PKLoginInfo loginInfo = new PKLoginInfo();
                // The login info is built from dxUserInfo whatever the code, and the DX token
                // becomes the PK access token.
                loginInfo.setAccess_token(dxUserInfo.getCp_user_token());
                loginInfo.setChannel_user_id(dxUserInfo.getPublish_user_id());
                PKGameSDK.getInstance().setLoginState(mActivity, code == DXGameCode.CODE_LOGIN_SUCCESS, loginInfo);
            }

            @Override
            public void onPayState(int code) {
                PKGameSDK.getInstance().setPayState(code == DXGameCode.CODE_PAY_SUCCESS);
            }

            @Override
            public void onLogout(int code) {
                PKGameSDK.getInstance().setLogoutState(code == DXGameCode.CODE_LOGOUT_SUCCESS);
            }
        });
        PKLog.w("pkgame", "onInit() : " + mActivity);
    }
}
