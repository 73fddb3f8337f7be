/*
 * Payment request: adds token, product, amount, zone, role and order fields to the common request
 * fields. The String setters trim their argument, so they throw NullPointerException on null.
 * amount and role_level are primitives, stored unchanged and 0 until set.
 */
package com.tallevo.dxsuper.protocol.request;

import com.google.gson.annotations.SerializedName;

public class DxPayInfo extends CommonObject {

    @SerializedName(value = "token")
    private String token;
    @SerializedName(value = "product_id")
    private String product_id;
    @SerializedName(value = "product_name")
    private String product_name;
    /**
     * A float, which Gson writes as a JSON number. Values such as 0.1 are not exact in binary
     * floating point.
     */
    @SerializedName(value = "amount")
    private float amount;
    @SerializedName(value = "zone_id")
    private String zone_id;
    @SerializedName(value = "zone_name")
    private String zone_name;
    @SerializedName(value = "role_id")
    private String role_id;
    @SerializedName(value = "role_name")
    private String role_name;
    /**
     * An int here, unlike the String role_level in DXReportRoleInfo and DxPayRoleInfo.
     */
    @SerializedName(value = "role_level")
    private int role_level;
    @SerializedName(value = "cp_order_sn")
    private String cp_order_sn;//游戏后端生成
    @SerializedName(value = "attach")
    private String attach;

    public int getRole_level() {
        return role_level;
    }

    public void setRole_level(int role_level) {
        // Stored as given with no range check, so negative levels are accepted.
        this.role_level = role_level;
    }

    public String getZone_id() {
        return zone_id;
    }

    public void setZone_id(String zone_id) {
        this.zone_id = zone_id.trim();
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
        // No trimming or validation, so 0 and negative amounts are kept as given.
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
        // Trimmed like the other text setters; for example, "SN01 " becomes "SN01".
        this.cp_order_sn = cp_order_sn.trim();
    }

    public String getAttach() {
        return attach;
    }

    public void setAttach(String attach) {
        this.attach = attach.trim();
    }
}
