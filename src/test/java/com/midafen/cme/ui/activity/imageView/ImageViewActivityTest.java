/*
 * Checks ImageViewActivity's toolbar: the title comes from an extra, the download button shows
 * only when the showDownloadButton extra is true, download shows a toast, and back finishes the
 * screen. The main looper is drained after each test so that queued work runs inside that test.
 */
package com.midafen.cme.ui.activity.imageView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.midafen.cme.R;
import com.midafen.cme.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ImageViewActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void newInstall() throws Exception {
        // Runs before each test and resets shared state for a fresh start.
        TestSupport.newInstall();
    }

    @After
    public void finishMainThreadWork() {
        // Runs tasks still queued on the main thread before the next test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Passes the title, the image URL and the download flag as extras, then runs the activity
     * through setup.
     */
    private ImageViewActivity open(boolean showDownload) {
        Intent intent = new Intent(app, ImageViewActivity.class);
        intent.putExtra("imageTitle", "CME certificate");
        intent.putExtra("imageURL", "http://127.0.0.1:9/cert.png");
        intent.putExtra("showDownloadButton", showDownload);
        return Robolectric.buildActivity(ImageViewActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheImageTitledWithDownloadOnlyWhenAllowed() {
        ImageViewActivity activity = open(true);
        assertEquals("CME certificate", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        View download = activity.findViewById(R.id.toolbar_download);
        assertEquals(View.VISIBLE, download.getVisibility());
        download.performClick();
        // Idling lets the toast posted by the click be shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Feature coming soon",
                ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        activity.findViewById(R.id.toolbar_back).performClick();
        // Back finishes the activity.
        assertTrue(activity.isFinishing());

        // A second activity opened with the flag false hides the download button.
        assertEquals(View.GONE, open(false).findViewById(R.id.toolbar_download).getVisibility());
    }
}
