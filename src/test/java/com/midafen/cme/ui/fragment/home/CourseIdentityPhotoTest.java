/*
 * Checks the identity-photo flow for a face-checked course. The test signs in, stores a course
 * slug as a pending link, resets HomeActivity.isLoaded and builds home, then waits for the photo
 * request dialog. The photo then passes from the camera screen to the cropper, to a preview
 * dialog, and on to the server. The module list must open afterwards. The server's enrolment
 * record is read back and its stored picture is downloaded for a byte-by-byte comparison with the
 * cropped file. Finally, the link is repeated through pause and resume, and the course must open
 * without a further request.
 */
package com.midafen.cme.ui.fragment.home;

import static com.midafen.cme.ui.activity.revampedModuleList.view.RevampedModuleListActivityServerTest.nextStarted;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.midafen.cme.R;
import com.midafen.cme.ShadowRetrofitPlatform;
import com.midafen.cme.TestServer;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.ui.activity.TakeImageActivity;
import com.midafen.cme.ui.activity.navigationDrawer.HomeActivity;
import com.midafen.cme.ui.activity.revampedModuleList.view.RevampedModuleListActivity;
import com.midafen.cme.utils.FileUtils;
import com.midafen.stubserver.CmeServer;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/** Job 15: a face-checked course asks for an identity photo until the server keeps one, taken and cropped. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class CourseIdentityPhotoTest {

    /**
     * Holds the enrolments whose stored photo link is checked after the upload.
     */
    @Rule
    public TestServer server = new TestServer();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Counts every dialog shown since the test began that contains the good_job view. The count
     * only grows, and a dialog matches however it was dismissed.
     */
    private static long asked() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.good_job) != null).count();
    }

    @Test
    public void theIdentityPhotoIsTakenUploadedAndThenTheCourseOpens() throws Exception {
        server.signIn(app, "2015550123");
        // a link to the course, as a notification leaves it; My CME finds it among the doctor's enrolled courses
        PreferenceManager.instance(app).setSlug("diabetes-in-practice");
        // isLoaded is static, so it must be reset for the new home screen to act on the stored
        // slug.
        HomeActivity.isLoaded = false;
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        // One matching dialog means the photo request has been shown.
        TestServer.await(() -> asked() == 1);

        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_true_button).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(TakeImageActivity.class.getName(), camera.intent.getComponent().getClassName());
        // A blank 120 by 160 bitmap saved as JPEG at quality 90 gives the camera result a real
        // file on disk.
        File photo = FileUtils.makeMediaFile(app);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The photo path goes back as the image_data extra, as the camera screen's result would
        // carry it.
        shadowOf(home).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("image_data", photo.getPath()));
        // the cropper cuts the photo and answers with the cut
        ShadowActivity.IntentForResult toCrop = shadowOf(home).getNextStartedActivityForResult();
        // A real crop activity built from home's request finishes its work during setup, so its
        // result code is already RESULT_OK.
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, toCrop.intent).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        shadowOf(home).receiveResult(toCrop.intent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        // The cropped file's bytes are what the server must end up holding.
        Uri cropped = shadowOf(crop).getResultIntent().getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
        byte[] sent = Files.readAllBytes(new File(cropped.getPath()).toPath());

        Dialog preview = ShadowDialog.getLatestDialog();
        // Confirming the preview sends the photo, after which the course is opened.
        preview.findViewById(R.id.dialog_true_button).performClick();
        Intent opened;
        // Other screens may be started first, so intents are skipped until the module list
        // appears.
        do {
            opened = nextStarted();
        } while (!RevampedModuleListActivity.class.getName().equals(opened.getComponent().getClassName()));
        // Finds the enrolment for course 102 in the server's state and reads the link it stored
        // for the photo.
        String kept = CmeServer.find(server.server.array("enrolments"), "courseId", 102).get("profilePicFr").getAsString();
        try (InputStream in = new URL(kept).openStream()) {
            // Equal bytes show the server kept exactly the cropped image, not the uncropped camera
            // file.
            assertArrayEquals(sent, in.readAllBytes());
        }

        // the same link again: the photo is on file, so the course opens without asking
        ShadowRetrofitPlatform.awaitReplies();
        PreferenceManager.instance(app).setSlug("diabetes-in-practice");
        HomeActivity.isLoaded = false;
        // Pausing and resuming reruns home's resume handling with the new slug and the reset flag.
        controller.pause().resume();
        // An empty slug shows the pending link was consumed, so the module list below comes from
        // this pass.
        TestServer.await(() -> HomeActivity.isLoaded && TextUtils.isEmpty(PreferenceManager.instance(app).getSlug()));
        assertEquals(RevampedModuleListActivity.class.getName(), nextStarted().getComponent().getClassName());
        // asked counts every good_job dialog since the start of the test, so the expected total
        // after the second link stays at two.
        assertEquals(2, asked());
    }
}
