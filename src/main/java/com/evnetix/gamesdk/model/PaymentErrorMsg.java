/*
 * Carries a payment failure's code, message and amount to OnPaymentListener.paymentError. The
 * empty constructor leaves code 0 and msg null.
 */
package com.evnetix.gamesdk.model;

/**
 * 支付错误信息
 */
public class PaymentErrorMsg {
    public int code;
    public String msg;
    public float money;

    public PaymentErrorMsg(int code, String msg, float money) {
        this.code = code;
        this.msg = msg;
        this.money = money;
    }

    public PaymentErrorMsg() {
    }
}
