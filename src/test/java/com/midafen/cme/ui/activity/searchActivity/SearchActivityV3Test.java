/*
 * Drives the search screen under Robolectric by feeding replies straight into its view models
 * rather than over a network: suggestion data into the search view model, course details into the
 * module-list view model, and result lists into the search response LiveData. Each test starts
 * from a fresh install and starts the activity. It then types or submits a query through the
 * SearchView and lays out the RecyclerView so its rows exist. Finally it clicks rows and checks
 * the intents the shadow activity recorded. The main looper is idled after each push so LiveData
 * observers run before the asserts.
 */
package com.midafen.cme.ui.activity.searchActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.midafen.cme.R;
import com.midafen.cme.TestSupport;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.ui.activity.ExploreCourses.ExploreCourseDetailsActivity;
import com.midafen.cme.ui.activity.expertDetails.ExpertDetailsActivity;
import com.midafen.cme.ui.activity.revampedModuleList.model.CourseDetails;
import com.midafen.cme.ui.activity.revampedModuleList.view.RevampedModuleListActivity;
import com.midafen.cme.ui.activity.revampedModuleList.viewModel.ModuleListViewModel;
import com.midafen.cme.ui.activity.searchActivity.adapter.SearchType;
import com.midafen.cme.ui.activity.searchActivity.model.Course;
import com.midafen.cme.ui.activity.searchActivity.model.Expert;
import com.midafen.cme.ui.activity.searchActivity.model.SearchSuggestionData;
import com.midafen.cme.ui.activity.searchActivity.viewModel.SearchViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The Robolectric runner supplies the Android framework, the paused main looper and the shadows
 * that every helper below relies on.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityV3Test {

    /**
     * PreferenceManager.instance() and BaseActivity's components outlive an application in this
     * JVM; each test is a new install.
     */
    @Before
    public void newInstall() throws Exception {
        TestSupport.newInstall();
    }

    /**
     * A suggestion reply in the shape the server sends: two experts, each with an id, a name and a
     * picture, and a map from topic title to target. The first topic carries module, lesson and
     * chapter ids 2, 3 and 4, which the enrolled-course test expects to find saved in preferences
     * as strings.
     */
    private static final String SUGGESTIONS = "{\"responseCode\":200,"
            + "\"EXPERTS\":[{\"id\":312,\"expertName\":\"Dr. Cardoso\",\"profilePic\":\"http://127.0.0.1:9/p/312.png\"},"
            + "{\"id\":45,\"expertName\":\"Dr. Iyer\",\"profilePic\":\"http://127.0.0.1:9/p/45.png\"}],"
            + "\"SUGGESTION_MAP\":{"
            + "\"Cardiology basics\":{\"type\":4,\"courseSlug\":\"cardio\",\"moduleId\":2,\"lessonId\":3,\"chapterId\":4},"
            + "\"Diabetes care\":{\"type\":1,\"courseSlug\":\"diabetes\"}}}";

    /**
     * Runs queued main-looper work, including tasks posted to run within one second of fake time,
     * so observers and delayed callbacks fire before the asserts.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Started as K2pHomeActivity starts it, with the suggestions of a reply. */
    private SearchActivityV3 startWithSuggestions() {
        // setup() carries the activity through create, start and resume, so its observers are
        // registered before any data is posted.
        SearchActivityV3 activity = Robolectric.buildActivity(SearchActivityV3.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivityV3.class)).setup().get();
        idle();
        // Both this provider and the activity are scoped to the activity, so this returns the
        // activity's own view model, and setting its LiveData on the main thread reaches the
        // activity's observer.
        new ViewModelProvider(activity).get(SearchViewModel.class).searchSuggestionDataMutableLiveData
                .setValue(new Gson().fromJson(SUGGESTIONS, SearchSuggestionData.class));
        idle();
        return activity;
    }

    private static SearchView searchView(SearchActivityV3 activity) {
        return activity.findViewById(R.id.search);
    }

    private static String resultLine(SearchActivityV3 activity) {
        return ((TextView) activity.findViewById(R.id.searchResultTextVw)).getText().toString();
    }

    /** The rows a list shows, laid out as on a phone. */
    private static ArrayList<View> rows(RecyclerView list) {
        // Without a measure and layout pass the RecyclerView creates no child views, and
        // findViewByPosition would return null. The exact 1080 by 1920 size gives every row in
        // these tests room to be laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        ArrayList<View> rows = new ArrayList<>();
        // Loops over the adapter's count, not the child count, so a row that was not laid out
        // shows up as a null entry instead of being dropped.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(list.getLayoutManager().findViewByPosition(i));
        }
        return rows;
    }

    private static String suggestionText(View row) {
        return ((TextView) row.findViewById(R.id.suggestionText)).getText().toString();
    }

    /**
     * Typing lists the suggested topics, then experts, whose name or id holds the text; no match
     * asks for a submit, and an empty box hides the list.
     */
    @Test
    public void typingFiltersTheSuggestions() {
        SearchActivityV3 activity = startWithSuggestions();
        RecyclerView suggestions = activity.findViewById(R.id.searchSuggestion);

        // Passing false for submit takes only the text-change path. Despite the leading space and
        // capitals, two entries match: the topic whose title holds "card" and the first expert.
        // The topic row comes before the expert row.
        searchView(activity).setQuery(" CARD", false);
        assertEquals(View.VISIBLE, suggestions.getVisibility());
        assertEquals("Search Results : 2", resultLine(activity));
        ArrayList<View> rows = rows(suggestions);
        assertEquals(2, rows.size());
        assertEquals("Cardiology basics", suggestionText(rows.get(0)));
        assertEquals("Dr. Cardoso", suggestionText(rows.get(1)));

        // Matching also looks at the expert id as text: "12" sits inside 312, and no title or name
        // holds it, so one row is left.
        searchView(activity).setQuery("12", false);
        rows = rows(suggestions);
        assertEquals(1, rows.size());
        assertEquals("Dr. Cardoso", suggestionText(rows.get(0)));

        // With no match the list is hidden instead of shown empty, and the result line quotes the
        // query as typed.
        searchView(activity).setQuery("xyz", false);
        assertEquals(View.GONE, suggestions.getVisibility());
        assertEquals("Search Results : Not Found for \"xyz\". Press enter for more results", resultLine(activity));

        // Clearing the box hides both lists and sets the count back to 0.
        searchView(activity).setQuery("", false);
        assertEquals(View.GONE, suggestions.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.searchResult).getVisibility());
        assertEquals("Search Results : 0", resultLine(activity));
    }

    /** A suggested expert opens their profile. */
    @Test
    public void aSuggestedExpertOpensTheirProfile() {
        SearchActivityV3 activity = startWithSuggestions();
        searchView(activity).setQuery("iyer", false);
        // Only the second expert's name holds "iyer", so row 0 is that expert.
        rows(activity.findViewById(R.id.searchSuggestion)).get(0).performClick();

        // getNextStartedActivity removes the intent it returns, so each started screen is checked
        // once.
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExpertDetailsActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(45L, profile.getLongExtra("expertId", 0));
        assertEquals("Dr. Iyer", profile.getStringExtra("expertName"));
        assertEquals("http://127.0.0.1:9/p/45.png", profile.getStringExtra("expertImage"));
    }

    /**
     * Delivers a course-details reply through the module-list view model scoped to the search
     * activity, then idles so the activity's observer runs.
     */
    private static void courseArrives(SearchActivityV3 activity, String json) {
        new ViewModelProvider(activity).get(ModuleListViewModel.class).courseDetailsMutableLiveData
                .setValue(new Gson().fromJson(json, CourseDetails.class));
        idle();
    }

    /**
     * A suggested chapter opens its course at that chapter for an enrolled doctor; a course not
     * joined yet opens its explore page, and a coming course says so. Those two forget the
     * chapter.
     */
    @Test
    public void aSuggestedTopicOpensItsCourseByTheDoctorsState() {
        SearchActivityV3 activity = startWithSuggestions();
        // This is the same singleton the activity writes to, so the ids it saves can be read back
        // here.
        PreferenceManager pref = PreferenceManager.instance(activity);
        searchView(activity).setQuery("cardiology", false);
        // Clicking the topic row starts nothing yet; the screen to open is chosen from the course
        // reply delivered next.
        rows(activity.findViewById(R.id.searchSuggestion)).get(0).performClick();
        courseArrives(activity, "{\"id\":5,\"name\":\"Cardiology\",\"slug\":\"cardio\",\"status\":\"2\","
                + "\"userCourseStatus\":\"ENROLLED\",\"isStructured\":true}");

        // The enrolled course is started for a result, so its intent is read with
        // getNextStartedActivityForResult rather than getNextStartedActivity.
        ShadowActivity.IntentForResult course = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RevampedModuleListActivity.class.getName(), course.intent.getComponent().getClassName());
        assertEquals(3344, course.requestCode);
        assertEquals(5, course.intent.getIntExtra("courseId", 0));
        assertEquals("Cardiology", course.intent.getStringExtra("courseName"));
        assertEquals("cardio", course.intent.getStringExtra("courseSlug"));
        assertTrue(course.intent.getBooleanExtra("isStructuredCourse", false));
        assertTrue(course.intent.getBooleanExtra("canSetResult", false));
        assertEquals(5, pref.getCourseId());
        assertEquals("2", pref.getModule());
        assertEquals("3", pref.getLesson());
        assertEquals("4", pref.getChapter());
        // Clears the recorded intents so the next checks see only what the following reply starts.
        shadowOf(activity).clearNextStartedActivities();

        // Same topic, but the reply has status "1" and no enrolment status. The explore page gets
        // the whole course as a JSON string, and the module and chapter saved before now read
        // null.
        courseArrives(activity, "{\"id\":6,\"name\":\"Cardiology\",\"slug\":\"cardio\",\"status\":\"1\"}");
        Intent explore = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExploreCourseDetailsActivity.class.getName(), explore.getComponent().getClassName());
        assertEquals(6, new Gson().fromJson(explore.getStringExtra("courseDetails"), CourseDetails.class).getId());
        assertNull(pref.getModule());
        assertNull(pref.getChapter());

        // Even though this reply says enrolled, its status "4" starts nothing, and the only
        // visible result is the dialog.
        courseArrives(activity, "{\"id\":7,\"status\":\"4\",\"userCourseStatus\":\"ENROLLED\"}");
        assertNull(shadowOf(activity).getNextStartedActivity());
        AlertDialog comingSoon = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Coming soon",
                ((TextView) comingSoon.findViewById(android.R.id.message)).getText().toString());
    }

    /**
     * A submitted search lists its results with their count, or says that nothing was found
     * for the query; a found expert opens their profile.
     */
    @Test
    public void aSubmittedSearchShowsItsResults() {
        SearchActivityV3 activity = startWithSuggestions();
        // Passing true for submit takes the submit path: the result list shows and the suggestions
        // hide before any reply arrives.
        searchView(activity).setQuery("heart", true);
        RecyclerView results = activity.findViewById(R.id.searchResult);
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.searchSuggestion).getVisibility());

        SearchViewModel viewModel = new ViewModelProvider(activity).get(SearchViewModel.class);
        // Rows come from a mixed SearchType list. The course and the expert are parsed from JSON
        // so their fields are set the way a reply would set them.
        Course course = new Gson().fromJson("{\"courseName\":\"Heart failure\",\"courseSlug\":\"hf\"}", Course.class);
        Expert expert = new Gson().fromJson("{\"expertId\":77,\"expertName\":\"Dr. Heart\"}", Expert.class);
        viewModel.searchResponseMutableLiveData.setValue(new ArrayList<SearchType>(Arrays.asList(course, expert)));
        idle();
        assertEquals("Search Results : 2", resultLine(activity));
        ArrayList<View> rows = rows(results);
        assertEquals("Heart failure", ((TextView) rows.get(0).findViewById(R.id.cmeTitleValue)).getText().toString());
        // Row 1 is the expert, so clicking it opens the profile with expertId 77.
        rows.get(1).performClick();
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExpertDetailsActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(77L, profile.getLongExtra("expertId", 0));

        // An empty reply leaves the list empty. The result line quotes the submitted query without
        // the enter hint that typing shows.
        viewModel.searchResponseMutableLiveData.setValue(new ArrayList<>());
        idle();
        assertEquals("Search Results : Not Found for \"heart\"", resultLine(activity));
        assertEquals(0, results.getAdapter().getItemCount());
    }
}
