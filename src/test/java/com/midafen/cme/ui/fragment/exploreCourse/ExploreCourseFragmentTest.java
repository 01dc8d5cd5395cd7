/*
 * Checks the courses tab's handoff to the filter screen without a server. Each test starts from a
 * fresh install and opens home. It waits for the failing requests to reply, then feeds a fixed
 * page of four courses into the fragment through attachList. The filter intent is then inspected
 * for the specialities, organisations and selection it carries. Results are returned with
 * receiveResult, and reopening the filter shows whether the fragment kept or cleared the choices.
 * After each test, the main looper is idled so posted work does not carry into the next test.
 */
package com.midafen.cme.ui.fragment.exploreCourse;

import static com.midafen.cme.ShadowRetrofitPlatform.awaitReplies;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.midafen.cme.R;
import com.midafen.cme.ShadowRetrofitPlatform;
import com.midafen.cme.TestSupport;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.model.ExploreCourses.CourseData;
import com.midafen.cme.model.ExploreCourses.Expert;
import com.midafen.cme.model.ExploreCourses.Organization;
import com.midafen.cme.model.ExploreCourses.Specialities;
import com.midafen.cme.ui.activity.ExploreCourseExpertListActivity;
import com.midafen.cme.ui.activity.ExploreCourses.CourseFilterActivity;
import com.midafen.cme.ui.activity.navigationDrawer.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/**
 * There is no server rule here, so every request fails and the course data comes from PAGE.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class ExploreCourseFragmentTest {

    /** A page of courses as the server sends it. */
    private static final String PAGE = "{\"responseCode\":200,\"count\":4,\"pageCount\":1,\"courses\":["
            + "{\"id\":42,\"name\":\"Diabetes Care\",\"slug\":\"diabetes-care\",\"status\":\"1\",\"description\":\"Type 2 diabetes\","
            + "\"isCreditPointsApplicable\":true,\"userCourseStatus\":\"ENROLLEDSTATUS-ENROLLED\",\"courseOrganizations\":[],"
            + "\"courseExperts\":[{\"name\":\"Asha Rao\",\"qualification\":\"MD\"},{\"name\":\"Vikram Shah\",\"qualification\":\"DM\"},"
            + "{\"name\":\"Meera Iyer\",\"qualification\":\"MD\"},{\"name\":\"Ravi Menon\",\"qualification\":\"DNB\"},"
            + "{\"name\":\"Sara Khan\",\"qualification\":\"MD\"}]},"
            + "{\"id\":43,\"name\":\"Cardiology Update\",\"slug\":\"cardio\",\"status\":\"4\",\"isCreditPointsApplicable\":false,"
            + "\"courseOrganizations\":[],\"courseExperts\":[]},"
            + "{\"id\":44,\"name\":\"Asthma\",\"slug\":\"asthma\",\"status\":\"1\",\"isCreditPointsApplicable\":false,"
            + "\"userCourseStatus\":\"ENROLLEDSTATUS-INVITED\",\"courseOrganizations\":[],\"courseExperts\":[]},"
            + "{\"id\":45,\"name\":\"Hypertension\",\"slug\":\"bp\",\"status\":\"1\",\"isCreditPointsApplicable\":false,"
            + "\"userCourseStatus\":\"ENROLLEDSTATUS-PASSED\",\"courseOrganizations\":[],\"courseExperts\":[]}],"
            + "\"specialities\":[{\"id\":11,\"name\":\"Cardiology\"},{\"id\":12,\"name\":\"Endocrinology\"}],"
            + "\"organizations\":[{\"id\":21,\"name\":\"Heart Society\"}]}";

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void newInstall() throws Exception {
        // Resets the app to a fresh install before each test.
        TestSupport.newInstall();
    }

    @After
    public void finishMainThreadWork() {
        // Runs main-thread work the test left queued before the next test begins.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The courses tab of the home screen, with the first page of courses arrived. */
    private ExploreCourseFragment coursesTab(HomeActivity home) throws Exception {
        home.findViewById(R.id.btm_nav_explore_courses).performClick();
        // the home screen's and the course list's requests fail here (no server); their replies land first
        awaitReplies();
        // The last matching fragment wins. A missing tab leaves null, and the attachList call
        // below then throws.
        ExploreCourseFragment fragment = null;
        for (Fragment shown : home.getSupportFragmentManager().getFragments()) {
            if (shown instanceof ExploreCourseFragment) {
                fragment = (ExploreCourseFragment) shown;
            }
        }
        // Parsing PAGE gives four courses, two specialities and one organisation, which the filter
        // intent is later checked against.
        fragment.attachList(new Gson().fromJson(PAGE, CourseData.class));
        // Idling lets the adapter apply the page before rows are measured.
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    private static View row(ExploreCourseFragment fragment, int position) {
        RecyclerView list = fragment.getView().findViewById(R.id.explore_course_recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        // A 6000-pixel exact height lays out all four cards so TestSupport.row can reach any
        // position.
        list.layout(0, 0, 1000, 6000);
        return TestSupport.row(list, position);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String latestDialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void theFilterOpensWithTheOfferedChoicesAndAClearedFilterRestoresTheList() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ExploreCourseFragment fragment = coursesTab(home);
        fragment.getView().findViewById(R.id.filterTV).performClick();
        ShadowActivity.IntentForResult filter = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(CourseFilterActivity.class.getName(), filter.intent.getComponent().getClassName());
        // The lists from PAGE are passed to the filter screen as parcelable extras.
        ArrayList<Specialities> specialities = filter.intent.getParcelableArrayListExtra("speciality_list");
        ArrayList<Organization> organisations = filter.intent.getParcelableArrayListExtra("organisation_list");
        // Index 1 is Endocrinology because PAGE lists Cardiology first.
        assertEquals("Endocrinology", specialities.get(1).getName());
        assertEquals("Heart Society", organisations.get(0).getName());
        // Before any filter is chosen, the selected speciality position is 0.
        assertEquals(0, filter.intent.getIntExtra("speciality_selected_pos", -1));

        // a filter was chosen, then cleared
        shadowOf(home).receiveResult(filter.intent, Activity.RESULT_OK, new Intent()
                .putExtra("speciality_selected_pos", 2).putExtra("filter_is_credit_applicable", true));
        // Reopening the filter shows what the fragment kept from the last result: position 2 and
        // the credit flag.
        fragment.getView().findViewById(R.id.filterTV).performClick();
        Intent reopened = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(2, reopened.getIntExtra("speciality_selected_pos", -1));
        assertTrue(reopened.getBooleanExtra("filter_is_credit_applicable", false));

        // A CLEAR_ALL result brings back all four courses of the page. The next filter opens at
        // position 0 again.
        shadowOf(home).receiveResult(reopened, Activity.RESULT_OK, new Intent().putExtra("CLEAR_ALL", true));
        RecyclerView list = fragment.getView().findViewById(R.id.explore_course_recycler_view);
        assertEquals(4, list.getAdapter().getItemCount());
        fragment.getView().findViewById(R.id.filterTV).performClick();
        assertEquals(0, shadowOf(home).getNextStartedActivityForResult().intent.getIntExtra("speciality_selected_pos", -1));
    }
}
