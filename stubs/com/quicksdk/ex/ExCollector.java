/*
 * Stand-in for the com.quicksdk host (not served by any registry): the host's error collector,
 * which here only logs what it is given.
 */
package com.quicksdk.ex;

import android.util.Log;

public class ExCollector {

	public static void reportError(Throwable ex, ExNode node) {
		Log.e("ExCollector", node + ": " + ex);
	}
}
