/*
 * Stand-in for the com.quicksdk host (not served by any registry): a notifier that the game
 * registers with QuickSDK.
 */
package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

public interface SwitchAccountNotifier {
	void onSuccess(UserInfo userInfo);

	void onCancel();

	void onFailed(String message, String trace);
}
