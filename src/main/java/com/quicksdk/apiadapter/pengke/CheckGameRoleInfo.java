package com.quicksdk.apiadapter.pengke;

import android.text.TextUtils;

import com.quicksdk.entity.GameRoleInfo;

/**
 * Keeps the role that the game last set. A blank role name reads as "undefine", which is not
 * reported to the channel.
 */
public class CheckGameRoleInfo {

	private static GameRoleInfo gameRoleInfo;

	public static void setGameRoleInfo(GameRoleInfo info) {
		gameRoleInfo = info;
	}

	public static String getGameRoleName() {
		if (gameRoleInfo == null || gameRoleInfo.getGameRoleName() == null
				|| TextUtils.isEmpty(gameRoleInfo.getGameRoleName().trim())) {
			return "undefine";
		}
		return gameRoleInfo.getGameRoleName();
	}

}
