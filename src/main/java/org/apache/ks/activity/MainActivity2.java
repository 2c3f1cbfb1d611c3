package org.apache.ks.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.android.ftpeasy.R;
import com.john.waveview.WaveView;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import base.ActivityHelper;
import base.BaseActivity;
import util.Constants;
import util.LogUtil;

import java.util.List;

public class MainActivity2 extends BaseActivity {

    public boolean running = true;

    public WaveView waveView;

    public Integer progress = 0;

    public Handler handler;

    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {

            if (running) {
                Message message = Message.obtain();
                message.obj = progress;
                message.what = 1;
                progress = progress + 5;
                handler.handleMessage(message);
                if (progress > 1000) {
                    pauseProgress();
                }
            } else {
                pauseProgress();
            }
            handler.postDelayed(this, 100);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100 && resultCode == KsRewardActivity.RESULT_DONE) {
            resumeProgress();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        new ActivityHelper(this, 0);
        waveView = findViewById(R.id.wave_view);
        TextView statusText = findViewById(R.id.view2);

        handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    waveView.setProgress((Integer) msg.obj / 10);
                    if ((Integer) msg.obj == 200) {
                        requestInterstitialAd();
                        pauseProgress();
                    } else if ((Integer) msg.obj == 400) {
                        requestInterstitialAd();
                        pauseProgress();
                    } else if ((Integer) msg.obj == 800) {
                        startActivityForResult(new Intent(MainActivity2.this, KsRewardActivity.class), 100);
                        pauseProgress();
                    } else if ((Integer) msg.obj == 1000) {
                        startActivity(new Intent(MainActivity2.this, EndActivity.class));
                        statusText.setText("加载失败请稍后重试");
                        MainActivity2.this.finish();
                    }
                }
            }
        };

        startProgress();
    }

    public final void startProgress() {
        running = true;
        handler.postDelayed(progressRunnable, 1000);
    }

    public final void resumeProgress() {
        running = true;
    }

    public final void pauseProgress() {
        running = false;
    }

    @Override
    public void onDestroy() {
        pauseProgress();
        handler.removeCallbacks(progressRunnable);
        super.onDestroy();
    }

    public final void requestInterstitialAd() {
        KsScene scene = new KsScene.Builder(Constants.k_InterstitialAd_sdk)
                .setBackUrl("ksad://returnback")
                .build();
        KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onRequestResult(int adNumber) {
                LogUtil.log("插屏广告请求填充个数 " + adNumber);
            }

            @Override
            public void onInterstitialAdLoad(List<KsInterstitialAd> adList) {
                if (null != adList && adList.size() > 0) {
                    interstitialAd = adList.get(0);
                    LogUtil.log("插屏广告请求成功");
                    KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                            .videoSoundEnable(true)//设置播放有声视频
                            .showLandscape(getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                            .build();
                    showInterstitialAd(config);
                }
            }

            @Override
            public void onError(int code, String msg) {
                LogUtil.log("插屏广告请求失败" + code + msg);
                resumeProgress();
            }
        });
    }

    public KsInterstitialAd interstitialAd;

    public final void showInterstitialAd(KsVideoPlayConfig config) {
        if (null != interstitialAd) {
            //添加插屏广告展示的状态监听;
            interstitialAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
                @Override
                public void onAdClicked() {
                    LogUtil.log("插屏广告点击");
                }

                @Override
                public void onAdShow() {
                    LogUtil.log("插屏广告曝光");
                }

                @Override
                public void onAdClosed() {
                    LogUtil.log("用户点击插屏关闭按钮");
                }

                @Override
                public void onPageDismiss() {
                    resumeProgress();
                    LogUtil.log("插屏广告关闭");
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    LogUtil.log("插屏广告播放出错");
                }

                @Override
                public void onVideoPlayStart() {
                    LogUtil.log("插屏广告播放开始");
                }

                @Override
                public void onVideoPlayEnd() {
                    LogUtil.log("插屏广告播放完成");
                }

                @Override
                public void onSkippedAd() {
                    LogUtil.log("插屏广告播放跳过");
                }
            });

            interstitialAd.showInterstitialAd(this, config);
        } else {
            LogUtil.log("暂无可用插屏广告，请等待缓存加载或者重新刷新");
        }
    }
}
