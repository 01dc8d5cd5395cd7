/*
 * Checks the courses tab of the home screen against the test server. The test signs in, opens home
 * and switches tabs through the bottom bar. It then checks course rows, the expert list, the
 * coming-soon dialog and two passes through the filter screen. Each filter pass is a round trip:
 * the tab starts the filter activity for a result, and the test builds that activity from the
 * intent. The test then changes choices and taps apply, hands the result intent back through
 * receiveResult, and waits for the list count to change. The helpers are public and static so
 * other tests can reuse them.
 */
package com.midafen.cme.ui.fragment.exploreCourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.midafen.cme.R;
import com.midafen.cme.ShadowRetrofitPlatform;
import com.midafen.cme.TestServer;
import com.midafen.cme.ui.activity.ExploreCourseExpertListActivity;
import com.midafen.cme.ui.activity.ExploreCourses.CourseFilterActivity;
import com.midafen.cme.ui.activity.navigationDrawer.HomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** Job 10: the courses tab of My CME lists the server's catalogue and its filter narrows it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class ExploreCourseFragmentServerTest {

    /**
     * Supplies the server that is signed in at the start of the test.
     */
    @Rule
    public TestServer server = new TestServer();

    /** My CME's courses tab, as the bottom bar opens it, once the server's first page is listed. */
    public static RecyclerView coursesTab(HomeActivity home) throws InterruptedException {
        home.findViewById(R.id.btm_nav_explore_courses).performClick();
        // A one-element array lets the await lambda store the list it finds, since the lambda
        // cannot assign a captured local.
        RecyclerView[] list = new RecyclerView[1];
        TestServer.await(() -> {
            for (Fragment shown : home.getSupportFragmentManager().getFragments()) {
                // Fragments without a view are skipped. The whole fragment list is scanned again
                // on every poll until the tab's fragment shows up.
                if (shown instanceof ExploreCourseFragment && shown.getView() != null) {
                    list[0] = shown.getView().findViewById(R.id.explore_course_recycler_view);
                }
            }
            // Returns true only once the first page has at least one course. This assumes the
            // adapter is set as soon as the view exists.
            return list[0] != null && list[0].getAdapter().getItemCount() > 0;
        });
        return list[0];
    }

    /** A row of the list laid out tall enough for every course card. */
    public static View row(RecyclerView list, int position) {
        // An exact height of 8000 pixels lets every card bind. Otherwise
        // findViewHolderForAdapterPosition returns null for off-screen positions and the itemView
        // read throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theCatalogueIsListedWithTheDoctorsStatesAndTheFilterNarrowsIt() throws Exception {
        server.signIn(RuntimeEnvironment.getApplication(), "2015550123");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = coursesTab(home);
        // The server's catalogue holds four courses. A course with no enrolment shows no status
        // label, as the next lines check.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Hypertension Update", text(row(list, 0), R.id.courseNameTV));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.courseStatusTV).getVisibility());
        View diabetes = row(list, 1);
        assertEquals("Enrolled", text(diabetes, R.id.courseStatusTV));
        // The fourth expert slot shows an overflow label instead of a name; tapping it lists all
        // four experts.
        assertEquals("+1 more", text(diabetes, R.id.expert4));
        assertEquals("Coming soon", text(row(list, 2), R.id.courseStatusTV));

        // all four experts of the course, as the server lists them
        diabetes.findViewById(R.id.expert4).performClick();
        Intent experts = shadowOf(home).getNextStartedActivity();
        assertEquals(ExploreCourseExpertListActivity.class.getName(), experts.getComponent().getClassName());
        // The experts travel as a parcelable array list in the experts extra.
        assertEquals(4, experts.getParcelableArrayListExtra("experts").size());

        // the coming-soon course explains itself instead of opening
        row(list, 2).performClick();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("Coming soon", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        // A null next activity shows that tapping the coming-soon card only opened the dialog.
        assertNull(shadowOf(home).getNextStartedActivity());

        // filter by a speciality on the filter screen the tab opens
        home.findViewById(R.id.filterTV).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(home).getNextStartedActivityForResult();
        CourseFilterActivity filter = Robolectric.buildActivity(CourseFilterActivity.class, asked.intent).setup().get();
        Spinner specialities = filter.findViewById(R.id.select_specialitySpn);
        // Position 2 of the speciality spinner is expected to be Endocrinology, which is then
        // selected.
        assertEquals("Endocrinology", specialities.getItemAtPosition(2));
        specialities.setSelection(2);
        filter.findViewById(R.id.applyFilterBtn).performClick();
        // The filter activity's own result intent is delivered to home, which refilters the tab.
        shadowOf(home).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        // Filtering by that speciality leaves a single course.
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Diabetes in Practice", text(row(list, 0), R.id.courseNameTV));

        // credit points only: the two courses that give them
        home.findViewById(R.id.filterTV).performClick();
        asked = shadowOf(home).getNextStartedActivityForResult();
        filter = Robolectric.buildActivity(CourseFilterActivity.class, asked.intent).setup().get();
        ((Spinner) filter.findViewById(R.id.select_specialitySpn)).setSelection(0);
        filter.findViewById(R.id.credit_applicableChbx).performClick();
        filter.findViewById(R.id.applyFilterBtn).performClick();
        shadowOf(home).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        // With credit points only, two courses remain.
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            names.add(text(row(list, i), R.id.courseNameTV));
        }
        // Joining the names with toString checks both courses and their order in one comparison.
        assertEquals("[Hypertension Update, Asthma Care]", names.toString());
    }
}
