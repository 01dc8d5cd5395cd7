/*
 * Opens the full-screen image viewer with an image address in its intent. It checks that the image
 * is shown, that the download button is hidden and that the back button finishes the activity.
 */
package com.midafen.cme.ui.survey.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.midafen.cme.R;
import com.midafen.cme.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageViewActivityTest {

    @Before
    public void newInstall() throws Exception {
        TestSupport.newInstall();
    }

    /** A question's or case study's image opens full screen, for viewing only. */
    @Test
    public void showsTheImageWithoutADownloadAndBackCloses() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, ImageViewActivity.class);
        // The image address is passed under the ImageURL extra key, which the activity reads when
        // it is built.
        intent.putExtra("ImageURL", "https://example.org/xray.png");
        ImageViewActivity activity = Robolectric.buildActivity(ImageViewActivity.class, intent).setup().get();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.fullscreen_image).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.toolbar_download).getVisibility());

        activity.findViewById(R.id.toolbar_back).performClick();
        // Runs work the click posted to the main looper, so a finish that is queued rather than
        // called at once is still seen.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
