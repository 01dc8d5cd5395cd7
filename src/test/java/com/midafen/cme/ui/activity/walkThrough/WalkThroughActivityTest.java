/*
 * Checks the walk-through pager. It has three pages and advances by itself once after about three
 * seconds, then stops on the middle page. The skip button's label turns to done on the last page.
 * Robolectric's paused main looper is moved on in fake time, so the timing checks never wait in
 * real time. Captions are read through the adapter, which returns the fragment for a page.
 */
package com.midafen.cme.ui.activity.walkThrough;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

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

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WalkThroughActivityTest {

    /**
     * PreferenceManager.instance() and BaseActivity's components outlive an application in this
     * JVM; each test is a new install.
     */
    @Before
    public void newInstall() throws Exception {
        TestSupport.newInstall();
    }

    /** Started as the splash starts it: a plain intent on a first run. */
    private WalkThroughActivity start() {
        Application app = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(WalkThroughActivity.class, new Intent(app, WalkThroughActivity.class))
                .setup().get();
    }

    @Test
    public void pagesAdvanceByThemselvesAndTheLastOneSaysDone() {
        WalkThroughActivity activity = start();
        // Starting the walk-through is enough to clear the first-time flag.
        assertFalse(PreferenceManager.instance(activity).isFirstTime());
        ViewPager pager = activity.findViewById(R.id.walkthrough);
        Button skip = activity.findViewById(R.id.walkthrough_skip);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        assertEquals("Get certified from top institutes\nand medical associations", pageText(pager));
        // While the pager is still on page 0, its first child is the first page's view.
        ImageView image = pager.getChildAt(0).findViewById(R.id.walkthrough_image);
        // The image is identified by the drawable resource it was created from, read through the
        // drawable's shadow.
        assertEquals(R.drawable.walk_through_1, shadowOf(image.getDrawable()).getCreatedFromResId());

        // One advance after 3 s; the pager then waits on the second-to-last page for the user.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        // 3100 ms covers one 3-second step with a little margin.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(activity.getString(R.string.skip), skip.getText().toString());
        // Twenty more seconds would allow several more 3-second steps; the page staying at 1 shows
        // the automatic advance has stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(1, pager.getCurrentItem());

        // Jumps to the last page without animation, then idles so the page-change handling updates
        // the button label.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("24/7 access to\nexpert-curated videos,\ncase studies and live webinars", pageText(pager));
        assertEquals(activity.getString(R.string.done), skip.getText().toString());
        // isShown is true only when the indicator and every ancestor are visible.
        assertTrue(activity.findViewById(R.id.walkthrough_indicator).isShown());
    }

    /** The caption of the page the pager shows (the adapter hands back the page it holds). */
    private static String pageText(ViewPager pager) {
        // requireView throws if the fragment has no view yet, so this must run after the pager has
        // created the current page.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        return ((TextView) page.requireView().findViewById(R.id.walkthrough_text)).getText().toString();
    }

}
