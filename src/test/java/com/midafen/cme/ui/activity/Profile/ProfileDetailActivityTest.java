/*
 * Robolectric test of ProfileDetailActivity. Before each test it stores a name, mobile number and
 * unverified email in PreferenceManager, then launches the screen and reads those values back from
 * its views. It then clicks each row and checks which editor screen starts. The helper text reads
 * a TextView's content. The helper opens turns a click into the class name of the activity that
 * was started.
 */
package com.midafen.cme.ui.activity.Profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.midafen.cme.R;
import com.midafen.cme.TestSupport;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.ui.activity.mobileVerification.MobileVerificationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ProfileDetailActivityTest {

    /**
     * Set in newInstall; opens asks this application's shadow for started activities, so it must
     * be the application of the current install.
     */
    private Application app;
    private PreferenceManager pref;

    /**
     * PreferenceManager.instance() and BaseActivity's components outlive an application in this
     * JVM; each test is a new install. ButterKnife drops clicks until the main looper runs, and a
     * looper reset between tests would otherwise leave them dropped.
     */
    @Before
    public void newInstall() throws Exception {
        // Must run before the setters below so the values go into the fresh install's preferences
        // and not into ones left by an earlier test.
        TestSupport.newInstall();
        app = RuntimeEnvironment.getApplication();
        pref = PreferenceManager.instance(app);
        pref.setUserName("Asha");
        pref.setLastName("Rao");
        pref.setMobileNumber("9800000001");
        pref.setUserEmail("asha@clinic.example");
        // With the email stored as unverified, the email header is expected to show the
        // verify_email string instead of a plain label.
        pref.setEmailVerified(false);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Idling the main looper lets the click be handled before reading. getNextStartedActivity
     * returns null if nothing started, so a row that opens nothing fails with a
     * NullPointerException, not an assertion.
     */
    private String opens(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsTheStoredAccountAndOpensTheEditorOfEachPart() {
        // setup() takes the activity through create, start and resume, so views are bound and
        // filled before any assertion.
        ActivityController<ProfileDetailActivity> controller = Robolectric.buildActivity(ProfileDetailActivity.class).setup();
        ProfileDetailActivity activity = controller.get();

        assertEquals("Account Details", activity.getSupportActionBar().getTitle().toString());
        // The name row shows the stored first and last names joined by one space.
        assertEquals("Asha Rao", text(activity, R.id.name));
        assertEquals("9800000001", text(activity, R.id.mobile_no));
        assertEquals("asha@clinic.example", text(activity, R.id.email));
        assertEquals(app.getString(R.string.verify_email), text(activity, R.id.email_header));

        assertEquals(UpdateNameActivity.class.getName(), opens(activity, R.id.name_container));
        assertEquals(MobileVerificationActivity.class.getName(), opens(activity, R.id.mobile_container));
        assertEquals(ChangePasswordActivity.class.getName(), opens(activity, R.id.password_container));
        // The email editor is started for a result, so it is read from the activity's shadow
        // rather than through opens, and its request code must match the activity's own constant.
        activity.findViewById(R.id.email_container).performClick();
        ShadowActivity.IntentForResult email = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UpdateEmailActivity.class.getName(), email.intent.getComponent().getClassName());
        assertEquals(ProfileDetailActivity.UPDATE_EMAIL_REQUEST_CODE, email.requestCode);
        controller.destroy();
    }
}
