package com.midafen.cme.ui.activity.registrationSuccessful;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.midafen.cme.TestSupport;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.ui.activity.dashboard.DashBoardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RegistrationSuccessfulActivityTest {

    /**
     * PreferenceManager.instance() and BaseActivity's components outlive an application in this
     * JVM; each test is a new install.
     */
    @Before
    public void newInstall() throws Exception {
        TestSupport.newInstall();
        // The registration stored the doctor's email before the OTP screen sent the user here.
        PreferenceManager.instance(RuntimeEnvironment.getApplication()).setUserEmail("asha@example.com");
    }

    /** Started as the OTP screens start it for a user not yet registered: a plain intent. */
    private static RegistrationSuccessfulActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegistrationSuccessfulActivity.class);
        return Robolectric.buildActivity(RegistrationSuccessfulActivity.class, intent).setup().get();
    }

    private static String nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void backOpensTheDashboardToo() {
        RegistrationSuccessfulActivity back = start();
        back.onBackPressed();
        assertEquals(DashBoardActivity.class.getName(), nextStarted());
        assertTrue(back.isFinishing());
    }
}
