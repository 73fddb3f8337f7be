/*
 * Role report: adds role, zone, balance and other profile text to the common request fields, each
 * under a fixed JSON key. Every setter stores the trimmed value, so leading and trailing spaces
 * never reach a field. A null argument throws NullPointerException from trim().
 */
package com.tallevo.dxsuper.protocol.request;

import com.google.gson.annotations.SerializedName;

public class DXReportRoleInfo extends CommonObject {
    @SerializedName(value = "token")
    private String token;
    @SerializedName(value = "zone_id")
    private String zone_id;
    @SerializedName(value = "zone_name")
    private String zone_name;
    @SerializedName(value = "role_id")
    private String role_id;
    @SerializedName(value = "role_level")
    private String role_level;
    @SerializedName(value = "role_name")
    private String role_name;
    @SerializedName(value = "balance")
    private String balance;
    @SerializedName(value = "vip")
    private String vip;
    @SerializedName(value = "party_name")
    private String party_name;//公会名称
    @SerializedName(value = "attach")
    private String attach;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        // For example, " abc " is stored as "abc", and a string of only spaces becomes empty.
        this.token = token.trim();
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

    public String getRole_level() {
        return role_level;
    }

    public void setRole_level(String role_level) {
        // The level is kept as text here, while DxPayInfo stores it as an int.
        this.role_level = role_level.trim();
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

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        // The balance is stored as trimmed text, with no check that it is a number.
        this.balance = balance.trim();
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip.trim();
    }

    public String getParty_name() {
        return party_name;
    }

    public void setParty_name(String party_name) {
        this.party_name = party_name.trim();
    }

    public String getAttach() {
        return attach;
    }

    public void setAttach(String attach) {
        // Follows the same trim rule as the other setters, so pass an empty string rather than
        // null when there is nothing to attach.
        this.attach = attach.trim();
    }
}
