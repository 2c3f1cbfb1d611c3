/* Stand-in for Umeng's analytics SDK, which no registry here serves: it only logs. */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public final class UMConfigure {
    private static boolean logEnabled;

    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String appKey, String channel) {
        if (logEnabled) {
            Log.i("UMConfigure", "preInit " + appKey + " " + channel);
        }
    }
}
