/*
 * Tests the course details screen without a server. The course arrives as JSON in the
 * "courseDetails" extra. The screen's two background requests fail, and awaitReplies drains their
 * replies before any check runs. One test reads the displayed fields, the module list, and what
 * the play and certificate taps open. The other calls enrollUserToCourse directly with three
 * parsed replies (enrolled, invited and error code 500) and checks the dialog, snackbar and toast
 * that each produces.
 */
package com.midafen.cme.ui.activity.ExploreCourses;

import static com.midafen.cme.ShadowRetrofitPlatform.awaitReplies;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.midafen.cme.R;
import com.midafen.cme.ShadowRetrofitPlatform;
import com.midafen.cme.TestSupport;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.constants.ConstantKeys;
import com.midafen.cme.model.ExploreCourses.CheckEnrollmentResponse;
import com.midafen.cme.model.ExploreCourses.ExploreCourseDetails;
import com.midafen.cme.ui.activity.Profile.ViewImageActivity;
import com.midafen.cme.ui.activity.navigationDrawer.HomeActivity;
import com.midafen.cme.ui.fragment.myCourse.NormalVideoPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class ExploreCourseDetailsActivityTest {

    /**
     * The intro video and certificate URLs are expected back unchanged in the launched intents.
     * The two modules fill the module list, and the credit flag shows the credit row.
     */
    private static final String COURSE = "{\"id\":42,\"name\":\"Diabetes Care\",\"slug\":\"diabetes-care\","
            + "\"status\":\"1\",\"description\":\"Managing type 2 diabetes\",\"introVideo\":\"http://127.0.0.1:9/intro.mp4\","
            + "\"image\":\"http://127.0.0.1:9/course.png\",\"certificateImage\":\"http://127.0.0.1:9/cert.png\","
            + "\"isCreditPointsApplicable\":true,"
            + "\"modules\":[{\"id\":1,\"title\":\"Module 1\",\"name\":\"Basics\"},{\"id\":2,\"title\":\"Module 2\",\"name\":\"Insulin\"}]}";

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void newInstall() throws Exception {
        TestSupport.newInstall();
    }

    /** ExploreCourseFragment and ExpertDetailsActivity send the course as Gson JSON. */
    private ExploreCourseDetailsActivity open() throws Exception {
        Intent intent = new Intent(app, ExploreCourseDetailsActivity.class);
        intent.putExtra("courseDetails", COURSE);
        ExploreCourseDetailsActivity activity = Robolectric.buildActivity(ExploreCourseDetailsActivity.class, intent)
                .setup().get();
        // the enrolment check and the experts request fail here (no server); their replies land first
        awaitReplies();
        return activity;
    }

    @Test
    public void showsTheCourseWithItsModulesIntroVideoAndCertificate() throws Exception {
        ExploreCourseDetailsActivity activity = open();
        assertEquals("Diabetes Care", ((TextView) activity.findViewById(R.id.course_nameTV)).getText().toString());
        assertEquals("Managing type 2 diabetes", ((TextView) activity.findViewById(R.id.description)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.credit_applicable_layout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.certificate).getVisibility());

        RecyclerView modules = activity.findViewById(R.id.recyclerViewModule);
        // Measuring and laying out the RecyclerView gives it a size, so its rows are bound and
        // TestSupport.row can reach row 1.
        modules.measure(0, 0);
        modules.layout(0, 0, 1000, 2000);
        assertEquals(2, modules.getAdapter().getItemCount());
        View second = TestSupport.row(modules, 1);
        assertEquals("Module 2", ((TextView) second.findViewById(R.id.moduleTV)).getText().toString());
        assertEquals("Insulin", ((TextView) second.findViewById(R.id.module_course_nameTV)).getText().toString());

        View play = activity.findViewById(R.id.play_button);
        assertEquals(View.VISIBLE, play.getVisibility());
        // The play button opens the video player with the course's introVideo as "videoUrl".
        play.performClick();
        Intent video = shadowOf(app).getNextStartedActivity();
        assertEquals(NormalVideoPlayerActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("http://127.0.0.1:9/intro.mp4", video.getStringExtra("videoUrl"));

        // The certificate image opens the image viewer with certificateImage as "image_data".
        activity.findViewById(R.id.certificateImage).performClick();
        Intent certificate = shadowOf(app).getNextStartedActivity();
        assertEquals(ViewImageActivity.class.getName(), certificate.getComponent().getClassName());
        assertEquals("http://127.0.0.1:9/cert.png", certificate.getStringExtra("image_data"));
    }

    @Test
    public void enrolmentReplyLeadsHomeOrExplainsTheInvitation() throws Exception {
        ExploreCourseDetailsActivity activity = open();

        // enrolled: the confirmation dialog, whose button goes to the home screen
        activity.enrollUserToCourse(new Gson().fromJson(
                "{\"responseCode\":200,\"courseDetails\":{\"userCourseStatus\":\"ENROLLEDSTATUS-ENROLLED\"}}",
                ExploreCourseDetails.class));
        // The dialog is added through the fragment manager on the main looper, so the looper is
        // idled before the dialog is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        EnrolledMessagingDialogFragment dialog = (EnrolledMessagingDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ExploreCourseDetailsActivity.class.getSimpleName());
        assertNotNull(dialog);
        // The message shown comes from the application's API model, not from a fixed string.
        assertEquals(((MidafenApplication) app).getAppApiModel().getEnrolledMsg(),
                ((TextView) dialog.getView().findViewById(R.id.message)).getText().toString());
        dialog.getView().findViewById(R.id.submit_btn).performClick();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The home intent carries HOME_FRAGMENT under "home_new_intent_data", and the details
        // screen finishes behind it.
        assertEquals(ConstantKeys.homeNewIntent.HOME_FRAGMENT, home.getSerializableExtra("home_new_intent_data"));
        assertTrue(activity.isFinishing());

        // invited: a snackbar with the server's message
        ExploreCourseDetailsActivity invited = open();
        invited.enrollUserToCourse(new Gson().fromJson(
                "{\"responseCode\":200,\"message\":\"Your request was sent\",\"courseDetails\":{\"userCourseStatus\":\"ENROLLEDSTATUS-INVITED\"}}",
                ExploreCourseDetails.class));
        shadowOf(Looper.getMainLooper()).idle();
        // The snackbar is found through the activity's view tree once the looper has run.
        TextView snackText = invited.findViewById(R.id.snackbar_text);
        assertNotNull(snackText);
        assertEquals("Your request was sent", snackText.getText().toString());

        // any other reply code
        invited.enrollUserToCourse(new Gson().fromJson("{\"responseCode\":500}", ExploreCourseDetails.class));
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
    }
}
