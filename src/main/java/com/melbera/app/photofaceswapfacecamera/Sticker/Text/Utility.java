/*
 * Keeps a private PNG copy of a bitmap under getFilesDir; createTempFile gives each copy a unique
 * name, so repeated saves never collide, and the absolute path goes back to the caller.
 */
package com.melbera.app.photofaceswapfacecamera.Sticker.Text;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Utility {

    /** Writes the bitmap as a new PNG file in the app's internal storage and returns its path. */
    public static String saveToInternalStorage(Bitmap bitmap, Context context) throws IOException {
        File file = File.createTempFile("filter_", ".png", context.getFilesDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }
}
