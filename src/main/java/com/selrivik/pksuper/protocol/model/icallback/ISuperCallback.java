/*
 * Adds two no-argument hooks, init and login, to the empty ISuper marker.
 */
package com.selrivik.pksuper.protocol.model.icallback;

public interface ISuperCallback extends ISuper{

    void init();

    void login();

}
