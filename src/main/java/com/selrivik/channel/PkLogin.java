/*
 * Starts a DX login; the result comes back through the LoginState callback registered in
 * PkInit.onInit, not here.
 */
package com.selrivik.channel;

import android.app.Activity;

import com.tallevo.dxsuper.protocol.sdk.DXGameSDK;
import com.selrivik.pksuper.protocol.model.icallback.IPkLogin;
import com.selrivik.pksuper.protocol.utils.PKLog;

public class PkLogin implements IPkLogin {

    private Activity mActivity;

    public PkLogin(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onLogin() {
        DXGameSDK.getInstance().login();
        PKLog.w("pkgame", "onLogin()");
    }
}
