/*
 * Boots one activity under Robolectric with native graphics, so the screen can be rendered into a
 * real bitmap, and reports what a user would see. texts is also used by FtpServerTest to search a
 * view tree.
 */
package com.android.ftpeasy;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Not a test: the app's start in its host. Robolectric creates MApplication and launches an
 * activity (-Dactivity=class name, the launcher by default), runs the main looper for -Dseconds,
 * prints the texts on screen and writes target/screen.png.
 * mvn -B test -Dtest=AppHost [-Dactivity=org.apache.ks.activity.MainActivity2] [-Dseconds=5]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        String name = System.getProperty("activity", SplashActivity.class.getName());
        Activity activity = Robolectric.buildActivity(
                (Class<? extends Activity>) Class.forName(name)).setup().get();
        // Long.getLong reads -Dseconds and falls back to 1 s; idleFor runs every main-looper task
        // due within that span.
        shadowMainLooper().idleFor(Duration.ofSeconds(Long.getLong("seconds", 1)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog has its own window, so its decor view is captured instead of the
        // activity's.
        View screen = dialog != null && dialog.isShowing()
                ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        System.out.println("activity: " + name + (activity.isFinishing() ? " (finished)" : ""));
        System.out.println("next: " + shadowOf(activity).peekNextStartedActivity());
        for (String text : texts(screen)) {
            System.out.println("text: " + text);
        }
        // Math.max keeps both sides at least 1 px, because createBitmap rejects a zero width or
        // height, which an unlaid-out screen would have.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, screen.getWidth()),
                Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888);
        screen.draw(new android.graphics.Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png.getAbsolutePath());
    }

    /** The texts of the visible text views below view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A hidden or gone view drops its whole subtree; empty texts are skipped below.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Recursion is depth-first, so a parent's text comes before its children's texts
                // and siblings keep layout order.
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
