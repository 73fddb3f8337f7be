package com.selrivik.pksuper.protocol.sdk;

/**
 * Holder for channel settings; PKGameSDKEngine reads the channel id from it when stamping each
 * request.
 */
public class PkGameConfiguration {

    private String  hsChannelKey;

    private String hsChannelId;

    private  String hsChannel;

    public String getHsChannelKey() {
        return hsChannelKey;
    }

    public void setHsChannelKey(String hsChannelKey) {
        this.hsChannelKey = hsChannelKey;
    }

    public String getHsChannelId() {
        return hsChannelId;
    }

    public void setHsChannelId(String hsChannelId) {
        this.hsChannelId = hsChannelId;
    }

    public String getHsChannel() {
        return hsChannel;
    }

    public void setHsChannel(String hsChannel) {
        this.hsChannel = hsChannel;
    }
}
