/*
 * Handler whose four callbacks do nothing; subclass it and override only those needed, keeping
 * parsing and main-thread dispatch from the parent.
 */
package com.selrivik.pksuper.protocol;

/**
 * {@link PKGameHttpResponseHander} 的简单类
 */
public class PKGameHttpResponseSimpleHandler extends PKGameHttpResponseHander {
    @Override
    public void onAsyncSendRequest(int taskId) {
    }

    @Override
    public void onAsyncResponseSuccess(int taskId, PKGameResponseResult result) {
    }

    @Override
    public void onAsyncCancel(int taskId) {
    }

    @Override
    public void onAsyncException(int taskId, Exception throwable) {
    }
}
