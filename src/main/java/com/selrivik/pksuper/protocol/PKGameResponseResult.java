package com.selrivik.pksuper.protocol;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.selrivik.pksuper.protocol.response.Response;

/**
 * 响应数据的基础数据
 * 包括服务器返回过来的错误码、错误信息以及附带信息
 */
public final class PKGameResponseResult {
    private static final String TAG = PKGameResponseResult.class.getSimpleName();

    /**
     * 状态码字段
     */
    @SerializedName("code")
    private int success;

    /**
     * 状态信息字段
     */
    @SerializedName("msg")
    private String message;

    /**
     * 信息数据
     */
    @SerializedName("data")
    private JsonElement data;

    public JsonElement getData() {
        return data;
    }

    public void setData(JsonElement data) {
        this.data = data;
    }

    public String getStateMessage() {
        return message;
    }

    /**
     * 判断请求是否成功
     *
     * @return 状态码为 200 时返回 true
     */
    public boolean isSuccess() {
        return success == 200;
    }

    /**
     * 根据传入的 Class 类来返回 data 数据对象
     *
     * @param dataObjectModel 自定义数据模版类对象
     * @param <T>
     * @return
     * @throws RuntimeException 解析 data 异常
     */
    public <T extends Response> T parseDataObject(Class<T> dataObjectModel) throws RuntimeException {
        return data != null && data.isJsonObject() ? new Gson().fromJson(data, dataObjectModel) : null;
    }
}
