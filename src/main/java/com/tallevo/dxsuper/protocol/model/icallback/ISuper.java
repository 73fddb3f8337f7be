package com.tallevo.dxsuper.protocol.model.icallback;

/**
 * 多渠道一个包的父接口
 */
public interface ISuper {

}
