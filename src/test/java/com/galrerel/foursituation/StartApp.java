package com.galrerel.foursituation;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.module.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start command (README): Android's way in, the launcher activity under the app's Application, with the
 * backend stand-in running. Prints the texts each screen shows and saves a PNG of it: the consent dialog over
 * the splash screen, then, once agreed, the login screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestSupport {

    @Test
    public void start() throws Exception {
        // The launcher activity, built without an intent as Android would start it.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor("the consent dialog", () -> latestDialog() != null && latestDialog().isShowing());
        Dialog dialog = latestDialog();
        show("consent", dialog.getWindow().getDecorView());
        // Agreeing in the consent dialog lets the splash screen go on to the login screen.
        dialog.findViewById(R.id.btn_submit).performClick();
        // peek, so followStartedActivity can still consume the intent.
        waitFor("the login screen", () -> org.robolectric.Shadows.shadowOf(splash).peekNextStartedActivity() != null);
        Activity login = followStartedActivity(splash);
        show("login", login.getWindow().getDecorView());
    }

    private static void show(String name, View screen) throws IOException {
        System.out.println("Screen " + name + ": " + texts(screen));
        // Widths and heights are raised to at least 1 because Android refuses to create a bitmap
        // with a size of 0. An unlaid-out view gives a 1×1 image instead of an error.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(screen.getWidth(), 1), Math.max(screen.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // Relative to the working directory; the target directory must already exist.
        try (FileOutputStream out = new FileOutputStream("target/screen-" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/screen-" + name + ".png");
    }
}
