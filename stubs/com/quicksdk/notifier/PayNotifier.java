/*
 * Stand-in for the com.quicksdk host (not served by any registry): a notifier that the game
 * registers with QuickSDK.
 */
package com.quicksdk.notifier;

public interface PayNotifier {
	void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams);

	void onFailed(String cpOrderID, String message, String trace);
}
