/*
 * Stand-in for the Kuaishou ad SDK (see KsAdSDK): a placeholder splash ad. Its view shows at once
 * and ends after KsAdSDK.AD_DURATION_MS; a click on it is reported.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public final class KsSplashScreenAd {
    KsSplashScreenAd() {
    }

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowStart();

        void onAdShowEnd();

        void onAdShowError(int code, String extra);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();

        void onSkippedAd();
    }

    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        View view = KsFeedAd.placeholder(context, "开屏广告", 0xFF3949AB);
        view.setOnClickListener(v -> listener.onAdClicked());
        KsAdSDK.MAIN.post(listener::onAdShowStart);
        KsAdSDK.MAIN.postDelayed(listener::onAdShowEnd, KsAdSDK.AD_DURATION_MS);
        return view;
    }
}
