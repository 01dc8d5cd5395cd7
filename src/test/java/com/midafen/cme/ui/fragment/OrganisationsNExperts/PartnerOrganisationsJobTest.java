/*
 * Checks, against TestServer with Retrofit's platform shadowed, that the profile's
 * outreach-partner entry opens OrganisationsActivity. It also checks that the list there shows the
 * partner names in the order the server returns them. The intent the profile starts is captured
 * from the shadow application and reused to build the organisations activity, so any extras the
 * profile puts on it reach the screen. The test waits on the list because the server reply arrives
 * asynchronously.
 */
package com.midafen.cme.ui.fragment.OrganisationsNExperts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midafen.cme.R;
import com.midafen.cme.ShadowRetrofitPlatform;
import com.midafen.cme.TestServer;
import com.midafen.cme.TestSupport;
import com.midafen.cme.ui.profile.ProfileLatestActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Job 9: the partner organisations, from the profile, as the server lists them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class PartnerOrganisationsJobTest {

    /**
     * The rule provides a fresh server for each test; its signIn prepares the app for the account
     * with the given number before any screen starts.
     */
    @Rule
    public TestServer server = new TestServer();

    @Test
    public void theProfileOpensThePartnersInTheirGroupsOrder() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        server.signIn(app, "2015550123");
        ProfileLatestActivity profile = Robolectric.buildActivity(ProfileLatestActivity.class,
                new Intent(app, ProfileLatestActivity.class)).setup().get();
        // taps within a second of the screen's start are dropped
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        profile.findViewById(R.id.tvOutReachPartner).performClick();
        // Robolectric records the started intent instead of launching it, so the test builds the
        // next activity itself.
        Intent partners = shadowOf(app).getNextStartedActivity();
        assertEquals(OrganisationsActivity.class.getName(), partners.getComponent().getClassName());

        OrganisationsActivity organisations = Robolectric.buildActivity(OrganisationsActivity.class, partners).setup().get();
        RecyclerView list = organisations.findViewById(R.id.recycler_view);
        // Polls until the adapter has rows, since the partner list fills only after the server
        // reply is delivered.
        TestServer.await(() -> list.getAdapter().getItemCount() > 0);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Partner rows reuse the doctorNameTV id for the organisation name; TestSupport.row
            // supplies the view for each position.
            names.add(((TextView) TestSupport.row(list, i).findViewById(R.id.doctorNameTV)).getText().toString());
        }
        // The expected list is not alphabetical (Heart, National, Medical, Ministry), so it
        // confirms the screen keeps the server's group order instead of sorting.
        assertEquals(List.of("Heart Rhythm Academy", "National CME Council", "Medical Education Board", "Ministry of Health"), names);
    }
}
