/*
 * Opens the doctor's patient home against the TestServer, waits for a feed of three posts, and
 * opens a post's comments screen the way the feed does, with a request for a result. returnToFeed
 * hands that result back to the home, so the feed and the unreplied-count badge can update. One
 * test replies to one post and then blocks the writer of another. The badge goes from 2 to 1 to
 * hidden, and the feed drops from three posts to two. The other test opens a patient's profile
 * from the post options.
 */
package com.midafen.cme.ui.doctorPaitent.activity;

import static com.midafen.cme.ui.doctorPaitent.PatientHome.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.midafen.cme.R;
import com.midafen.cme.ShadowRetrofitPlatform;
import com.midafen.cme.TestServer;
import com.midafen.cme.TestSupport;
import com.midafen.cme.ui.activity.patientprofiledetails.PatientProfileDetailsActivity;
import com.midafen.cme.ui.doctorPaitent.PatientHome;
import com.midafen.cme.ui.fragment.patientfeed.PatientFeedMoreFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class CommentListActivityTest {

    @Rule
    public TestServer server = new TestServer();

    private DoctorPatientActivity home;
    private RecyclerView feed;

    private void openFeed() throws InterruptedException {
        home = PatientHome.open(server);
        feed = home.findViewById(R.id.rvDoctorsFeed);
        // The rows are read only after the server's three posts are in the adapter.
        TestServer.await(() -> feed.getAdapter().getItemCount() == 3);
    }

    /** A feed row's comments open the conversation, as the feed starts it (for a result). */
    private CommentListActivity open(int row) {
        TestSupport.row(feed, row).findViewById(R.id.llComments).performClick();
        // The feed starts the screen for a result, so the intent is taken from the for-result
        // queue and replayed into a real CommentListActivity.
        Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
        CommentListActivity conversation = Robolectric.buildActivity(CommentListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return conversation;
    }

    private void returnToFeed(CommentListActivity conversation) {
        // Passes the conversation's result code and data to the home, as onActivityResult would
        // receive them.
        shadowOf(home).receiveResult(conversation.getIntent(), shadowOf(conversation).getResultCode(), shadowOf(conversation).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String badge() {
        View badge = home.findViewById(R.id.notificationKey);
        // A hidden badge reads as an empty string, so a wait can compare against "" once no count
        // is shown.
        return badge.getVisibility() == View.VISIBLE ? text(home.getWindow().getDecorView(), R.id.notificationKey) : "";
    }

    @Test
    public void aReplyJoinsItsConversationAndLowersTheCountAndABlockedWriterLeavesTheFeed() throws Exception {
        openFeed();
        TestServer.await(() -> badge().equals("2"));
        CommentListActivity rahul = open(1);
        View page = rahul.getWindow().getDecorView();
        // The post has one comment before the reply.
        assertEquals("Comments (1)", text(page, R.id.NumberOfPost));
        ((EditText) rahul.findViewById(R.id.etUserComments)).setText("Please measure again after resting");
        rahul.findViewById(R.id.send).performClick();
        // Sending raises the count to 2, and the new reply becomes row 1 of the comment list.
        TestServer.await(() -> text(page, R.id.NumberOfPost).equals("Comments (2)"));
        assertEquals("Please measure again after resting", text(TestSupport.row(rahul.findViewById(R.id.rvComments), 1), R.id.commentReplyTag));
        // Back sets the conversation's result before returnToFeed reads it.
        rahul.onBackPressed();
        returnToFeed(rahul);
        // The reply lowers the badge from 2 to 1, and the feed still holds three posts.
        TestServer.await(() -> badge().equals("1") && feed.getAdapter().getItemCount() == 3);

        CommentListActivity kavya = open(0);
        kavya.findViewById(R.id.headerLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PatientFeedMoreFragment options = (PatientFeedMoreFragment) kavya.getSupportFragmentManager().findFragmentByTag("post_options");
        // The block option's label names the writer of the post.
        assertEquals("Block Kavya Nair", text(options.requireView(), R.id.blockTextVw));
        options.requireView().findViewById(R.id.blockUser).performClick();
        // Blocking finishes the conversation. The wait ensures the result is set before it is
        // passed back.
        TestServer.await(kavya::isFinishing);
        returnToFeed(kavya);
        // The blocked writer's post leaves the feed, which shrinks to two rows, and the badge is
        // hidden. The post that was replied to earlier is now at row 0.
        TestServer.await(() -> badge().isEmpty() && feed.getAdapter().getItemCount() == 2);
        assertEquals("Rahul Menon", text(TestSupport.row(feed, 0), R.id.userName));
    }

    @Test
    public void thePatientsProfileOpensFromThePostOptions() throws Exception {
        openFeed();
        CommentListActivity meera = open(2);
        meera.findViewById(R.id.headerLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PatientFeedMoreFragment options = (PatientFeedMoreFragment) meera.getSupportFragmentManager().findFragmentByTag("post_options");
        options.requireView().findViewById(R.id.visitProfile).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The profile intent is started from the conversation, not from the home, and it carries
        // patient 501 as a long.
        Intent profile = shadowOf(meera).getNextStartedActivity();
        assertEquals(PatientProfileDetailsActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(501L, profile.getLongExtra("patientId", 0));
        // Opening the profile also finishes the conversation.
        assertTrue(meera.isFinishing());
    }
}
