/*
 * Stand-in for the com.quicksdk host (not served by any registry): the host's sign-in check. A user
 * with a uid and a token passes, carrying the real-name result that a test's own call may set;
 * any other user fails.
 */
package com.quicksdk.net;

import android.app.Activity;
import android.text.TextUtils;

import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.LoginNotifier;

public class Connect {

	private static final Connect INSTANCE = new Connect();

	private String realName = "";
	private String age = "";

	public static Connect getInstance() {
		return INSTANCE;
	}

	/**
	 * The real-name result (realName "1" when verified, and the age) that the check reports.
	 */
	public void setRealNameResult(String realName, String age) {
		this.realName = realName;
		this.age = age;
	}

	public void login(Activity activity, UserInfo userInfo, LoginNotifier notifier) {
		if (TextUtils.isEmpty(userInfo.getUID()) || TextUtils.isEmpty(userInfo.getToken())) {
			notifier.onFailed("uid or token is empty", "");
			return;
		}
		UserInfo checked = new UserInfo();
		checked.setUID(userInfo.getUID());
		checked.setUserName(userInfo.getUserName());
		checked.setToken(userInfo.getToken());
		checked.setRealName(realName);
		checked.setAge(age);
		notifier.onSuccess(checked);
	}
}
