/*
 * Writes debug log lines under one shared tag, which the tests read back through ShadowLog.
 */
package util;

import android.util.Log;

public final class LogUtil {
    public static final String TAG = "FtpEasy";

    private LogUtil() {
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
