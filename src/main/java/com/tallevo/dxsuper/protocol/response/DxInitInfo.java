/*
 * Init result holding channel-switch settings and a game status, filled from JSON by the annotated
 * keys and copied through a Parcel. The two ints are written first and last with the three strings
 * between them, and the Parcel constructor reads in that same order.
 */
package com.tallevo.dxsuper.protocol.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DxInitInfo extends Response implements Parcelable {

    /**
     * An int flag that stays 0 when the JSON has no switch_status key or nothing sets it.
     */
    @SerializedName("switch_status")
    private int switch_status; // 是否启动切换渠道
    @SerializedName("switch_channel_id")
    private String switch_channel_id; // 渠道标识
    @SerializedName("switch_channel_key")
    private String switch_channel_key; // 渠道密钥
    @SerializedName("switch_user_token")
    private String switch_user_token; // 渠道的user_token

    /**
     * Also a plain int that defaults to 0, with no fixed set of values checked here.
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

    /**
     * No-argument constructor, so Gson or callers can create an empty instance.
     */
    public DxInitInfo() {
    }

    protected DxInitInfo(Parcel in) {
        // Reads an int, three strings, then an int, mirroring writeToParcel. Changing one side
        // without the other shifts values into the wrong fields.
        this.switch_status = in.readInt();
        this.switch_channel_id = in.readString();
        this.switch_channel_key = in.readString();
        this.switch_user_token = in.readString();
        this.game_status = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.switch_status);
        dest.writeString(this.switch_channel_id);
        dest.writeString(this.switch_channel_key);
        dest.writeString(this.switch_user_token);
        dest.writeInt(this.game_status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances and to size arrays.
     */
    public static final Parcelable.Creator<DxInitInfo> CREATOR = new Parcelable.Creator<DxInitInfo>() {
        @Override
        public DxInitInfo createFromParcel(Parcel source) {
            return new DxInitInfo(source);
        }

        @Override
        public DxInitInfo[] newArray(int size) {
            return new DxInitInfo[size];
        }
    };
}
