/*
 * Stand-in for the Kuaishou ad SDK (see KsAdSDK): a placeholder reward video. Shown, it starts,
 * plays for KsAdSDK.AD_DURATION_MS, verifies the reward and then closes its page.
 */
package com.kwad.sdk.api;

import android.app.Activity;

public final class KsRewardVideoAd {
    private RewardAdInteractionListener listener;

    KsRewardVideoAd() {
    }

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoSkipToEnd(long playDuration);

        void onVideoPlayStart();

        void onVideoPlayEnd();

        void onVideoPlayError(int code, int extra);

        void onRewardVerify();

        void onRewardStepVerify(int taskType, int currentTaskStatus);

        void onExtraRewardVerify(int extraRewardType);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        RewardAdInteractionListener l = listener;
        KsAdSDK.MAIN.post(l::onVideoPlayStart);
        KsAdSDK.MAIN.postDelayed(() -> {
            l.onVideoPlayEnd();
            l.onRewardVerify();
            l.onPageDismiss();
        }, KsAdSDK.AD_DURATION_MS);
    }
}
