/*
 * Stand-in for the com.quicksdk host (not served by any registry): the application and activity
 * lifecycle calls that the host hands to the channel's ActivityAdapter.
 */
package com.quicksdk.apiadapter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

public interface IActivityAdapter {
	void onApplicationAttachBaseContext(Application application, Context base);

	void onApplicationCreate(Application application);

	void onApplicationConfigurationChanged(Application application, Configuration newConfig);

	void onApplicationTerminate(Application application);

	void onCreate(Activity activity);

	void onStart(Activity activity);

	void onRestart(Activity activity);

	void onResume(Activity activity);

	void onPause(Activity activity);

	void onStop(Activity activity);

	void onDestroy(Activity activity);

	void onNewIntent(Activity activity, Intent intent);

	void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

	void onConfigurationChanged(Activity activity, Configuration newConfig);

	void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);
}
