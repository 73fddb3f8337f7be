/*
 * Adapts the string-based response interface by parsing the body with Gson into a
 * PKGameResponseResult and passing it to the typed onResponseSuccess overload. JSON syntax errors
 * are logged and rerouted to onException with the same task id.
 */
package com.selrivik.pksuper.protocol;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selrivik.pksuper.protocol.utils.PKLog;

/**
 * HTTP 请求的响应数据 JSON 格式解析从对象
 */
public abstract class PKGameHttpResponseJsonInterface implements PKGameHttpResponseInterface {
    private static final String TAG = PKGameHttpResponseJsonInterface.class.getSimpleName();

    @Override
    public void onResponseSuccess(int taskId, String result) {
        try {
            onResponseSuccess(taskId, new Gson().fromJson(result, PKGameResponseResult.class));
        } catch (JsonSyntaxException e) {
            PKLog.e(TAG, "onResponseSuccess ---> GSON transition exception " + e.getMessage());
            onException(taskId, e);
        }
    }

    /**
     * 请求服务器成功，并将解析得到返回的结果对象
     *
     * @param taskId 请求任务Id
     * @param responseResult
     */
    abstract void onResponseSuccess(int taskId, PKGameResponseResult responseResult);
}
