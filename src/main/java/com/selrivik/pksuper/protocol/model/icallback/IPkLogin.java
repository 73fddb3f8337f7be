/*
 * Contract with a single no-argument hook, onLogin, returning nothing.
 */
package com.selrivik.pksuper.protocol.model.icallback;

public interface IPkLogin extends ISuper {

    /**
     * 登录
     */
    void onLogin();

}
