package com.evnetix.gamesdk.dl;

import android.app.Activity;

/**
 * The host's activity that a plugin's screens run in; SdkHostApi hands it to the plugin by name.
 */
public class DLProxyActivity extends Activity {
}
