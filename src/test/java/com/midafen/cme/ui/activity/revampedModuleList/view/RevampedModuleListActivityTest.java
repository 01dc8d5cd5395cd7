/*
 * Checks the module list screen's row states and bottom bar without a server, by pushing fixed
 * course details into the activity's view model. start builds the screen with the extras the
 * course screens send and lets the failed course request settle. arrive then sets the details on
 * the LiveData and idles the main looper so the list gets bound. row lays the RecyclerView out at
 * a fixed size before picking a row, and latestDialogMessage reads the message of the last shown
 * dialog.
 */
package com.midafen.cme.ui.activity.revampedModuleList.view;

import static com.midafen.cme.ShadowRetrofitPlatform.awaitReplies;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.midafen.cme.R;
import com.midafen.cme.ShadowRetrofitPlatform;
import com.midafen.cme.TestSupport;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.ui.activity.quiz.QuizActivity;
import com.midafen.cme.ui.activity.revampedModuleList.model.AccessModuleApiStatus;
import com.midafen.cme.ui.activity.revampedModuleList.model.CourseDetails;
import com.midafen.cme.ui.activity.revampedModuleList.model.Module;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class RevampedModuleListActivityTest {

    /** The course details as the server sends them: a finished, an open and an announced module. */
    private static final String COURSE = "{\"id\":42,\"name\":\"Diabetes Care\",\"slug\":\"diabetes-care\",\"status\":\"1\","
            + "\"isAutoCertEnabled\":false,"
            + "\"modules\":["
            + "{\"id\":11,\"title\":\"Module 1\",\"name\":\"Basics\",\"moduleStatus\":\"LIVE\",\"accessStatus\":\"COMPLETED\",\"userModuleStatus\":\"COMPLETED\"},"
            + "{\"id\":12,\"title\":\"Module 2\",\"name\":\"Insulin\",\"moduleStatus\":\"LIVE\",\"accessStatus\":\"INCOMPLETE\",\"userModuleStatus\":\"INCOMPLETE\"},"
            + "{\"id\":13,\"title\":\"Module 3\",\"name\":\"Complications\",\"moduleStatus\":\"LIVE\",\"accessStatus\":\"LOCKED\",\"userModuleStatus\":\"INCOMPLETE\"},"
            + "{\"id\":14,\"title\":\"Module 4\",\"name\":\"Outlook\",\"moduleStatus\":\"COMING_SOON\",\"moduleLaunchDate\":\"2030-05-01T10:00:00+0000\"}]";

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void newInstall() throws Exception {
        TestSupport.newInstall();
    }

    /** The extras that ExploreCourseFragment, HomeFragment and SearchActivity send. */
    private ActivityController<RevampedModuleListActivity> start(boolean structured) throws Exception {
        Intent intent = new Intent(app, RevampedModuleListActivity.class);
        intent.putExtra("courseId", 42);
        intent.putExtra("courseName", "Diabetes Care");
        intent.putExtra("courseSlug", "diabetes-care");
        // isStructuredCourse decides whether a module needs the previous module completed before
        // it opens.
        intent.putExtra("isStructuredCourse", structured);
        // canSetResult is sent as the callers send it; the home test expects RESULT_OK when the
        // screen finishes.
        intent.putExtra("canSetResult", true);
        ActivityController<RevampedModuleListActivity> controller =
                Robolectric.buildActivity(RevampedModuleListActivity.class, intent).setup();
        // the course details request fails here (no server); its reply lands first
        awaitReplies();
        return controller;
    }

    /** Course details as the view model publishes them when the server answers. */
    private static void arrive(RevampedModuleListActivity activity, String courseJson) {
        // The viewModel field is reached directly. COURSE lacks its closing brace, so callers pass
        // COURSE + "}".
        activity.viewModel.courseDetailsMutableLiveData.setValue(new Gson().fromJson(courseJson, CourseDetails.class));
        // Idling runs the observer's queued work, so the adapter is filled before any rows are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(RevampedModuleListActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.moduleRecyclerview);
        // Measuring and laying out at 1000 by 4000 pixels leaves room for all four rows, so each
        // has a child view to find.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return TestSupport.row(list, position);
    }

    private static String latestDialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog must still be showing, so a dismissed dialog cannot supply a stale message.
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void structuredCourseOpensAModuleOnlyAfterThePreviousOneIsCompleted() throws Exception {
        RevampedModuleListActivity activity = start(true).get();
        arrive(activity, COURSE + "}");
        // module 3 follows an incomplete module 2
        View third = row(activity, 2);
        // Module 3 is LOCKED and follows the INCOMPLETE module 2, so in a structured course its
        // row shows the lock.
        assertEquals(View.VISIBLE, third.findViewById(R.id.lock_container).getVisibility());
        third.performClick();
        // The expected message comes from the app's API model rather than a fixed string, and no
        // screen may start.
        assertEquals(((MidafenApplication) app).getAppApiModel().getModuleListStructureCourseMsg(), latestDialogMessage());
        assertNull(shadowOf(app).getNextStartedActivity());

        // module 2 follows a completed module 1
        row(activity, 1).performClick();
        assertEquals(ModuleLessonActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The raw adapter cast is what allows bindViewHolder to be called with a plain ViewHolder.
     */
    @SuppressWarnings("unchecked")
    @Test
    public void aReusedRowKeepsNoLockOrLaunchDateOfTheModuleItShowedBefore() throws Exception {
        RevampedModuleListActivity activity = start(false).get();
        arrive(activity, COURSE + "}");
        RecyclerView list = activity.findViewById(R.id.moduleRecyclerview);
        // Row 3 is the COMING_SOON module with a launch date, so its date is visible.
        View row = row(activity, 3);
        assertEquals(View.VISIBLE, row.findViewById(R.id.date).getVisibility());
        // the row that showed the announced module is bound again for the open module 2
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter()).bindViewHolder(list.getChildViewHolder(row), 1);
        assertEquals(View.GONE, row.findViewById(R.id.lock_container).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.date).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.date_header).getVisibility());
    }

    @Test
    public void bottomBarGoesHomeAndRefusesACertificateWithoutAutoCertification() throws Exception {
        ActivityController<RevampedModuleListActivity> controller = start(false);
        RevampedModuleListActivity activity = controller.get();
        arrive(activity, COURSE + "}");
        // By the time the details are bound, the course's isAutoCertEnabled false is already in
        // preferences.
        assertFalse(PreferenceManager.instance(app).isAutoCertEnabled());

        activity.findViewById(R.id.btm_nav_get_cert).performClick();
        // Without auto certification, the certificate button only shows this refusal.
        assertEquals("Sorry, this CME is not eligible for certification.", latestDialogMessage());

        activity.findViewById(R.id.btm_nav_home).performClick();
        // Home finishes the list with RESULT_OK, matching the lesson screen's behaviour.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
