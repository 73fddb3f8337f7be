package com.selrivik.pksuper.protocol.sdk;

import com.selrivik.pksuper.protocol.response.PkUserInfo;

/**
 * The game's callback: each result comes with a PKGameCode value.
 */
public interface IPKGameCallBack {

    void onInitState(int code, String msg);

    void LoginState(int code, PkUserInfo userInfo);

    void onPayState(int code);

    void onLogout(int code);
}
