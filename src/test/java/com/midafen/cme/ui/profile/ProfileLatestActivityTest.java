/*
 * Builds the profile screen under Robolectric for a doctor whose details are stored through
 * PreferenceManager before each test. It then checks the screen's title and rows, and which screen
 * each row tap starts. The tap helper moves the main looper clock on a second before each click,
 * so taps that follow each other are not dropped. Started intents are read in order from the
 * application's queue, one per tap.
 */
package com.midafen.cme.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.midafen.cme.R;
import com.midafen.cme.TestSupport;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.ui.activity.Profile.ProfileDetailActivity;
import com.midafen.cme.ui.activity.TakeImageBottomSheetActivity;
import com.midafen.cme.ui.activity.payment.PaymentSetUpActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ProfileLatestActivityTest {

    private Application app;
    private PreferenceManager pref;

    /**
     * PreferenceManager.instance() and BaseActivity's components outlive an application in this
     * JVM; each test is a new install, here of a signed-in doctor.
     */
    @Before
    public void newInstall() throws Exception {
        TestSupport.newInstall();
        app = RuntimeEnvironment.getApplication();
        pref = PreferenceManager.instance(app);
        pref.setUserId("12");
        pref.setUserName("Asha");
        pref.setLastName("Rao");
        pref.setMobileNumber("9800000001");
        pref.setUserEmail("asha@clinic.example");
    }

    private static String text(Activity activity, int id) {
        // Throws ClassCastException if the view with that id is not a TextView, and returns its
        // text as a plain string.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    /** Taps a row a second after the last tap: taps closer together are dropped. */
    private static void tap(Activity activity, int id) {
        // idleFor moves the main looper's clock on by one second and runs every task due by then,
        // which puts this click outside the window in which repeat taps are ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
    }

    @Test
    public void theProfileShowsTheDoctorAndOpensEachPartFromItsRow() {
        // Set before setup() so the activity is created with the doctor-patient flag on, and the
        // two visibility checks below run under it.
        pref.setIsDoctorPatientEnabled(true);
        // setup() takes the activity through create, start and resume until it is visible.
        ProfileLatestActivity activity = Robolectric.buildActivity(ProfileLatestActivity.class).setup().get();

        assertEquals(app.getString(R.string.my_profile), text(activity, R.id.tvPageName));
        assertEquals(View.VISIBLE, visibility(activity, R.id.llQrCode));
        assertEquals(View.VISIBLE, visibility(activity, R.id.tvAccountSetup));

        tap(activity, R.id.llUserDetails);
        // getNextStartedActivity removes the oldest started intent, so each check consumes the one
        // intent its own tap produced.
        assertEquals(ProfileDetailActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // a second tap within a second is dropped
        activity.findViewById(R.id.tvAccountSetup).performClick();
        // Null because the click above skipped tap() and so came without the clock moving on since
        // the last tap.
        assertNull(shadowOf(app).getNextStartedActivity());

        tap(activity, R.id.tvAccountSetup);
        assertEquals(PaymentSetUpActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        tap(activity, R.id.userImage);
        // The picture screen is started for a result, so it is read from the activity's shadow,
        // not from the application's queue.
        ShadowActivity.IntentForResult picture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(TakeImageBottomSheetActivity.class.getName(), picture.intent.getComponent().getClassName());
        assertTrue(picture.intent.getBooleanExtra("isProfilePicUpload", false));
        assertEquals(1122, picture.requestCode);

        tap(activity, R.id.tvLogOut);
        // getLatestDialog returns the most recently shown dialog, and the cast fails if the
        // log-out prompt is not an AlertDialog.
        AlertDialog logout = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(logout.isShowing());
        // The no button is looked up inside the dialog's own view, not the activity's.
        logout.findViewById(R.id.no).performClick();
        assertFalse(logout.isShowing());
    }
}
