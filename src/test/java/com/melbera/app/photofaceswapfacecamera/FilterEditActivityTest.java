/*
 * Robolectric tests of the filter editing screen. Each opens FilterEditActivity with a FilePath
 * extra pointing to a generated two-colour PNG, then drives the effect strip with synthesized
 * touch events and checks the shown bitmap, the strip's scroll limits, the filter handed to
 * GPUImage and the save-and-share flow. GPU work goes through ShadowGPUImage, which records the
 * last filter and returns an unfiltered copy, so the tests check which filter was chosen, not its
 * pixels. Helpers idle the main looper after each action, so posted work and re-layouts finish
 * before anything is asserted.
 */
package com.melbera.app.photofaceswapfacecamera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.melbera.app.photofaceswapfacecamera.filter.IFInkwellFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

import gpu.ShadowGPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageDifferenceBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageLookupFilter;

/**
 * Native graphics mode makes Bitmap pixels and PNG encoding and decoding real, which the colour
 * checks rely on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilterEditActivityTest {

    /** A 600x400 photo, red on the left half and blue on the right, written as a PNG file. */
    static void writePhoto(File file) throws Exception {
        Bitmap photo = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        Paint blue = new Paint();
        blue.setColor(Color.BLUE);
        // Blue covers x from 300 to 600, so after any uniform scale the left quarter stays red and
        // the right quarter stays blue.
        new Canvas(photo).drawRect(300, 0, 600, 400, blue);
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static FilterEditActivity open(String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilterEditActivity.class);
        // With a null path no extra is put, so the activity sees a missing FilePath rather than an
        // empty one.
        if (path != null) {
            intent.putExtra("FilePath", path);
        }
        // setup drives the activity through create, start, resume and visible, so its views are
        // laid out before the test reads them.
        FilterEditActivity activity = Robolectric.buildActivity(FilterEditActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        // Advances the paused main looper's clock by 100 ms and runs whatever falls due, such as
        // requested re-layouts and the ad stub's posted load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void touch(View view, int action, float x) {
        // Only x varies between events; y stays fixed at 40, inside the strip.
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, 40, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void drag(View strip, float fromX, float toX) {
        touch(strip, MotionEvent.ACTION_DOWN, fromX);
        // Ten equal moves let the detector pass its touch slop and report scrolls; the offset then
        // changes by fromX minus toX unless it is clamped.
        for (int step = 1; step <= 10; step++) {
            touch(strip, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * step / 10);
        }
        touch(strip, MotionEvent.ACTION_UP, toX);
        idle();
    }

    /** Drags tile position into view if needed, then taps its middle. */
    private static void tap(HorizontalListView strip, int position) {
        View tile = strip.getChildAt(position);
        if (tile.getRight() > strip.getWidth()) {
            // Drags left by exactly the tile's overhang: a tile ending at 700 in a 480 wide strip
            // is dragged from 479 to 259, which brings its right edge to the strip's edge.
            drag(strip, strip.getWidth() - 1, strip.getWidth() - 1 - (tile.getRight() - strip.getWidth()));
        }
        // Read after the drag's re-layout, so the middle is where the tile now sits.
        float x = (tile.getLeft() + tile.getRight()) / 2f;
        touch(strip, MotionEvent.ACTION_DOWN, x);
        touch(strip, MotionEvent.ACTION_UP, x);
        idle();
    }

    private static Bitmap shown(FilterEditActivity activity) {
        // Assumes the image view holds a BitmapDrawable; any other drawable fails with
        // ClassCastException.
        return ((BitmapDrawable) activity.MainImage.getDrawable()).getBitmap();
    }

    @Test
    public void opensThePhotoWithAllEffectTiles() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        writePhoto(file);
        FilterEditActivity activity = open(file.getPath());
        Bitmap shown = shown(activity);
        // The shown bitmap is 60 by 40, a tenth of the 600 by 400 photo, with red and blue still
        // split down the middle.
        assertEquals(60, shown.getWidth());
        assertEquals(40, shown.getHeight());
        assertEquals(Color.RED, shown.getPixel(10, 20));
        assertEquals(Color.BLUE, shown.getPixel(50, 20));
        // All 58 tiles exist before any scroll, because the strip lays out every adapter item at
        // once.
        assertEquals(58, activity.effecthori.getChildCount());
        assertTrue(activity.imgSave.isShown());
        assertTrue(activity.getSupportActionBar().isShowing());

        // Without a photo, tapping a tile must leave the image view empty.
        FilterEditActivity noPhoto = open(null);
        tap(noPhoto.effecthori, 0);
        assertNull(noPhoto.MainImage.getDrawable());
        // Three bytes that are not an image: the screen opens without a picture but still builds
        // the full strip.
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        FilterEditActivity notAPicture = open(file.getPath());
        assertNull(notAPicture.MainImage.getDrawable());
        assertEquals(58, notAPicture.effecthori.getChildCount());
    }

    @Test
    public void dragScrollsTheStripBetweenItsFirstAndLastTile() {
        HorizontalListView strip = open(null).effecthori;
        View tile10 = strip.getChildAt(10);
        int left = tile10.getLeft();
        // Tile 10 starts past the right edge, so the row is wider than the strip.
        assertTrue(left >= strip.getWidth());

        drag(strip, 200, 100);
        // A 100-pixel drag to the left moves every tile 100 pixels left.
        assertEquals(left - 100, tile10.getLeft());

        // A 220-pixel drag to the right from an offset of 100 clamps at zero, which puts tile 0
        // back at the left edge.
        drag(strip, 10, 230);
        assertEquals(0, strip.getChildAt(0).getLeft());

        // Thirty 220-pixel drags exceed any reachable offset, so the row stops with the last tile,
        // index 57, flush with the right edge.
        for (int i = 0; i < 30; i++) {
            drag(strip, 230, 10);
        }
        assertEquals(strip.getWidth(), strip.getChildAt(57).getRight());
    }

    @Test
    public void tapAppliesThatTilesEffectToTheOriginalPhoto() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        writePhoto(file);
        FilterEditActivity activity = open(file.getPath());
        Bitmap original = activity.mBitmap;
        HorizontalListView strip = activity.effecthori;

        // Tile 7 selects the Inkwell look; the stub returns a copy, so the shown bitmap is a new
        // object with the original's pixels.
        tap(strip, 7);
        assertTrue(ShadowGPUImage.lastFilter instanceof IFInkwellFilter);
        assertNotSame(original, shown(activity));
        assertTrue(shown(activity).sameAs(original));

        tap(strip, 27);
        // Tile 27 uses a lookup filter whose table bitmap is 512 wide, and tile 29 uses a filter
        // group.
        assertTrue(ShadowGPUImage.lastFilter instanceof GPUImageLookupFilter);
        assertEquals(512, ((GPUImageLookupFilter) ShadowGPUImage.lastFilter).getBitmap().getWidth());
        tap(strip, 29);
        assertTrue(ShadowGPUImage.lastFilter instanceof GPUImageFilterGroup);

        tap(strip, 36);
        // Tile 36 blends with a bitmap whose pixels equal the decoded R.drawable.bg.
        assertTrue(ShadowGPUImage.lastFilter instanceof GPUImageDifferenceBlendFilter);
        assertTrue(((GPUImageDifferenceBlendFilter) ShadowGPUImage.lastFilter).getBitmap().sameAs(
                BitmapFactory.decodeResource(activity.getResources(), R.drawable.bg)));

        // Checks that applying effects neither replaces nor alters mBitmap.
        assertSame(original, activity.mBitmap);
        assertEquals(Color.RED, original.getPixel(10, 20));
        assertEquals(Color.BLUE, original.getPixel(50, 20));
    }

    @Test
    public void saveWritesTheFrameAndOpensTheShareScreen() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        writePhoto(file);
        FilterEditActivity activity = open(file.getPath());
        // Tile 0 is tapped first, so the frame is saved after an effect has been picked.
        tap(activity.effecthori, 0);

        activity.imgSave.performClick();
        // Polls until the activity finishes, at most 100 rounds of a 20 ms sleep plus an idle,
        // about two seconds in all.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(activity.isFinishing());
        assertEquals("Save successfully", ShadowToast.getTextOfLatestToast());

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), next.getComponent().getClassName());
        File saved = new File(next.getStringExtra("FilePath"));
        // The frame is saved in internal storage, and its size matches main_frame's on-screen
        // size.
        assertEquals(activity.getFilesDir(), saved.getParentFile());
        Bitmap frame = BitmapFactory.decodeFile(saved.getPath());
        int w = activity.main_frame.getWidth(), h = activity.main_frame.getHeight();
        assertEquals(w, frame.getWidth());
        assertEquals(h, frame.getHeight());
        // The quarter points sample the photo's red and blue halves, and the top middle pixel must
        // be white.
        assertEquals(Color.RED, frame.getPixel(w / 4, h / 2));
        assertEquals(Color.BLUE, frame.getPixel(3 * w / 4, h / 2));
        assertEquals(Color.WHITE, frame.getPixel(w / 2, 0));

        File[] copies = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                activity.getString(R.string.app_name)).listFiles();
        // Exactly one copy lands in the public pictures folder; it is byte for byte the internal
        // file, and it was handed to the media scanner.
        assertEquals(1, copies.length);
        assertArrayEquals(Files.readAllBytes(saved.toPath()), Files.readAllBytes(copies[0].toPath()));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(copies[0].getAbsolutePath()));
    }
}
