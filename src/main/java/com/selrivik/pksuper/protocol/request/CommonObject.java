/*
 * Carries six request fields shared by PKPayInfo and PKReportRoleInfo: app, channel and client
 * IDs, the channel and client keys, and a timestamp string. Each field has a Gson serialized name
 * equal to its field name. The class extends PKGameHttpSignGenerator and implements Parcelable,
 * writing and reading the six fields as strings in one fixed order.
 */
package com.selrivik.pksuper.protocol.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.selrivik.pksuper.protocol.PKGameHttpSignGenerator;

public class CommonObject extends PKGameHttpSignGenerator implements Parcelable {

    public String getChannel_key() {
        return channel_key;
    }

    public void setChannel_key(String channel_key) {
        this.channel_key = channel_key;
    }

    /**
     * app_id : 应用ID
     * channel_id : 通道ID
     */
    @SerializedName("app_id")
    private String app_id;
    @SerializedName("channel_id")
    private String channel_id;
    @SerializedName("client_id")
    private String client_id;
    @SerializedName("channel_key")
    private String channel_key;
    @SerializedName("client_key")
    private String client_key;
    @SerializedName("ts")
    private String ts;

    public String getClient_key() {
        return client_key;
    }

    public void setClient_key(String client_key) {
        this.client_key = client_key;
    }

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public String getTs() {
        return ts;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public CommonObject() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is app_id, channel_id, client_id, channel_key, client_key, ts. The
        // protected constructor and readFromParcel read that same order, so a change in one must
        // be made in all three, or values land in the wrong fields.
        dest.writeString(this.app_id);
        dest.writeString(this.channel_id);
        dest.writeString(this.client_id);
        dest.writeString(this.channel_key);
        dest.writeString(this.client_key);
        dest.writeString(this.ts);
    }

    /**
     * Refills an existing instance from a parcel and overwrites all six fields. It expects the
     * layout that writeToParcel produced.
     */
    public void readFromParcel(Parcel source) {
        this.app_id = source.readString();
        this.channel_id = source.readString();
        this.client_id = source.readString();
        this.channel_key = source.readString();
        this.client_key = source.readString();
        this.ts = source.readString();
    }

    /**
     * createFromParcel always builds a plain CommonObject. The subclasses shown add no parcel
     * code, so parceling a PKPayInfo or PKReportRoleInfo carries only these six fields.
     */
    public static final Parcelable.Creator<CommonObject> CREATOR = new Parcelable.Creator<CommonObject>() {
        @Override
        public CommonObject createFromParcel(Parcel source) {
            return new CommonObject(source);
        }

        @Override
        public CommonObject[] newArray(int size) {
            return new CommonObject[size];
        }
    };

    protected CommonObject(Parcel in) {
        this.app_id = in.readString();
        this.channel_id = in.readString();
        this.client_id = in.readString();
        this.channel_key = in.readString();
        this.client_key = in.readString();
        this.ts = in.readString();
    }
}
