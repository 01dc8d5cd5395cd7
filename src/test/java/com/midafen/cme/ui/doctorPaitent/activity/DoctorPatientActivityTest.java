/*
 * Starts DoctorPatientActivity without a server and checks which fragment fills
 * fragment_container. The home opens on the feed, each bottom tab shows its own screen and page
 * name, back returns to the feed, and a second back finishes the activity. Preference flags set
 * before start make the schedule deep link open the schedule screen, and only once. The last test
 * clicks the bell when no post is unreplied and expects a snackbar message.
 */
package com.midafen.cme.ui.doctorPaitent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.midafen.cme.R;
import com.midafen.cme.TestSupport;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.ui.doctorPaitent.fragment.DoctorFeedsFragment;
import com.midafen.cme.ui.doctorPaitent.fragment.MyPostListFragment;
import com.midafen.cme.ui.doctorPaitent.fragment.ScheduleAppointmentFragment;
import com.midafen.cme.ui.fragment.appointment.SetUpAppointmentFragment;
import com.midafen.cme.ui.fragment.mypatients.MyPatientFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DoctorPatientActivityTest {

    @Before
    public void newInstall() throws Exception {
        TestSupport.newInstall();
    }

    /** The dashboard starts the patient home with a plain intent. */
    private static DoctorPatientActivity home() {
        Application app = RuntimeEnvironment.getApplication();
        DoctorPatientActivity home = Robolectric.buildActivity(DoctorPatientActivity.class, new Intent(app, DoctorPatientActivity.class)).setup().get();
        // Idling commits the first fragment transaction before any test reads the container.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private static Fragment shown(DoctorPatientActivity home) {
        // findFragmentById returns the fragment that is in the container now, so each check sees
        // the latest swap.
        return home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static void tap(DoctorPatientActivity home, int tab) {
        // Each tab is clicked by its view id, and the idle commits the resulting fragment swap.
        home.findViewById(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String pageName(DoctorPatientActivity home) {
        return ((TextView) home.findViewById(R.id.tvPageName)).getText().toString();
    }

    @Test
    public void homeOpensOnTheFeedEachTabShowsItsScreenAndBackReturnsToTheFeed() {
        DoctorPatientActivity home = home();
        assertTrue(shown(home) instanceof DoctorFeedsFragment);

        tap(home, R.id.btm_nav_my_new_patient);
        assertTrue(shown(home) instanceof MyPatientFragment);
        assertEquals(home.getString(R.string.my_patient), pageName(home));
        // Back from a tab returns to the feed instead of finishing the activity.
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(home) instanceof DoctorFeedsFragment);

        tap(home, R.id.btm_nav_my_feeds);
        assertTrue(shown(home) instanceof MyPostListFragment);
        assertEquals(home.getString(R.string.my_posts), pageName(home));
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(home) instanceof DoctorFeedsFragment);

        tap(home, R.id.btm_nav_schedule);
        // With the setup flag as newInstall leaves it, the schedule tab shows
        // SetUpAppointmentFragment. The deep-link test sets the flag true and gets
        // ScheduleAppointmentFragment instead.
        assertTrue(shown(home) instanceof SetUpAppointmentFragment);
        assertEquals(home.getString(R.string.schedule), pageName(home));
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(home) instanceof DoctorFeedsFragment);
        assertFalse(home.isFinishing());

        home.onBackPressed();
        // A back press while the feed is showing finishes the home.
        assertTrue(home.isFinishing());
    }

    @Test
    public void onceAppointmentsAreSetUpTheScheduleDeepLinkOpensTheScheduleOnce() {
        PreferenceManager pref = PreferenceManager.instance(RuntimeEnvironment.getApplication());
        // Both flags are set before the activity is created, so the first screen can depend on
        // them.
        pref.setIsAppointmentSetUpCompleted(true);
        pref.setIsScheduleDeepLink(true);

        DoctorPatientActivity home = home();
        assertTrue(shown(home) instanceof ScheduleAppointmentFragment);
        // Opening the schedule clears the deep-link flag.
        assertFalse(pref.isScheduleDeepLink());

        DoctorPatientActivity again = home();
        // A second start finds the flag cleared and falls back to the feed. The schedule tab still
        // leads to the schedule.
        assertTrue(shown(again) instanceof DoctorFeedsFragment);
        tap(again, R.id.btm_nav_schedule);
        assertTrue(shown(again) instanceof ScheduleAppointmentFragment);
    }

    @Test
    public void theBellSaysSoWhenNoPostIsUnreplied() {
        DoctorPatientActivity home = home();
        // Advances the main looper clock by two seconds, running any tasks posted with a delay up
        // to that point before the bell is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        home.findViewById(R.id.relative).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // snackbar_text is the Material library's id for a Snackbar's message view.
        TextView message = home.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(home.getString(R.string.no_unreplied_message), message.getText().toString());
        assertTrue(shown(home) instanceof DoctorFeedsFragment);
    }
}
