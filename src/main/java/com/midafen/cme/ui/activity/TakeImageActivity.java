/*
 * Lets the user take a photo or pick one from the gallery, and returns it as a file.
 * mPathImageFile, made by FileUtils.makeMediaFile, is the single destination. The camera writes
 * into it directly, while ProcessImage copies a gallery pick into it in the background. On success
 * the activity finishes with RESULT_OK and an "image_data" extra holding the file's absolute path.
 * A cancelled picker, a failed copy or the cancel button finishes with no result; permission
 * grants come back through onRequestPermissionsResult.
 */
package com.midafen.cme.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.midafen.cme.R;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.injection.component.ActivityComponent;
import com.midafen.cme.utils.FileUtils;
import com.midafen.cme.utils.ImageUtils;
import com.midafen.cme.utils.PermissionUtils;
import com.midafen.cme.utils.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class TakeImageActivity extends BaseActivity {



    /**
     * Each request code tells onActivityResult which source returned.
     */
    private final int REQUEST_CODE_CHOOSE_PICTURE_FROM_GALLERY = 1234;

    private final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 2345;

    @BindView(R.id.dialog)
    LinearLayout mDialogLayout;
    @BindView(R.id.venueLoaded)
    ProgressBar mProgressBar;

    /**
     * Recreated on each permission grant, so a retry after granting writes to a new file.
     */
    private File mPathImageFile;

    /**
     * The constant is on the left, so a URI with a null authority gives false.
     */
    public static boolean isNewGooglePhotosUri(Uri uri) {
        return "com.google.android.apps.photos.contentprovider".equals(uri.getAuthority());
    }

    /**
     * Copies in chunks of up to 1024 bytes until read returns -1. For example, 2500 bytes arrive
     * as 1024, 1024 and 452 if each read fills the buffer. Neither stream is closed here; the
     * caller closes both.
     */
    public static void copyFile(InputStream fromInputStream, FileOutputStream fileOutputStream) throws IOException {

        int BASE_BUFFER_SIZE=1024;
        byte[] buf = new byte[BASE_BUFFER_SIZE];
        int len;
        while ((len = fromInputStream.read(buf)) != -1) {
            fileOutputStream.write(buf, 0, len);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK, including backing out of the picker or the camera, closes this
        // screen with no result.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CHOOSE_PICTURE_FROM_GALLERY:
                    // The gallery returns a content URI in data; the camera has already written to
                    // the EXTRA_OUTPUT file, so no URI is passed.
                    processImage(false,data.getData());
                    break;
                case CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE:
                    processImage(true,null);
                    break;
            }
        } else {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // On grant, this gallery branch makes a new destination file and opens the picker again.
        if (requestCode == 1111) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mPathImageFile = FileUtils.makeMediaFile(this);
                chooseImageFromGallery();
            } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)    //ask to grant permsission again
            {
                // A denial with no rationale to show means the user chose not to be asked again,
                // so a dialog with the configured message is shown once; other denials leave the
                // screen as it is.
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED && !shouldShowRequestPermissionRationale(permissions[i])) {
                        Utils.showPermissionDialog(this,appConfigModel.getStoragePermRejectedMsg());
                        return;
                    }
                }
            }

        } else if (requestCode == 2222) {
            // The camera branch needs each of the first three grant results to be granted.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                mPathImageFile = FileUtils.makeMediaFile(this);
                captureImageFromCamera();
            } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)    //ask to grant permsission again
            {
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED && !shouldShowRequestPermissionRationale(permissions[i])) {
                        Utils.showPermissionDialog(this,appConfigModel.getCameraPermRejectedMsg());
                        return;
                    }
                }
            }
        }
    }

    @Override
    protected void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void attachView() {
        mPathImageFile = FileUtils.makeMediaFile(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Below Android 8 the screen is fixed to portrait.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Defaults to true. With false, the chooser is hidden and the gallery opens at once: a
        // simulated click on its button runs chooseImageFromGallery through the @OnClick binding.
        boolean mCamOpt = getIntent().getBooleanExtra("ShowCameraOption", true);
        if(!mCamOpt){
            findViewById(R.id.camera_btn).setVisibility(View.GONE);
            findViewById(R.id.dialog).setVisibility(View.GONE);
            findViewById(R.id.gallery_btn).performClick();
        }

    }
    @OnClick(R.id.camera_btn)
    public void captureImageFromCamera() {
        // If the permission check fails, no capture intent is launched here.
        if (PermissionUtils.checkWriteNCameraPermission(this)) {
            Intent captureImageIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The capture starts only if some app can handle it and a destination file exists;
            // otherwise the tap does nothing.
            if (captureImageIntent.resolveActivity(getPackageManager()) != null && mPathImageFile != null) {
                // Above API 23 a FileProvider content URI is passed, because sharing a file URI
                // with another app throws from Android 7 on. The authority must match the
                // FileProvider declared for the app.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    // if api level is greater than 23 (marshmellow) in our case
                    captureImageIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.midafen.cme.fileprovider", mPathImageFile));
                } else {
                    captureImageIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mPathImageFile));
                }
                startActivityForResult(captureImageIntent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
            }
        }
    }
    @OnClick(R.id.gallery_btn)
    public void chooseImageFromGallery() {
        if(PermissionUtils.checkWritePermission(this)) {
            Intent pictureIntent = new Intent(Intent.ACTION_PICK);
            pictureIntent.setType("image/*");
            startActivityForResult(pictureIntent, REQUEST_CODE_CHOOSE_PICTURE_FROM_GALLERY);
        }
    }
    @OnClick(R.id.cancel_btn)
    public void cancel_btn() {
        finish();
    }
    /**
     * Hides the chooser and shows progress, then starts the background task 1000 ms later through
     * a main-thread handler. For example, after a gallery pick the spinner shows for one second
     * before the copy begins.
     */
    private void processImage(boolean isFromCamera,Uri imgUri){
        mDialogLayout.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        new Handler().postDelayed(()->{
            new ProcessImage(isFromCamera,imgUri).execute();
        },1000);
    }
    @Override
    protected void detachPresenter() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_take_image;
    }
    /**
     * Copies or rotates the image off the main thread and reports the outcome through copied,
     * which onPostExecute reads back on the main thread.
     */
    private class  ProcessImage extends AsyncTask<Void,Void,Void> {
        private boolean isFromCamera = false;
        private Uri imageUri = null;
        // Set once the image is in mPathImageFile; a failed copy returns no result.
        private boolean copied = false;
        ProcessImage(boolean isFromCamera, Uri imgUri){
            this.isFromCamera=isFromCamera;
            this.imageUri=imgUri;
        }

        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected Void doInBackground(Void... args) {

            // The camera output is already in mPathImageFile; only its orientation is fixed, in
            // place.
            if(isFromCamera ) {
                //rotate if required
                ImageUtils.rotateImageIfRequired(mPathImageFile.getAbsolutePath());
                copied = true;
            }
            else{
                // Google Photos content URIs are copied through a stream
                if (isNewGooglePhotosUri(imageUri)) {
                    String scheme = imageUri.toString();
                    String prefix = "content://com.google.android.apps.photos.contentprovider";
                    // Only URIs whose full string starts with the content scheme and this provider
                    // are copied; any other form leaves copied false.
                    if (scheme.startsWith(prefix)) {
                        try {
                            InputStream fromInputStream = getContentResolver().openInputStream(imageUri);

                            if (fromInputStream != null) {
                                try {
                                    FileOutputStream fileOutputStream = new FileOutputStream(mPathImageFile);
                                    copyFile(fromInputStream, fileOutputStream);
                                    fileOutputStream.close();
                                    fromInputStream.close();
                                    copied = true;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    try {
                        String[] filePath = {MediaStore.Images.Media.DATA};
                        // Other URIs are resolved to a file path through the DATA column and then
                        // copied. A missing column gives index -1, so getString throws; that is
                        // caught below and copied stays false.
                        final Cursor c = getContentResolver().query(imageUri, filePath, null,
                                null, null);
                        if (c != null) {
                            try {
                                c.moveToFirst();
                                int columnIndex = c.getColumnIndex(filePath[0]);
                                final String picturePath = c.getString(columnIndex);
                                File imgFile = new File(picturePath);
                                InputStream fromInputStream = new FileInputStream(imgFile);
                                FileOutputStream fileOutputStream = new FileOutputStream(mPathImageFile);
                                copyFile(fromInputStream, fileOutputStream);
                                fileOutputStream.close();
                                fromInputStream.close();
                                copied = true;
                            }catch (Exception e){
                                e.printStackTrace();
                            } finally {
                                // The cursor is closed after both success and failure.
                                c.close();
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

            }
            return null;
        }

        /**
         * A cancelled task closes the screen without setting a result.
         */
        protected void onCancelled() {
            super.onCancelled();
            finish();
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // A failed copy finishes without a result, so the caller sees a cancel.
            if (copied)
                setResult(RESULT_OK,new Intent().putExtra("image_data",mPathImageFile.getAbsolutePath()));//absolute path of file is being passed
            finish();
        }
    }
}
