/*
 * Stand-in for the com.quicksdk host (not served by any registry): what the host calls on the
 * channel's PayAdapter.
 */
package com.quicksdk.apiadapter;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public interface IPayAdapter {
	void pay(Activity activity, OrderInfo order, GameRoleInfo role);
}
