/*
 * Payment request that adds order, product, zone, role and token fields to the common request
 * fields. Each String setter stores its argument trimmed, so "  1001 " is kept as "1001", and a
 * null argument throws NullPointerException from trim. amount and role_level are primitives stored
 * exactly as given, with no range check.
 */
package com.selrivik.pksuper.protocol.request;

import com.google.gson.annotations.SerializedName;

public class PKPayInfo extends CommonObject {

    @SerializedName("attach")
    private String attach;
    @SerializedName("cp_order_sn")
    private String cp_order_sn;
    /**
     * A float keeps about seven significant digits. setAmount(12345678.9f) stores 12345679.0, and
     * setAmount(0.1f) stores the nearest float rather than exactly one tenth.
     */
    @SerializedName("amount")
    private float amount;
    @SerializedName("product_id")
    private String product_id;
    @SerializedName("product_name")
    private String product_name;
    @SerializedName("zone_id")
    private String zone_id;
    @SerializedName("zone_name")
    private String zone_name;
    /**
     * Held as an int here, while PKReportRoleInfo keeps its role_level as a String.
     */
    @SerializedName("role_level")
    private int role_level;
    @SerializedName("role_name")
    private String role_name;
    @SerializedName("role_id")
    private String role_id;
    @SerializedName("token")
    private String token;

    public int getRole_level() {
        return role_level;
    }

    /**
     * Negative or zero levels are accepted unchanged.
     */
    public void setRole_level(int role_level) {
        this.role_level = role_level;
    }

    public String getZone_id() {
        return zone_id;
    }

    public void setZone_id(String zone_id) {
        this.zone_id =zone_id.trim();
    }

    public String getZone_name() {
        return zone_name;
    }

    public void setZone_name(String zone_name) {
        this.zone_name = zone_name.trim();
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id.trim();
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name.trim();
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token.trim();
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getRole_id() {
        return role_id;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id.trim();
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name.trim();
    }

    public String getCp_order_sn() {
        return cp_order_sn;
    }

    public void setCp_order_sn(String cp_order_sn) {
        // The order number is trimmed too, so surrounding spaces are not part of the stored value.
        this.cp_order_sn = cp_order_sn.trim();
    }

    public String getAttach() {
        return attach;
    }

    public void setAttach(String attach) {
        this.attach = attach.trim();
    }
}
