package com.tallevo.dxsuper.protocol.request;

import com.google.gson.annotations.SerializedName;

/**
 * Login request. The setters store their argument as given, so the empty instance that the
 * failure paths hand in never throws.
 */
public class DxLoginInfo extends CommonObject {

    @SerializedName(value = "access_token")
    private String access_token;

    @SerializedName(value = "channel_user_id")
    private String channel_user_id;

    @SerializedName(value = "msg")
    private String msg;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getChannel_user_id() {
        return channel_user_id;
    }

    public void setChannel_user_id(String channel_user_id) {
        this.channel_user_id = channel_user_id;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
