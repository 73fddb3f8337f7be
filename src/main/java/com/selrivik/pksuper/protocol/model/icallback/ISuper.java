package com.selrivik.pksuper.protocol.model.icallback;

/**
 * 所有PK接口的父类
 */
public interface ISuper {
}
