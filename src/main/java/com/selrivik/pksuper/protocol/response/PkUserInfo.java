/*
 * User response with a publish user ID, a CP user token and a publish username, all Strings, built
 * on the empty Response base. It is Parcelable and writes the three strings in declaration order,
 * which the protected constructor reads back in the same order.
 */
package com.selrivik.pksuper.protocol.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PkUserInfo  extends Response implements Parcelable {

    @SerializedName("publish_user_id")
    private String publish_user_id;
    @SerializedName("cp_user_token")
    private String cp_user_token;
    @SerializedName("publish_username")
    private String publish_username;

    public PkUserInfo() {
    }

    @Override
    public String toString() {
        // publish_user_id prints without quotes and the other two with single quotes. For ID 42,
        // token t and name n the result is PkUserInfo{publish_user_id=42, cp_user_token='t',
        // publish_username='n'}, and null fields print as null.
        return "PkUserInfo{" +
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

    protected PkUserInfo(Parcel in) {
        this.publish_user_id = in.readString();
        this.cp_user_token = in.readString();
        this.publish_username = in.readString();
    }

    public static final Creator<PkUserInfo> CREATOR = new Creator<PkUserInfo>() {
        @Override
        public PkUserInfo createFromParcel(Parcel in) {
            return new PkUserInfo(in);
        }

        @Override
        public PkUserInfo[] newArray(int size) {
            return new PkUserInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Keep this order in step with the Parcel constructor above.
        parcel.writeString(this.publish_user_id);
        parcel.writeString(this.cp_user_token);
        parcel.writeString(this.publish_username);
    }

}
