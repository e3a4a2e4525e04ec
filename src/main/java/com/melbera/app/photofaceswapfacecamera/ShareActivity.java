/*
 * Displays a saved picture file and sends it to another app. onCreate reads the FilePath extra
 * once into path and decodes it into the image view; the share button wraps the same path in a
 * FileProvider content Uri and opens a chooser for an ACTION_SEND intent. A missing or empty path
 * skips both the decoding and the sharing.
 */
package com.melbera.app.photofaceswapfacecamera;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import java.io.File;

public class ShareActivity extends AppCompatActivity {

    /**
     * Package-private fields, which lets tests in the same package reach the views.
     */
    ImageView ShareImage;
    Button btnShare;
    String path;

    /** Shows the picture named by the "FilePath" extra; with none the screen opens empty. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ShareImage = findViewById(R.id.ShareImage);
        btnShare = findViewById(R.id.btnShare);
        path = getIntent().getStringExtra("FilePath");
        if (path != null && !path.isEmpty()) {
            // decodeFile gives null for a file that is not an image, which leaves the view empty.
            ShareImage.setImageBitmap(BitmapFactory.decodeFile(path));
        }

        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (path == null || path.isEmpty()) {
                    return;
                }
                // Other apps read the picture through a content: Uri that this share grants them.
                Uri uri = FileProvider.getUriForFile(ShareActivity.this, getPackageName() + ".fileprovider", new File(path));
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");
                share.putExtra(Intent.EXTRA_STREAM, uri);
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(share, getString(R.string.share)));
            }
        });
    }
}
