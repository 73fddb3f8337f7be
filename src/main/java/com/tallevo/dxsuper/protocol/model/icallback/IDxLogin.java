/*
 * A single hook with no arguments, called for the login step.
 */
package com.tallevo.dxsuper.protocol.model.icallback;

public interface IDxLogin extends ISuper {

    /**
     * 登录
     */
    void onLogin();
}
