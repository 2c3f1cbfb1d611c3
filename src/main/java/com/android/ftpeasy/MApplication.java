/*
 * Sets up the Android application at process start by installing multidex support and then
 * initializing the KsAdSDK ad SDK with a fixed app id, notifications off and debug on, logging
 * success or the failure code and message.
 */
package com.android.ftpeasy;

import android.app.Application;

import androidx.multidex.MultiDex;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInitCallback;
import com.kwad.sdk.api.SdkConfig;

import util.Constants;
import util.LogUtil;

public class MApplication extends Application {


    public final void initAdSdk() {
        KsAdSDK.init(getApplicationContext(), new SdkConfig.Builder()
                .appId(Constants.appId)
                .showNotification(false)
                .debug(true)
                .setInitCallback(new KsInitCallback() {
                    @Override
                    public void onSuccess() {
                        LogUtil.log("ks onSuccess");
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Code and message are concatenated without separators, e.g. "ks
                        // fail40001msg".
                        LogUtil.log("ks fail"+code+msg);
                    }
                })
                .build());
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before initAdSdk, keeping multidex setup ahead of SDK initialization.
        MultiDex.install(this);
        initAdSdk();
    }


}
