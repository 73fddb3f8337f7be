/*
 * Bridges the channel SDK's lifecycle to the framework's notifiers. init gives the channel one
 * callback object, which routes init, login, payment and logout results to this class, UserAdapter
 * and PayAdapter. Those classes then call the matching notifier on QuickSDK when one is
 * registered. Exceptions thrown while calling the channel go to ExCollector with a stage tag
 * before the failure notifier runs.
 */
package com.quicksdk.apiadapter.pengke;

import android.app.Activity;
import android.util.Log;

import com.selrivik.pksuper.protocol.response.PkUserInfo;
import com.selrivik.pksuper.protocol.sdk.IPKGameCallBack;
import com.selrivik.pksuper.protocol.sdk.PKGameCode;
import com.selrivik.pksuper.protocol.sdk.PKGameSDK;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;

import java.io.PrintWriter;
import java.io.StringWriter;

public class SdkAdapter implements ISdkAdapter {

	private static String tag = ActivityAdapter.tag;

	private boolean channelHasExitDialog = false;

	@Override
	public void init(Activity activity) {

		Log.d(tag, "init");
		try {
			// This is the only place the callback is registered, so login, pay and logout results
			// can reach the adapters only after init has run; the activity is captured for the
			// login success path.
			PKGameSDK.getInstance().init(activity, new IPKGameCallBack() {
				@Override
				public void onInitState(int code, String msg) {
					//code:1:初始化成功
					if (code == PKGameCode.CODE_INIT_SUCCESS) {
						initSuccessed();
					} else {
						// Any code other than success counts as failure, and the channel's message
						// is forwarded, with null turned into empty text by initFailed(String).
						initFailed(msg);
					}
				}

				@Override
				public void LoginState(int code, PkUserInfo pkUserInfo) {
					//code:1000:成功
					if (code == PKGameCode.CODE_LOGIN_SUCCESS) {
						// The user info is read only on the success branch, and these three values
						// become the UID, name and token that UserAdapter sends through Connect
						// for checking.
						String uid = pkUserInfo.getPublish_user_id();
						String userName = pkUserInfo.getPublish_username();
						String token = pkUserInfo.getCp_user_token();
						UserAdapter.getInstance().loginSuccessed(activity, uid, userName, token);
					} else {
						// The channel's failure code is dropped, so every non-success code reaches
						// the game as the same fixed message.
						UserAdapter.getInstance().loginFailed("登录失败.");
					}
				}

				@Override
				public void onPayState(int code) {
					//code:2000:成功
					if (code == PKGameCode.CODE_PAY_SUCCESS) {
						PayAdapter.getInstance().paySuccessed();
					} else {
						PayAdapter.getInstance().payFailed("支付失败.");
					}
				}

				@Override
				public void onLogout(int code) {
					//code:3000:成功
					if (code == PKGameCode.CODE_LOGOUT_SUCCESS) {
						UserAdapter.getInstance().logoutSuccessed();
					} else {
						UserAdapter.getInstance().logoutFailed("登出失败.");
					}
				}
			});
		} catch (Exception ex) {
			ExCollector.reportError(ex, ExNode.INIT);
			initFailed(ex);
		}

	}

	@Override

	public void exit(Activity activity) {

		Log.d(tag, "exit");
		try {

			// No channel call is made: success goes to the exit notifier at once, and the catch
			// runs only if that notification throws.
			exitSuccessed();
		} catch (Exception ex) {
			ExCollector.reportError(ex, ExNode.EXIT);
			exitFailed(ex);
		}

	}

	@Override
	public boolean isShowExitDialog() {
		// 渠道是否带有退出框
		return channelHasExitDialog;
	}

	@Override
	public String getSdkSubVersion() {
		// 渠道SDK子版本
		return "2";
	}

	@Override
	public String getChannelSdkVersion() {
		// 渠道SDK版本
		return "1.0.10";
	}

	@Override
	public void checkUpdate(Activity activity) {
	}

	public void initSuccessed() {

		Log.d(tag, "init successed");

		if (QuickSDK.getInstance().getInitNotifier() != null) {
			QuickSDK.getInstance().getInitNotifier().onSuccess();
		}
	}

	public void initFailed(Throwable ex) {

		Log.e(tag, "init failed");
		printThrowableInfo(ex);
		if (QuickSDK.getInstance().getInitNotifier() != null) {
			// The throwable's message is passed as-is, so an exception without a message reaches
			// the notifier as null, unlike the String overload.
			QuickSDK.getInstance().getInitNotifier().onFailed(ex.getMessage(), "");
		}
	}

	public void initFailed(String content) {

		Log.e(tag, "init failed:" + content);
		if (QuickSDK.getInstance().getInitNotifier() != null) {
			QuickSDK.getInstance().getInitNotifier().onFailed(content == null ? "" : content, "");
		}
	}

	public void exitSuccessed() {

		Log.d(tag, "exit successed");

		if (QuickSDK.getInstance().getExitNotifier() != null) {
			QuickSDK.getInstance().getExitNotifier().onSuccess();
		}
	}

	public void exitFailed(Throwable ex) {

		Log.e(tag, "exit failed");
		printThrowableInfo(ex);

		if (QuickSDK.getInstance().getExitNotifier() != null) {
			QuickSDK.getInstance().getExitNotifier().onFailed(ex.getMessage(), "");
		}
	}

	public void exitFailed(String content) {

		Log.e(tag, "exit failed :" + content);

		if (QuickSDK.getInstance().getExitNotifier() != null) {
			QuickSDK.getInstance().getExitNotifier().onFailed(content == null ? "" : content, "");
		}
	}

	/**
	 * Prints the stack trace into an in-memory StringWriter and logs that text as one error entry
	 * between marker lines; it is static so UserAdapter can call it too.
	 */
	public static void printThrowableInfo(Throwable ex) {

		Log.e(tag, "====printThrowableInfo begin====");
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		ex.printStackTrace(pw);
		Log.e(tag, sw.toString());
		Log.e(tag, "====printThrowableInfo end====");
	}

	/**
	 * The instance is built when getInstance first loads this nested class, and JVM class
	 * initialization builds it only once.
	 */
	private static class AdapterHolder {
		private static SdkAdapter adapter = new SdkAdapter();
	}

	public static SdkAdapter getInstance() {
		return AdapterHolder.adapter;
	}

}
