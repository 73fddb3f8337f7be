/*
 * Serializable bean for one payment order: the caller's order id, product id, name, description
 * and price, an extension string, the role, the user token and a currency. Each field is private
 * and is reached through a getter and setter pair. The roleinfo field is reached through getRole
 * and setRole.
 */
package com.evnetix.gamesdk.model;

import java.io.Serializable;

//支付信息
public class CustomPayParam implements Serializable {

    private String cp_order_id;//CP订单号
    /**
     * Stored as a float, so a price such as 0.1 is kept as the nearest binary value, not exactly.
     */
    private float product_price;//价格
    private String product_id;//商品ID
    private String product_name;//商品名称
    private String product_desc;//商品描述
    private String ext;//扩展参数
    /**
     * When non-null, the referenced RoleInfo must itself be serializable for Java serialization of
     * this object to succeed.
     */
    private RoleInfo roleinfo;
    private String user_token;//用户TOKEN

    public RoleInfo getRole() {
        return roleinfo;
    }

    public void setRole(RoleInfo roleinfo) {
        this.roleinfo = roleinfo;
    }

    /**
     * currency is the only field with a default, "CNY", kept until setCurrency is called; every
     * other field starts null or 0.
     */
    private String currency = "CNY";//币种

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCp_order_id() {
        return cp_order_id;
    }

    public void setCp_order_id(String cp_order_id) {
        this.cp_order_id = cp_order_id;
    }

    public float getProduct_price() {
        return product_price;
    }

    public void setProduct_price(float product_price) {
        this.product_price = product_price;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_desc() {
        return product_desc;
    }

    public void setProduct_desc(String product_desc) {
        this.product_desc = product_desc;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getUser_token() {
        return user_token;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }
}
