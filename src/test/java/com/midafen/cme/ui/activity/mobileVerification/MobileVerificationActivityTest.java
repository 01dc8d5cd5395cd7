/*
 * Checks the mobile-number screen on its own, with no server. It covers how the next and
 * disabled-next buttons swap as text is typed and cleared, and the error shown for an invalid
 * number. It also checks where back leads depending on the logged-in flag in preferences. Each
 * test starts from a new install, so nobody is logged in at first.
 */
package com.midafen.cme.ui.activity.mobileVerification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.midafen.cme.R;
import com.midafen.cme.TestSupport;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.ui.activity.newLoginWithOtp.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MobileVerificationActivityTest {

    /**
     * PreferenceManager.instance() and BaseActivity's components outlive an application in this
     * JVM; each test is a new install.
     */
    @Before
    public void newInstall() throws Exception {
        TestSupport.newInstall();
    }

    /** Started as the profile and the OTP screens start it: a plain intent. */
    private static MobileVerificationActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MobileVerificationActivity.class);
        // setup() takes the activity through create, start and resume, so its views and listeners
        // are live when it is returned.
        return Robolectric.buildActivity(MobileVerificationActivity.class, intent).setup().get();
    }

    @Test
    public void nextShowsOnceANumberIsTypedAndRefusesAnInvalidOne() {
        MobileVerificationActivity activity = start();
        View next = activity.findViewById(R.id.next_enabled);
        View nextDisabled = activity.findViewById(R.id.next_disabled);
        EditText number = activity.findViewById(R.id.mobile_number);
        TextInputLayout layout = activity.findViewById(R.id.numberverification_lay);

        // Any text, even two digits, shows the enabled button; validity is checked when it is
        // clicked.
        number.setText("12");
        assertEquals(View.VISIBLE, next.getVisibility());
        assertEquals(View.GONE, nextDisabled.getVisibility());
        next.performClick();
        assertEquals("Please enter valid mobile number", String.valueOf(layout.getError()));

        // Clearing the field removes the earlier error as well as swapping the buttons back.
        number.setText("");
        assertNull(layout.getError());
        assertEquals(View.GONE, next.getVisibility());
        assertEquals(View.VISIBLE, nextDisabled.getVisibility());
    }

    @Test
    public void backReturnsToTheProfileWhenLoggedInAndToTheLoginOtherwise() {
        // After a new install nobody is logged in, so back opens the login screen and closes this
        // one.
        MobileVerificationActivity loggedOut = start();
        loggedOut.onBackPressed();
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(loggedOut.isFinishing());

        PreferenceManager.instance(RuntimeEnvironment.getApplication()).setIsLoggedIn(true);
        MobileVerificationActivity loggedIn = start();
        // Runs the main looper's pending work before the toolbar click, as ButterKnife takes
        // clicks again only on the next frame.
        shadowOf(Looper.getMainLooper()).idle();
        loggedIn.findViewById(R.id.toolbar_back).performClick();
        assertTrue(loggedIn.isFinishing());
        // Logged in, back just closes the screen: nothing is started and the phone stays
        // unverified.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(PreferenceManager.instance(loggedIn).getPhoneVerified());
    }
}
