/*
 * Drives the search screen against the test server. Each test signs in, builds the search activity
 * and takes its fragment from the container. It then types keywords into the search bar and waits
 * for the fragment-scoped view model's apiStatus to reach 1 before reading the result list. The
 * helpers lay the list out on a very tall surface so every adapter position has a view, then read
 * each row's title. Clicks are checked through the intents they start, read either with
 * nextStarted or with the application shadow's next started activity. Later searches in a test
 * reuse the same fragment and list, so each assertion reads the latest reply.
 */
package com.midafen.cme.ui.fragment.elasticSearch;

import static com.midafen.cme.ui.activity.revampedModuleList.view.RevampedModuleListActivityServerTest.modules;
import static com.midafen.cme.ui.activity.revampedModuleList.view.RevampedModuleListActivityServerTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.midafen.cme.R;
import com.midafen.cme.ShadowRetrofitPlatform;
import com.midafen.cme.TestServer;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.ui.activity.expertDetails.ExpertDetailsActivity;
import com.midafen.cme.ui.activity.k2pPage.K2pDetailsActivity;
import com.midafen.cme.ui.activity.revampedModuleList.view.RevampedModuleListActivity;
import com.midafen.cme.ui.activity.searchActivity.ElasticSearchActivity;
import com.midafen.cme.ui.survey.newUI.MyNewSurvey;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Search from My CME through the server (ElasticSearchActivity, as HomeActivity opens it). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class ElasticSearchServerTest {

    /**
     * The rule provides the server that start signs in to before any screen is built.
     */
    @Rule
    public TestServer server = new TestServer();

    /**
     * Shared by sign-in, intent building and the preference reads after a chapter result is
     * clicked.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * setup runs the activity through create, start and resume, so the fragment's view exists when
     * it is returned. The cast assumes R.id.container holds the search fragment.
     */
    private ElasticSearchFragment start() {
        server.signIn(app, "2015550123");
        // Sign-in happens on the line above, so the screen is built only after the server has a
        // signed-in doctor.
        ElasticSearchActivity activity = Robolectric.buildActivity(ElasticSearchActivity.class,
                new Intent(app, ElasticSearchActivity.class)).setup().get();
        return (ElasticSearchFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Types the keyword into the search box and waits for the server's reply. */
    private static void search(ElasticSearchFragment fragment, String keyword) throws InterruptedException {
        ((SearchView) fragment.requireView().findViewById(R.id.searchBar)).setQuery(keyword, true);
        // A provider keyed on the fragment returns the same view model instance the fragment
        // itself uses, so its apiStatus reflects the search just submitted.
        ElasticSearchViewModel viewModel = new ViewModelProvider(fragment).get(ElasticSearchViewModel.class);
        // Polls until apiStatus reads 1, the value these tests wait on before reading rows.
        TestServer.await(() -> viewModel.apiStatus.getValue() == 1);
    }

    /** The rows a list shows, laid out on a long screen. */
    private static List<View> rows(RecyclerView list) {
        // An exact height of 20000 pixels leaves room to bind every item. Without it,
        // findViewByPosition would return null for rows below the fold, and texts would fail on
        // them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        // Runs over the adapter's full count, so section headings and see-all footers are included
        // in order alongside results.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(list.getLayoutManager().findViewByPosition(i));
        }
        return rows;
    }

    private static List<String> texts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(list)) {
            TextView title = row.findViewById(R.id.titleTextView);
            // Rows without titleTextView are read from contentTitle instead. This lets one list of
            // strings hold headings and result titles in adapter order.
            texts.add((title != null ? title : (TextView) row.findViewById(R.id.contentTitle)).getText().toString());
        }
        return texts;
    }

    /**
     * A keyword finds the courses (and the modules, lessons and chapters inside them), MedShots,
     * surveys, experts and talks the server holds, by kind, and each result opens its screen; a
     * keyword that matches nothing shows the empty state.
     */
    @Test
    public void aKeywordFindsTheServersContentAndEachResultOpensItsScreen() throws Exception {
        ElasticSearchFragment fragment = start();
        RecyclerView list = fragment.requireView().findViewById(R.id.searchRecyclerVw);
        search(fragment, "diabetes");
        // Headings and results alternate here, so results sit at indices 1, 3, 5, 7 and 9, the
        // rows clicked below.
        assertEquals(List.of("CME", "Diabetes in Practice", "MedShots", "SGLT2 inhibitors and the kidney",
                "QuestPro", "Diabetes Care Pathways", "Experts", "Ravi Menon", "Modules", "Diabetes in Practice"), texts(list));
        // Row 9 is the module result; its description joins the module number with its title in
        // parentheses.
        assertEquals("Module 2(Living with diabetes)", text(rows(list).get(9), R.id.contentDescription));

        // the course the doctor is enrolled in opens on its module list
        rows(list).get(1).performClick();
        // The first result is the enrolled course. It is expected to open the module list with the
        // slug in the courseSlug extra.
        Intent course = nextStarted();
        assertEquals(RevampedModuleListActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("diabetes-in-practice", course.getStringExtra("courseSlug"));
        // The intent is fed to a real module list activity to prove the slug leads to the server's
        // modules.
        RevampedModuleListActivity modules = Robolectric.buildActivity(RevampedModuleListActivity.class, course).setup().get();
        // The module list fills asynchronously, so the wait checks both that the adapter exists
        // and that it has items.
        TestServer.await(() -> modules(modules).getAdapter() != null && modules(modules).getAdapter().getItemCount() > 0);
        assertEquals("Glycaemic control", text(rows(modules(modules)).get(0), R.id.moduleNameTV));

        rows(list).get(3).performClick();
        // This result opens a data URI rather than a named activity, so only the data string is
        // compared.
        assertEquals("https://www.example.org/news/sglt2-kidney", shadowOf(app).getNextStartedActivity().getDataString());
        rows(list).get(5).performClick();
        assertEquals(MyNewSurvey.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        rows(list).get(7).performClick();
        Intent expert = shadowOf(app).getNextStartedActivity();
        assertEquals(ExpertDetailsActivity.class.getName(), expert.getComponent().getClassName());
        // expertId is read as a long with a default of 0, so a missing extra fails the comparison
        // with 2.
        assertEquals(2L, expert.getLongExtra("expertId", 0));

        // a chapter opens its course at the chapter found
        search(fragment, "hba1c");
        // For this keyword, the chapter result is the last row, index 7.
        assertEquals(List.of("CME", "Diabetes in Practice", "MedShots", "HbA1c in older adults",
                "Lessons", "Measuring HbA1c", "Chapters", "HbA1c explained"), texts(list));
        rows(list).get(7).performClick();
        assertEquals(RevampedModuleListActivity.class.getName(), nextStarted().getComponent().getClassName());
        PreferenceManager pref = PreferenceManager.instance(app);
        // List.equals compares elements with equals. Course id 102 must therefore come back as an
        // Integer, while module, lesson and chapter come back as Strings; "102" would not match.
        assertEquals(List.of(102, "201", "301", "401"), List.of(pref.getCourseId(), pref.getModule(), pref.getLesson(), pref.getChapter()));

        search(fragment, "heart");
        // subList(3, 7) skips the first three rows. The talk itself lands at index 6, the row
        // clicked next.
        assertEquals(List.of("Experts", "Meera Iyer", "DocTalks", "Heart failure: what changed this year"), texts(list).subList(3, 7));
        rows(list).get(6).performClick();
        Intent talk = shadowOf(app).getNextStartedActivity();
        assertEquals(K2pDetailsActivity.class.getName(), talk.getComponent().getClassName());
        // Read with getIntExtra, so the talk id must be stored as an int.
        assertEquals(1, talk.getIntExtra("k2pId", 0));

        search(fragment, "zebra");
        // A keyword with no match hides the list entirely and shows the no-record text instead.
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, fragment.requireView().findViewById(R.id.noRecordFoundTxtVw).getVisibility());
    }

    /**
     * The cast throws if the id is missing or is not a TextView, which fails the test at that row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * A section shows three results and a see-all footer for the rest, which lists them all; the
     * DocTalks chip asks for talks alone and shows them all in line.
     */
    @Test
    public void seeAllAndTheTalksChip() throws Exception {
        ElasticSearchFragment fragment = start();
        RecyclerView list = fragment.requireView().findViewById(R.id.searchRecyclerVw);
        search(fragment, "in");
        // Earlier sections vary with the keyword, so the talks block is located by its heading's
        // index rather than a fixed position.
        int talks = texts(list).indexOf("DocTalks");
        // Only three talks are shown in line, followed by a footer counting the rest. Three plus
        // one gives the four the dialog lists.
        assertEquals(List.of("DocTalks", "Heart failure: what changed this year", "Atrial fibrillation in the clinic",
                "Acne: a stepwise approach", "1 more result"), texts(list).subList(talks, talks + 5));

        rows(list).get(talks + 4).performClick();
        // The footer adds the dialog through a pending transaction. Executing it now makes
        // findFragmentByTag return the dialog instead of null.
        fragment.getChildFragmentManager().executePendingTransactions();
        SearchListDialogFragment all = (SearchListDialogFragment)
                fragment.getChildFragmentManager().findFragmentByTag("SearchListDialogFragment");
        assertEquals("DocTalks", ((TextView) all.requireView().findViewById(R.id.tvPageName)).getText().toString());
        // The dialog's list holds all four talks, with no heading or footer row.
        assertEquals(4, texts(all.requireView().findViewById(R.id.listRv)).size());
        all.dismiss();

        fragment.requireView().findViewById(R.id.chip_doc_talk).performClick();
        // The chip triggers a new request. The wait needs both the status and a five-item list,
        // since the status may already be 1 from the earlier search.
        TestServer.await(() -> new ViewModelProvider(fragment).get(ElasticSearchViewModel.class).apiStatus.getValue() == 1
                && list.getAdapter().getItemCount() == 5);
        // Index 4 holds a talk that was hidden behind the footer in the mixed results.
        assertEquals("Hypertension targets for the elderly", texts(list).get(4));
    }
}
