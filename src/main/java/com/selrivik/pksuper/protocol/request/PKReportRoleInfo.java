/*
 * Role report payload that adds role, party, VIP, balance, zone, attach and token fields to the
 * common request fields, all held as Strings. Every setter trims its argument first, so a null
 * argument throws NullPointerException. role_level and vip then pass the trimmed text through
 * StringUtils.parseIntString and store whatever it returns.
 */
package com.selrivik.pksuper.protocol.request;

import com.google.gson.annotations.SerializedName;
import com.selrivik.pksuper.protocol.utils.StringUtils;

public class PKReportRoleInfo extends CommonObject {

    @SerializedName("role_id")
    private String role_id;
    @SerializedName("role_name")
    private String role_name;
    /**
     * Kept as a String, unlike the int role_level in PKPayInfo, and its setter routes the value
     * through parseIntString.
     */
    @SerializedName("role_level")
    private String role_level;
    @SerializedName("party_name")
    private String party_name;
    @SerializedName("vip")
    private String vip;
    @SerializedName("balance")
    private String balance;
    @SerializedName("zone_id")
    private String zone_id;
    @SerializedName("zone_name")
    private String zone_name;
    @SerializedName("attach")
    private String attach;
    @SerializedName("token")
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        // The token is trimmed like the other fields, so an all-space token becomes the empty
        // string.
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
        // Trimming happens before parseIntString, so " 12 " reaches it as "12".
        this.role_level = StringUtils.parseIntString(role_level.trim());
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
        // balance is only trimmed; it does not pass through parseIntString the way role_level and
        // vip do.
        this.balance = balance.trim();
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = StringUtils.parseIntString(vip.trim());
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
        this.attach = attach.trim();
    }
}
