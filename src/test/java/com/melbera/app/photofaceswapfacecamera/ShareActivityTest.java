/*
 * Robolectric test of the share screen: it writes the test photo into internal storage, opens
 * ShareActivity on it and checks the decoded picture, then presses share and unpacks the chooser
 * down to the ACTION_SEND intent. Reading the content Uri back through the content resolver proves
 * it resolves to the same file bytes. A last check opens the screen with an empty path.
 */
package com.melbera.app.photofaceswapfacecamera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareActivityTest {

    private static ShareActivity open(String path) {
        // putExtra is always called, so the empty-string case reaches onCreate as an empty extra
        // rather than a missing one.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class).putExtra("FilePath", path);
        return Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheSavedPictureAndSharesItThroughTheChooser() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "saved.png");
        FilterEditActivityTest.writePhoto(file);
        ShareActivity activity = open(file.getPath());
        // A width of 600 shows the file is decoded at its full size.
        assertEquals(600, ((BitmapDrawable) activity.ShareImage.getDrawable()).getBitmap().getWidth());

        activity.btnShare.performClick();
        // Only the chooser is started; the send intent travels inside its EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
        }

        // An empty path must leave the image view without a drawable.
        assertNull(open("").ShareImage.getDrawable());
    }
}
