/*
 * Handles the three actions of a permission prompt: confirm, cancel, or a tap on a link view.
 */
package com.evnetix.gamesdk.listener;

import android.view.View;

import com.evnetix.gamesdk.model.NotProguard;

@NotProguard
public interface OnPermissionsListener {

    void confirm();

    void clickLink(View v);

    void cancel();
}
