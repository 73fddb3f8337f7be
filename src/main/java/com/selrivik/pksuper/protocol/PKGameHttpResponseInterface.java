package com.selrivik.pksuper.protocol;

/**
 * Http同步请求返回数据回调
 */
public interface PKGameHttpResponseInterface {

    /**
     * 当同步请求发出时，回调该方法
     * @param taskId 同步请求任务Id
     */
    void onSendRequest(int taskId);

    /**
     * 当同步查询服务器得到正常的响应时，回调该方法
     *
     * @param taskId 同步请求任务Id
     * @param result 响应后的数据结果
     */
    void onResponseSuccess(int taskId, String result);

    /**
     * 当同步查询服务器成功后，如果用户取消查询时，回调该方法
     *
     * @param taskId 同步请求任务Id
     */
    void onCancel(int taskId);

    /**
     * 当未预知异常产生时，回调该方法
     *
     * @param taskId     同步请求任务Id
     * @param throwable 异常信息
     */
    void onException(int taskId, Exception throwable);
}
