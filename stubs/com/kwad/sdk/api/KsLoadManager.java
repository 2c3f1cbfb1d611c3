/*
 * Stand-in for the Kuaishou ad SDK (see KsAdSDK): each load answers on the main thread, with one
 * placeholder ad, or with an error when the SDK is not initialised or the position id is not set.
 */
package com.kwad.sdk.api;

import java.util.Collections;
import java.util.List;

public final class KsLoadManager {
    static final int ERROR_NOT_INIT = 40003;

    KsLoadManager() {
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> adList);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> adList);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> adList);
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        answer(scene, listener::onError, () -> listener.onSplashScreenAdLoad(new KsSplashScreenAd()));
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        answer(scene, listener::onError,
                () -> listener.onFeedAdLoad(Collections.singletonList(new KsFeedAd())));
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        answer(scene, listener::onError,
                () -> listener.onRewardVideoAdLoad(Collections.singletonList(new KsRewardVideoAd())));
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        answer(scene, listener::onError, () -> {
            listener.onRequestResult(1);
            listener.onInterstitialAdLoad(Collections.singletonList(new KsInterstitialAd()));
        });
    }

    private interface ErrorCallback {
        void onError(int code, String msg);
    }

    /**
     * Every check runs inside the posted task, so even errors arrive later on the main thread; the
     * real SDK fetches ads from its servers, while this stub fills one local placeholder.
     */
    private static void answer(KsScene scene, ErrorCallback error, Runnable fill) {
        KsAdSDK.MAIN.post(() -> {
            if (!KsAdSDK.isInitialized()) {
                error.onError(ERROR_NOT_INIT, "sdk not initialised");
            } else if (scene.posId <= 0) {
                error.onError(40004, "invalid posId " + scene.posId);
            } else {
                fill.run();
            }
        });
    }
}
