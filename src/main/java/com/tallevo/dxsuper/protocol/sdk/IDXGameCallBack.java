package com.tallevo.dxsuper.protocol.sdk;

import com.tallevo.dxsuper.protocol.response.DxUserInfo;

/**
 * The game's callback: each result comes with a DXGameCode value.
 */
public interface IDXGameCallBack {

    void onInitState(int code, String msg);

    void LoginState(int code, DxUserInfo userInfo);

    void onPayState(int code);

    void onLogout(int code);
}
