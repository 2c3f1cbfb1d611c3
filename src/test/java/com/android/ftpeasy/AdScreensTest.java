/*
 * Robolectric tests for the ad flow: the permission screen, the splash ad, the loading and wave
 * screens that pause their progress while ads play, the reward screen and the two end screens.
 * Time is advanced by idling the paused main looper for set durations. Tests that need a failing
 * load first re-run KsAdSDK.init with an empty SdkConfig.
 */
package com.android.ftpeasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.ftpeasy.ui.MainActivity2;
import com.android.ftpeasy.ui.SplashActivity;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;

import org.apache.ks.activity.EndActivity;
import org.apache.ks.activity.KsRewardActivity;
import org.apache.ks.activity.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdScreensTest {
    /**
     * Granted before a screen starts, so that screen needs no permission request.
     */
    private static final String[] PHONE_AND_STORAGE = {
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Runs every main-looper task due within the next millis of simulated time, delayed posts
     * included.
     */
    private static void runFor(long millis) {
        shadowMainLooper().idleFor(Duration.ofMillis(millis));
    }

    /** The screen started last; permission requests start no screen. */
    private static String next(Activity activity) {
        // Each call pops one recorded intent, so the loop skips intents without a component and
        // returns the class of the first explicit one, or null when none are left; a second call
        // sees only later starts.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null) {
                return intent.getComponent().getClassName();
            }
        }
        return null;
    }

    /** The 3 s timer runs on an Rx thread and comes back to the main looper. */
    private static void waitForPermissionRequest(Activity activity) throws InterruptedException {
        // Polls in real time, for up to 10 s, because the timer's thread is not driven by the
        // shadow looper; it stops at the first permission request, or when the screen finishes
        // without making one.
        long end = System.currentTimeMillis() + 10_000;
        while (shadowOf(activity).getLastRequestedPermission() == null && !activity.isFinishing()
                && System.currentTimeMillis() < end) {
            // The sleep gives the Rx thread time to run, and idle then runs whatever it handed to
            // the main looper.
            Thread.sleep(50);
            shadowMainLooper().idle();
        }
    }

    @Test
    public void permissionScreenOpensTheSplashAdOnceGranted() throws Exception {
        Permissions.grant(PHONE_AND_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(main.isFinishing());
        waitForPermissionRequest(main);

        assertTrue(main.isFinishing());
        assertEquals(SplashActivity.class.getName(), next(main));
    }

    @Test
    public void deniedPermissionsExplainAndAskAgain() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForPermissionRequest(main);
        // Denying returns the permissions that were asked for, two here, and brings up the
        // explanatory dialog.
        assertEquals(2, Permissions.answer(main, false).length);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("为确保App正常运行,请赋予相应权限", shadowOf(dialog).getMessage().toString());
        // Keeping the old request code lets the check below prove that the negative button made a
        // fresh request.
        int asked = shadowOf(main).getLastRequestedPermission().requestCode;
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowMainLooper().idle();
        assertTrue(shadowOf(main).getLastRequestedPermission().requestCode != asked);
        Permissions.answer(main, true);
        assertEquals(SplashActivity.class.getName(), next(main));
    }

    @Test
    public void splashAdFillsTheContainerThenOpensLoading() {
        Permissions.grant(PHONE_AND_STORAGE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling runs any load callback queued on the main looper before the container is checked.
        shadowMainLooper().idle();
        FrameLayout container = splash.findViewById(R.id.splayout);
        assertEquals(1, container.getChildCount());
        assertFalse(splash.isFinishing());

        // The loading screen is only expected once 3000 ms of simulated time have passed after the
        // ad was shown.
        runFor(3000);
        assertEquals(MainActivity2.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashLoadErrorGoesStraightToLoading() {
        KsAdSDK.init(RuntimeEnvironment.getApplication(), new SdkConfig.Builder().build());
        Permissions.grant(PHONE_AND_STORAGE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowMainLooper().idle();

        // After a load error the container stays empty and the loading screen starts with no wait.
        assertEquals(0, ((ViewGroup) splash.findViewById(R.id.splayout)).getChildCount());
        assertEquals(MainActivity2.class.getName(), next(splash));
    }

    @Test
    public void loadingScreenPausesForRewardAdsThenEnds() throws Exception {
        // Only create runs here, so the 2 s check below shows that the icon is not set without the
        // main looper being idled.
        ActivityController<MainActivity2> controller = Robolectric.buildActivity(MainActivity2.class).create();
        MainActivity2 loading = controller.get();
        ImageView icon = loading.findViewById(R.id.icon_image);
        for (long end = System.currentTimeMillis() + 2000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            assertNull("icon set off the main thread", icon.getDrawable());
        }
        // After the screen is resumed, polls in real time until the icon arrives, idling the main
        // looper between sleeps, for at most 10 s.
        controller.start().resume().visible();
        for (long end = System.currentTimeMillis() + 10_000; icon.getDrawable() == null
                && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowMainLooper().idle();
        }
        assertNotNull(icon.getDrawable());
        FrameLayout feed = loading.findViewById(R.id.feed_container);
        assertEquals(1, feed.getChildCount());
        feed.getChildAt(0).performClick();
        assertEquals(0, feed.getChildCount());

        // After 5000 ms progress stops at 205, stays there through 2500 ms more while the reward
        // ad plays, and moves on after a further 1000 ms.
        runFor(1000 + 40 * 100);
        assertEquals(205, loading.progress);
        runFor(2500);
        assertEquals("paused while the reward ad plays", 205, loading.progress);
        runFor(1000);
        assertTrue(loading.progress > 205);

        // Within another 60 s the screen starts the end screen and finishes; once destroyed it
        // must leave no message with what 0 on its handler.
        runFor(60_000);
        assertEquals(com.android.ftpeasy.ui.EndActivity.class.getName(), next(loading));
        assertTrue(loading.isFinishing());
        controller.destroy();
        assertFalse("progress task left behind", loading.getHandler().hasMessages(0));

        // With a failing reward load the screen does not pause: 6000 ms in, progress is already
        // past 205.
        KsAdSDK.init(RuntimeEnvironment.getApplication(), new SdkConfig.Builder().build());
        MainActivity2 failed = Robolectric.buildActivity(MainActivity2.class).setup().get();
        runFor(1000 + 40 * 100 + 1000);
        assertTrue("ticks on after a reward load error", failed.progress > 205);
    }

    @Test
    public void endScreensShowTheErrorImageOnBlack() {
        for (Class<? extends Activity> end : java.util.Arrays.asList(
                com.android.ftpeasy.ui.EndActivity.class, EndActivity.class)) {
            Activity activity = Robolectric.buildActivity(end).setup().get();
            ViewGroup content = activity.findViewById(android.R.id.content);
            // The content frame's first child is the layout root the activity set; its background
            // and its first child image are checked.
            ViewGroup screen = (ViewGroup) content.getChildAt(0);
            assertEquals(0xFF000000, ((ColorDrawable) screen.getBackground()).getColor());
            ImageView image = (ImageView) screen.getChildAt(0);
            assertEquals(R.drawable.err, shadowOf(image.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void waveScreenPausesForInterstitialsAndTheRewardScreen() {
        ActivityController<org.apache.ks.activity.MainActivity2> controller =
                Robolectric.buildActivity(org.apache.ks.activity.MainActivity2.class).setup();
        org.apache.ks.activity.MainActivity2 wave = controller.get();
        // Same pause at 205 as on the loading screen, here for an interstitial ad.
        runFor(1000 + 40 * 100);
        assertEquals(205, (int) wave.progress);
        runFor(2500);
        assertEquals("paused while the interstitial plays", 205, (int) wave.progress);
        runFor(1000);
        assertTrue(wave.progress > 205);

        // 20 s later progress has stopped at 805 and the reward screen has been started for a
        // result.
        runFor(20_000);
        assertEquals(805, (int) wave.progress);
        Intent reward = shadowOf(wave).getNextStartedActivityForResult().intent;
        assertEquals(KsRewardActivity.class.getName(), reward.getComponent().getClassName());
        // Feeding RESULT_DONE back lets progress run on; 4000 ms later the end screen starts and
        // view2 shows the failure text.
        shadowOf(wave).receiveResult(reward, KsRewardActivity.RESULT_DONE, null);

        runFor(4000);
        assertEquals(EndActivity.class.getName(), next(wave));
        assertEquals("加载失败请稍后重试", ((TextView) wave.findViewById(R.id.view2)).getText().toString());
        controller.destroy();
        assertFalse("progress task left behind", wave.handler.hasMessages(0));
    }

    @Test
    public void rewardScreenReturns200AfterTheVideoAndOnError() {
        KsRewardActivity shown = Robolectric.buildActivity(KsRewardActivity.class).setup().get();
        shadowMainLooper().idle();
        assertFalse(shown.isFinishing());
        // After 3000 ms of simulated time the shown ad has ended and the screen has finished with
        // RESULT_DONE.
        runFor(3000);
        assertTrue(shown.isFinishing());
        assertEquals(KsRewardActivity.RESULT_DONE, shadowOf(shown).getResultCode());

        // With a failing load the screen finishes as soon as the looper is idled, with the same
        // result code.
        KsAdSDK.init(RuntimeEnvironment.getApplication(), new SdkConfig.Builder().build());
        KsRewardActivity failed = Robolectric.buildActivity(KsRewardActivity.class).setup().get();
        shadowMainLooper().idle();
        assertTrue(failed.isFinishing());
        assertEquals(KsRewardActivity.RESULT_DONE, shadowOf(failed).getResultCode());
    }
}
