/*
 * Pairs an error code with its message; the constructor overwrites both defaults.
 */
package com.evnetix.gamesdk.model;

/**
 * 登陆错误信息
 */

public class LoginErrorMsg {

    public int code = 0;
    public String msg = "";

    public LoginErrorMsg(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
