/*
 * Wraps the ad SDK's callback loaders in RxJava Observables. Each subscribe starts one load for
 * the matching position id from Constants and ends either with one ad followed by completion, or
 * with an IllegalStateException through onError. List results go through emitFirst, which keeps
 * the first ad and treats a null or empty list as a failure, and fail builds every error the same
 * way. The view model itself holds no state.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import util.Constants;

/**
 * Loads one ad of each kind; a load error reaches the subscriber's onError.
 */
public class AdViewModel extends ViewModel {

    public Observable<KsSplashScreenAd> loadSplashAd() {
        // Observable.create defers the load until subscribe, and each subscriber triggers its own
        // load.
        return Observable.create(emitter -> KsAdSDK.getLoadManager().loadSplashScreenAd(
                new KsScene.Builder(Constants.k_SplashAd_sdk).build(),
                new KsLoadManager.SplashScreenAdListener() {
                    @Override
                    public void onError(int code, String msg) {
                        fail(emitter, code, msg);
                    }

                    @Override
                    public void onSplashScreenAdLoad(KsSplashScreenAd ad) {
                        // onNext followed at once by onComplete means a subscriber sees at most
                        // one ad.
                        emitter.onNext(ad);
                        emitter.onComplete();
                    }
                }));
    }

    public Observable<KsFeedAd> feedAds() {
        return Observable.create(emitter -> KsAdSDK.getLoadManager().loadConfigFeedAd(
                new KsScene.Builder(Constants.k_FeedAd_sdk).build(),
                new KsLoadManager.FeedAdListener() {
                    @Override
                    public void onError(int code, String msg) {
                        fail(emitter, code, msg);
                    }

                    @Override
                    public void onFeedAdLoad(List<KsFeedAd> adList) {
                        emitFirst(emitter, adList);
                    }
                }));
    }

    public Observable<KsRewardVideoAd> rewardAds() {
        return Observable.create(emitter -> KsAdSDK.getLoadManager().loadRewardVideoAd(
                new KsScene.Builder(Constants.k_RewardAd_sdk).build(),
                new KsLoadManager.RewardVideoAdListener() {
                    @Override
                    public void onError(int code, String msg) {
                        fail(emitter, code, msg);
                    }

                    @Override
                    public void onRewardVideoAdLoad(List<KsRewardVideoAd> adList) {
                        emitFirst(emitter, adList);
                    }
                }));
    }

    private static <T> void emitFirst(ObservableEmitter<T> emitter, List<T> ads) {
        if (ads == null || ads.isEmpty()) {
            // For example, an empty list errors with "ad load failed: 0 no ad".
            fail(emitter, 0, "no ad");
            return;
        }
        // Any further ads in the list are dropped.
        emitter.onNext(ads.get(0));
        emitter.onComplete();
    }

    private static void fail(ObservableEmitter<?> emitter, int code, String msg) {
        // The message joins the SDK's code and text, so code 5 with "x" becomes "ad load failed: 5
        // x".
        emitter.onError(new IllegalStateException("ad load failed: " + code + " " + msg));
    }
}
