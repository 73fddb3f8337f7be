package com.tallevo.dxsuper.protocol;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 *  HTTP about the return of the response processor, all after the operation into a single thread exists, avoid multi-threading effects.
 *  In the single-thread environment, all success, failure and abnormal situations are completed through the template mode.
 */
public abstract class DXGameHttpResponseHander {
    private final AsyncQLGameHttpResponseHandlerProxy
            handlerProxy =
            new AsyncQLGameHttpResponseHandlerProxy();

    final DXGameHttpResponseInterface getHttpResponseInterface() {
        return handlerProxy;
    }

    /**
     *  When sending a request callback, that is, HTTP request is sent, it starts to behave.
     * @param requestId the associated ID, to apply the identification request.
     */
    public abstract void onAsyncSendRequest(int requestId);

    /**
     * Successful response to the callback for the callback is successful, that is, HTTP resource serialized data is successfully transferred to the application, note : here refers to the data and server interaction transmission success.
     * @param requestId the associated ID, to apply the identification request.
     * @param result request to return data
     */
    public abstract void onAsyncResponseSuccess(int requestId,
      DXGameResponseResult result);

    /**
     * When the request is canceled, the callback
     * @param requestId the associated ID, to apply the identification request.
     */
    public abstract void onAsyncCancel(int requestId);

    /**
     * When an abnormal callback is sent, such as IO exception / network is not connected or otherwise abnormal, the callback occurs.
     * @param requestId the associated ID, to apply the identification request.
     * @param exception exception, the callback to provide convenience for the developer to handle the exception.
     */
    public abstract void onAsyncException(int requestId, Exception exception);

    /**
     * For JSON data and handle
     */
    class AsyncQLGameHttpResponseHandlerProxy
            extends DXGameHttpResponseJsonInterface implements Handler.Callback {

        private final Handler mHandler;

        private static final int ASYNC_MSG_SEND_REQUEST = 0;

        private static final int ASYNC_MSG_RESPONSE_SUCCESS = 1;

        private static final int ASYNC_MSG_CANCEL_SEND = 2;

        private static final int ASYNC_MSG_OTHER_EXCEPTION = 4;

        public AsyncQLGameHttpResponseHandlerProxy() {
            mHandler = new Handler(Looper.getMainLooper(), this);
        }

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case ASYNC_MSG_SEND_REQUEST:
                    onAsyncSendRequest(msg.arg1);
                    break;
                case ASYNC_MSG_RESPONSE_SUCCESS:
                    onAsyncResponseSuccess(msg.arg1, (DXGameResponseResult) msg.obj);
                    break;
                case ASYNC_MSG_CANCEL_SEND:
                    onAsyncCancel(msg.arg1);
                    break;
                case ASYNC_MSG_OTHER_EXCEPTION:
                    onAsyncException(msg.arg1, (Exception) msg.obj);
                    break;
                default:
                    onAsyncException(msg.arg1,
                          new IllegalArgumentException("This condition branch is undefined."));
            }
            return true;
        }

        /**
         *  send a request, that is, triggering the message loop, and then enter into the subclass HTTP for processing.
         * @param requestId a mapping of initiate an asynchronous request Id
         */
        @Override
        public void onSendRequest(int requestId) {
         mHandler.sendMessage(
              mHandler.obtainMessage(ASYNC_MSG_SEND_REQUEST, requestId, requestId));
        }

        /**
         *  successful server response of the refund.
         *  Note : here refers to the return successful data and server interaction transmission success.
         * @param requestId a mapping of initiate an asynchronous request Id
         * @param result callback parameters, the various properties within the JSON flag
         */
        @Override
        void onResponseSuccess(int requestId, DXGameResponseResult result) {
         mHandler.sendMessage(
              mHandler.obtainMessage(ASYNC_MSG_RESPONSE_SUCCESS, requestId, requestId, result));
        }

        /**
         * Posts the cancellation to the main thread
         * @param requestId a mapping of initiate an asynchronous request Id
         */
        @Override
        public void onCancel(int requestId) {
         mHandler.sendMessage(
              mHandler.obtainMessage(ASYNC_MSG_CANCEL_SEND, requestId, requestId));
        }

        /**
         * server responsive causes the ultimate failure to initiate a refund
         * @param requestId a mapping of initiate an asynchronous request Id
         * @param error the exception that occurred
         */
        @Override
        public void onException(int requestId, Exception error) {
         mHandler.sendMessage(
              mHandler.obtainMessage(ASYNC_MSG_OTHER_EXCEPTION, requestId, requestId,
                    error));
        }
    }
}
