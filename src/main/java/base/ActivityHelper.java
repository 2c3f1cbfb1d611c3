/*
 * Sets the given activity's window status bar colour once, in the constructor; the helper keeps no
 * reference to the activity.
 */
package base;

import android.app.Activity;

/**
 * Colours the activity's status bar; 0 leaves it transparent.
 */
public final class ActivityHelper {
    public ActivityHelper(Activity activity, int statusBarColor) {
        activity.getWindow().setStatusBarColor(statusBarColor);
    }
}
