/*
 * Payment result with a message and a float amount; the no-argument constructor leaves msg null
 * and money 0.
 */
package com.evnetix.gamesdk.model;

public class PaymentCallbackInfo {

    //扩展信息
    public String msg;
    public float money;

    public PaymentCallbackInfo(String msg, float money) {
        this.msg = msg;
        this.money = money;
    }

    public PaymentCallbackInfo() {
    }
}
