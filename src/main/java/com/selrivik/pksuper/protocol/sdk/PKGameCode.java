/*
 * Holds the int result codes sent to IPKGameCallBack. Each operation has its own success and
 * failure pair: init 1 and 0, login 1000 and 1001, pay 2000 and 2001, logout 3000 and 3001.
 */
package com.selrivik.pksuper.protocol.sdk;

public final class PKGameCode {
    /**
     * sdk初始化成功code
     */
    public static final int CODE_INIT_SUCCESS = 1;
    /**
     * sdk初始化失败code
     */
    public static final int CODE_INIT_FAIL = 0;

    /**
     * 登录成功code
     */
    public static final int CODE_LOGIN_SUCCESS = 1000;
    /**
     * 登录失败code
     */
    public static final int CODE_LOGIN_FAIL = 1001;

    /**
     * 支付成功code
     */
    public static final int CODE_PAY_SUCCESS = 2000;

    /**
     * 支付失败code
     */
    public static final int CODE_PAY_FAIL = 2001;

    /**
     * 账号登出成功code
     */
    public static final int CODE_LOGOUT_SUCCESS = 3000;
    /**
     * 账号登出失败code
     */
    public static final int CODE_LOGOUT_FAIL = 3001;


    /**
     * The private constructor means the class only holds constants.
     */
    private PKGameCode() {
    }
}
