/*
 * Tests K2pDetailsActivity against the TestServer rule. start signs in the seeded doctor and
 * builds the activity with a k2pId extra, returning the controller so that tests can pause, resume
 * and recreate it. The first test reads the talk, its experts and the latest list, plays the talk
 * in a hand-built K2pVideoPlayerActivity, checks that the progress and the review are stored, and
 * then sees them after resuming and after a recreate. The other tests check that the latest list
 * loads page by page and that an unknown talk closes the screen. The helpers read text from the
 * window and from every adapter row.
 */
package com.midafen.cme.ui.activity.k2pPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.midafen.cme.R;
import com.midafen.cme.ShadowRetrofitPlatform;
import com.midafen.cme.TestServer;
import com.midafen.cme.TestSupport;
import com.midafen.cme.ui.activity.k2pPage.viewModel.K2PViewModel;
import com.midafen.stubserver.CmeServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class K2pDetailsActivityTest {

    @Rule
    public TestServer server = new TestServer();

    private final Application app = RuntimeEnvironment.getApplication();

    /** Started as a talk found by search starts it, for the seeded doctor. */
    private ActivityController<K2pDetailsActivity> start(int k2pId) {
        // Signs in before the build, because setup() runs the activity's start-up straight away.
        server.signIn(app, "2015550123");
        Intent intent = new Intent(app, K2pDetailsActivity.class);
        intent.putExtra("k2pId", k2pId);
        // The controller is returned rather than the activity, so lifecycle steps stay in the
        // test's hands.
        return Robolectric.buildActivity(K2pDetailsActivity.class, intent).setup();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(K2pDetailsActivity activity, int id) {
        // Looks up through the decor view, so any view in the window can be found.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Reads one text per adapter item, in adapter order, through the row view that
        // TestSupport.row gives.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(text(TestSupport.row(list, i), id));
        }
        return texts;
    }

    private static String toast() {
        // Expects a toast to have been shown already; with none shown, getLatestToast gives null
        // and getView throws.
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    private JsonObject kept(String array, String talkField) {
        // Gives the record in the named server array whose field equals 1, or null; the waits
        // below rely on that null.
        return CmeServer.find(server.server.array(array), talkField, 1);
    }

    /**
     * The talk, its experts and the latest talks come from the server; the player posts the point
     * reached, and the review sheet's rating is kept: both show when the details are read again.
     */
    @Test
    public void aTalkPlaysAndIsReviewed() throws Exception {
        ActivityController<K2pDetailsActivity> controller = start(1);
        K2pDetailsActivity activity = controller.get();
        RecyclerView latest = activity.findViewById(R.id.k2pLatestAdditionRecyclerVw);
        // The details and the latest list come from separate replies, so the test waits until both
        // have arrived.
        TestServer.await(() -> latest.getAdapter().getItemCount() == 4
                && text(activity, R.id.titleTextVw).equals("Heart failure: what changed this year"));
        // Before this test's review there is one rating, 5.0.
        assertEquals("5.0 by 1 doctor", text(activity, R.id.totalRatingTxtVw));
        assertEquals("12 min", text(activity, R.id.durationTimeTxtVw));
        assertEquals("Play now", text(activity, R.id.playNowTitleTxtVw));
        assertEquals(List.of("Dr. Meera Iyer", "Dr. Arjun Menon"), texts(activity.findViewById(R.id.expertRVw), R.id.userName));
        assertEquals(List.of("Atrial fibrillation in the clinic", "Acne: a stepwise approach",
                "Heart failure: what changed this year", "Hypertension targets for the elderly"), texts(latest, R.id.k2pTitleTxtVw));

        activity.findViewById(R.id.playNow).performClick();
        // The player is started for a result, so both the intent and the request are recorded.
        ShadowActivity.IntentForResult play = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("https://media.example/talks/1.mp4", play.intent.getStringExtra("videoUrl"));
        ActivityController<K2pVideoPlayerActivity> player = Robolectric.buildActivity(K2pVideoPlayerActivity.class, play.intent).setup();
        // the doctor watches ten minutes and leaves
        ((PlayerView) player.get().findViewById(R.id.player_view)).getPlayer().seekTo(600_000);
        // Leaving the player sends the point reached to the server, and the test waits for the
        // stored record.
        player.get().onBackPressed();
        TestServer.await(() -> kept("talkProgress", "talkId") != null);
        assertEquals(600, kept("talkProgress", "talkId").get("lastViewPoint").getAsInt());
        // Takes the hand-built player through the rest of its lifecycle.
        player.pause().stop().destroy();

        // Gives the player's result code back to the details screen, as the system would on
        // return.
        shadowOf(activity).receiveResult(play.intent, shadowOf(player.get()).getResultCode(), null);
        // A pause and resume after the result, after which the review sheet is looked up by tag.
        controller.pause().resume();
        k2pReviewBottomSheetDialog review = (k2pReviewBottomSheetDialog)
                activity.getSupportFragmentManager().findFragmentByTag("review_dialog");
        View sheet = review.requireView();
        ((RatingBar) sheet.findViewById(R.id.rating_bar)).setRating(4);
        ((EditText) sheet.findViewById(R.id.comment)).setText("Useful titration tips");
        sheet.findViewById(R.id.submit_btn).performClick();
        // The sheet is removed once the server has accepted the review.
        TestServer.await(() -> !review.isAdded());
        assertEquals("Review submitted successfully", toast());
        assertEquals("Useful titration tips", CmeServer.find(server.server.array("talkReviews"), "userId", 1).get("comment").getAsString());

        // The provider is scoped to the activity, so this returns the activity's own ViewModel.
        K2PViewModel viewModel = new ViewModelProvider(activity).get(K2PViewModel.class);
        controller.pause().resume();
        // The average of 5 and 4 is 4.5 over two doctors. The wait also needs the latest list's
        // status to read 1 after the resume.
        TestServer.await(() -> text(activity, R.id.totalRatingTxtVw).equals("4.5 by 2 doctors")
                && viewModel.apiStatusLatestK2P.getValue() == 1);
        // The saved progress turns the play button's title into Resume.
        assertEquals("Resume", text(activity, R.id.playNowTitleTxtVw));
        assertEquals(4, latest.getAdapter().getItemCount());
        // each resume set the list up again; its rows are still spaced once
        assertEquals(1, latest.getItemDecorationCount());

        // the phone turns: the screen shows the talk and its latest list again
        controller.recreate();
        // recreate makes a new activity instance, so views are looked up again through
        // controller.get().
        RecyclerView turned = controller.get().findViewById(R.id.k2pLatestAdditionRecyclerVw);
        TestServer.await(() -> turned.getAdapter().getItemCount() == 4);
        assertEquals("Heart failure: what changed this year", text(controller.get(), R.id.titleTextVw));
    }

    /** Each scroll to the end of the latest talks brings their next page. */
    @Test
    public void theLatestTalksLoadPageAfterPage() throws Exception {
        JsonArray talks = server.server.array("talks");
        // Copies the first talk with ids counting up from 100 until there are 25 talks.
        for (int id = 100; talks.size() < 25; id++) {
            JsonObject talk = talks.get(0).getAsJsonObject().deepCopy();
            talk.addProperty("id", id);
            talks.add(talk);
        }
        RecyclerView latest = start(1).get().findViewById(R.id.k2pLatestAdditionRecyclerVw);
        // The counts 10, 20 and 25 mean two full pages and then the remaining five.
        for (int count : new int[] {10, 20, 25}) {
            TestServer.await(() -> latest.getAdapter().getItemCount() == count);
            // Scrolling to the last loaded row is what asks for the next page.
            latest.scrollToPosition(count - 1);
        }
    }

    /** A talk the server does not have closes the screen with an error. */
    @Test
    public void anUnknownTalkClosesTheScreen() throws Exception {
        // No talk with this id is on the server.
        K2pDetailsActivity activity = start(404).get();
        // The screen's closing is itself the condition waited on.
        TestServer.await(activity::isFinishing);
        assertEquals("Something went wrong. Please try again.", toast());
    }
}
