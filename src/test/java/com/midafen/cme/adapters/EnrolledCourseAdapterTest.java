/*
 * Checks that EnrolledCourseAdapter binds a course's name, progress and certifiers into its card.
 * It also checks that a tap on the certifier pager and a click on the card each call the
 * open-course callback with the course's slug, name and id. The holder is created and bound by
 * hand, so no layout pass is needed. The pager is driven with raw touch events and the card with
 * performClick.
 */
package com.midafen.cme.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.midafen.cme.R;
import com.midafen.cme.model.HomeNew.Course;
import com.midafen.cme.ui.utils.ClickableViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The home screen's enrolled-course cards: a tap on the card or on its certifier pager opens the
 * course.
 */
@RunWith(RobolectricTestRunner.class)
public class EnrolledCourseAdapterTest {

    @Test
    public void aTapOnTheCardOrItsCertifierPagerOpensTheCourse() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Progress 45 should appear as "45%" and fill the bar to 45, and the two organizations
        // should become the pager's two pages.
        Course course = new Gson().fromJson("{\"id\":12,\"name\":\"Cardiology Basics\",\"slug\":\"cardio\","
                + "\"image\":\"https://files.example/cardio.png\",\"progress\":45,"
                + "\"courseOrganizations\":[{\"name\":\"IMA\"},{\"name\":\"API\"}]}", Course.class);
        List<String> opened = new ArrayList<>();
        // The callback joins its three arguments with | into one string per open, so the asserts
        // check both what was opened and how many times.
        EnrolledCourseAdapter adapter = new EnrolledCourseAdapter(activity, new ArrayList<>(Arrays.asList(course)),
                (slug, courseName, id) -> opened.add(slug + "|" + courseName + "|" + id), 1500);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));

        // Creating and binding the holder directly makes its views available at once, without a
        // RecyclerView layout.
        EnrolledCourseAdapter.EnrollViewHolder holder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, 0);

        assertEquals("Cardiology Basics", ((TextView) holder.itemView.findViewById(R.id.courseName)).getText().toString());
        assertEquals("45%", ((TextView) holder.itemView.findViewById(R.id.percentage)).getText().toString());
        assertEquals(45, ((ProgressBar) holder.itemView.findViewById(R.id.progressBar)).getProgress());
        ClickableViewPager certifiers = holder.itemView.findViewById(R.id.clickableViewPager);
        assertEquals(2, certifiers.getAdapter().getCount());

        // A down and an up at the same point, 50 ms apart, make a tap rather than a drag.
        long down = SystemClock.uptimeMillis();
        certifiers.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        certifiers.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // Runs whatever the tap posted to the paused main looper within 500 ms, before the opens
        // are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(Arrays.asList("cardio|Cardiology Basics|12"), opened);

        // performClick returns true only when the card has a click listener; the second entry
        // shows that the same course opened again.
        assertTrue(holder.itemView.performClick());
        assertEquals(Arrays.asList("cardio|Cardiology Basics|12", "cardio|Cardiology Basics|12"), opened);
    }
}
