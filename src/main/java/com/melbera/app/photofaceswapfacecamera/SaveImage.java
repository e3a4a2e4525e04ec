/*
 * Copies a finished bitmap as a PNG into a public pictures subfolder, one new file per call, and
 * asks the media scanner to index it.
 */
package com.melbera.app.photofaceswapfacecamera;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SaveImage {

    /** Writes the bitmap into the pictures folder, in a folder named after the app, and has the gallery list it. */
    public void Save(Context context, Bitmap bitmap) throws IOException {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                context.getString(R.string.app_name));
        // mkdirs returns false when the folder already exists, and that result is not checked; a
        // folder that cannot be made surfaces as an IOException from createTempFile.
        dir.mkdirs();
        // createTempFile adds a unique number between prefix and suffix, so each call makes a new
        // file instead of overwriting an earlier one.
        File file = File.createTempFile("filter_", ".png", dir);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The scan runs asynchronously with no callback, so it may finish after this method
        // returns.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/png"}, null);
    }
}
