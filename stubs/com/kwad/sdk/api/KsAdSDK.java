/*
 * Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry here serves. It holds no
 * ads and reaches no server: init checks the config, and each load fills one placeholder ad on
 * the main thread.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class KsAdSDK {
    /** How long a placeholder ad plays before it ends. */
    static final long AD_DURATION_MS = 3000;
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();
    private static SdkConfig config;

    private KsAdSDK() {
    }

    /** A config without an app id fails and leaves the SDK uninitialised, so loads fail too. */
    public static void init(Context context, SdkConfig sdkConfig) {
        boolean valid = sdkConfig.appId != null && !sdkConfig.appId.isEmpty();
        config = valid ? sdkConfig : null;
        if (sdkConfig.initCallback == null) {
            return;
        }
        if (valid) {
            sdkConfig.initCallback.onSuccess();
        } else {
            sdkConfig.initCallback.onFail(40001, "appId is empty");
        }
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }

    static boolean isInitialized() {
        return config != null;
    }
}
