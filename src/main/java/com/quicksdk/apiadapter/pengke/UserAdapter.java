/*
 * Holds account state between the channel SDK and the game. login and logout only start channel
 * calls, and their results come back through SdkAdapter's callback into loginSuccessed,
 * loginFailed, logoutSuccessed or logoutFailed. On success the channel's UID, name and token go
 * through Connect.login, whose answer sets age and real name on the stored userInfo and the
 * ExtendAdapter flags before the game's notifier runs. switchAccountSuccessed repeats this flow
 * but reports to the switch-account notifier.
 */
package com.quicksdk.apiadapter.pengke;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.selrivik.pksuper.protocol.request.PKReportRoleInfo;
import com.selrivik.pksuper.protocol.sdk.PKGameSDK;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IUserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.net.Connect;
import com.quicksdk.notifier.LoginNotifier;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class UserAdapter implements IUserAdapter {

	/**
	 * This is null until a channel login succeeds and null again after logoutSuccessed; each login
	 * or account switch replaces the object rather than editing it.
	 */
	private UserInfo userInfo = null;
	private String TAG = ActivityAdapter.tag;

	@Override
	public void login(Activity activity) {
		Log.d(TAG, "login");

		try {
			// channel login interface
			PKGameSDK.getInstance().login();
		} catch (Exception ex) {
			ExCollector.reportError(ex, ExNode.LOGIN);
			loginFailed(ex);
		}
	}

	boolean enterGame = false;
	@Override
	public void logout(Activity activity) {
		Log.d(TAG, "logout");

		try {
			// channel logout interface
			PKGameSDK.getInstance().onGameLogout();
		} catch (Exception ex) {
			ExCollector.reportError(ex, ExNode.LOGOUT);
			logoutFailed(ex);
		}
	}


	/*

    @param birth 如“2000-09-26”
    @return 周岁年龄
     */
	public static int getAge (String birth) throws Exception {

		// Whole years are the year difference, minus one if this year's birthday, compared by
		// zero-based month and then by day, has not come yet. For example, born month 9 day 26 and
		// checked on month 9 day 25 with a year difference of 24 gives 23; on day 26 it gives 24.
		// Text not in yyyy-MM-dd form makes parse throw, and a birth date after now throws
		// IllegalArgumentException.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date birthDay = sdf.parse(birth);

		Calendar cal = Calendar.getInstance();

		if (cal.getTime().before(birthDay)) {
			throw new IllegalArgumentException("The birthDay is before Now.It's unbelievable!");
		}

		int yearNow = cal.get(Calendar.YEAR);
		int monthNow = cal.get(Calendar.MONTH);
		int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);

		// Today's fields have to be read before setTime, because the same Calendar is reused for
		// the birth date.
		cal.setTime(birthDay);
		int yearBirth = cal.get(Calendar.YEAR);
		int monthBirth = cal.get(Calendar.MONTH);
		int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

		int age = yearNow - yearBirth;

		// An earlier month always removes a year; the same month removes one only when today's day
		// is earlier than the birth day.
		if (monthNow <= monthBirth) {
			if (monthNow == monthBirth) {
				if(dayOfMonthNow < dayOfMonthBirth) {
					age--;
				}
			} else {
				age --;
			}
		}

		return age;

	}

	@Override
	public void setGameRoleInfo(Activity activity, GameRoleInfo info,
							boolean online) {
		Log.d(TAG, "setGameRoleInfo ,");

		// 角色名为空时不上报
		CheckGameRoleInfo.setGameRoleInfo(info);
		// The name is read back from CheckGameRoleInfo after it stores info, and the value
		// "undefine" stops the report to the channel.
		if (CheckGameRoleInfo.getGameRoleName().equals("undefine")) {
			Log.d(TAG, "setGameRoleInfo : role name is undefine");
			return;
		}

		// report role info to channel SDK
		PKReportRoleInfo mPkReportRoleInfo = new PKReportRoleInfo();
		// The fields are copied straight from info, not from CheckGameRoleInfo, and attach is
		// always sent as empty text.
		mPkReportRoleInfo.setRole_id(info.getGameRoleID());
		mPkReportRoleInfo.setRole_name(info.getGameRoleName());
		mPkReportRoleInfo.setRole_level(info.getGameRoleLevel());
		mPkReportRoleInfo.setZone_id(info.getServerID());
		mPkReportRoleInfo.setZone_name(info.getServerName());
		mPkReportRoleInfo.setBalance(info.getGameBalance());
		mPkReportRoleInfo.setVip(info.getVipLevel());
		mPkReportRoleInfo.setParty_name(info.getPartyName());
		mPkReportRoleInfo.setAttach("");
		PKGameSDK.getInstance().submitRoleInfo(activity,mPkReportRoleInfo);
	}

	@Override
	public UserInfo getUserInfo(Activity activity) {
		return userInfo;
	}

	public void loginSuccessed(final Activity activity, String uid, String userName, final String token){
		enterGame = true;
		// my channel SDK callback loginSuccessed
		Log.d(TAG, "login successed");

		// The channel's values replace the stored user before the check, so getUserInfo returns
		// them even if the check later fails.
		userInfo = new UserInfo();
		userInfo.setUID(uid);
		userInfo.setUserName(userName);
		userInfo.setToken(token);
		
		Connect.getInstance().login(activity, userInfo, new LoginNotifier() {

			@Override

			public void onSuccess(UserInfo checkedUserInfo) {

				Log.d(TAG, "checkedUserInfo.getUID()=======" + checkedUserInfo.getUID());
				Log.d(TAG, "checkedUserInfo.getUserName()=======" + checkedUserInfo.getUserName());
				Log.d(TAG, "checkedUserInfo.getRealName()=======" + checkedUserInfo.getRealName());
				Log.d(TAG, "checkedUserInfo.getAge()=======" + checkedUserInfo.getAge());
				Log.d(TAG, "checkedUserInfo.getExtra()=======" + checkedUserInfo.getExtra());

				boolean isAdultChannel = false;

				int ageChannel = 0;

				// The adult flag sent to ExtendAdapter is true only when the real name is exactly
				// "1"; null, empty or other text leaves it false.
				if(!TextUtils.isEmpty(checkedUserInfo.getRealName()) && checkedUserInfo.getRealName().equals("1")) {
					// 如果chRealName返回值为1，认为已经实名注册
					isAdultChannel = true;
				}
				
				// The age stays 0 when the checked age is empty or not a whole number, because the
				// parse exception is caught: "17" gives 17, "abc" gives 0.
				try {
					if(!TextUtils.isEmpty(checkedUserInfo.getAge())) {
						ageChannel = Integer.parseInt(checkedUserInfo.getAge());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				// The stored age is banded, so 18 or more becomes "18" and anything else "0"; "25"
				// is kept as "18", while ExtendAdapter still receives the exact number.
				userInfo.setAge(ageChannel >= 18 ? "18" : "0");
				userInfo.setRealName(checkedUserInfo.getRealName());
				// The flags are set before the notifier runs, so a game that reads them in its
				// success handler sees this login's values.
				ExtendAdapter.getInstance().setAdultChannel(isAdultChannel);
				ExtendAdapter.getInstance().setAgeChannel(ageChannel);

				if (QuickSDK.getInstance().getLoginNotifier() != null) {
					// The game receives checkedUserInfo, the UserInfo returned by the check, not the
					// userInfo field updated above.
					QuickSDK.getInstance().getLoginNotifier().onSuccess(checkedUserInfo);
				}
			}

			@Override
			public void onFailed(String message, String trace) {
				if (QuickSDK.getInstance().getLoginNotifier() != null) {
					// A null trace reaches the game as the text "null", because it is concatenated
					// with "".
					QuickSDK.getInstance().getLoginNotifier().onFailed("登录失败:"+message, ""+trace);
				}
			}

			@Override
			public void onCancel() {
				if (QuickSDK.getInstance().getLoginNotifier() != null) {
					QuickSDK.getInstance().getLoginNotifier().onCancel();
				}
			}
		});
	}
	/**
	 * Used for exceptions thrown by login() itself; the message is passed unchanged and may be
	 * null.
	 */
	public void loginFailed(Throwable ex) {

		Log.e(TAG, "login failed");
		SdkAdapter.printThrowableInfo(ex);
		if (QuickSDK.getInstance().getLoginNotifier() != null) {
			QuickSDK.getInstance().getLoginNotifier().onFailed(ex.getMessage(), "");
		}
	}

	public void loginFailed(String content) {

		Log.e(TAG, "login failed content：" + content);

		if (QuickSDK.getInstance().getLoginNotifier() != null) {
			QuickSDK.getInstance().getLoginNotifier().onFailed(content == null ? "" : content, "");
		}
	}

	public void loginCanceled() {

		Log.d(TAG, "login canceled");

		if (QuickSDK.getInstance().getLoginNotifier() != null) {
			QuickSDK.getInstance().getLoginNotifier().onCancel();
		}
	}

	/**
	 * Same steps as loginSuccessed, but each outcome of the check goes to the switch-account
	 * notifier.
	 */
	public void switchAccountSuccessed(final Activity activity, String uid, String userName, final String token){
		enterGame = true;
		Log.d(TAG, "switchAccount successed");

		userInfo = new UserInfo();
		userInfo.setUID(uid);
		userInfo.setUserName(userName);
		userInfo.setToken(token);

		Connect.getInstance().login(activity, userInfo, new LoginNotifier() {

			@Override

			public void onSuccess(UserInfo checkedUserInfo) {

				Log.d(TAG, "checkedUserInfo.getUID()=======" + checkedUserInfo.getUID());
				Log.d(TAG, "checkedUserInfo.getUserName()=======" + checkedUserInfo.getUserName());
				Log.d(TAG, "checkedUserInfo.getRealName()=======" + checkedUserInfo.getRealName());
				Log.d(TAG, "checkedUserInfo.getAge()=======" + checkedUserInfo.getAge());
				Log.d(TAG, "checkedUserInfo.getExtra()=======" + checkedUserInfo.getExtra());

				boolean isAdultChannel = false;

				int ageChannel = 0;

				if(!TextUtils.isEmpty(checkedUserInfo.getRealName()) && checkedUserInfo.getRealName().equals("1")) {
					// 如果chRealName返回值为1，认为已经实名注册
					isAdultChannel = true;
				}

				// The age is parsed as on the login path: empty or not numeric leaves 0.
				try {
					if(!TextUtils.isEmpty(checkedUserInfo.getAge())) {
						ageChannel = Integer.parseInt(checkedUserInfo.getAge());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				userInfo.setAge(ageChannel >= 18 ? "18" : "0");
				userInfo.setRealName(checkedUserInfo.getRealName());
				ExtendAdapter.getInstance().setAdultChannel(isAdultChannel);
				ExtendAdapter.getInstance().setAgeChannel(ageChannel);

				if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
					QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(checkedUserInfo);
				}
			}

			@Override
			public void onFailed(String message, String trace) {
				if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
					QuickSDK.getInstance().getSwitchAccountNotifier().onFailed("登录失败:"+message, ""+trace);
				}
			}

			@Override
			public void onCancel() {
				if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
					QuickSDK.getInstance().getSwitchAccountNotifier().onCancel();
				}
			}
		});
	}


	public void switchAccountFailed(String content) {

		Log.e(TAG, "switchAccount failed content：" + content);

		if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
			QuickSDK.getInstance().getSwitchAccountNotifier().onFailed(content == null ? "" : content, "");
		}
	}

	public void switchAccountCanceled() {

		Log.d(TAG, "switchAccount canceled");

		if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
			QuickSDK.getInstance().getSwitchAccountNotifier().onCancel();
		}
	}


	public void logoutSuccessed(){

		Log.d(TAG, "logout successed");

		// The user is cleared before the notifier runs, so getUserInfo called from the game's
		// logout handler returns null.
		userInfo = null;

		if (QuickSDK.getInstance().getLogoutNotifier() != null) {
			QuickSDK.getInstance().getLogoutNotifier().onSuccess();
		}
	}

	public void logoutFailed(Throwable ex){

		Log.e(TAG, "logout failed");
		SdkAdapter.printThrowableInfo(ex);

		if (QuickSDK.getInstance().getLogoutNotifier() != null) {
			QuickSDK.getInstance().getLogoutNotifier().onFailed(ex.getMessage(), "");
		}
	}

	public void logoutFailed(String content) {

		Log.e(TAG, "logout failed content：" + content);


		if (QuickSDK.getInstance().getLogoutNotifier() != null) {
			QuickSDK.getInstance().getLogoutNotifier().onFailed(content == null ? "" : content, "");
		}
	}

	private static class AdapterHolder {
		/**
		 * Same holder pattern as SdkAdapter: one instance, built the first time getInstance is
		 * called.
		 */
		private static UserAdapter adapter = new UserAdapter();
	}

	public static UserAdapter getInstance() {
		return AdapterHolder.adapter;
	}

}
