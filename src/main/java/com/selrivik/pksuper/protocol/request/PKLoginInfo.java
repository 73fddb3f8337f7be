package com.selrivik.pksuper.protocol.request;

import com.google.gson.annotations.SerializedName;

/**
 * Login request. The setters store their argument as given, so an empty instance never throws.
 */
public class PKLoginInfo extends CommonObject {

    @SerializedName("access_token")
    private String access_token;

    @SerializedName("channel_user_id")
    private String channel_user_id;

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
}
