/*
 * Checks both paths of SdkHostApi.applyPermission once the channel has initialised. A permission
 * already held is answered at once, and a missing one is asked through
 * PermissionUtils.PermissionActivity. PluginCallback records each answer as text in call order, so
 * the first and second requests are read at indexes 0 and 1. Robolectric only records the activity
 * the request starts, so the test builds that activity from the captured intent and hands it the
 * system's result itself.
 */
package com.quicksdk.apiadapter.pengke;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.evnetix.gamesdk.inner.SdkHostApi;
import com.evnetix.gamesdk.util.PermissionUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The plugin's permission request through SdkHostApi.applyPermission reaches its callback object.
 */
public class PermissionTest extends ChannelTestBase {

    /** The plugin's callback: SdkHostApi calls it by method name. */
    public static class PluginCallback {
        /**
         * Filled in call order; the test reads it by index.
         */
        final List<String> answers = new ArrayList<>();

        public void onGranted(List<String> granted) {
            // List.toString gives the bracketed form, for example
            // [android.permission.READ_PHONE_STATE].
            answers.add("granted " + granted);
        }

        public void onDenied(List<String> deniedForever, List<String> denied) {
            // Records the denied list before the forever-denied one, the reverse of the parameter
            // order.
            answers.add("denied " + denied + " forever " + deniedForever);
        }
    }

    @Test
    public void heldPermissionIsGrantedAtOnceAndAnotherIsAskedOfTheSystem() throws Exception {
        runLifecycle(true);
        SdkAdapter.getInstance().init(activity);
        awaitEvent("init success");
        PluginCallback callback = new PluginCallback();

        SdkHostApi.applyPermission("hint", new String[]{Manifest.permission.READ_PHONE_STATE}, callback);
        // The answer exists right after applyPermission returns, with no activity started.
        assertEquals("granted [android.permission.READ_PHONE_STATE]", callback.answers.get(0));

        SdkHostApi.applyPermission("the camera takes your avatar", new String[]{Manifest.permission.CAMERA}, callback);
        Intent asked = shadowOf(activity).getNextStartedActivity();
        PermissionUtils.PermissionActivity screen =
                Robolectric.buildActivity(PermissionUtils.PermissionActivity.class, asked).setup().get();
        assertEquals("the camera takes your avatar", ShadowToast.getTextOfLatestToast());
        // The request code is read back from the shadow rather than assumed, so the result matches
        // the request the activity made.
        int requestCode = shadowOf(screen).getLastRequestedPermission().requestCode;
        screen.onRequestPermissionsResult(requestCode, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("denied [android.permission.CAMERA] forever [android.permission.CAMERA]", callback.answers.get(1));
    }
}
