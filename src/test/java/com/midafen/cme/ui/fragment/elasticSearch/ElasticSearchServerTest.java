package com.midafen.cme.ui.fragment.elasticSearch;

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
import com.midafen.cme.ui.activity.expertDetails.ExpertDetailsActivity;
import com.midafen.cme.ui.activity.k2pPage.K2pDetailsActivity;
import com.midafen.cme.ui.activity.searchActivity.ElasticSearchActivity;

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

    @Rule
    public TestServer server = new TestServer();

    private final Application app = RuntimeEnvironment.getApplication();

    private ElasticSearchFragment start() {
        server.signIn(app, "2015550123");
        ElasticSearchActivity activity = Robolectric.buildActivity(ElasticSearchActivity.class,
                new Intent(app, ElasticSearchActivity.class)).setup().get();
        return (ElasticSearchFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Types the keyword into the search box and waits for the server's reply. */
    private static void search(ElasticSearchFragment fragment, String keyword) throws InterruptedException {
        ((SearchView) fragment.requireView().findViewById(R.id.searchBar)).setQuery(keyword, true);
        ElasticSearchViewModel viewModel = new ViewModelProvider(fragment).get(ElasticSearchViewModel.class);
        TestServer.await(() -> viewModel.apiStatus.getValue() == 1);
    }

    /** The rows a list shows, laid out on a long screen. */
    private static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(list.getLayoutManager().findViewByPosition(i));
        }
        return rows;
    }

    private static List<String> texts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(list)) {
            TextView title = row.findViewById(R.id.titleTextView);
            texts.add((title != null ? title : (TextView) row.findViewById(R.id.contentTitle)).getText().toString());
        }
        return texts;
    }

    /**
     * A keyword shows what it matches in the server's data by kind, and each result opens its
     * screen; a keyword that matches nothing shows the empty state.
     */
    @Test
    public void aKeywordFindsCoursesExpertsAndTalks() throws Exception {
        ElasticSearchFragment fragment = start();
        RecyclerView list = fragment.requireView().findViewById(R.id.searchRecyclerVw);
        search(fragment, "heart");
        assertEquals(List.of("CME", "Heart failure essentials", "Experts", "Dr. Meera Iyer",
                "DocTalks", "Heart failure: what changed this year"), texts(list));

        rows(list).get(3).performClick();
        Intent expert = shadowOf(app).getNextStartedActivity();
        assertEquals(ExpertDetailsActivity.class.getName(), expert.getComponent().getClassName());
        assertEquals(1L, expert.getLongExtra("expertId", 0));
        rows(list).get(5).performClick();
        Intent talk = shadowOf(app).getNextStartedActivity();
        assertEquals(K2pDetailsActivity.class.getName(), talk.getComponent().getClassName());
        assertEquals(1, talk.getIntExtra("k2pId", 0));

        search(fragment, "zebra");
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, fragment.requireView().findViewById(R.id.noRecordFoundTxtVw).getVisibility());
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
        List<String> texts = texts(list);
        assertEquals(List.of("DocTalks", "Heart failure: what changed this year", "Atrial fibrillation in the clinic",
                "Acne: a stepwise approach", "1 more result"), texts.subList(texts.indexOf("DocTalks"), texts.size()));

        rows(list).get(texts.size() - 1).performClick();
        fragment.getChildFragmentManager().executePendingTransactions();
        SearchListDialogFragment all = (SearchListDialogFragment)
                fragment.getChildFragmentManager().findFragmentByTag("SearchListDialogFragment");
        assertEquals("DocTalks", ((TextView) all.requireView().findViewById(R.id.tvPageName)).getText().toString());
        assertEquals(4, texts(all.requireView().findViewById(R.id.listRv)).size());
        all.dismiss();

        fragment.requireView().findViewById(R.id.chip_doc_talk).performClick();
        TestServer.await(() -> new ViewModelProvider(fragment).get(ElasticSearchViewModel.class).apiStatus.getValue() == 1
                && list.getAdapter().getItemCount() == 5);
        assertEquals("Hypertension targets for the elderly", texts(list).get(4));
    }
}
