/*
 * Tests TakeImageActivity: gallery picking, camera capture into a file-provider URI, starting
 * straight at the gallery, cancelling, and the message after a refused permission. AsyncTask work
 * is routed into a PausedExecutorService, so tasks run only when the test calls runAll. resultCode
 * therefore advances the main looper one second, runs the queued tasks, idles the looper again and
 * reads the result. click idles the looper so each click is handled before the next step.
 */
package com.midafen.cme.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.midafen.cme.R;
import com.midafen.cme.TestSupport;
import com.midafen.cme.application.MidafenApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TakeImageActivityTest {

    /**
     * Taken when the test instance is created; the tests use it for permissions, the package
     * manager and the content resolver.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds every submitted task until runAll, so the test decides exactly when background
     * processing happens.
     */
    private final PausedExecutorService background = new PausedExecutorService();

    @Before
    public void newInstall() throws Exception {
        TestSupport.newInstall();
        // Set after newInstall so this test's activities hand their AsyncTasks to background
        // rather than to a real thread pool.
        ShadowPausedAsyncTask.overrideExecutor(background);
    }

    @After
    public void finishMainThreadWork() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Callers (profile, quiz, module list) start it without extras. */
    private ActivityController<TakeImageActivity> open(Intent intent) {
        return Robolectric.buildActivity(TakeImageActivity.class, intent).setup();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The picked or taken image is processed after a second, off the main thread; then the screen closes. */
    private int resultCode(TakeImageActivity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getResultCode();
    }

    /**
     * Asserts RESULT_OK before reading the path, so a failed copy fails here rather than on a null
     * extra.
     */
    private String returnedPath(TakeImageActivity activity) {
        assertEquals(Activity.RESULT_OK, resultCode(activity));
        return shadowOf(activity).getResultIntent().getStringExtra("image_data");
    }

    @Test
    public void aGalleryImageIsCopiedAndItsPathReturned() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        TakeImageActivity activity = open(new Intent(app, TakeImageActivity.class)).get();
        click(activity, R.id.gallery_btn);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());

        Uri picked = Uri.parse("content://com.google.android.apps.photos.contentprovider/0/1/photo.jpg");
        byte[] photo = {1, 2, 3, 4, 5};
        // The resolver's shadow serves these bytes when the activity opens the picked URI.
        shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(photo));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        // Once a result arrives, the choice panel hides and the progress bar shows while the copy
        // is pending.
        assertEquals(View.GONE, activity.findViewById(R.id.dialog).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress_bar).getVisibility());

        String path = returnedPath(activity);
        // The returned path names a new file holding exactly the picked bytes.
        assertArrayEquals(photo, Files.readAllBytes(new File(path).toPath()));
    }

    @Test
    public void aGalleryImageThatCannotBeReadReturnsNoPath() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        TakeImageActivity activity = open(new Intent(app, TakeImageActivity.class)).get();
        click(activity, R.id.gallery_btn);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // the media store knows no file for it
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        // The cancelled result shows a failed lookup ends the screen rather than returning a path.
        assertEquals(Activity.RESULT_CANCELED, resultCode(activity));
    }

    @Test
    public void theCameraWritesToTheFileWhosePathIsReturned() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // a camera app on the device
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        // Registers an activity with a default-category IMAGE_CAPTURE filter so the capture intent
        // has a handler on this device.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter captures = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        captures.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, captures);

        TakeImageActivity activity = open(new Intent(app, TakeImageActivity.class)).get();
        click(activity, R.id.camera_btn);
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The output target is a content URI under the app's file-provider authority, not a raw
        // file path.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        assertEquals("com.midafen.cme.fileprovider", output.getAuthority());

        // A camera result has no data intent; the image is whatever was written to the output URI,
        // so the activity returns that file's path.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        String path = returnedPath(activity);
        assertTrue(new File(path).exists());
        // The provider URI ends with the returned file's name, which shows both refer to the same
        // file.
        assertTrue(output.getPath().endsWith(new File(path).getName()));
    }

    @Test
    public void withoutTheCameraOptionTheGalleryOpensAtOnceAndCancellingCloses() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // With ShowCameraOption set to false, the camera button is hidden and the gallery pick is
        // started during setup without any click.
        TakeImageActivity activity = open(new Intent(app, TakeImageActivity.class).putExtra("ShowCameraOption", false)).get();
        assertEquals(View.GONE, activity.findViewById(R.id.camera_btn).getVisibility());
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
        // Cancelling the gallery pick finishes the screen and sets RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());

        // With default extras the choice panel stays up, and cancel_btn closes the screen.
        TakeImageActivity other = open(new Intent(app, TakeImageActivity.class)).get();
        click(other, R.id.cancel_btn);
        assertTrue(other.isFinishing());
    }

    @Test
    public void aRefusedPermissionIsAskedForAndThenExplained() {
        // No permissions are granted here, so the gallery click must request them instead of
        // opening the picker.
        TakeImageActivity activity = open(new Intent(app, TakeImageActivity.class)).get();
        click(activity, R.id.gallery_btn);
        assertNotNull(shadowOf(activity).getLastRequestedPermission());
        // The activity requests with this code and, below, handles results only for the same code.
        assertEquals(1111, shadowOf(activity).getLastRequestedPermission().requestCode);

        // refused with "don't ask again"
        activity.onRequestPermissionsResult(1111,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog text is the storage-refusal message from the application's API model, so the
        // test compares against that value rather than a fixed string.
        assertEquals(((MidafenApplication) app).getAppApiModel().getStoragePermRejectedMsg(),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
