/*
 * A runnable Robolectric check that builds FilterEditActivity on a chosen photo, runs all pending
 * main-thread work, draws the window's decor view into an ARGB bitmap of the same size and saves
 * it as a PNG, printing the output path. It asserts nothing, so it fails only on an exception.
 */
package com.melbera.app.photofaceswapfacecamera;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: opens FilterEditActivity on the photo named by -Dphoto, as another screen of the app
 * would, and writes what the screen shows to target/FilterEditActivity.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartFilterEdit {

    @Test
    public void start() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilterEditActivity.class)
                .putExtra("FilePath", new File(System.getProperty("photo", "")).getAbsolutePath());
        View screen = Robolectric.buildActivity(FilterEditActivity.class, intent).setup().get().getWindow().getDecorView();
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        // The path is relative to the working directory; the target folder must already exist, or
        // FileOutputStream throws.
        File out = new File("target/FilterEditActivity.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screen written to " + out.getAbsolutePath());
    }
}
