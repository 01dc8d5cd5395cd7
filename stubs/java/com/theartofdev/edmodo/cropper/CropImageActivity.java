// Stand-in for the Android-Image-Cropper library's crop screen (not served here): loads the image
// upright, cuts the largest centred part of the aspect ratio asked for (the whole image when
// none was), saves it as a JPEG in the cache and returns its address.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No crop screen is shown and the activity finishes at once, unlike the library, whose
        // activity lets the user move the crop window before saving.
        super.onCreate(savedInstanceState);
        try {
            Uri source = getIntent().getParcelableExtra(CropImage.EXTRA_SOURCE);
            File output = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
            Bitmap bitmap = crop(upright(source), getIntent().getIntExtra(CropImage.EXTRA_ASPECT_X, 0),
                    getIntent().getIntExtra(CropImage.EXTRA_ASPECT_Y, 0));
            try (OutputStream out = new FileOutputStream(output)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            setResult(RESULT_OK, new Intent().putExtra(CropImage.EXTRA_RESULT, Uri.fromFile(output)));
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            // A failure ends with RESULT_CANCELED here, unlike the library, which returns its own
            // error result code along with the exception.
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private Bitmap upright(Uri source) throws IOException {
        Bitmap bitmap;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IOException("Not an image: " + source);
        }
        int degrees;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            degrees = new ExifInterface(in).getRotationDegrees();
        }
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private static Bitmap crop(Bitmap bitmap, int aspectX, int aspectY) {
        if (aspectX <= 0 || aspectY <= 0) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if ((long) width * aspectY > (long) height * aspectX) {
            width = height * aspectX / aspectY;
        } else {
            height = width * aspectY / aspectX;
        }
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
    }
}
