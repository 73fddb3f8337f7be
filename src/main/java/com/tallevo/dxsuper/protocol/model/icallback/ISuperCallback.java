/*
 * Two hooks with no arguments, init and login, under the ISuper parent.
 */
package com.tallevo.dxsuper.protocol.model.icallback;

/**
 * 渠道回调的接口
 */
public interface ISuperCallback extends ISuper {

    void init();

    void login();
}
