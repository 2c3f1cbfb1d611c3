/*
 * Receives splash-ad interaction callbacks for one SplashActivity. Clicks, show end and show
 * errors are logged, and show end, show error and skip each send the activity on to the loading
 * screen. Show start and the download-tips dialog events do nothing.
 */
package com.android.ftpeasy.ui;

import com.kwad.sdk.api.KsSplashScreenAd;

import util.LogUtil;

public final class SplashAdListener implements KsSplashScreenAd.SplashScreenAdInteractionListener {
    public final SplashActivity activity;

    public SplashAdListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked() {
        LogUtil.log("ks 开屏点击");
    }

    @Override
    public void onAdShowStart() {
    }

    @Override
    public void onAdShowEnd() {
        LogUtil.log("ks 开屏显示结束");
        activity.navigateToLoading();
    }

    @Override
    public void onAdShowError(int code, String extra) {
        LogUtil.log("ks 开屏显示失败" + code + extra);
        activity.navigateToLoading();
    }

    @Override
    public void onDownloadTipsDialogShow() {
    }

    @Override
    public void onDownloadTipsDialogDismiss() {
    }

    @Override
    public void onDownloadTipsDialogCancel() {
    }

    @Override
    public void onSkippedAd() {
        // Unlike ending or failing, skipping is not logged.
        activity.navigateToLoading();
    }
}
