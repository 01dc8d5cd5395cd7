/*
 * Checks the past-webinars list. Posting to the view model's pastWebinars LiveData fills the
 * RecyclerView. A row with a recording starts the video player with that address, and a row
 * without one shows a toast instead. Two lists are posted in turn before the main looper is idled,
 * and the adapter ends up holding only the second list's two items. The list is measured and laid
 * out by hand so its rows exist to be clicked.
 */
package com.midafen.cme.ui.activity.webinar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.midafen.cme.R;
import com.midafen.cme.TestSupport;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.ui.activity.webinar.model.Webinar;
import com.midafen.cme.ui.activity.webinar.viewModel.WebinarViewModel;
import com.midafen.cme.ui.fragment.myCourse.NormalVideoPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WebinarActivityTest {

    /**
     * PreferenceManager.instance() and BaseActivity's components outlive an application in this
     * JVM; each test is a new install.
     */
    @Before
    public void newInstall() throws Exception {
        TestSupport.newInstall();
    }

    /**
     * Runs main-looper tasks that are due within one second of fake time.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * A past webinar plays its recording; one without a recording says so. A later reply
     * replaces the list rather than adding to it.
     */
    @Test
    public void aPastWebinarPlaysItsRecording() {
        WebinarActivity activity = Robolectric.buildActivity(WebinarActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebinarActivity.class)).setup().get();
        idle();
        // This is the view model the activity observes, because both are scoped to the activity.
        WebinarViewModel viewModel = new ViewModelProvider(activity).get(WebinarViewModel.class);
        // The second post overwrites this one. The adapter count of 2 shows that the two lists are
        // not merged.
        viewModel.pastWebinars.setValue(new ArrayList<>(Arrays.asList(
                new Webinar("Old series", "2020-05-03T12:00:00.000+0000", ""))));
        viewModel.pastWebinars.setValue(new ArrayList<>(Arrays.asList(
                new Webinar("Thyroid update", "2020-05-03T12:00:00.000+0000", "http://127.0.0.1:9/webinars/7.mp4"),
                new Webinar("Diabetes clinic", "2020-06-03T12:00:00.000+0000", null))));
        idle();

        RecyclerView list = activity.findViewById(R.id.previousWebinarsRecyclerVw);
        assertEquals(2, list.getAdapter().getItemCount());
        // The size is large enough to lay out both rows. Without a layout pass, findViewByPosition
        // would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2400, 800);
        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals("Thyroid update", ((TextView) first.findViewById(R.id.webinarName)).getText().toString());
        first.performClick();
        // The player receives the recording address under the videoUrl extra.
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(NormalVideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("http://127.0.0.1:9/webinars/7.mp4", play.getStringExtra("videoUrl"));

        list.getLayoutManager().findViewByPosition(1).performClick();
        // Nothing is started for the row without a recording; only the toast reports it.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Webinar link not available now.",
                ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());

        // The back arrow finishes the activity.
        activity.findViewById(R.id.backArrow).performClick();
        assertTrue(activity.isFinishing());
    }
}
