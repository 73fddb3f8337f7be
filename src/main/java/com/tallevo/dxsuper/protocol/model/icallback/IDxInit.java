/*
 * A single hook with no arguments, called for the init step.
 */
package com.tallevo.dxsuper.protocol.model.icallback;

/**
 * 初始化的回调
 */
public interface IDxInit extends ISuper {

    void onInit();
}
