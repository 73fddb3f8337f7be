/*
 * Forwards each host lifecycle callback to the PKGameSDK singleton with the same arguments. Only
 * the two application hooks and the activity's onCreate also log under the tag. The single
 * instance comes from a holder class, so it is created on the first getInstance call.
 */
package com.quicksdk.apiadapter.pengke;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.selrivik.pksuper.protocol.sdk.PKGameSDK;
import com.quicksdk.apiadapter.IActivityAdapter;

/**
 * Hands the host's application and activity lifecycle calls to PKGameSDK. The application's attach
 * and create hooks must run first: they register the listeners that the activity calls and logout
 * go through.
 */
public class ActivityAdapter implements IActivityAdapter {

	/**
	 * A public, non-final static field; a change to it affects every later log line from this
	 * class.
	 */
	public static String tag = "pengke";

	@Override
	public void onApplicationAttachBaseContext(Application application, Context base) {
		Log.d(tag, "onApplicationAttachBaseContext");
		// The base context is passed on as received, during the application's attach, before the
		// application's onCreate.
		PKGameSDK.getInstance().onAppAttachBaseContext(application, base);
	}

	@Override
	public void onApplicationCreate(Application application) {
		Log.d(tag, "onApplicationCreate");
		PKGameSDK.getInstance().onAppOnCreate(application);
	}

	@Override
	public void onApplicationConfigurationChanged(Application application, Configuration newConfig) {
		PKGameSDK.getInstance().onAppOnConfigurationChanged(application, newConfig);
	}

	@Override
	public void onApplicationTerminate(Application application) {
		PKGameSDK.getInstance().onAppOnTerminate(application);
	}

	@Override
	public void onCreate(Activity activity) {
		Log.d(tag, "onCreate");
		// The other activity hooks forward without logging, so in logcat only creation marks the
		// activity's lifecycle.
		PKGameSDK.getInstance().onCreate(activity);
	}

	@Override
	public void onStart(Activity activity) {
		PKGameSDK.getInstance().onStart(activity);
	}

	@Override
	public void onRestart(Activity activity) {
		PKGameSDK.getInstance().onRestart(activity);
	}

	@Override
	public void onResume(Activity activity) {
		PKGameSDK.getInstance().onResume(activity);
	}

	@Override
	public void onPause(Activity activity) {
		PKGameSDK.getInstance().onPause(activity);
	}

	@Override
	public void onStop(Activity activity) {
		PKGameSDK.getInstance().onStop(activity);
	}

	@Override
	public void onDestroy(Activity activity) {
		PKGameSDK.getInstance().onDestroy(activity);
	}

	@Override
	public void onNewIntent(Activity activity, Intent intent) {
		PKGameSDK.getInstance().onNewIntent(activity, intent);
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		// The request code, result code and data, which may be null, are handed on unchanged.
		PKGameSDK.getInstance().onActivityResult(activity, requestCode, resultCode, data);
	}

	@Override
	public void onConfigurationChanged(Activity activity, Configuration newConfig) {
		PKGameSDK.getInstance().onConfigurationChanged(activity, newConfig);
	}

	@Override
	public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
		// The host's activity must call this for PKGameSDK to receive permission results through
		// this adapter.
		PKGameSDK.getInstance().onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
	}

	/**
	 * The JVM's class initialization creates the adapter once, on first access to the holder.
	 */
	private static class AdapterHolder {
		private static ActivityAdapter adapter = new ActivityAdapter();
	}

	public static ActivityAdapter getInstance() {
		return AdapterHolder.adapter;
	}

}
