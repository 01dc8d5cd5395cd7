/*
 * Signs in, opens the dashboard on its home fragment and checks the webinar entries in the
 * notification centre list. The row helper binds a fresh view holder through the list's own
 * adapter, so any item can be checked without scrolling it onto the screen. The test reads the
 * list's data from the dashboard's WebinarViewModel and picks out one webinar with a url and one
 * without. Clicking the first must start WebViewActivity and load its page. Clicking the second
 * must open a dialog that says when it goes live.
 */
package com.midafen.cme.ui.activity.webinar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.midafen.cme.R;
import com.midafen.cme.ShadowRetrofitPlatform;
import com.midafen.cme.TestServer;
import com.midafen.cme.constants.ConstantKeys;
import com.midafen.cme.ui.activity.dashboard.DashBoardActivity;
import com.midafen.cme.ui.activity.webView.WebViewActivity;
import com.midafen.cme.ui.activity.webinar.model.NotificationCenterResponseData;
import com.midafen.cme.ui.activity.webinar.viewModel.WebinarViewModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The webinars in the dashboard's notification centre, as the server schedules them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class WebinarNotificationTest {

    @Rule
    public TestServer server = new TestServer();

    private final Application app = RuntimeEnvironment.getApplication();

    /** A row of the notification centre, bound as the list binds it. */
    private static View row(RecyclerView list, int position) {
        // The adapter is used as a raw type because its item type is not known here. Calling
        // createViewHolder and then bindViewHolder does what the RecyclerView does for a visible
        // row, so the returned itemView carries the bound text, visibility and click listeners.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The live webinar opens its page on its link; the upcoming one says when it goes live. */
    @Test
    public void aLiveWebinarOpensItsPageAndAnUpcomingOneIsComingSoon() throws Exception {
        server.signIn(app, "2015550123");
        Intent start = new Intent(app, DashBoardActivity.class);
        start.putExtra("home_new_intent_data", ConstantKeys.homeNewIntent.HOME_FRAGMENT);
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class, start).setup().get();
        RecyclerView list = dashboard.findViewById(R.id.updateCenterRecyclerVw);
        // row() dereferences the adapter, so reading rows before the adapter is attached would
        // throw a NullPointerException.
        TestServer.await(() -> list.getAdapter() != null);
        List<NotificationCenterResponseData> shown = new ViewModelProvider(dashboard).get(WebinarViewModel.class).notificationCenterData.getValue();
        // -1 stands for "not found". If the data holds no webinar of one kind, the -1 is passed
        // unchanged to row().
        int liveAt = -1;
        int upcomingAt = -1;
        for (int i = 0; i < shown.size(); i++) {
            if ("WEBINAR".equals(shown.get(i).getNotificationType())) {
                // A non-empty url is what marks a webinar as live here. If several webinars of one
                // kind match, the loop overwrites the index, so the last one wins.
                if (!shown.get(i).url.isEmpty()) {
                    liveAt = i;
                } else {
                    upcomingAt = i;
                }
            }
        }

        View live = row(list, liveAt);
        assertEquals(View.VISIBLE, live.findViewById(R.id.liveNow).getVisibility());
        // Clearing the queue means the next getNextStartedActivity returns the activity this click
        // starts, not one the dashboard started while it was opening.
        shadowOf(app).clearNextStartedActivities();
        live.performClick();
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The captured intent is replayed into a real WebViewActivity so that the title and the
        // loaded url it takes from that intent can be checked.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        assertEquals("Heart failure in practice", ((TextView) page.findViewById(R.id.Notification_text)).getText().toString());
        assertEquals("https://webinars.example/heart-failure", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());

        View upcoming = row(list, upcomingAt);
        assertEquals(View.GONE, upcoming.findViewById(R.id.liveNow).getVisibility());
        upcoming.performClick();
        // Only the prefix is compared. The rest of the dialog text is not fixed by this test.
        String comingSoon = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.statusText)).getText().toString();
        assertTrue(comingSoon, comingSoon.startsWith("Dr. Arjun Mehta will go live on "));
    }
}
