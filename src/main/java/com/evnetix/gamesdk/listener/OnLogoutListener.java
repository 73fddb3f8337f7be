/*
 * Receives logout outcomes. type carries one of the TYPE_ constants, which tells apart a normal
 * logout, an account switch and an invalid token.
 */
package com.evnetix.gamesdk.listener;

import com.evnetix.gamesdk.model.NotProguard;

@NotProguard
public interface OnLogoutListener {

    public static final int TYPE_NORMAL_LOGOUT = 1;//退出
    public static final int TYPE_SWITCH_ACCOUNT = 2;//切换账号
    public static final int TYPE_TOKEN_INVALID = 3;//TOKEN无效

    void logoutSuccess(int type, String result, String msg);

    void logoutError(int type, String result, String msg);
}
