/*
 * Base for callers that want results on the Android main thread, already parsed into
 * PKGameResponseResult. Each instance owns a proxy that the engine's interceptor calls on pool
 * threads. The proxy parses the JSON body on that thread, then posts a message to a main-looper
 * Handler. handleMessage dispatches it to the matching onAsync method, so subclasses implement
 * only the four onAsync callbacks.
 */
package com.selrivik.pksuper.protocol;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Http异步请求返回数据回调
 * <p>所有方法默认为Main main(UI)线程方法</p>
 */
public abstract class PKGameHttpResponseHander {

    /**
     * 处理事务类
     */
    private final AsyncQLGameHttpResponseHandlerProxy handlerProxy;

    /**
     * 构造体
     */
    public PKGameHttpResponseHander() {
        handlerProxy = new AsyncQLGameHttpResponseHandlerProxy();
    }

    /**
     * 获取处理事务类实例
     * @return
     */
    final PKGameHttpResponseInterface getHttpResponseInterface() {
        // Returns the single proxy created in the constructor.
        return handlerProxy;
    }

    /**
     * 当异步请求发出时，回调该方法
     * @param taskId 异步请求任务Id
     */
    public abstract void onAsyncSendRequest(int taskId);

    /**
     * 当异步查询服务器得到正常的响应时，回调该方法
     *
     * @param taskId 异步请求任务Id
     * @param result 响应后的数据结果
     */
    public abstract void onAsyncResponseSuccess(int taskId, PKGameResponseResult result);


    /**
     * 当异步查询服务器成功后，如果用户取消查询时，回调该方法
     *
     * @param taskId 异步请求任务Id
     */
    public abstract void onAsyncCancel(int taskId);

    /**
     * 当未预知异常产生时，回调该方法
     *
     * @param taskId     异步请求任务Id
     * @param throwable 异常信息
     */
    public abstract void onAsyncException(int taskId, Exception throwable);

    /**
     * 事务处理类
     * <p>将异常等所有事情处理后在处理异步回调</p>
     */
    class AsyncQLGameHttpResponseHandlerProxy extends PKGameHttpResponseJsonInterface implements Handler.Callback {
        /**
         * 异步回调处理码
         * <p>数字为已知异常，数字不对应异常时为未知异常</p>
         */
        private static final int ASYNC_MSG_SEND_REQUEST = 0;
        private static final int ASYNC_MSG_RESPONSE_SUCCESS = 1;
        private static final int ASYNC_MSG_CANCEL_SEND = 2;
        /**
         * The codes skip 3; any what outside 0, 1, 2 and 4 reaches the default branch as an
         * IllegalArgumentException.
         */
        private static final int ASYNC_MSG_OTHER_EXCEPTION = 4;

        /**
         * 处理到Main线程
         */
        private final Handler mHandler;

        /**
         * 构造体
         *
         * <p>该方法为处理线程设置了 Main Callback，所以可以在方法体内直接使用mHandler</>
         */
        public AsyncQLGameHttpResponseHandlerProxy() {
            // Bound to the main looper whatever thread constructs it, so handleMessage runs on the
            // main thread.
            mHandler = new Handler(Looper.getMainLooper(), this);
        }

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case ASYNC_MSG_SEND_REQUEST:
                    onAsyncSendRequest(msg.arg1);
                    break;
                case ASYNC_MSG_RESPONSE_SUCCESS:
                    onAsyncResponseSuccess(msg.arg1, (PKGameResponseResult) msg.obj);
                    break;
                case ASYNC_MSG_CANCEL_SEND:
                    onAsyncCancel(msg.arg1);
                    break;
                case ASYNC_MSG_OTHER_EXCEPTION:
                    onAsyncException(msg.arg1, (Exception) msg.obj);
                    break;
                default:
                    onAsyncException(msg.arg1, new IllegalArgumentException("This condition branch is undefined."));
            }
            // Returning true marks the message consumed, so the Handler's own handleMessage is not
            // consulted.
            return true;
        }

        @Override
        public void onSendRequest(int taskId) {
            // The task id travels in arg1; arg2 carries a copy that handleMessage ignores.
            mHandler.sendMessage(mHandler.obtainMessage(ASYNC_MSG_SEND_REQUEST, taskId, taskId));
        }

        @Override
        void onResponseSuccess(int taskId, PKGameResponseResult responseResult) {
            // Reached after PKGameHttpResponseJsonInterface parsed the body on the worker thread;
            // the parsed result rides in msg.obj.
            mHandler.sendMessage(mHandler.obtainMessage(ASYNC_MSG_RESPONSE_SUCCESS, taskId, taskId, responseResult));
        }

        @Override
        public void onCancel(int taskId) {
            mHandler.sendMessage(mHandler.obtainMessage(ASYNC_MSG_CANCEL_SEND, taskId, taskId));
        }

        @Override
        public void onException(int taskId, Exception e) {
            // Also receives JsonSyntaxException from the parse step, so a malformed body arrives
            // as onAsyncException, not as success.
            mHandler.sendMessage(mHandler.obtainMessage(ASYNC_MSG_OTHER_EXCEPTION, taskId, taskId, e));
        }
    }
}
