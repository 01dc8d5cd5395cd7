/*
 * Opens the honorarium congratulation screen and checks that its button finishes the activity.
 */
package com.midafen.cme.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.midafen.cme.R;
import com.midafen.cme.TestSupport;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.data.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HonorariumAcceptedActivityTest {

    /**
     * PreferenceManager.instance() and BaseActivity's components outlive an application in this
     * JVM; each test is a new install.
     */
    @Before
    public void newInstall() throws Exception {
        TestSupport.newInstall();
    }

    @Test
    public void theCongratulationClosesWithItsButton() {
        HonorariumAcceptedActivity activity = Robolectric.buildActivity(HonorariumAcceptedActivity.class).setup().get();
        assertFalse(activity.isFinishing());
        // performClick runs the listener synchronously, so the activity is finishing immediately
        // after the click.
        activity.findViewById(R.id.honorarium_accepted).performClick();
        assertTrue(activity.isFinishing());
    }
}
