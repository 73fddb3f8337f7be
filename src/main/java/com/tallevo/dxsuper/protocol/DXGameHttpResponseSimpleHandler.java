package com.tallevo.dxsuper.protocol;

/**
 * The default return processor, all the callback information are empty methods,
 * which reserved for the data transmission success, failure and abnormal callback, details about the request should be sent out related to the return method.
 */
public class DXGameHttpResponseSimpleHandler extends DXGameHttpResponseHander {

    @Override
    public void onAsyncSendRequest(int requestId) {
    }

    @Override
    public void onAsyncResponseSuccess(int requestId, DXGameResponseResult result) {
    }

    @Override
    public void onAsyncCancel(int requestId) {
    }

    @Override
    public void onAsyncException(int requestId, Exception exception) {
    }
}
