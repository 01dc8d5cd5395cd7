/*
 * Tests the search screen's fragment by pushing replies straight into its view models' LiveData,
 * with no server. A click on the fifth course row opens a SearchListDialogFragment listing the
 * whole section, and picking a passed course there opens its module list. Clearing the query, or
 * switching a filter chip while the box is blank, empties the results. The helpers build JSON
 * replies from a template, lay out a RecyclerView tall enough for every row to be bound, and read
 * row titles.
 */
package com.midafen.cme.ui.fragment.elasticSearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.midafen.cme.R;
import com.midafen.cme.TestSupport;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.ui.activity.revampedModuleList.model.CourseDetails;
import com.midafen.cme.ui.activity.revampedModuleList.view.RevampedModuleListActivity;
import com.midafen.cme.ui.activity.revampedModuleList.viewModel.ModuleListViewModel;
import com.midafen.cme.ui.activity.searchActivity.ElasticSearchActivity;
import com.midafen.cme.ui.fragment.elasticSearch.model.ElasticSearchResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ElasticSearchFragmentTest {

    /**
     * PreferenceManager.instance() and BaseActivity's components outlive an application in this
     * JVM; each test is a new install.
     */
    @Before
    public void newInstall() throws Exception {
        TestSupport.newInstall();
    }

    private static void idle() {
        // Advances the main looper clock by one second, so delayed tasks run as well as posted
        // ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The search screen as HomeActivity opens it. */
    private static ElasticSearchFragment start() {
        ElasticSearchActivity activity = Robolectric.buildActivity(ElasticSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ElasticSearchActivity.class)).setup().get();
        idle();
        return (ElasticSearchFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Joins count copies of the template under key, with each # replaced by the index;
     * items("courses", COURSE, 2) gives "courses":[...Course 1...,...Course 2...].
     */
    private static String items(String key, String template, int count) {
        StringBuilder json = new StringBuilder("\"" + key + "\":[");
        for (int i = 1; i <= count; i++) {
            json.append(i > 1 ? "," : "").append(template.replace("#", String.valueOf(i)));
        }
        return json.append("]").toString();
    }

    /**
     * The # marks where items puts the index, in the name, the slug and the short description.
     */
    private static final String COURSE = "{\"name\":\"Course #\",\"slug\":\"course-#\",\"descriptionShort\":\"About #\"}";

    /** A reply of the search for the index that the chips chose, as the view model hands it on. */
    private static void reply(ElasticSearchFragment fragment, String index, String... sections) {
        // With no sections the reply is just numberOfResults 0; otherwise it is 99 followed by the
        // sections, such as {"numberOfResults":99,"courses":[...]}.
        ElasticSearchResponse response = new Gson().fromJson("{\"numberOfResults\":" + (sections.length == 0 ? 0 : 99)
                + (sections.length == 0 ? "" : "," + String.join(",", sections)) + "}", ElasticSearchResponse.class);
        // Tags the reply with the index the chips chose.
        response.setQueryIndexes(index);
        // ViewModelProvider on the fragment returns the fragment-scoped instance it observes, so
        // setValue delivers the reply to the list.
        new ViewModelProvider(fragment).get(ElasticSearchViewModel.class).elasticSearchResult.setValue(response);
        idle();
    }

    /** Texts of the rows a list shows, laid out on a long screen. */
    private static List<View> rows(RecyclerView list) {
        // Lays the list out at 1080 by 20000 pixels so every row is bound; findViewByPosition
        // returns null for rows that are not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(list.getLayoutManager().findViewByPosition(i));
        }
        return rows;
    }

    private static String text(View row) {
        TextView title = row.findViewById(R.id.titleTextView);
        // Rows of different types use different title ids: titleTextView is tried first, then
        // contentTitle.
        if (title == null) {
            title = row.findViewById(R.id.contentTitle);
        }
        return title.getText().toString();
    }

    private static List<String> texts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(list)) {
            texts.add(text(row));
        }
        return texts;
    }

    /**
     * A footer opens the whole section in a list titled by it; a passed course there opens its
     * module list, not to be marked again.
     */
    @Test
    public void aFooterOpensTheWholeSection() {
        ElasticSearchFragment fragment = start();
        RecyclerView list = fragment.requireView().findViewById(R.id.searchRecyclerVw);
        reply(fragment, "all", items("courses", COURSE, 5));
        // After a reply with five courses, clicking the row at index 4 opens the section dialog.
        rows(list).get(4).performClick();
        idle();

        SearchListDialogFragment dialog = (SearchListDialogFragment)
                fragment.getChildFragmentManager().findFragmentByTag("SearchListDialogFragment");
        View dialogView = dialog.requireView();
        // The courses section is titled CME in the dialog, and the dialog lists all five courses.
        assertEquals("CME", ((TextView) dialogView.findViewById(R.id.tvPageName)).getText().toString());
        RecyclerView all = dialogView.findViewById(R.id.listRv);
        assertEquals(List.of("Course 1", "Course 2", "Course 3", "Course 4", "Course 5"), texts(all));

        rows(all).get(4).performClick();
        // Picking a course shows the progress bar until its details arrive; they are supplied here
        // through the fragment-scoped ModuleListViewModel.
        assertEquals(View.VISIBLE, dialogView.findViewById(R.id.progressBar).getVisibility());
        new ViewModelProvider(fragment).get(ModuleListViewModel.class).courseDetailsMutableLiveData.setValue(
                new Gson().fromJson("{\"id\":5,\"name\":\"Course 5\",\"slug\":\"course-5\",\"status\":\"2\","
                        + "\"userCourseStatus\":\"PASSED\"}", CourseDetails.class));
        idle();
        assertEquals(View.GONE, dialogView.findViewById(R.id.progressBar).getVisibility());
        Intent course = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(RevampedModuleListActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("course-5", course.getStringExtra("courseSlug"));
        // The course details mark it as passed, and the module list is then opened with
        // canSetResult false.
        assertEquals(false, course.getBooleanExtra("canSetResult", true));

        dialogView.findViewById(R.id.ivBack).performClick();
        idle();
        // Either state is accepted because the dialog may still be in the middle of its removal
        // when checked.
        assertTrue(dialog.isRemoving() || !dialog.isAdded());
    }

    /** Clearing the box or changing the filter on an empty box empties the list. */
    @Test
    public void anEmptyBoxShowsNoResults() {
        ElasticSearchFragment fragment = start();
        View view = fragment.requireView();
        RecyclerView list = view.findViewById(R.id.searchRecyclerVw);

        SearchView box = view.findViewById(R.id.searchBar);
        box.setQuery("heart", false);
        reply(fragment, "all", items("courses", COURSE, 2));
        assertEquals(View.VISIBLE, list.getVisibility());
        // The reply with two courses gives the list three rows.
        assertEquals(3, list.getAdapter().getItemCount());
        // A query of one space counts as empty: the list drops to zero rows without any new reply.
        box.setQuery(" ", false);
        assertEquals(0, list.getAdapter().getItemCount());

        reply(fragment, "all", items("courses", COURSE, 2));
        // Clicking the CME chip while the box is blank empties the list refilled by the reply just
        // before.
        view.findViewById(R.id.chip_cme).performClick();
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
