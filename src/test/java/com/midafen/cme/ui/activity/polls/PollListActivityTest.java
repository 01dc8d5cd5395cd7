/*
 * Robolectric tests for PollListActivity, the list of a survey's levels, with Retrofit's platform
 * shadowed. survey() parses four levels in a fixed order: completed, live and not started, coming
 * soon with a launch date, and live with no questions. openWithLevels passes the survey as the
 * "surveyDetail" extra and hands its levels to the private pollsListAdapter by reflection. It then
 * drains the looper and measures and lays out the list so all four rows exist to click. One test
 * clicks the two locked rows and reads their dialogs. The other waits for the list's own request
 * to end and checks what remains on screen.
 */
package com.midafen.cme.ui.activity.polls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.midafen.cme.ShadowRetrofitPlatform;
import com.midafen.cme.R;
import com.midafen.cme.TestSupport;
import com.midafen.cme.model.survey.SurveyDetail;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/**
 * The levels of a survey: a locked level only says when it opens, and a failed refresh keeps the
 * list (SurveysTest drives the levels through the server).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class PollListActivityTest {

    /**
     * One question as a JSON array, shared by the first three levels. The fourth level is given
     * none.
     */
    private static final String QUESTION = "[{\"id\":1,\"title\":\"Q\",\"responseType\":1}]";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void newInstall() throws Exception {
        TestSupport.newInstall();
    }

    private static SurveyDetail survey() {
        // Row positions follow this order: index 2 is the coming-soon level and index 3 the live
        // level without questions.
        return new Gson().fromJson("{\"id\":3,\"name\":\"Haematology\",\"totalPoints\":30,\"organization\":{},\"userPolls\":["
                + "{\"id\":10,\"name\":\"Basics\",\"totalPoints\":10,\"userStatus\":\"COMPLETED\",\"pollStatus\":\"LIVE\",\"userPollQuestions\":" + QUESTION + "},"
                + "{\"id\":11,\"name\":\"Anaemia\",\"totalPoints\":10,\"userStatus\":\"NOT_STARTED\",\"pollStatus\":\"LIVE\",\"userPollQuestions\":" + QUESTION + "},"
                + "{\"id\":12,\"name\":\"Transfusion\",\"totalPoints\":15,\"userStatus\":\"NOT_STARTED\",\"pollStatus\":\"COMING_SOON\","
                + "\"launchDate\":\"2030-05-17T12:00:00.000+0000\",\"userPollQuestions\":" + QUESTION + "},"
                + "{\"id\":13,\"name\":\"Empty\",\"totalPoints\":5,\"userStatus\":\"NOT_STARTED\",\"pollStatus\":\"LIVE\"}]}", SurveyDetail.class);
    }

    /**
     * Opens the list as MyNewSurvey does and hands it the levels as the server's survey answer
     * does (there is no server here: the request fails in the background).
     */
    private PollListActivity openWithLevels(SurveyDetail survey) throws Exception {
        Intent intent = new Intent(app, PollListActivity.class);
        intent.putExtra("surveyDetail", survey);
        PollListActivity activity = Robolectric.buildActivity(PollListActivity.class, intent).setup().get();
        // Found by field name, so renaming pollsListAdapter makes this throw NoSuchFieldException.
        Field adapter = PollListActivity.class.getDeclaredField("pollsListAdapter");
        adapter.setAccessible(true);
        ((PollListActivity.PollsListAdapter) adapter.get(activity)).setData(survey.getPolls());
        shadowOf(Looper.getMainLooper()).idle();
        // tall enough for every row
        RecyclerView list = activity.findViewById(R.id.moduleList);
        // Exact 1080 by 4000 specs make the list lay out its rows. The height leaves room for all
        // four.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return activity;
    }

    private static View row(PollListActivity activity, int position) {
        return TestSupport.row(activity.findViewById(R.id.moduleList), position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aLockedLevelOnlySaysWhenItOpens() throws Exception {
        PollListActivity activity = openWithLevels(survey());
        // Row 3 is the live level that has no questions.
        View noQuestions = row(activity, 3);

        // Row 2 is the COMING_SOON level, and the click opens an alert dialog rather than the
        // level.
        row(activity, 2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The launch date is shown on a second line as day, month name and year.
        assertEquals("Coming Soon\n17 May 2030", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.dismiss();

        // a live level without questions is locked too, with no date to give
        noQuestions.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // With no launch date, the message is "Coming Soon" alone.
        assertEquals("Coming Soon", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Neither locked row started an activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aFailedRefreshKeepsTheLevelsAndSaysSo() throws Exception {
        PollListActivity activity = openWithLevels(survey());

        // Waits for the request the list made when it opened to complete, here with a failure.
        ShadowRetrofitPlatform.awaitReplies();

        // The failure is reported with the some_error string, and the progress indicator is
        // hidden.
        assertEquals(app.getString(R.string.some_error), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
        // The four levels set before the refresh are still in the adapter.
        assertEquals(4, ((RecyclerView) activity.findViewById(R.id.moduleList)).getAdapter().getItemCount());
    }
}
