/*
 * Drives the dashboard against the test server for two seeded doctors and checks what each one
 * sees: the tiles, the strip of feeds and advertisements, and the update centre, whose rows open
 * screens or dialogs. dashboardOf signs the doctor in, builds and sets up the activity, and waits
 * until the tile list is visible and the update centre has an adapter. It then cancels the
 * activity's timer so that row positions stay fixed. The other helpers read row texts and scroll
 * an update row into view before returning it. nextScreen reads the class name of the next started
 * activity; since started intents are taken off a queue, each read pairs with the tap before it.
 */
package com.midafen.cme.ui.activity.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midafen.cme.R;
import com.midafen.cme.ShadowRetrofitPlatform;
import com.midafen.cme.TestServer;
import com.midafen.cme.TestSupport;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.ui.activity.Profile.UpdateEmailActivity;
import com.midafen.cme.ui.activity.eDetail.EdetailActivity;
import com.midafen.cme.ui.activity.feeds.FeedsActivity;
import com.midafen.cme.ui.activity.navigationDrawer.HomeActivity;
import com.midafen.cme.ui.activity.webView.WebViewActivity;
import com.midafen.cme.ui.doctorPaitent.activity.DoctorPatientActivity;
import com.midafen.cme.ui.survey.activity.SurveyActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Job 7: the dashboard after a login, as the server has it for each seeded doctor. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class DashboardJobTest {

    /**
     * JUnit rule that gives each test its own TestServer; the tests sign in through it, and the
     * app's requests are answered from its data.
     */
    @Rule
    public TestServer server = new TestServer();

    private final Application app = RuntimeEnvironment.getApplication();

    /** The dashboard as the login leads to it, once its tiles and updates have come in. */
    private DashBoardActivity dashboardOf(String mobile) throws InterruptedException {
        // The sign-in comes before the build, so the activity's lifecycle runs with this doctor's
        // login already in place.
        server.signIn(app, mobile);
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class, new Intent(app, DashBoardActivity.class)).setup().get();
        RecyclerView tiles = dashboard.findViewById(R.id.app_list);
        RecyclerView updates = dashboard.findViewById(R.id.updateCenterRecyclerVw);
        // Waits for both lists, as each one fills on its own; reading before both are in would
        // find an empty tile list or a null adapter.
        TestServer.await(() -> tiles.getVisibility() == View.VISIBLE && updates.getAdapter() != null);
        // the update centre scrolls itself on a wall-clock timer; stopped so rows stay where the test puts them
        dashboard.getTimer().cancel();
        return dashboard;
    }

    /**
     * A ClassCastException or NullPointerException here means the id is not a TextView inside that
     * row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Collects the app_name label of each tile from position 0 up to the adapter's count, giving
     * the tile order as shown.
     */
    private static List<String> tileNames(RecyclerView tiles) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) {
            names.add(text(TestSupport.row(tiles, i), R.id.app_name));
        }
        return names;
    }

    /** A row of the horizontal update centre, scrolled into view. */
    private static View update(DashBoardActivity dashboard, int position) {
        RecyclerView updates = dashboard.findViewById(R.id.updateCenterRecyclerVw);
        // The list is scrolled first so that the row at this position is laid out before it is
        // looked up; idling the main looper afterwards runs the work the scroll posted before the
        // row is returned.
        updates.scrollToPosition(position);
        View row = TestSupport.row(updates, position);
        shadowOf(Looper.getMainLooper()).idle();
        return row;
    }

    private static void tapUpdate(DashBoardActivity dashboard, int position) {
        update(dashboard, position).performClick();
    }

    private String nextScreen() {
        // getNextStartedActivity removes the oldest start not yet read, so each call answers for
        // exactly one earlier tap.
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void tilesFollowTheDoctorsFlagsAndEachUpdateOpensItsScreen() throws InterruptedException {
        // without My Patients and E-Detailing (no pages for Dermatology); an email to verify and a certificate to upload
        DashBoardActivity dashboard = dashboardOf("2025550143");
        // This doctor lacks the My Patients and E-Detailing flags, so three tiles remain in their
        // fixed order.
        assertEquals(List.of("My CME", "MedShots", "QuestPro"), tileNames(dashboard.findViewById(R.id.app_list)));
        // the strip: the last day of the MedShots the doctor follows (Dermatology) and the advertisements
        View ad = TestSupport.row(dashboard.findViewById(R.id.feeds_list), 1);
        assertEquals("CardioSure 10 mg", text(ad, R.id.title));
        ad.performClick();
        // The advertisement starts a screen without an articleId extra, unlike the feed row
        // checked for the second doctor, which carries article 2.
        assertFalse(shadowOf(app).getNextStartedActivity().hasExtra("articleId"));
        // Two updates: the email to verify and the certificate to upload.
        assertEquals(2, ((RecyclerView) dashboard.findViewById(R.id.updateCenterRecyclerVw)).getAdapter().getItemCount());
        tapUpdate(dashboard, 0);
        assertEquals(UpdateEmailActivity.class.getName(), nextScreen());
        // The certificate update opens a chooser as a fragment dialog rather than an activity;
        // idling lets the fragment transaction commit before the tag lookup.
        tapUpdate(dashboard, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(dashboard.getSupportFragmentManager().findFragmentByTag("file_type_chooser_dialog"));

        // every tile; a quiz, and the webinars (WebinarNotificationTest)
        dashboard = dashboardOf("2015550123");
        RecyclerView tiles = dashboard.findViewById(R.id.app_list);
        assertEquals(List.of("My CME", "MedShots", "QuestPro", "My Patients", "E-Detailing"), tileNames(tiles));
        Class<?>[] screens = {HomeActivity.class, FeedsActivity.class, SurveyActivity.class, DoctorPatientActivity.class, EdetailActivity.class};
        // screens[i] lines up with the tile names asserted above, so each tile in turn must start
        // its own screen.
        for (int i = 0; i < screens.length; i++) {
            TestSupport.row(tiles, i).performClick();
            assertEquals(screens[i].getName(), nextScreen());
        }
        assertEquals("Dr. Asha", ((TextView) dashboard.findViewById(R.id.profile_name)).getText().toString());
        RecyclerView strip = dashboard.findViewById(R.id.feeds_list);
        // Six items: the followed MedShots and the advertisements.
        assertEquals(6, strip.getAdapter().getItemCount());
        assertEquals("Insulin pens: a two-minute refresher", text(TestSupport.row(strip, 1), R.id.title));
        TestSupport.row(strip, 1).performClick();
        assertEquals(2, shadowOf(app).getNextStartedActivity().getIntExtra("articleId", 0));

        // Three updates: the quiz and the webinars.
        assertEquals(3, ((RecyclerView) dashboard.findViewById(R.id.updateCenterRecyclerVw)).getAdapter().getItemCount());
        // The quiz update starts HomeActivity after storing the course slug, module 201 and quiz
        // 501 in PreferenceManager.
        tapUpdate(dashboard, 0);
        assertEquals(HomeActivity.class.getName(), nextScreen());
        PreferenceManager pref = PreferenceManager.instance(app);
        assertEquals("diabetes-in-practice", pref.getSlug());
        assertEquals("201", pref.getModule());
        assertEquals("501", pref.getQuizId());
    }
}
