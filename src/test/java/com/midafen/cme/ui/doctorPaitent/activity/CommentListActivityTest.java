package com.midafen.cme.ui.doctorPaitent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.midafen.cme.R;
import com.midafen.cme.TestSupport;
import com.midafen.cme.ui.activity.patientprofiledetails.PatientProfileDetailsActivity;
import com.midafen.cme.ui.fragment.patientfeed.PatientFeedMoreFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CommentListActivityTest {

    @Before
    public void newInstall() throws Exception {
        TestSupport.newInstall();
    }

    private static String hoursAgo(int hours) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)
                .format(new Date(System.currentTimeMillis() - TimeUnit.HOURS.toMillis(hours) - 5000));
    }

    /** The extra that DoctorFeedsFragment.openUp(Item) puts in: a patient's question with its replies, as JSON. */
    private static CommentListActivity conversation() {
        String item = "{\"conversationId\":901,"
                + "\"post\":{\"id\":31,\"isDoctorPost\":false,\"mediaType\":\"TEXT\",\"titleText\":\"Rash on the arm \","
                + "\"text\":\"Is this serious?\",\"timeStamp\":\"" + hoursAgo(3) + "\"},"
                + "\"patient\":{\"id\":501,\"name\":\"Asha Rao\",\"location\":\"Pune\"},"
                + "\"doctor\":{\"id\":9,\"name\":\"Dr Mehta\",\"location\":\"Mumbai\"},"
                + "\"comments\":[{\"id\":1,\"isDoctorComment\":false,\"text\":\"It itches at night\",\"timeStamp\":\"" + hoursAgo(2) + "\"},"
                + "{\"id\":2,\"isDoctorComment\":true,\"text\":\"Send a photo please\",\"timeStamp\":\"" + hoursAgo(1) + "\"}]}";
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, CommentListActivity.class);
        intent.putExtra("conversationItem", item);
        CommentListActivity activity = Robolectric.buildActivity(CommentListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void aPatientsQuestionShowsWithItsRepliesAndAnEmptyReplyIsNotSent() {
        CommentListActivity activity = conversation();
        View root = activity.getWindow().getDecorView();
        assertEquals("Asha Rao", text(root, R.id.userName));
        assertEquals("Pune \u2022 3h ago", text(root, R.id.durationDetails));
        assertEquals("Rash on the arm", text(root, R.id.postTitleText));
        assertEquals("Comments (2)", text(root, R.id.NumberOfPost));
        assertEquals("Reply to Asha Rao", ((EditText) activity.findViewById(R.id.etUserComments)).getHint().toString());

        RecyclerView replies = activity.findViewById(R.id.rvComments);
        View first = TestSupport.row(replies, 0);
        View second = TestSupport.row(replies, 1);
        assertEquals("Asha Rao", text(first, R.id.commentName));
        assertEquals("It itches at night", text(first, R.id.commentReplyTag));
        assertEquals("2h ago", text(first, R.id.differenceBetweenDays));
        assertEquals("Dr Mehta", text(second, R.id.commentName));
        assertEquals("Send a photo please", text(second, R.id.commentReplyTag));

        ((EditText) activity.findViewById(R.id.etUserComments)).setText("   ");
        activity.findViewById(R.id.send).performClick();
        Toast toast = ShadowToast.getLatestToast();
        assertEquals(activity.getString(R.string.enter_comment_patient), ((TextView) toast.getView()).getText().toString());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void thePatientsProfileOpensFromThePostOptions() {
        CommentListActivity activity = conversation();
        activity.findViewById(R.id.headerLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PatientFeedMoreFragment options = (PatientFeedMoreFragment) activity.getSupportFragmentManager().findFragmentByTag("post_options");
        assertEquals("Block Asha Rao", text(options.requireView(), R.id.blockTextVw));
        assertEquals(View.GONE, options.requireView().findViewById(R.id.deletePost).getVisibility());

        options.requireView().findViewById(R.id.visitProfile).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(PatientProfileDetailsActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(501L, profile.getLongExtra("patientId", 0));
        assertTrue(profile.getBooleanExtra("isFromFeed", false));
        assertTrue(activity.isFinishing());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("post_options"));
    }
}
