/*
 * Opens the survey screen with no survey in its intent and no server behind it, so its load fails.
 * It then checks that the wait dialog was dismissed, that an error toast was shown, and that the
 * activity finished without starting another screen.
 */
package com.midafen.cme.ui.survey.newUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;

import com.midafen.cme.ShadowRetrofitPlatform;
import com.midafen.cme.R;
import com.midafen.cme.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class MyNewSurveyTest {

    @Before
    public void newInstall() throws Exception {
        TestSupport.newInstall();
    }

    /** Opened without a survey (as after a finished level), it loads the stored one. */
    @Test
    public void aFailedLoadSaysSoAndCloses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Only create() is run, not setup(), so the activity is created but never started or
        // resumed.
        MyNewSurvey activity = Robolectric.buildActivity(MyNewSurvey.class, new Intent(app, MyNewSurvey.class)).create().get();

        // Waits for the failed Retrofit reply before anything is checked.
        ShadowRetrofitPlatform.awaitReplies();

        // The latest dialog must be the wait dialog, and the cast fails if a different dialog was
        // shown after it.
        ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please wait...", shadowOf(wait).getMessage().toString());
        assertFalse(wait.isShowing());
        assertEquals(app.getString(R.string.some_error), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
