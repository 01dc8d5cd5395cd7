package com.midafen.cme.ui.activity.k2pPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.midafen.cme.R;
import com.midafen.cme.TestSupport;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.ui.activity.k2pPage.model.K2PModel;
import com.midafen.cme.ui.activity.k2pPage.model.K2pExpertData;
import com.midafen.cme.ui.activity.k2pPage.model.SingleK2PResponseData;
import com.midafen.cme.ui.activity.k2pPage.viewModel.K2PViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class K2pDetailsActivityTest {

    /**
     * PreferenceManager.instance() and BaseActivity's components outlive an application in this
     * JVM; each test is a new install.
     */
    @Before
    public void newInstall() throws Exception {
        TestSupport.newInstall();
    }

    /** Started as K2pHomeActivity and the search start it: with the talk's id as "k2pId". */
    private K2pDetailsActivity start(int k2pId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), K2pDetailsActivity.class);
        intent.putExtra("k2pId", k2pId);
        K2pDetailsActivity activity = Robolectric.buildActivity(K2pDetailsActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void show(K2pDetailsActivity activity, K2PModel talk) {
        SingleK2PResponseData response = new SingleK2PResponseData();
        response.k2p = talk;
        new ViewModelProvider(activity).get(K2PViewModel.class).singleK2PResponseDataMutableLiveData.setValue(response);
        idle();
    }

    private static K2PModel talk(int doctors, int progress) {
        K2pExpertData expert = new K2pExpertData();
        expert.name = "Dr. Mehta";
        K2PModel talk = new K2PModel();
        talk.id = 9;
        talk.name = "Asthma in children";
        talk.description = "Inhaler technique and step-up therapy.";
        talk.video = "http://127.0.0.1:9/talks/9.mp4";
        talk.duration = 12;
        talk.durationStr = "12 min";
        talk.progress = progress;
        talk.lastViewPoint = 300;
        talk.totalDoctors = doctors;
        talk.averageRating = 4.5;
        talk.knowledgeToPracticeExpertList = new ArrayList<>(Arrays.asList(expert));
        return talk;
    }

    private static String text(K2pDetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The talk's title, description, rating by how many doctors, duration, and a play label
     * that says Resume only for a talk watched part of the way.
     */
    @Test
    public void showsTheTalk() {
        K2pDetailsActivity activity = start(9);
        assertEquals(View.GONE, activity.findViewById(R.id.totalRatingTxtVw).getVisibility());

        show(activity, talk(12, 40));
        assertEquals("Asthma in children", text(activity, R.id.titleTextVw));
        assertEquals("Inhaler technique and step-up therapy.", text(activity, R.id.description));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.totalRatingTxtVw).getVisibility());
        assertEquals("4.5 by 12 doctors", text(activity, R.id.totalRatingTxtVw));
        assertEquals("12 min", text(activity, R.id.durationTimeTxtVw));
        assertEquals("Resume", text(activity, R.id.playNowTitleTxtVw));

        show(activity, talk(1, 100));
        assertEquals("4.5 by 1 doctor", text(activity, R.id.totalRatingTxtVw));
        assertEquals("Play now", text(activity, R.id.playNowTitleTxtVw));
        show(activity, talk(1, 0));
        assertEquals("Play now", text(activity, R.id.playNowTitleTxtVw));
    }

    /**
     * Play now opens the player with the talk; leaving the player posts the point reached and
     * brings the review sheet for the talk that was asked for.
     */
    @Test
    public void playNowPlaysTheTalkAndAsksForAReviewAfterwards() {
        K2pDetailsActivity activity = start(9);
        show(activity, talk(12, 100));
        activity.findViewById(R.id.playNow).performClick();
        ShadowActivity.IntentForResult play = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(K2pVideoPlayerActivity.class.getName(), play.intent.getComponent().getClassName());
        assertEquals("http://127.0.0.1:9/talks/9.mp4", play.intent.getStringExtra("videoUrl"));
        assertEquals(720, play.intent.getIntExtra("totalDuration", 0));
        assertFalse(play.intent.getBooleanExtra("resume", true));
        assertEquals(9, play.intent.getIntExtra("k2pId", 0));

        ActivityController<K2pVideoPlayerActivity> player =
                Robolectric.buildActivity(K2pVideoPlayerActivity.class, play.intent).setup();
        player.get().onBackPressed();
        idle();
        assertTrue(player.get().isFinishing());
        int resultCode = shadowOf(player.get()).getResultCode();
        player.pause().stop().destroy();

        shadowOf(activity).receiveResult(play.intent, resultCode, null);
        idle();
        k2pReviewBottomSheetDialog review = (k2pReviewBottomSheetDialog)
                activity.getSupportFragmentManager().findFragmentByTag("review_dialog");
        assertNotNull(review);
        assertEquals(9, review.requireArguments().getInt("k2pId"));
        assertEquals("Asthma in children",
                ((TextView) review.requireView().findViewById(R.id.title)).getText().toString());
    }

    /** A reply without the talk closes the screen with an error. */
    @Test
    public void aMissingTalkClosesTheScreen() {
        K2pDetailsActivity activity = start(404);
        new ViewModelProvider(activity).get(K2PViewModel.class).singleK2PResponseDataMutableLiveData
                .setValue(new SingleK2PResponseData());
        idle();
        assertTrue(activity.isFinishing());
        assertEquals("Something went wrong. Please try again.",
                ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }
}
