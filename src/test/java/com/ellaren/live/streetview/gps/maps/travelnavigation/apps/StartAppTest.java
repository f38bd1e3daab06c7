/*
 * Starts the app the way the launcher does, once for each interstitial priority 0 to 2 within one
 * test, so each pass overwrites the stored priority. startAndTap stores the priority and makes
 * Lottie load inline. It then builds the launch intent's activity, marks its window visible and
 * advances the main looper five seconds. Each pass expects the loading text gone and the start
 * text shown, and a tap on it must start MainActivity. The last pass also renders both screens to
 * PNG files through draw.
 */
package com.ellaren.live.streetview.gps.maps.travelnavigation.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.airbnb.lottie.LottieTask;
import com.ellaren.live.streetview.gps.maps.travelnavigation.apps.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * J1, and the app's start in its host: the launcher activity from the package's launch intent
 * plays its loading animation, then shows start; a tap opens the home screen. Both screens are
 * drawn to target/start-screen.png and target/home-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    static Activity startAndTap(long instPriority) {
        Context context = RuntimeEnvironment.getApplication();
        new SharedPreferencesUtil(context).setInstPriority(instPriority);
        // Runs Lottie's loading tasks on the calling thread, so the animation is ready within the
        // looper time advanced below rather than depending on a background thread.
        LottieTask.EXECUTOR = Runnable::run;
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity start = Robolectric.buildActivity(FilesReadyActivity.class, launch).setup().get();
        // Tells the view root the app is visible, as a shown window would be, before time is
        // advanced.
        start.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
        // Five seconds of virtual time; the assertions require the loading stage to have ended
        // within it for every priority.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return start;
    }

    @Test
    public void loadingEndsThenStartOpensHomeForEveryInterstitialPriority() throws Exception {
        for (long priority = 0; priority <= 2; priority++) {
            Activity start = startAndTap(priority);
            assertEquals(View.GONE, start.findViewById(R.id.tvloading).getVisibility());
            View startText = start.findViewById(R.id.tvstart);
            assertEquals(View.VISIBLE, startText.getVisibility());
            // Only the last pass draws, so the saved images show the priority-2 run.
            if (priority == 2) {
                draw(start, "start-screen.png");
            }
            startText.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(start).getNextStartedActivity();
            // The message names the priority, so a failure shows which pass broke.
            assertEquals("priority " + priority, MainActivity.class.getName(), next.getComponent().getClassName());
            if (priority == 2) {
                draw(Robolectric.buildActivity(MainActivity.class, next).setup().get(), "home-screen.png");
            }
        }
    }

    /**
     * Measures and lays out the decor view at exactly 1080 by 1920, then renders it into an ARGB
     * bitmap; real pixels need the NATIVE graphics mode set on the class. The target directory
     * must already exist or the stream fails. PNG is lossless, so the quality of 100 has no
     * effect.
     */
    private static void draw(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(file.length() > 0);
    }
}
