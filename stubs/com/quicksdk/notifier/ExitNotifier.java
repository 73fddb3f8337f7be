/*
 * Stand-in for the com.quicksdk host (not served by any registry): a notifier that the game
 * registers with QuickSDK.
 */
package com.quicksdk.notifier;

public interface ExitNotifier {
	void onSuccess();

	void onFailed(String message, String trace);
}
