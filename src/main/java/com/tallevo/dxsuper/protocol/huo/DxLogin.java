/*
 * Starts SDK login and relays its results: onLogin shows the login UI through PunkSdkManager, then
 * registers a login listener that turns the SDK's token and member id into a DxLoginInfo for
 * DXGameSDK.setLoginState, and a logout listener that maps logout results to setLogoutState. Both
 * listeners are added on each onLogin call, after showLogin.
 */
package com.tallevo.dxsuper.protocol.huo;

import android.app.Activity;

import com.tallevo.dxsuper.protocol.model.icallback.IDxLogin;
import com.tallevo.dxsuper.protocol.request.DxLoginInfo;
import com.tallevo.dxsuper.protocol.sdk.DXGameSDK;
import com.tallevo.dxsuper.protocol.utils.DxLog;
import com.evnetix.gamesdk.PunkSdkManager;
import com.evnetix.gamesdk.listener.OnLoginListener;
import com.evnetix.gamesdk.listener.OnLogoutListener;
import com.evnetix.gamesdk.model.LoginErrorMsg;
import com.evnetix.gamesdk.model.LogincallBack;

/**
 * 火狗 SDK 登陆接口， 是 IDxLogin 的接口实现类
 * 此类示例 不需求 修改。
 */
public class DxLogin implements IDxLogin {
    private Activity mActivity;

    public DxLogin(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public void onLogin() {
        DxLog.w("dxgame", "onLogin()");
        PunkSdkManager.getInstance().showLogin(true);
        PunkSdkManager.getInstance().addLoginListener(new OnLoginListener() {
            @Override
            public void loginSuccess(LogincallBack logincallBack) {
                DxLog.w("dxgame", "logincallBack.authInfo:" + logincallBack.authInfo);
                DxLoginInfo dxLoginInfo = new DxLoginInfo();
                // user_token becomes the access token and mem_id the channel user id; the message
                // is a fixed success text, and authInfo is only logged, not forwarded.
                dxLoginInfo.setAccess_token(logincallBack.user_token);
                dxLoginInfo.setChannel_user_id(logincallBack.mem_id);
                dxLoginInfo.setMsg("登录成功");
                // Sets the initial float position to x 200, y 700 once login succeeds, before the
                // state is handed to DXGameSDK.
                PunkSdkManager.getInstance().setFloatInitXY(200, 700);
                DXGameSDK.getInstance().setLoginState(mActivity, true, dxLoginInfo);
            }

            @Override
            public void loginError(LoginErrorMsg loginErrorMsg) {
                // On error a freshly constructed DxLoginInfo is sent, so its fields keep
                // DxLoginInfo's defaults and the LoginErrorMsg details are not forwarded.
                DXGameSDK.getInstance().setLoginState(mActivity, false, new DxLoginInfo());
            }
        });
        PunkSdkManager.getInstance().addLogoutListener(new OnLogoutListener() {
            @Override
            public void logoutSuccess(int type, String result, String msg) {
                DxLog.w("dxgame", "addLogoutListener : " + result + "      " + msg + "       type  " + type);
                DXGameSDK.getInstance().setLogoutState(true);
            }

            @Override
            public void logoutError(int type, String result, String msg) {
                DxLog.w("dxgame", "addLogoutListener : " + result + "      " + msg + "       type  " + type);
                DXGameSDK.getInstance().setLogoutState(false);
            }
        });
    }
}
