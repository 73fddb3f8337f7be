/*
 * Login result holding uid, mem_id, user token and auth info. authInfo starts as a fresh AuthInfo
 * unless the four-argument constructor replaces it, possibly with null.
 */
package com.evnetix.gamesdk.model;

public class LogincallBack {
    public String uid;
    public String mem_id;
    public String user_token;
    public AuthInfo authInfo = new AuthInfo();

    public LogincallBack() {
    }

    /**
     * Takes mem_id before uid, the reverse of the field order; both are Strings, so swapped
     * arguments still compile.
     */
    public LogincallBack(String mem_id, String uid, String user_token) {
        this.mem_id = mem_id;
        this.uid = uid;
        this.user_token = user_token;
    }

    public LogincallBack(String mem_id, String uid, String user_token, AuthInfo authInfo) {
        this.mem_id = mem_id;
        this.uid = uid;
        this.user_token = user_token;
        this.authInfo = authInfo;
    }
}
