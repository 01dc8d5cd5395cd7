/*
 * Tests ViewImageActivity. Launched with an "image_data" extra, it stays open until its close
 * button is clicked. Launched without that extra, it is already finishing once setup returns.
 */
package com.midafen.cme.ui.activity.Profile;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midafen.cme.R;
import com.midafen.cme.TestSupport;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.data.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewImageActivityTest {

    /**
     * PreferenceManager.instance() and BaseActivity's components outlive an application in this
     * JVM; each test is a new install.
     */
    @Before
    public void newInstall() throws Exception {
        TestSupport.newInstall();
    }

    @Test
    public void showsTheImageItIsGivenUntilClosedAndClosesWithoutOne() {
        // Only the presence of the extra matters here; the test checks opening and closing, not
        // whether the image loads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewImageActivity.class)
                .putExtra("image_data", "http://127.0.0.1:9/question.png");
        ViewImageActivity viewer = Robolectric.buildActivity(ViewImageActivity.class, intent).setup().get();
        assertFalse(viewer.isFinishing());
        viewer.findViewById(R.id.closeBtn).performClick();
        assertTrue(viewer.isFinishing());

        // With no extras at all, the activity finishes itself during setup.
        assertTrue(Robolectric.buildActivity(ViewImageActivity.class).setup().get().isFinishing());
    }
}
