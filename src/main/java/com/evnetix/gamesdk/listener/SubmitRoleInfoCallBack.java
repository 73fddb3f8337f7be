/*
 * Reports whether a role-info submission succeeded, with a message on failure.
 */
package com.evnetix.gamesdk.listener;

public interface SubmitRoleInfoCallBack {

    void submitSuccess();

    void submitFail(String msg);
}
