/*
 * Checks how the expert grid adapter counts and types its rows as pages and loading signals
 * arrive, under Robolectric. An empty adapter holds only a loading row of type 2. A loaded page
 * gives one type-1 row per expert, and a later load request appends a single loading row after
 * them. The test then builds and binds rows through the adapter's own create and bind calls, and
 * checks the texts bound into an expert row.
 */
package com.midafen.cme.ui.fragment.OrganisationsNExperts;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.midafen.cme.R;
import com.midafen.cme.model.Home.CourseExpert;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExpertListAdapterTest {

    /**
     * ExpertsFragments uses the view type as the grid span: an expert takes one of two columns,
     * the loading row below the last expert takes both.
     */
    @Test
    public void aFullWidthLoadingRowFollowsTheExpertsWhileAPageLoads() {
        Application app = RuntimeEnvironment.getApplication();
        ExpertListAdapter adapter = new ExpertListAdapter(app);
        // Before any page arrives, the count is one and that row is the full-width loading type 2.
        assertEquals(1, adapter.getItemCount());
        assertEquals(2, adapter.getItemViewType(0));

        // first page arrives
        List<CourseExpert> page = new Gson().fromJson("[{\"name\":\"Dr. Rao\",\"qualification\":\"MD\"},"
                + "{\"name\":\"Dr. Iyer\",\"qualification\":\"DM Cardiology\"},{\"name\":\"Dr. Sen\",\"qualification\":\"MS\"}]",
                new TypeToken<List<CourseExpert>>() { }.getType());
        // Turning progress off before the page lands drops the loading row, so the three experts
        // are the only rows: count 3, with position 2 of type 1.
        adapter.handleProgress(false);
        adapter.updateList(page);
        assertEquals(3, adapter.getItemCount());
        assertEquals(1, adapter.getItemViewType(2));

        // next page requested
        adapter.handleProgress(true);
        // The second handleProgress(true) must not stack another loading row: the count goes from
        // 3 to 4, not 5, with the experts kept at 0 to 2 and the loader at 3.
        adapter.handleProgress(true);
        assertEquals(4, adapter.getItemCount());
        assertEquals(1, adapter.getItemViewType(2));
        assertEquals(2, adapter.getItemViewType(3));

        // A plain FrameLayout serves as the parent the rows are inflated into; no RecyclerView is
        // attached.
        FrameLayout grid = new FrameLayout(app);
        // The view type passed in comes from getItemViewType, so an expert row is created exactly
        // as the grid would create it.
        RecyclerView.ViewHolder second = adapter.onCreateViewHolder(grid, adapter.getItemViewType(1));
        adapter.onBindViewHolder(second, 1);
        assertEquals("Dr. Iyer", ((TextView) second.itemView.findViewById(R.id.doctorNameTV)).getText().toString());
        assertEquals("DM Cardiology", ((TextView) second.itemView.findViewById(R.id.specialitiesTV)).getText().toString());
        // The loading row is created and bound with no assertion, so this step passes as long as
        // binding it at position 3 does not throw.
        adapter.onBindViewHolder(adapter.onCreateViewHolder(grid, adapter.getItemViewType(3)), 3);
    }
}
