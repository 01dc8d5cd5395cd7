/*
 * Follows an enrolment against the stub server. After sign-in, the first row of the home screen's
 * courses tab opens the details screen, which loads the course's experts and its enrolment state.
 * The rep-code dialog then submits an enrolment, which the test reads back from the server's
 * "enrolments" array. The confirmation dialog's button leads back home, and the rebuilt home
 * screen must list the course among the user's enrolled courses. The row and text helpers come
 * from ExploreCourseFragmentServerTest.
 */
package com.midafen.cme.ui.activity.ExploreCourses;

import static com.midafen.cme.ui.fragment.exploreCourse.ExploreCourseFragmentServerTest.coursesTab;
import static com.midafen.cme.ui.fragment.exploreCourse.ExploreCourseFragmentServerTest.row;
import static com.midafen.cme.ui.fragment.exploreCourse.ExploreCourseFragmentServerTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.midafen.cme.R;
import com.midafen.cme.ShadowRetrofitPlatform;
import com.midafen.cme.TestServer;
import com.midafen.cme.ui.activity.navigationDrawer.HomeActivity;
import com.midafen.stubserver.CmeServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job 11: an open course shows its details and enrols with a rep code; My CME then lists it as enrolled. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class ExploreCourseDetailsActivityServerTest {

    @Rule
    public TestServer server = new TestServer();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Polls until the application's shadow reports a started activity. The one-slot array lets the
     * lambda pass the intent back out.
     */
    private Intent nextStarted() throws InterruptedException {
        Intent[] started = new Intent[1];
        TestServer.await(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void anOpenCourseEnrolsWithARepCodeAndIsThenListedAsEnrolled() throws Exception {
        server.signIn(app, "2015550123");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = coursesTab(home);
        row(list, 0).performClick();
        Intent opened = nextStarted();
        assertEquals(ExploreCourseDetailsActivity.class.getName(), opened.getComponent().getClassName());

        ExploreCourseDetailsActivity details = Robolectric.buildActivity(ExploreCourseDetailsActivity.class, opened).setup().get();
        assertEquals("Hypertension Update", text(details.getWindow().getDecorView(), R.id.course_nameTV));
        RecyclerView experts = details.findViewById(R.id.recyclerView);
        Button enrol = details.findViewById(R.id.enrolledBtn);
        // The button label and the experts adapter both depend on server replies, so the wait
        // covers both before anything is counted.
        TestServer.await(() -> "Enroll now".contentEquals(enrol.getText()) && experts.getAdapter() != null);
        assertEquals(2, experts.getAdapter().getItemCount());
        assertEquals("Meera Iyer", text(row(experts, 0), R.id.doctorNameTV));

        enrol.performClick();
        // The rep-code dialog is looked up by its tag "enroll_confirmation" once the work started
        // by the click has run.
        TestServer.await(() -> details.getSupportFragmentManager().findFragmentByTag("enroll_confirmation") != null);
        DialogFragment repCode = (DialogFragment) details.getSupportFragmentManager().findFragmentByTag("enroll_confirmation");
        ((EditText) repCode.requireView().findViewById(R.id.repCodeEdt)).setText("REP-42");
        repCode.requireView().findViewById(R.id.proceedToEnrollBtn).performClick();
        DialogFragment[] enrolled = new DialogFragment[1];
        // The confirmation dialog is tagged with the activity's simple class name.
        TestServer.await(() -> (enrolled[0] = (DialogFragment) details.getSupportFragmentManager()
                .findFragmentByTag(ExploreCourseDetailsActivity.class.getSimpleName())) != null);
        // The server's stored enrolment for course 101 must hold the typed rep code and user 1,
        // the signed-in account.
        JsonObject enrolment = CmeServer.find(server.server.array("enrolments"), "courseId", 101);
        assertEquals("REP-42", enrolment.get("repCode").getAsString());
        assertEquals(1, enrolment.get("userId").getAsInt());

        enrolled[0].requireView().findViewById(R.id.submit_btn).performClick();
        Intent backHome = nextStarted();
        assertEquals(HomeActivity.class.getName(), backHome.getComponent().getClassName());
        // isLoaded is static. Clearing it before the new home screen is built makes the wait below
        // track this screen's load and not the first one's.
        HomeActivity.isLoaded = false;
        HomeActivity homeAgain = Robolectric.buildActivity(HomeActivity.class, backHome).setup().get();
        // My CME's enrolled courses: the one before, then this one
        TestServer.await(() -> HomeActivity.isLoaded);
        RecyclerView mine = homeAgain.findViewById(R.id.recycler_course_detail);
        // Scrolling makes row 1 laid out so that row() can reach it.
        mine.scrollToPosition(1);
        assertEquals("Hypertension Update", text(row(mine, 1), R.id.courseName));
        // The explore tab's first row now shows the enrolled status for the same course.
        assertEquals("Enrolled", text(row(coursesTab(homeAgain), 0), R.id.courseStatusTV));
    }
}
