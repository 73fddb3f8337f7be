/*
 * Order result, read from JSON by field name and also able to travel through an Android Parcel,
 * with a nested role record. The Parcel constructor and writeToParcel must agree on one order:
 * order_sn, order_info, product_id, product_name, user_token, amount, then the role object.
 * IDxPay.onPay receives an instance of this class.
 */
package com.tallevo.dxsuper.protocol.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DxCreateOrder extends Response implements Parcelable {

    /**
     * No field is trimmed or checked; each setter stores exactly what it is given, including null.
     */
    @SerializedName("order_info")
    private String order_info;
    @SerializedName("order_sn")
    private String order_sn;
    @SerializedName(value = "product_id")
    private String product_id;
    @SerializedName(value = "product_name")
    private String product_name;
    @SerializedName(value = "user_token")
    private String user_token;
    @SerializedName(value = "amount")
    private float amount;
    /**
     * The Java name roleInfo differs from the JSON key role_info, and the annotation links the
     * two.
     */
    @SerializedName(value = "role_info")
    private DxPayRoleInfo roleInfo;

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getUser_token() {
        return user_token;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    /**
     * Empty constructor for creating an instance before it is filled by setters or by Gson.
     */
    public DxCreateOrder() {
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getOrder_info() {
        return order_info;
    }

    public void setOrder_info(String order_info) {
        this.order_info = order_info;
    }

    public DxPayRoleInfo getRoleInfo() {
        return roleInfo;
    }

    public void setRoleInfo(DxPayRoleInfo roleInfo) {
        this.roleInfo = roleInfo;
    }

    /**
     * Nested role record inside an order. It is static, so it can be created without an outer
     * DxCreateOrder. All six values are text, role_level included, and they are parceled in
     * declaration order.
     */
    public static class DxPayRoleInfo extends Response implements Parcelable {

        @SerializedName(value = "role_id")
        private String role_id;
        @SerializedName(value = "role_name")
        private String role_name;
        @SerializedName(value = "role_level")
        private String role_level;
        @SerializedName(value = "zone_id")
        private String zone_id;
        @SerializedName(value = "zone_name")
        private String zone_name;
        @SerializedName(value = "vip")
        private String vip;

        public String getRole_id() {
            return role_id;
        }

        public void setRole_id(String role_id) {
            this.role_id = role_id;
        }

        public String getRole_name() {
            return role_name;
        }

        public void setRole_name(String role_name) {
            this.role_name = role_name;
        }

        public String getRole_level() {
            return role_level;
        }

        public void setRole_level(String role_level) {
            this.role_level = role_level;
        }

        public String getZone_id() {
            return zone_id;
        }

        public void setZone_id(String zone_id) {
            this.zone_id = zone_id;
        }

        public String getZone_name() {
            return zone_name;
        }

        public void setZone_name(String zone_name) {
            this.zone_name = zone_name;
        }

        public String getVip() {
            return vip;
        }

        public void setVip(String vip) {
            this.vip = vip;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must match the Parcel constructor below field by field. Adding a
            // field means adding it at the same position in both.
            dest.writeString(this.role_id);
            dest.writeString(this.role_name);
            dest.writeString(this.role_level);
            dest.writeString(this.zone_id);
            dest.writeString(this.zone_name);
            dest.writeString(this.vip);
        }

        /**
         * This protected constructor is the only one declared, so code outside the package and its
         * subclasses gets instances through CREATOR.
         */
        protected DxPayRoleInfo(Parcel in) {
            this.role_id = in.readString();
            this.role_name = in.readString();
            this.role_level = in.readString();
            this.zone_id = in.readString();
            this.zone_name = in.readString();
            this.vip = in.readString();
        }

        /**
         * Rebuilds a role record from a parcel and makes arrays for typed parcel reads.
         */
        public static final Creator<DxPayRoleInfo> CREATOR = new Creator<DxPayRoleInfo>() {
            @Override
            public DxPayRoleInfo createFromParcel(Parcel source) {
                return new DxPayRoleInfo(source);
            }

            @Override
            public DxPayRoleInfo[] newArray(int size) {
                return new DxPayRoleInfo[size];
            }
        };
    }

    protected DxCreateOrder(Parcel in) {
        // order_sn is read before order_info to match writeToParcel, even though the fields are
        // declared the other way round.
        this.order_sn = in.readString();
        this.order_info = in.readString();
        this.product_id = in.readString();
        this.product_name = in.readString();
        this.user_token = in.readString();
        // readFloat must pair with writeFloat at the same position; reading another type here
        // would shift every later value.
        this.amount = in.readFloat();
        // Uses the DxPayRoleInfo class loader to find that class and its CREATOR. A null role that
        // was written reads back as null.
        this.roleInfo = in.readParcelable(DxPayRoleInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.order_sn);
        dest.writeString(this.order_info);
        dest.writeString(this.product_id);
        dest.writeString(this.product_name);
        dest.writeString(this.user_token);
        dest.writeFloat(this.amount);
        // Writes the role's class name before its fields, so the reader can find the matching
        // CREATOR. Flags 0 requests no special write mode.
        dest.writeParcelable(this.roleInfo, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<DxCreateOrder> CREATOR = new Parcelable.Creator<DxCreateOrder>() {
        @Override
        public DxCreateOrder createFromParcel(Parcel source) {
            return new DxCreateOrder(source);
        }

        @Override
        public DxCreateOrder[] newArray(int size) {
            return new DxCreateOrder[size];
        }
    };
}
