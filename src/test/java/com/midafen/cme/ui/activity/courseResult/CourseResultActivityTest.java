package com.midafen.cme.ui.activity.courseResult;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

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
public class CourseResultActivityTest {

    /**
     * PreferenceManager.instance() and BaseActivity's components outlive an application in this
     * JVM; each test is a new install.
     */
    @Before
    public void newInstall() throws Exception {
        TestSupport.newInstall();
    }

    @Test
    public void aResultOpenedWithoutACourseCloses() {
        // the notification list opens the result screen without naming a course
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseResultActivity.class);
        assertTrue(Robolectric.buildActivity(CourseResultActivity.class, intent).setup().get().isFinishing());
    }
}
