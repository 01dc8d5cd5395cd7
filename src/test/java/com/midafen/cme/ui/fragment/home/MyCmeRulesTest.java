package com.midafen.cme.ui.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.midafen.cme.R;
import com.midafen.cme.ShadowRetrofitPlatform;
import com.midafen.cme.TestServer;
import com.midafen.cme.TestSupport;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.ui.activity.TakeImageActivity;
import com.midafen.cme.ui.activity.dashboard.DashBoardActivity;
import com.midafen.cme.ui.activity.navigationDrawer.HomeActivity;
import com.midafen.cme.utils.Utils;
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
import java.io.OutputStream;

/** The server's rules under the dashboard and My CME. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class MyCmeRulesTest {

    @Rule
    public TestServer server = new TestServer();

    private final Application app = RuntimeEnvironment.getApplication();

    private static long shown(int viewId) {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(viewId) != null).count();
    }

    @Test
    public void anHonorariumConfirmedBeforeIsDroppedWithoutTheCongratulation() throws InterruptedException {
        CmeServer.find(server.server.array("honoraria"), "id", 7).addProperty("confirmed", true);
        HomeActivity.isLoaded = false;
        Utils.getDeepLinkData("https://app.example/survey/reward/7", PreferenceManager.instance(app));
        MyCmeJobTest.openMyCme(server, "2015550123");

        Dialog honorarium = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.dialog_desc) != null).findFirst().get();
        honorarium.findViewById(R.id.dialog_true_button).performClick();
        TestServer.await(() -> !honorarium.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(TextUtils.isEmpty(PreferenceManager.instance(app).getRewardId()));
    }

    @Test
    public void theDashboardListsOnlyWhatTheDoctorStillHasToDo() throws InterruptedException {
        // the second doctor's email verified since the seed, as the profile's verification does
        CmeServer.find(server.server.array("users"), "id", 2).addProperty("emailVerified", true);
        server.signIn(app, "2025550143");
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class, new Intent(app, DashBoardActivity.class)).setup().get();
        RecyclerView updates = dashboard.findViewById(R.id.updateCenterRecyclerVw);
        TestServer.await(() -> updates.getAdapter() != null);
        dashboard.getTimer().cancel();
        assertEquals(1, updates.getAdapter().getItemCount());
        TestSupport.row(updates, 0).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(dashboard.getSupportFragmentManager().findFragmentByTag("file_type_chooser_dialog") != null);
    }

    @Test
    public void aFaceCheckedCourseAsksForAPhotoUntilTheServerKeepsOne() throws Exception {
        server.signIn(app, "2025550143");
        PreferenceManager.instance(app).setSlug("diabetes-care");
        HomeActivity.isLoaded = false;
        // as the dashboard opens My CME for a course link
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup();
        HomeActivity home = controller.get();
        TestServer.await(() -> shown(R.id.good_job) == 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_true_button).performClick();

        // the camera's and the cropper's part: a photo at the path TakeImageActivity returns, cropped as it is
        ShadowActivity.IntentForResult camera = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(TakeImageActivity.class.getName(), camera.intent.getComponent().getClassName());
        File photo = new File(app.getFilesDir(), "face.jpg");
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(home).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("image_data", photo.getPath()));
        ShadowActivity.IntentForResult crop = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        shadowOf(home).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", Uri.fromFile(photo)));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_true_button).performClick();

        JsonObject enrolment = CmeServer.find(server.server.array("homeEnrolments"), "courseId", 3);
        TestServer.await(() -> !enrolment.get("profilePicFr").isJsonNull());
        assertTrue(enrolment.get("profilePicFr").getAsString().startsWith(server.server.baseUrl() + "files/"));

        ShadowRetrofitPlatform.awaitReplies();
        // the same link again: the photo is on file, so the course opens without asking
        PreferenceManager.instance(app).setSlug("diabetes-care");
        HomeActivity.isLoaded = false;
        controller.pause().resume();
        TestServer.await(() -> HomeActivity.isLoaded && TextUtils.isEmpty(PreferenceManager.instance(app).getSlug()));
        ShadowRetrofitPlatform.awaitReplies();
        assertEquals(2, shown(R.id.good_job));
    }
}
