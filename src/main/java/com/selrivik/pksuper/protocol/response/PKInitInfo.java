/*
 * Initialization response carrying a switch channel ID, key and user token, a switch status flag
 * and a game status, built on the empty Response base. It is Parcelable. The parcel layout puts
 * switch_status first, then the three strings, then game_status, which is not the declaration
 * order.
 */
package com.selrivik.pksuper.protocol.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PKInitInfo extends Response implements Parcelable {
    /**
     * 切换账号，或者支付场景 渠道ID
     */
    @SerializedName("switch_channel_id")
    private String switch_channel_id;
    /**
     * 切换账号，或者支付场景 渠道key
     */
    @SerializedName("switch_channel_key")
    private String switch_channel_key;
    /**
     * 切换账号凭证信息 空：表示未登录 非空：表示已经登录
     */
    @SerializedName("switch_user_token")
    private String switch_user_token;
    /**
     * 是否是切换支付 0 否，1是
     */
    @SerializedName("switch_status")
    private int switch_status;
    /**
     * Like switch_status, this is 0 on an instance made with the no-argument constructor, and the
     * string fields there are null.
     */
    @SerializedName("game_status")
    private int game_status;

    public int getSwitch_status() {
        return switch_status;
    }

    public String getSwitch_channel_key() {
        return switch_channel_key;
    }

    public int getGame_status() {
        return game_status;
    }

    public void setGame_status(int game_status) {
        this.game_status = game_status;
    }

    public void setSwitch_channel_key(String switch_channel_key) {
        this.switch_channel_key = switch_channel_key;
    }

    public String getSwitch_channel_id() {
        return switch_channel_id;
    }

    public String getSwitch_user_token() {
        return switch_user_token;
    }

    public void setSwitch_channel_id(String switch_channel_id) {
        this.switch_channel_id = switch_channel_id;
    }

    public void setSwitch_status(int switch_status) {
        this.switch_status = switch_status;
    }

    public void setSwitch_user_token(String switch_user_token) {
        this.switch_user_token = switch_user_token;
    }

    public PKInitInfo() {
    }

    /**
     * Reads int, string, string, string, int, matching writeToParcel exactly. Reordering either
     * side without the other shifts every later value into the wrong field.
     */
    protected PKInitInfo(Parcel in) {
        this.switch_status = in.readInt();
        this.switch_channel_id = in.readString();
        this.switch_channel_key = in.readString();
        this.switch_user_token = in.readString();
        this.game_status = in.readInt();
    }

    /**
     * Lets Android rebuild instances from a parcel through the protected constructor.
     */
    public static final Creator<PKInitInfo> CREATOR = new Creator<PKInitInfo>() {
        @Override
        public PKInitInfo createFromParcel(Parcel in) {
            return new PKInitInfo(in);
        }

        @Override
        public PKInitInfo[] newArray(int size) {
            return new PKInitInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns zero because the parcel holds only ints and strings, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.switch_status);
        parcel.writeString(this.switch_channel_id);
        parcel.writeString(this.switch_channel_key);
        parcel.writeString(this.switch_user_token);
        parcel.writeInt(this.game_status);
    }
}
