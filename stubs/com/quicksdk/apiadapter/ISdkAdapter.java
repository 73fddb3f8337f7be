/*
 * Stand-in for the com.quicksdk host (not served by any registry): what the host calls on the
 * channel's SdkAdapter.
 */
package com.quicksdk.apiadapter;

import android.app.Activity;

public interface ISdkAdapter {
	void init(Activity activity);

	void exit(Activity activity);

	boolean isShowExitDialog();

	String getSdkSubVersion();

	String getChannelSdkVersion();

	void checkUpdate(Activity activity);
}
