/*
 * Used as a builder: permission(...), then an optional showHint, then callback, then request. The
 * callback must be set, and InnerSdkManager must already hold an activity. The static sCurrent
 * passes the request to PermissionActivity, which is started by an Intent and gets no other
 * reference to it; it is cleared when the system answers.
 */
package com.evnetix.gamesdk.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.evnetix.gamesdk.inner.InnerSdkManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks for runtime permissions. What is held already is reported at once; the rest is asked of
 * the system through PermissionActivity, with the hint shown, and reported when the system answers.
 */
public class PermissionUtils {

    /**
     * Checked when the result arrives, so only the answer to this request is handled.
     */
    private static final int REQUEST_CODE = 0x5051;

    /**
     * The request that PermissionActivity is asking for; one at a time.
     */
    private static PermissionUtils sCurrent;

    private final List<String> permissions;
    private String hint;
    private FullCallback callback;

    private PermissionUtils(String... permissions) {
        this.permissions = new ArrayList<>(Arrays.asList(permissions));
    }

    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils(permissions);
    }

    public PermissionUtils showHint(String hint) {
        this.hint = hint;
        return this;
    }

    public PermissionUtils callback(FullCallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        // Both the permission check and the start of PermissionActivity use the activity that
        // initSdk stored.
        Context context = InnerSdkManager.getInstance().getActivity();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // When every permission is already held, and also when the list is empty, onGranted gets
        // the full list synchronously and no activity is started.
        if (denied.isEmpty()) {
            callback.onGranted(permissions);
            return;
        }
        // A second request made before the first is answered overwrites sCurrent, and the first
        // never gets a callback.
        sCurrent = this;
        context.startActivity(new Intent(context, PermissionActivity.class));
    }

    private void onResult(Activity activity, String[] asked, int[] grantResults) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        List<String> deniedForever = new ArrayList<>();
        // asked and grantResults are parallel arrays, so index i of each refers to the same
        // permission.
        for (int i = 0; i < asked.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(asked[i]);
            } else {
                denied.add(asked[i]);
                // A denial with no rationale to show counts as denied forever. For example, a
                // denial where the rationale call returns true gives denied=[p] and
                // deniedForever=[].
                if (!activity.shouldShowRequestPermissionRationale(asked[i])) {
                    deniedForever.add(asked[i]);
                }
            }
        }
        // A single denial sends onDenied even when other permissions were granted; the granted
        // list is then not reported.
        if (denied.isEmpty()) {
            callback.onGranted(granted);
        } else {
            callback.onDenied(deniedForever, denied);
        }
    }

    public interface FullCallback {
        void onGranted(List<String> permissionsGranted);

        void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied);
    }

    /**
     * Asks the system for the current request's permissions, shows its hint, and finishes once
     * the system answers.
     */
    public static class PermissionActivity extends Activity {

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Finishes at once when there is no pending request, for example when the activity is
            // opened again after an answer.
            if (sCurrent == null) {
                finish();
                return;
            }
            if (!TextUtils.isEmpty(sCurrent.hint)) {
                Toast.makeText(this, sCurrent.hint, Toast.LENGTH_LONG).show();
            }
            // The whole list is asked, including permissions already held, which the system
            // reports as granted.
            requestPermissions(sCurrent.permissions.toArray(new String[0]), REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            PermissionUtils request = sCurrent;
            // sCurrent is cleared before the callback runs, so a new request started from the
            // callback can set it again.
            sCurrent = null;
            finish();
            // With any other request code, the answer is dropped and no callback is made.
            if (request != null && requestCode == REQUEST_CODE) {
                request.onResult(this, permissions, grantResults);
            }
        }
    }
}
