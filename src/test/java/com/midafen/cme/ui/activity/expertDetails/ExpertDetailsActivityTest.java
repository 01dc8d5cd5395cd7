/*
 * Checks what the expert page does, with no server, when a talk belongs to a course the doctor is
 * not taking. Every request fails, and the test pushes the replies itself into the view models'
 * live data. open builds the page with the search extras, waits for the failed expert request to
 * settle, and sets two talks on ExpertViewModel. Each tap is followed by courseArrives, which
 * waits for the tap's failed request and then sets the course details on ModuleListViewModel.
 * Because the failed reply is always awaited first, the value the test sets is the last one the
 * page reacts to.
 */
package com.midafen.cme.ui.activity.expertDetails;

import static com.midafen.cme.ShadowRetrofitPlatform.awaitReplies;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.midafen.cme.R;
import com.midafen.cme.ShadowRetrofitPlatform;
import com.midafen.cme.TestSupport;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.databinding.ActivityExpertDetailsBinding;
import com.midafen.cme.ui.activity.ExploreCourses.ExploreCourseDetailsActivity;
import com.midafen.cme.ui.activity.expertDetails.model.Chapter;
import com.midafen.cme.ui.activity.expertDetails.viewModel.ExpertViewModel;
import com.midafen.cme.ui.activity.revampedModuleList.model.CourseDetails;
import com.midafen.cme.ui.activity.revampedModuleList.view.RevampedModuleListActivity;
import com.midafen.cme.ui.activity.revampedModuleList.viewModel.ModuleListViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class ExpertDetailsActivityTest {

    /**
     * Two talks in the server's shape; the tests tap the second, Heart failure in Cardiology
     * Update, with slug cardio, module 31 and lesson 8.
     */
    private static final String TALKS = "[{\"chapterId\":503,\"chapterName\":\"Insulin pumps\",\"courseName\":\"Diabetes Care\","
            + "\"courseSlug\":\"diabetes-care\",\"moduleId\":12,\"lessonId\":5},"
            + "{\"chapterId\":704,\"chapterName\":\"Heart failure\",\"courseName\":\"Cardiology Update\","
            + "\"courseSlug\":\"cardio\",\"moduleId\":31,\"lessonId\":8}]";

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void newInstall() throws Exception {
        // Resets the app to a fresh install, so no module or chapter is stored before a test
        // begins.
        TestSupport.newInstall();
    }

    /** The extras that SearchActivityV3 and ElasticSearchFragment send; the expert's talks arrive. */
    private ExpertDetailsActivity open() throws Exception {
        Intent intent = new Intent(app, ExpertDetailsActivity.class);
        intent.putExtra("expertId", 7L);
        intent.putExtra("expertName", "Asha Rao");
        intent.putExtra("expertImage", "http://127.0.0.1:9/asha.png");
        ExpertDetailsActivity activity = Robolectric.buildActivity(ExpertDetailsActivity.class, intent).setup().get();
        // the expert details request fails here (no server); its reply lands first
        awaitReplies();
        // Gson needs a TypeToken to read a generic list; after the talks are set, idling lets the
        // observer fill the list.
        List<Chapter> talks = new Gson().fromJson(TALKS, new TypeToken<List<Chapter>>() { }.getType());
        ViewModelProviders.of(activity).get(ExpertViewModel.class).expertChapters.setValue(talks);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static View talk(ExpertDetailsActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.talksRecyclerVw);
        // The list is measured and laid out at a fixed 1000 by 3000 so that its rows exist to be
        // looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        return TestSupport.row(list, position);
    }

    /** The course details of the tapped talk, as the module list view model publishes them. */
    private static void courseArrives(ExpertDetailsActivity activity, String course) throws Exception {
        // the request of the tap fails here (no server); the reply that the test supplies comes after
        awaitReplies();
        ViewModelProviders.of(activity).get(ModuleListViewModel.class).courseDetailsMutableLiveData
                .setValue(new Gson().fromJson(course, CourseDetails.class));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String latestDialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails unless the latest dialog is still showing.
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void aTalkInACourseNotTakenShowsTheCourseOrWhyItCannotOpen() throws Exception {
        ExpertDetailsActivity activity = open();
        // A course with status 1 and no user status opens its details screen, with the course
        // passed as JSON, and no chapter is stored.
        talk(activity, 1).performClick();
        courseArrives(activity, "{\"id\":43,\"name\":\"Cardiology Update\",\"slug\":\"cardio\",\"status\":\"1\"}");
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(ExploreCourseDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("cardio", new Gson().fromJson(details.getStringExtra("courseDetails"), CourseDetails.class).getSlug());
        assertNull(PreferenceManager.instance(app).getChapter());

        // An invited doctor gets the invitation message taken from the app's API model, shown in a
        // dialog.
        talk(activity, 1).performClick();
        courseArrives(activity, "{\"id\":43,\"slug\":\"cardio\",\"status\":\"1\",\"userCourseStatus\":\"INVITED\"}");
        assertEquals(((MidafenApplication) app).getAppApiModel().getEnrollStatusInvitedMsg(), latestDialogMessage());

        // An enrolled course with status 4 shows Coming soon. Since the queue was emptied at the
        // details check, the null start shows that neither the invited case nor this one started
        // anything, and no module is stored.
        talk(activity, 1).performClick();
        courseArrives(activity, "{\"id\":43,\"slug\":\"cardio\",\"status\":\"4\",\"userCourseStatus\":\"ENROLLED\"}");
        assertEquals("Coming soon", latestDialogMessage());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(PreferenceManager.instance(app).getModule());
    }
}
