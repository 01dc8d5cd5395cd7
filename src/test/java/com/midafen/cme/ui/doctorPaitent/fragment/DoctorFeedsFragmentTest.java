/*
 * Robolectric tests drive the doctor's home screen against the TestServer rule and check three
 * things: the conversation feed, the stack of admin posts, and the bell that opens the
 * conversations still waiting for a reply. Each test opens the home with PatientHome.open and
 * waits on server-filled lists with TestServer.await. It then clicks views and idles the main
 * looper so that posted work and fragment transactions run before the next check. The answers the
 * doctor gives to admin posts are read back from the server through answers(), so the order of the
 * clicks decides the expected string.
 */
package com.midafen.cme.ui.doctorPaitent.fragment;

import static com.midafen.cme.ui.doctorPaitent.PatientHome.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.midafen.cme.R;
import com.midafen.cme.ShadowRetrofitPlatform;
import com.midafen.cme.TestServer;
import com.midafen.cme.TestSupport;
import com.midafen.cme.ui.doctorPaitent.PatientHome;
import com.midafen.cme.ui.doctorPaitent.activity.DoctorPatientActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Retrofit's package is instrumented so the ShadowRetrofitPlatform shadow applies to it. Replies
 * are then awaited with TestServer.await or ShadowRetrofitPlatform.awaitReplies.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class DoctorFeedsFragmentTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets a fresh TestServer;
     * server.server exposes the arrays the server recorded.
     */
    @Rule
    public TestServer server = new TestServer();

    /** A card of the stack as the screen lays it out, which shows some of it. */
    private static View card(RecyclerView stack, int position) {
        // Idling first lets a pending layout of the stack finish. findViewByPosition returns null
        // for a position that is not laid out, and the next line would then fail with a
        // NullPointerException.
        shadowOf(Looper.getMainLooper()).idle();
        View card = stack.getLayoutManager().findViewByPosition(position);
        // getGlobalVisibleRect is false when no part of the card is on screen, so a click is only
        // made on a card the user could see.
        assertTrue(card.getGlobalVisibleRect(new Rect()));
        return card;
    }

    /**
     * Joins each recorded answer as its postId followed by + when accepted and - otherwise, in
     * recorded order. Accepting 71 and then rejecting 72 gives "71+72-". The postId element is
     * appended with Gson's toString, so a numeric id prints bare.
     */
    private String answers() {
        StringBuilder answers = new StringBuilder();
        for (JsonElement answer : server.server.array("adminPostAnswers")) {
            answers.append(answer.getAsJsonObject().get("postId")).append(answer.getAsJsonObject().get("accepted").getAsBoolean() ? "+" : "-");
        }
        return answers.toString();
    }

    /**
     * Runs in one order: feed, stack answers, bell, then a second visit. Each later step depends
     * on the server state the earlier ones left.
     */
    @Test
    public void theFeedShowsConversationsTheBellOpensTheUnrepliedAndAnsweredAdminPostsLeaveTheStack() throws Exception {
        DoctorPatientActivity home = PatientHome.open(server);
        RecyclerView feed = home.findViewById(R.id.rvDoctorsFeed);
        // Waits for the three conversations before reading rows 0 and 2.
        TestServer.await(() -> feed.getAdapter().getItemCount() == 3);
        assertEquals("Kavya Nair", text(TestSupport.row(feed, 0), R.id.userName));
        assertEquals("Palpitations at night", text(TestSupport.row(feed, 0), R.id.postTitleText));
        assertEquals("Meera Iyer", text(TestSupport.row(feed, 2), R.id.userName));
        // The bell's count is read from the whole window and must be 2, the same number of rows
        // the unreplied list shows later.
        TestServer.await(() -> "2".equals(text(home.getWindow().getDecorView(), R.id.notificationKey)));

        // the admin posts' stack: approve the first, reject the second after confirming
        RecyclerView stack = home.findViewById(R.id.card_stack_view);
        // The stack has no adapter until its admin posts arrive, so the null check guards the
        // count.
        TestServer.await(() -> stack.getAdapter() != null && stack.getAdapter().getItemCount() == 3);
        assertEquals("Know your cholesterol numbers", text(card(stack, 0), R.id.textTitle));
        card(stack, 0).findViewById(R.id.accept).performClick();
        // Advances the looper clock one second so that delayed work queued by the accept click
        // runs before the server's answers are polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestServer.await(() -> answers().equals("71+"));
        // A reject is not sent at once: it opens an AlertDialog, and only its positive button
        // records 72 as refused.
        card(stack, 1).findViewById(R.id.reject).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestServer.await(() -> answers().equals("71+72-"));

        // the bell with a count opens the conversations still waiting for a reply
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The view with id relative is the bell. Clicking it puts UnrepliedFeedsFragment into
        // fragment_container; the cast on the next lines fails if another fragment is there.
        home.findViewById(R.id.relative).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        UnrepliedFeedsFragment unreplied = (UnrepliedFeedsFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        RecyclerView waiting = unreplied.requireView().findViewById(R.id.rvDoctorsFeed);
        TestServer.await(() -> waiting.getAdapter().getItemCount() == 2);
        assertEquals("Rahul Menon", text(TestSupport.row(waiting, 1), R.id.userName));

        // the next visit shows no admin post
        DoctorPatientActivity again = PatientHome.open(server);
        RecyclerView feedAgain = again.findViewById(R.id.rvDoctorsFeed);
        // A second home on the same server passes only when the feed holds three rows and the
        // admin post stack is GONE at the same time.
        TestServer.await(() -> feedAgain.getAdapter().getItemCount() == 3
                && again.findViewById(R.id.card_stack_view).getVisibility() == View.GONE);
    }

    /**
     * The unreplied view has its own admin post stack. This test checks that the stack still holds
     * three cards after reload results are replayed through onActivityResult.
     */
    @Test
    public void theUnrepliedViewShowsTheAdminPostsOnceAlsoAfterAReload() throws Exception {
        DoctorPatientActivity home = PatientHome.open(server);
        // The bell is clicked only after its count has arrived.
        TestServer.await(() -> "2".equals(text(home.getWindow().getDecorView(), R.id.notificationKey)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        home.findViewById(R.id.relative).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        UnrepliedFeedsFragment unreplied = (UnrepliedFeedsFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        RecyclerView stack = unreplied.requireView().findViewById(R.id.card_stack_view);
        TestServer.await(() -> stack.getAdapter() != null && stack.getAdapter().getItemCount() == 3);
        assertEquals(View.VISIBLE, stack.getVisibility());
        assertEquals("Know your cholesterol numbers", text(card(stack, 0), R.id.textTitle));

        // a conversation opened from here closes asking for a reload
        unreplied.onActivityResult(4145, Activity.RESULT_OK, new Intent().putExtra("reInitView", true));
        // After the reload's replies arrive, the stack still counts 3, so the reload replaced the
        // cards and did not append a second copy.
        ShadowRetrofitPlatform.awaitReplies();
        assertEquals(3, stack.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, stack.getVisibility());

        // a reload left at once: its admin posts come after the bell took the doctor back
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A reload result is followed at once by the bell, and executePendingTransactions commits
        // the swap back to the feed before the reload's replies are awaited.
        unreplied.onActivityResult(4145, Activity.RESULT_OK, new Intent().putExtra("reInitView", true));
        home.findViewById(R.id.relative).performClick();
        home.getSupportFragmentManager().executePendingTransactions();
        ShadowRetrofitPlatform.awaitReplies();
        RecyclerView feed = home.findViewById(R.id.rvDoctorsFeed);
        // The late replies land after the home shows the feed again, and the feed must still fill
        // with its three rows.
        TestServer.await(() -> feed.getAdapter().getItemCount() == 3);
    }
}
