/*
 * Receives SDK initialization outcomes; PunkSdkDL reports load failures through initError with
 * code "-1".
 */
package com.evnetix.gamesdk.listener;

import com.evnetix.gamesdk.model.NotProguard;

@NotProguard
public interface OnInitSdkListener {

    void initSuccess(String code, String msg);

    void initError(String code, String msg);

}
