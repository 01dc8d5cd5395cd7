/*
 * Drives SearchActivity under Robolectric by handing it the objects its presenter would deliver,
 * parsed with Gson from JSON. Each test starts from a fresh install with a logged-in user and a
 * token, then opens the screen through startSearch. It then calls setCourseList, setCourseData or
 * goToModuleListActivity directly. It checks the suggestion cursor, the laid-out result rows, the
 * dialogs shown or the activities started. The pref field lets a test read back what the activity
 * stored, such as the chosen course id.
 */
package com.midafen.cme.ui.activity.navigationDrawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.midafen.cme.R;
import com.midafen.cme.TestSupport;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.model.search.SearchCourseList;
import com.midafen.cme.model.search.SearchResult;
import com.midafen.cme.ui.activity.ExploreCourses.ExploreCourseDetailsActivity;
import com.midafen.cme.ui.activity.revampedModuleList.model.CourseDetails;
import com.midafen.cme.ui.activity.revampedModuleList.view.RevampedModuleListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private Application app;
    private PreferenceManager pref;

    /**
     * PreferenceManager.instance() and BaseActivity's components outlive an application in this
     * JVM; each test is a new install.
     */
    @Before
    public void newInstall() throws Exception {
        TestSupport.newInstall();

        app = RuntimeEnvironment.getApplication();
        pref = PreferenceManager.instance(app);
        // The screen is started as a logged-in user who holds an access token.
        pref.setIsLoggedIn(true);
        pref.setAccessToken("token-1");
    }

    private SearchActivity startSearch() {
        // setup() takes the activity through create, start and resume. Idling the main looper then
        // runs the work posted during those steps, so each test sees a settled screen.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, new Intent(app, SearchActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return search;
    }

    private static String text(View root, int id) {
        // Assumes the view with this id is a TextView; any other view fails the test with a cast
        // error.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void typingSuggestsTheCoursesWhoseNameContainsTheText() {
        SearchActivity search = startSearch();
        // the course list as the presenter hands it over after a 200
        search.setCourseList(new Gson().fromJson("{\"courseDetails\":[{\"id\":1,\"name\":\"Cardio\"},"
                + "{\"id\":2,\"name\":\"Neuro\"},{\"id\":3,\"name\":\"\"},{\"id\":4,\"name\":\"Cardiac care\"}]}",
                SearchCourseList.class));

        SearchView searchView = search.findViewById(R.id.search);
        // Matching ignores case: "CAR" hits "Cardio" and "Cardiac care" but not "Neuro" or the
        // empty name, so two rows remain. Passing false only updates the text and suggestions
        // without submitting.
        searchView.setQuery("CAR", false);

        Cursor suggestions = searchView.getSuggestionsAdapter().getCursor();
        assertEquals(2, suggestions.getCount());
        suggestions.moveToFirst();
        // Column 0 holds the course's position in the list set above, not its id. Cardio is at
        // index 0 with id 1, and Cardiac care is at index 3 with id 4.
        assertEquals(0, suggestions.getInt(0));
        assertEquals("Cardio", suggestions.getString(1));
        suggestions.moveToNext();
        assertEquals(3, suggestions.getInt(0));
        assertEquals("Cardiac care", suggestions.getString(1));

        // An empty query yields three of the four courses; the test fixes that count.
        searchView.setQuery("", false);
        assertEquals(3, searchView.getSuggestionsAdapter().getCursor().getCount());
    }

    @Test
    public void resultsAreCountedAndAComingSoonCourseSaysSo() {
        SearchActivity search = startSearch();

        // Neuro carries status "4", the status the click below expects to be reported as coming
        // soon; Cardio's "1" is an ordinary course.
        search.setCourseData(new Gson().fromJson("{\"responseCode\":200,\"courses\":["
                + "{\"id\":1,\"name\":\"Cardio\",\"description\":\"Heart basics\",\"status\":\"1\"},"
                + "{\"id\":2,\"name\":\"Neuro\",\"description\":\"Brain basics\",\"status\":\"4\"}]}", SearchResult.class));
        RecyclerView results = search.findViewById(R.id.recycler_view);
        // A RecyclerView creates no child views until it is measured and laid out. The exact
        // 1080x1920 size leaves room for both rows, so getChildAt(1) exists.
        results.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        results.layout(0, 0, 1080, 1920);

        assertEquals("Search Result: 2", text(search.getWindow().getDecorView(), R.id.no_course));
        assertEquals("Neuro", text(results.getChildAt(1), R.id.courseNameTV));
        assertEquals("Brain basics", text(results.getChildAt(1), R.id.smallDescTV));

        // Clicking the second row, the one with status "4", must show a dialog with the
        // coming_soon text instead of opening the course.
        results.getChildAt(1).performClick();
        Dialog comingSoon = ShadowDialog.getLatestDialog();
        assertTrue(comingSoon.isShowing());
        assertEquals(app.getString(R.string.coming_soon), text(comingSoon.getWindow().getDecorView(), android.R.id.message));
    }

    @Test
    public void aFoundCourseOpensByTheUsersStatus() {
        SearchActivity search = startSearch();
        Gson gson = new Gson();

        // course details as the presenter hands them over after a 200
        search.goToModuleListActivity(gson.fromJson("{\"id\":11,\"name\":\"ECG Basics\",\"slug\":\"ecg-basics\","
                + "\"status\":\"1\",\"userCourseStatus\":\"ENROLLED\",\"isStructured\":true}", CourseDetails.class));
        // With status "1" and an ENROLLED user, the module list is started for a result with
        // request code 3344. The intent carries the course id and slug, and canSetResult follows
        // isStructured.
        ShadowActivity.IntentForResult modules = shadowOf(search).getNextStartedActivityForResult();
        assertEquals(RevampedModuleListActivity.class.getName(), modules.intent.getComponent().getClassName());
        assertEquals(3344, modules.requestCode);
        assertEquals(11, modules.intent.getIntExtra("courseId", 0));
        assertEquals("ecg-basics", modules.intent.getStringExtra("courseSlug"));
        assertTrue(modules.intent.getBooleanExtra("canSetResult", false));
        assertEquals(11, pref.getCourseId());
        // The same start also lands in the application's queue. getNextStartedActivity removes the
        // intent it returns, so taking it here leaves the queue empty for the later steps.
        assertEquals(modules.intent, shadowOf(app).getNextStartedActivity());

        search.goToModuleListActivity(gson.fromJson("{\"id\":12,\"name\":\"Asthma\",\"slug\":\"asthma\","
                + "\"status\":\"1\",\"userCourseStatus\":\"PASSED\",\"isStructured\":false}", CourseDetails.class));
        // A PASSED user on an unstructured course still gets the module list, but with
        // canSetResult false. The default of true makes a missing extra fail the assertion.
        assertFalse(shadowOf(app).getNextStartedActivity().getBooleanExtra("canSetResult", true));

        search.goToModuleListActivity(gson.fromJson("{\"id\":13,\"name\":\"Sleep\",\"slug\":\"sleep\","
                + "\"status\":\"1\",\"userCourseStatus\":\"NOT_ENROLLED\"}", CourseDetails.class));
        // A not-enrolled user on an open course goes to the course details screen, which receives
        // the whole course as JSON under "courseDetails".
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(ExploreCourseDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("sleep", gson.fromJson(details.getStringExtra("courseDetails"), CourseDetails.class).getSlug());

        search.goToModuleListActivity(gson.fromJson("{\"id\":14,\"name\":\"Gout\",\"slug\":\"gout\","
                + "\"status\":\"2\",\"userCourseStatus\":\"NOT_ENROLLED\"}", CourseDetails.class));
        // Status "2" starts nothing even for a not-enrolled user; null means the queue is empty,
        // since each earlier start was already taken.
        assertNull(shadowOf(app).getNextStartedActivity());

        search.goToModuleListActivity(gson.fromJson("{\"id\":15,\"name\":\"Lipids\",\"slug\":\"lipids\","
                + "\"status\":\"1\",\"userCourseStatus\":\"INVITED\"}", CourseDetails.class));
        // An invited user gets no screen either, only a dialog whose message is taken from the
        // activity's appConfigModel.
        assertNull(shadowOf(app).getNextStartedActivity());
        Dialog invited = ShadowDialog.getLatestDialog();
        assertEquals(search.appConfigModel.getEnrollStatusInvitedMsg(),
                text(invited.getWindow().getDecorView(), android.R.id.message));
    }
}
