/*
 * Robolectric tests for the app's start. The application must have logged a successful ad SDK
 * init. The splash screen's agreement dialog stores the choice through Tools and, when the user
 * agrees, asks for storage permissions before opening MyFtpActivity. The info screen shows the
 * version and a policy dialog.
 */
package com.android.ftpeasy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.Tool.androidtools.ui.activity.MyFtpActivity;
import com.android.ftpeasy.ui.AppInfoActivity;
import com.android.ftpeasy.utils.Tools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import util.LogUtil;

@RunWith(RobolectricTestRunner.class)
public class FtpAppTest {

    @Test
    public void applicationInitialisesTheAdSdk() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MApplication);
        // ShadowLog keeps every message logged under LogUtil.TAG, so the test looks for the one
        // written when SDK init succeeds.
        assertTrue(ShadowLog.getLogsForTag(LogUtil.TAG).stream().anyMatch(l -> l.msg.equals("ks onSuccess")));
    }

    @Test
    public void agreeingStoresItAsksStorageAndOpensTheFtpScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Clicking the positive button and idling stores the agreement before any permission is
        // answered.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowMainLooper().idle();
        assertTrue(Tools.Companion.getAgreement(splash));
        // answer grants the pending request and returns the permissions it asked for; the check
        // below also fixes their order.
        String[] asked = Permissions.answer(splash, true);

        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MyFtpActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusingStoresFalseAndCloses() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowMainLooper().idle();

        assertFalse(Tools.Companion.getAgreement(splash));
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void laterRunsSkipTheDialog() {
        // With the agreement stored and both permissions granted beforehand, the splash shows no
        // dialog and opens MyFtpActivity during setup.
        Tools.Companion.setAgreementSp(RuntimeEnvironment.getApplication(), true);
        Permissions.grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MyFtpActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void appInfoShowsTheVersionAndThePolicy() {
        AppInfoActivity info = Robolectric.buildActivity(AppInfoActivity.class).setup().get();
        assertEquals("版本号 : 1.0", ((TextView) info.findViewById(R.id.app_version)).getText().toString());

        info.findViewById(R.id.Privacy_policy).performClick();
        // Idling runs the click's queued work before the dialog is checked.
        shadowMainLooper().idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
