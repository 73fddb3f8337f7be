/*
 * Stand-in for the com.quicksdk host (not served by any registry): what the host calls on the
 * channel's UserAdapter.
 */
package com.quicksdk.apiadapter;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

public interface IUserAdapter {
	void login(Activity activity);

	void logout(Activity activity);

	void setGameRoleInfo(Activity activity, GameRoleInfo info, boolean online);

	UserInfo getUserInfo(Activity activity);
}
