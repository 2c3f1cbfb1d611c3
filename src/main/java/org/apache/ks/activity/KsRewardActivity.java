/*
 * Shows one reward video over itself. initData subscribes to AdViewModel.rewardAds, attaches a
 * listener to the loaded ad and plays it, and every ending path goes through finishWithResult. The
 * subscription is registered with BaseActivity, so it is disposed of when the activity is
 * destroyed.
 */
package org.apache.ks.activity;

import androidx.lifecycle.ViewModelProvider;

import com.kwad.sdk.api.KsRewardVideoAd;

import base.BaseActivity;
import util.LogUtil;
import viewmodel.AdViewModel;

/**
 * Plays one reward video, then returns result 200 to the caller, also when the ad fails.
 */
public class KsRewardActivity extends BaseActivity {
    /**
     * The only result code this screen ever sets.
     */
    public static final int RESULT_DONE = 200;

    @Override
    public void initData() {
        // rewardAds starts a fresh load on every subscribe, so each onCreate of this screen loads
        // exactly one ad.
        addDisposable(new ViewModelProvider(this).get(AdViewModel.class).rewardAds().subscribe(ad -> {
            ad.setRewardAdInteractionListener(new RewardListener());
            ad.showRewardVideoAd(this, null);
        }, throwable -> {
            LogUtil.log("激励视频请求失败 " + throwable.getMessage());
            finishWithResult();
        }));
    }

    final void finishWithResult() {
        // setResult comes before finish, so the result is already in place when the activity
        // closes.
        setResult(RESULT_DONE);
        finish();
    }

    /**
     * Only a dismissed ad page or a playback error ends the screen; the other callbacks do
     * nothing.
     */
    private final class RewardListener implements KsRewardVideoAd.RewardAdInteractionListener {
        @Override
        public void onAdClicked() {
        }

        @Override
        public void onPageDismiss() {
            finishWithResult();
        }

        @Override
        public void onVideoSkipToEnd(long playDuration) {
        }

        @Override
        public void onVideoPlayStart() {
        }

        @Override
        public void onVideoPlayEnd() {
        }

        @Override
        public void onVideoPlayError(int code, int extra) {
            finishWithResult();
        }

        @Override
        public void onRewardVerify() {
        }

        @Override
        public void onRewardStepVerify(int taskType, int currentTaskStatus) {
        }

        @Override
        public void onExtraRewardVerify(int extraRewardType) {
        }
    }
}
