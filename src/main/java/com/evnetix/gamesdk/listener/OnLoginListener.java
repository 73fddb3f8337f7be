/*
 * Receives login outcomes: a LogincallBack with ids and token on success, or a LoginErrorMsg with
 * code and message.
 */
package com.evnetix.gamesdk.listener;

import com.evnetix.gamesdk.model.LoginErrorMsg;
import com.evnetix.gamesdk.model.LogincallBack;
import com.evnetix.gamesdk.model.NotProguard;

@NotProguard
public interface OnLoginListener {

    @NotProguard
    void loginSuccess(LogincallBack callBack);

    @NotProguard
    void loginError(LoginErrorMsg loginErrorMsg);
}
