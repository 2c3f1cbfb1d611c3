/*
 * Stand-in for the Kuaishou ad SDK (see KsAdSDK): a placeholder interstitial. Shown, it starts,
 * plays for KsAdSDK.AD_DURATION_MS, then closes and dismisses its page.
 */
package com.kwad.sdk.api;

import android.app.Activity;

public final class KsInterstitialAd {
    private AdInteractionListener listener;

    KsInterstitialAd() {
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayStart();

        void onVideoPlayEnd();

        void onSkippedAd();
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        AdInteractionListener l = listener;
        KsAdSDK.MAIN.post(() -> {
            l.onAdShow();
            l.onVideoPlayStart();
        });
        KsAdSDK.MAIN.postDelayed(() -> {
            l.onVideoPlayEnd();
            l.onAdClosed();
            l.onPageDismiss();
        }, KsAdSDK.AD_DURATION_MS);
    }
}
