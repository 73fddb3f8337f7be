/*
 * User record holding a user id, a token and a username. It is read from JSON by the annotated
 * keys, copied through a Parcel in declaration order, and printed by toString.
 */
package com.tallevo.dxsuper.protocol.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DxUserInfo extends Response implements Parcelable {
    @SerializedName(value = "publish_user_id")
    private String publish_user_id;
    @SerializedName(value = "cp_user_token")
    private String cp_user_token;
    @SerializedName(value = "publish_username")
    private String publish_username;

    /**
     * No-argument constructor for Gson and other callers.
     */
    public DxUserInfo() {
    }

    @Override
    public String toString() {
        // Prints the id without quotes and the other two values in single quotes, with the token
        // shown in full. For example, id 42, token abc and name bob give
        // DxUserInfo{publish_user_id=42, cp_user_token='abc', publish_username='bob'}. A null
        // field prints as null.
        return "DxUserInfo{" +
                "publish_user_id=" + publish_user_id +
                ", cp_user_token='" + cp_user_token + '\'' +
                ", publish_username='" + publish_username + '\'' +
                '}';
    }

    public String getPublish_user_id() {
        return publish_user_id;
    }

    public void setPublish_user_id(String publish_user_id) {
        this.publish_user_id = publish_user_id;
    }

    public String getCp_user_token() {
        return cp_user_token;
    }

    public void setCp_user_token(String cp_user_token) {
        this.cp_user_token = cp_user_token;
    }

    public String getPublish_username() {
        return publish_username;
    }

    public void setPublish_username(String publish_username) {
        this.publish_username = publish_username;
    }

    /**
     * Reads in the order writeToParcel writes: id, token, username.
     */
    protected DxUserInfo(Parcel in) {
        this.publish_user_id = in.readString();
        this.cp_user_token = in.readString();
        this.publish_username = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.publish_user_id);
        dest.writeString(this.cp_user_token);
        dest.writeString(this.publish_username);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static CREATOR that Parcelable requires to rebuild instances.
     */
    public static final Parcelable.Creator<DxUserInfo> CREATOR = new Parcelable.Creator<DxUserInfo>() {
        @Override
        public DxUserInfo createFromParcel(Parcel source) {
            return new DxUserInfo(source);
        }

        @Override
        public DxUserInfo[] newArray(int size) {
            return new DxUserInfo[size];
        }
    };
}
