/*
 * Starts the app twice in one test, the first pass as a first run and the second as the next run.
 * Each pass follows the chain of screens until it reaches MainActivity or nothing further starts.
 * For each screen reached it prints the class and draws the window into a PNG. It taps on where
 * needed: the language confirm button, and Next through onboarding. Interstitials are given time
 * to close, and the walk then resumes with the screen beneath.
 */
package com.teldevan.ai.future.baby.generator;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.teldevan.ai.future.baby.generator.activites.LanguageScreen;
import com.teldevan.ai.future.baby.generator.activites.MainActivity;
import com.teldevan.ai.future.baby.generator.ads.LoadingAdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start command (README), not part of the test suite: starts the app as Android's launcher would,
 * twice (a first run, then the next), lets it route itself, taps on as a user through the language
 * screen and onboarding, prints each activity it reaches and saves a PNG of each screen under
 * target/screens/. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Counts saved shots across both runs of the one test, so file numbers follow the order in
     * which screens were seen.
     */
    private int shot;

    @Test
    public void start() throws IOException {
        AppDriver.startServer();
        for (String run : new String[]{"first run", "next run"}) {
            System.out.println("== " + run);
            AppDriver.clearStarted();
            Activity activity = AppDriver.launch();
            // The last ordinary screen seen, which the walk returns to after an interstitial.
            Activity below = null;
            while (activity != null) {
                AppDriver.advance(1000);
                System.out.println(activity.getClass().getName());
                save(activity);
                if (activity instanceof MainActivity) {
                    break;
                }
                if (activity instanceof LoadingAdActivity) {
                    // An interstitial over the screen below: it closes itself, and that screen goes on.
                    AppDriver.advance(3000);
                    activity = below;
                    continue;
                }
                below = activity;
                if (activity instanceof LanguageScreen) {
                    activity.findViewById(R.id.languageCheck).performClick();
                }
                // The screen gets 5 s to start the next one by itself; if none starts, up to ten
                // Next taps follow, each given 1.5 s. A screen without Next, or one that never
                // leads on, leaves next null and ends the walk.
                Activity next = AppDriver.next(5000);
                // Onboarding: Next until its last page leads on.
                for (int i = 0; next == null && i < 10 && activity.findViewById(R.id.nextBtn) != null; i++) {
                    activity.findViewById(R.id.nextBtn).performClick();
                    next = AppDriver.next(1500);
                }
                activity = next;
            }
        }
    }

    private void save(Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        // A window not yet laid out has no size, and Bitmap.createBitmap rejects a zero width or
        // height.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("user.dir"), "target/screens");
        dir.mkdirs();
        // Numbered with two digits, so a third shot of MainActivity is saved as
        // 03_MainActivity.png and the files sort in visiting order.
        File file = new File(dir, String.format("%02d_%s.png", ++shot, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screen: " + file);
    }
}
