/*
 * Holds the order the server returns once an order is created. PKGameSDK.pay parses it from the
 * response data and hands it to the loaded IPkPay. The @SerializedName keys give the JSON names
 * Gson reads, and the fields have getters only. The nested role type keeps every value as a
 * string, numbers included.
 */
package com.selrivik.pksuper.protocol.response;

import com.google.gson.annotations.SerializedName;

/**
 * Order response handed to IPkPay.onPay.
 */
public class PkCreateOrder extends Response {

    @SerializedName("order_sn")
    private String order_sn;

    @SerializedName("product_id")
    private String product_id;

    @SerializedName("product_name")
    private String product_name;

    @SerializedName("user_token")
    private String user_token;

    /**
     * Being a primitive, a missing amount key leaves 0.0 rather than null.
     */
    @SerializedName("amount")
    private float amount;

    /**
     * PkSwitchPay reads this object on every payment, so a response that reaches payment must
     * include role_info.
     */
    @SerializedName("role_info")
    private PkPayRoleInfo roleInfo;

    public String getOrder_sn() {
        return order_sn;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getUser_token() {
        return user_token;
    }

    public float getAmount() {
        return amount;
    }

    public PkPayRoleInfo getRoleInfo() {
        return roleInfo;
    }

    @Override
    public String toString() {
        // Prints only order_sn, product_id and amount; the token, product name and role are not in
        // the log line PkSwitchPay writes.
        return "PkCreateOrder{order_sn='" + order_sn + "', product_id='" + product_id + "', amount=" + amount + '}';
    }

    /**
     * Role details returned with the order; every field is a string.
     */
    public static class PkPayRoleInfo extends Response {

        @SerializedName("role_id")
        private String role_id;

        @SerializedName("role_name")
        private String role_name;

        /**
         * PkSwitchPay parses role_level and vip with Integer.parseInt: "30" becomes 30, and a
         * non-numeric value throws there.
         */
        @SerializedName("role_level")
        private String role_level;

        @SerializedName("zone_id")
        private String zone_id;

        @SerializedName("zone_name")
        private String zone_name;

        @SerializedName("vip")
        private String vip;

        public String getRole_id() {
            return role_id;
        }

        public String getRole_name() {
            return role_name;
        }

        public String getRole_level() {
            return role_level;
        }

        public String getZone_id() {
            return zone_id;
        }

        public String getZone_name() {
            return zone_name;
        }

        public String getVip() {
            return vip;
        }
    }
}
