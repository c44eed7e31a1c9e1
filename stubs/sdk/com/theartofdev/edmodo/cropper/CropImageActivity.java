// Stand-in for android-image-cropper's CropImageActivity: no screen; crops the centre of the image at the aspect ratio (square by default) and returns the file's Uri.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {
    static final String EXTRA_ASPECT_X = "aspect_x";
    static final String EXTRA_ASPECT_Y = "aspect_y";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int ax = getIntent().getIntExtra(EXTRA_ASPECT_X, 1);
        int ay = getIntent().getIntExtra(EXTRA_ASPECT_Y, 1);
        try (InputStream in = getContentResolver().openInputStream(getIntent().getData())) {
            Bitmap source = BitmapFactory.decodeStream(in);
            if (source == null) {
                throw new IOException("not an image");
            }
            int w = Math.min(source.getWidth(), source.getHeight() * ax / ay);
            int h = w * ay / ax;
            Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - w) / 2, (source.getHeight() - h) / 2, w, h);
            File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        } catch (IOException e) {
            // A failure comes back as RESULT_CANCELED with no data, whereas the library reports
            // CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE with the exception.
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
