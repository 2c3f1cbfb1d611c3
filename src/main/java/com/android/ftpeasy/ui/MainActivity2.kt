/*
 * Runs a timed progress screen that fills a round progress view from 0 to 100, shows a feed ad and
 * pauses for a reward video at three points before opening EndActivity. initHandler builds the
 * Handler, loads the feed ad and starts progressTask. Each tick passes the current progress
 * straight to handleMessage, which updates the view and decides whether to load a reward ad or
 * finish. The shared running flag is the pause switch: handleMessage clears it when a reward ad is
 * requested, and the reward listener and reward error consumer set it again.
 */
package com.android.ftpeasy.ui

import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.os.Message
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import base.BaseActivity
import com.android.ftpeasy.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.kwad.sdk.api.KsAdVideoPlayConfig
import com.kwad.sdk.api.KsFeedAd
import com.kwad.sdk.api.KsRewardVideoAd
import com.android.ftpeasy.databinding.ActivityMainBinding
import io.reactivex.rxjava3.functions.Consumer
import viewmodel.AdViewModel

class MainActivity2 : BaseActivity(){
    lateinit var bind:ActivityMainBinding;
    /**
     * Raw progress in steps of 5, from 0 to 1000; the view shows it divided by 10.
     */
    @JvmField var progress:Int=0;
    var roundProgress:RoundProgress?=null;
    var handler: Handler?=null;
    /**
     * Created on first use, which is the loadFeedAd call in initHandler.
     */
    val viewModel:AdViewModel by lazy { ViewModelProvider(this).get(AdViewModel::class.java) };
    var running:Boolean=true;
    // Advances the progress by 5 every 100 ms while running; keeps rescheduling itself even when
    // paused, until onDestroy removes it
    private val progressTask:Runnable= object:Runnable{
        override fun run() {
            if(running){
                val msg= Message.obtain();
                msg.obj=progress;
                msg.what=1;
                // The message already carries the value from before this step, so handleMessage
                // sees 0, 5, 10 and so on up to 1000.
                progress+=5;
                // Called directly instead of being sent through the queue, so the view update and
                // any pause happen inside this tick, before the next postDelayed.
                handler!!.handleMessage(msg);
                // True right after the tick that delivered 1000, so ticking stops there.
                if(progress>1000){
                    disableTicking();
                }
            }else{
                disableTicking();
            }
            handler!!.postDelayed(this,100);
        }

    }

    /**
     * Needs handler to be set, and initHandler calls this only after creating it. The first tick
     * comes 1 s later and then one every 100 ms, so an unpaused run from 0 to 1000 takes about 21
     * s (201 ticks).
     */
    fun startProgress(){
        running=true;
        handler!!.postDelayed(progressTask,1000);
    }

    fun loadFeedAd() {
        // Errors go to the shared FeedErrorConsumer, which only prints, so a failed feed ad leaves
        // the progress running.
        val disposable = viewModel.feedAds().subscribe(object : Consumer<KsFeedAd> {
            @Throws(Exception::class)
            override fun accept(ksFeed: KsFeedAd) {
                ksFeed.setAdInteractionListener(FeedAdListener(this@MainActivity2));
                // The video in the feed ad does not autostart on mobile data and plays with sound
                // off.
                val playConfig = KsAdVideoPlayConfig.Builder()
                        .dataFlowAutoStart(false)
                        .videoSoundEnable(false)
                        .videoAutoPlayType(1)
                        .build();
                ksFeed.setVideoPlayConfig(playConfig)
                val view = ksFeed.getFeedView(this@MainActivity2);
                // A null view is skipped, which leaves feedContainer empty.
                if (view != null) {
                    bind.feedContainer.addView(view);
                }
            }
        }, FeedErrorConsumer.instance)
        addDisposable(disposable)
    }


    fun loadRewardAd() {
        // Called again at each pause point, so each of the three pauses loads its own reward ad. A
        // load error goes to RewardErrorConsumer, which resumes ticking.
        val disposable = viewModel.rewardAds().subscribe(object : Consumer<KsRewardVideoAd> {
            @Throws(Exception::class)
            override fun accept(ksRewardVideoAd: KsRewardVideoAd) {
                ksRewardVideoAd.setRewardAdInteractionListener(RewardAdListener(this@MainActivity2))
                ksRewardVideoAd.showRewardVideoAd(this@MainActivity2, null)
            }
        }, RewardErrorConsumer(this))
        addDisposable(disposable)
    }
    fun enableTicking(){
        running=true;
    }
    fun disableTicking(){
        running=false;
    }

    override fun onDestroy() {
        // running is cleared and the pending tick removed before super, so no tick runs later.
        disableTicking();
        handler?.removeCallbacks(progressTask);
        super.onDestroy()
    }

    override fun initHandler() {
        // Progress runs to 1000; a reward ad pauses it at 200, 400 and 800, and 1000 opens the end screen
        this.handler=object :Handler(){
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if(msg.what==1){
                    // Maps 0..1000 to the view's 0..100, for example 455 becomes 45 because
                    // integer division drops the remainder.
                    roundProgress!!.setProgress(msg.obj as Int/10);
                    // Pausing here leaves progress at 205, 405 or 805. RewardAdListener's dismiss
                    // and play-error callbacks and a load error set running back to true.
                    if(msg.obj as Int ==200) {
                        loadRewardAd();
                        disableTicking();
                    }else if(msg.obj as Int ==400){
                        loadRewardAd();
                        disableTicking();
                    }else if(msg.obj as Int ==800){
                        loadRewardAd();
                        disableTicking()
                    }else if(msg.obj as Int ==1000){
                        // Reached once. The next tick sees progress 1005 and stops ticking, and
                        // onDestroy after finish removes the task.
                        startActivity(Intent(this@MainActivity2, EndActivity::class.java));
                        finish();
                    }
                }
            }
        };
        loadFeedAd();
        startProgress();
    }

    override fun initViews() {
       bind= ActivityMainBinding.inflate(layoutInflater);
        setContentView(bind.root);
        // submit() gives no view target, so onResourceReady sets the bitmap on iconImage itself,
        // posted to the main thread since Glide calls it on its own. Returning false keeps
        // Glide's default handling.
        Glide.with(this).asBitmap().load(R.mipmap.icon).apply(
            RequestOptions.bitmapTransform(RoundedCorners(50))).
        listener(object: RequestListener<Bitmap> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
                return false
            }
            override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                bind.iconImage.post { bind.iconImage.setImageBitmap(resource) }
                return false
            }
        }).
        submit();
        // Must be set before the first tick, since handleMessage dereferences it with !!.
        roundProgress=findViewById(R.id.roundProgress);
    }
    /**
     * Only onPageDismiss and onVideoPlayError resume ticking. The other callbacks do nothing, so
     * ending or skipping the video does not resume it by itself.
     */
    private class RewardAdListener(val activity: MainActivity2) :
        KsRewardVideoAd.RewardAdInteractionListener {
        override fun onAdClicked() {

        }

        override fun onPageDismiss() {
                activity.enableTicking()
        }

        override fun onVideoSkipToEnd(playDuration: Long) {

        }

        override fun onVideoPlayStart() {

        }

        override fun onVideoPlayEnd() {

        }

        override fun onVideoPlayError(code: Int, extra: Int) {
            activity.enableTicking()
        }

        override fun onRewardVerify() {

        }

        override fun onRewardStepVerify(taskType: Int, currentTaskStatus: Int) {

        }

        override fun onExtraRewardVerify(extraRewardType: Int) {

        }
    }
    /**
     * Clicking the feed ad removes it from feedContainer, and the other callbacks are ignored.
     */
    private class FeedAdListener(val activity: MainActivity2) : KsFeedAd.AdInteractionListener {
        override fun onAdClicked() {
            activity.bind.feedContainer.removeAllViews()
        }

        override fun onAdShow() {

        }

        override fun onDislikeClicked() {

        }

        override fun onDownloadTipsDialogShow() {

        }

        override fun onDownloadTipsDialogDismiss() {
        }
    }
    private class FeedErrorConsumer : Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(throwable: Throwable) {
                throwable.printStackTrace()
        }

        companion object {
            /**
             * One stateless instance is shared by every loadFeedAd call.
             */
            val instance = FeedErrorConsumer()
        }
    }
    private class RewardErrorConsumer(val activity: MainActivity2) : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            throwable.printStackTrace()
            // Resumes ticking so that a failed reward ad load does not leave the screen paused.
            activity.enableTicking()
        }
    }
}
