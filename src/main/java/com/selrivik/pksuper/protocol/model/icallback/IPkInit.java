/*
 * Contract with a single no-argument hook, onInit, returning nothing.
 */
package com.selrivik.pksuper.protocol.model.icallback;

public interface IPkInit extends ISuper {

    /**
     * 初始化
     */
    void onInit();

}
