/*
 * Sets up the app once per process start: onCreate first gives the utility library this context,
 * then starts the ad SDK. The SDK's config comes from a builder with notifications off, debug on
 * and a result callback.
 */
package com.android.ftpeasy.base;

import com.blankj.utilcode.util.Utils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInitCallback;
import com.kwad.sdk.api.SdkConfig;

import androidx.multidex.MultiDexApplication;

public final class BaseApplication extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();

        Utils.init(this);
        initAdSdk();
    }

    public final void initAdSdk(){
        SdkConfig config = new SdkConfig.Builder()
                .appId("YOUR_KS_APP_ID")
                .showNotification(false)
                .debug(true)
                .setInitCallback(new BaseApplication.AdInitCallback())
                .build();
        KsAdSDK.init(this, config);
    }

    // The init result is not acted upon.
    static final class AdInitCallback implements KsInitCallback {
        public void onSuccess() {
        }

        public void onFail(int code, String msg) {
        }

    }
}
