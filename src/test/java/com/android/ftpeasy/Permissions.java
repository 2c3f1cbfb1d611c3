/*
 * Robolectric test helper that plays the system's side of runtime permissions. grant marks
 * permissions as held up front, while answer reads the activity's latest permission request,
 * reports one outcome for all of it, delivers the result and drains the main looper.
 */
package com.android.ftpeasy;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Activity;
import android.content.pm.PackageManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

/** The system's part in a permission request: grants ahead, or answers the last request. */
final class Permissions {
    private Permissions() {
    }

    /**
     * Grants to the whole application, so every later permission check in the test sees the
     * permissions as held, but no result is delivered to any activity.
     */
    static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** Answers the activity's last permission request as the user would, then runs the main looper. */
    static String[] answer(Activity activity, boolean granted) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("no permission was asked", request);
        int[] results = new int[request.requestedPermissions.length];
        // Every requested permission gets the same outcome, so a mix of granted and denied cannot
        // be answered here.
        Arrays.fill(results, granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // A grant is also recorded, so permission checks made while handling the result agree with
        // the answer.
        if (granted) {
            grant(request.requestedPermissions);
        }
        // as Activity.dispatchRequestPermissionsResult does before handing on the answer
        ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        // Runs whatever the result handler posted to the main thread, so the caller can assert on
        // its effects right after this returns.
        shadowMainLooper().idle();
        return request.requestedPermissions;
    }
}
