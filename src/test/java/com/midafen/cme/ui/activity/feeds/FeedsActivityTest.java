package com.midafen.cme.ui.activity.feeds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.midafen.cme.ShadowRetrofitPlatform;
import com.midafen.cme.R;
import com.midafen.cme.TestSupport;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.model.feeds.UpdatesList;
import com.midafen.cme.model.main.UpdateReqModel;
import com.midafen.cme.ui.activity.feeds.items.NormalVideoActivity;
import com.midafen.cme.ui.activity.feeds.model.SpecialityEntity;
import com.midafen.cme.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import retrofit2.Response;

/**
 * The MedShots feed: pages built from the updates the server sends, the poll of the day, the
 * rating request, the offline dialog and the speciality picker.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class FeedsActivityTest {

    private static final String UPDATES = "["
            + "{\"id\":5,\"itemType\":\"Article\",\"mediaType\":\"Image\",\"title\":\"Statins after sixty\",\"description\":\"New data\","
            + "\"source\":\"BMJ\",\"clickUrl\":\"https://example.org/statins\",\"articleNumber\":1,\"totalArticles\":3},"
            + "{\"id\":6,\"itemType\":\"Article\",\"mediaType\":\"Image\",\"title\":\"Poll\",\"description\":\"Tell us\",\"articleNumber\":2,"
            + "\"totalArticles\":3,\"isPoll\":true,\"pollQuestion\":{\"id\":9,\"title\":\"Do you prescribe statins?\",\"description\":\"Poll of the day\","
            + "\"medshotPollOptions\":[{\"id\":1,\"descriptions\":\"Yes\"},{\"id\":2,\"descriptions\":\"No\"}]}},"
            + "{\"id\":7,\"itemType\":\"Video\",\"title\":\"Lipid panel\",\"media\":\"https://example.org/lipids.mp4\","
            + "\"thumbnail\":\"https://example.org/lipids.png\",\"profileName\":\"Dr. Rao\"},"
            + "{\"id\":8,\"itemType\":\"Podcast\",\"title\":\"Not shown\"}]";

    private final Application app = RuntimeEnvironment.getApplication();
    private PreferenceManager pref;

    @Before
    public void newInstall() throws Exception {
        TestSupport.newInstall();
        pref = PreferenceManager.instance(app);
        pref.setAccessToken("token-1");
        pref.setUserId("42");
    }

    /** As the dashboard opens it. */
    private FeedsActivity open() {
        FeedsActivity activity = Robolectric.buildActivity(FeedsActivity.class, new Intent(app, FeedsActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Hands the activity a page of updates as the server's answer does (there is no server here). */
    private static void deliver(FeedsActivity activity, boolean organic, String updates) {
        UpdatesList body = new Gson().fromJson("{\"responseCode\":200,\"isOrganic\":" + organic + ",\"Updates\":" + updates + "}", UpdatesList.class);
        new FeedsActivityGetUpdates1(activity, 1).onResponse(
                Utils.initializeRetro().getNewFeeds("application/json; charset=utf-8", new UpdateReqModel("token-1", 1, 0)),
                Response.success(body));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void swipeTo(FeedsActivity activity, int page) {
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(page, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void updatesBecomeNumberedPagesAndASourceOpensInABrowserTab() {
        FeedsActivity activity = open();
        deliver(activity, false, UPDATES);

        // one page per article or video; an unknown item type makes none
        assertEquals(3, activity.getFragList().size());
        View first = activity.getFragList().get(0).getView();
        assertEquals("Statins after sixty", text(first, R.id.title));
        assertEquals("New data", text(first, R.id.description));
        assertEquals("1/3", text(first, R.id.tv_counter));
        assertEquals("BMJ", text(first, R.id.link));

        first.findViewById(R.id.link).performClick();
        Intent tab = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("https://example.org/statins", tab.getDataString());
    }

    @Test
    public void aFailedLoadSaysSo() throws Exception {
        FeedsActivity activity = open();

        ShadowRetrofitPlatform.awaitReplies();

        assertEquals(View.GONE, activity.findViewById(R.id.load_more).getVisibility());
        assertEquals(app.getString(R.string.some_error), ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    @Test
    public void aPollArticleAsksItsQuestionInTheSheet() {
        FeedsActivity activity = open();
        deliver(activity, false, UPDATES);
        BottomSheetBehavior<View> sheet = BottomSheetBehavior.from(activity.findViewById(R.id.feed_poll_bottom_sheet));
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet.getState());

        swipeTo(activity, 1);
        assertEquals("Do you prescribe statins?", text(activity.getWindow().getDecorView(), R.id.tvPollOfTheDay));
        assertEquals("Poll of the day", text(activity.getWindow().getDecorView(), R.id.tvPollDescription));
        assertEquals("Yes", text(activity.getWindow().getDecorView(), R.id.tvOption1));
        assertEquals("No", text(activity.getWindow().getDecorView(), R.id.tvOption2));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getState());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llOptionInputLayout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.llPollPercentageLayout).getVisibility());

        // the poll never stays over another page
        swipeTo(activity, 0);
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet.getState());
    }

    @Test
    public void everyTwelfthSwipeAsksForARating() {
        FeedsActivity activity = open();
        deliver(activity, false, UPDATES);
        pref.setNumberOfSwipe(10);
        swipeTo(activity, 2);
        assertEquals(11, pref.getNumberOfSwipe());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("review_dialog") == null);

        swipeTo(activity, 0);
        assertEquals(0, pref.getNumberOfSwipe());
        RatingFeedDialog dialog = (RatingFeedDialog) activity.getSupportFragmentManager().findFragmentByTag("review_dialog");
        assertNotNull(dialog);
        View view = dialog.getView();
        assertEquals(View.GONE, view.findViewById(R.id.submit_btn).getVisibility());

        RatingBar stars = view.findViewById(R.id.rating_bar);
        stars.setRating(4);
        assertEquals("Good", text(view, R.id.rating_text));
        assertEquals(View.VISIBLE, view.findViewById(R.id.comment).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.submit_btn).getVisibility());
        // no rating below one star
        stars.setRating(0);
        assertEquals(1f, stars.getRating(), 0f);
        assertEquals("Very Bad", text(view, R.id.rating_text));
    }

    @Test
    public void offlineTheFeedOffersToTryAgain() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        open();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Internet connection not available.", text(dialog.getWindow().getDecorView(), android.R.id.message));

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotSame(dialog, again);
        assertTrue(again.isShowing());
        assertEquals("Try Again", again.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void organicDoctorsPickTheirSpecialities() {
        FeedsActivity activity = open();
        deliver(activity, false, UPDATES);
        assertEquals(View.GONE, activity.findViewById(R.id.selectSpecialityImgVw).getVisibility());

        FeedsActivity organic = open();
        deliver(organic, true, UPDATES);
        assertEquals(View.VISIBLE, organic.findViewById(R.id.selectSpecialityImgVw).getVisibility());
        // a first visit opens the picker by itself
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        SelectSpecialityBottomSheetFragment picker = (SelectSpecialityBottomSheetFragment)
                organic.getSupportFragmentManager().findFragmentByTag("speciality_fragment");
        assertNotNull(picker);
        assertFalse(pref.isFirstTimeMedShot());

        // the specialities as the server lists them, with the one the doctor follows
        ArrayList<SpecialityEntity> specialities = new Gson().fromJson("["
                + "{\"id\":4,\"specialityName\":\"Cardiology\",\"isSelected\":true},"
                + "{\"id\":9,\"specialityName\":\"Dermatology\"},"
                + "{\"id\":2,\"specialityName\":\"Diabetology\"}]", new TypeToken<ArrayList<SpecialityEntity>>() {}.getType());
        new ViewModelProvider(picker).get(FeedPollViewModel.class).specialityMutableList.setValue(specialities);
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = picker.getView();
        RecyclerView grid = sheet.findViewById(R.id.rvMedShotSpeciality);
        layOut(grid);
        assertEquals(3, grid.getAdapter().getItemCount());

        ((EditText) sheet.findViewById(R.id.searchSpeciality)).setText("DERM");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, grid.getAdapter().getItemCount());
        layOut(grid);
        View dermatology = TestSupport.row(grid, 0);
        assertEquals("Dermatology", text(dermatology, R.id.specialityName));

        Button apply = sheet.findViewById(R.id.applyActionBtn);
        dermatology.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(apply.isEnabled());
        // back to the followed set: nothing to apply
        layOut(grid);
        TestSupport.row(grid, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(apply.isEnabled());

        layOut(grid);
        TestSupport.row(grid, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        apply.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(organic.getSupportFragmentManager().findFragmentByTag("speciality_fragment") == null);
        assertFalse(organic.getShowSpecialityFragment());
    }

    @Test
    public void aVideoLectureOpensInTheVideoScreen() {
        FeedsActivity activity = open();
        deliver(activity, false, UPDATES);
        swipeTo(activity, 2);
        Fragment lecture = activity.getFragList().get(2);
        assertEquals("Lipid panel", text(lecture.getView(), R.id.title));
        assertEquals("Dr. Rao", text(lecture.getView(), R.id.link));

        lecture.getView().findViewById(R.id.thumb_image).performClick();
        Intent video = shadowOf(app).getNextStartedActivity();
        assertEquals(NormalVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("https://example.org/lipids.mp4", video.getStringExtra("video_link"));
        assertEquals("7", video.getStringExtra("key_id"));
    }

    @Test
    public void anImageAdOpensItsLinkAndOffersTheRepWhenEDetailed() {
        FeedsActivity activity = open();
        deliver(activity, false, "["
                + "{\"id\":20,\"itemType\":\"Advertisement\",\"mediaType\":\"Image\",\"title\":\"Iron tablet\","
                + "\"media\":\"https://example.org/ad.png\",\"clickUrl\":\"https://example.org/iron\"},"
                + "{\"id\":21,\"itemType\":\"Advertisement\",\"mediaType\":\"Image\",\"title\":\"Statin\","
                + "\"media\":\"https://example.org/ad2.png\",\"clickUrl\":\"https://example.org/statin\","
                + "\"edetailingEnabled\":true,\"repDetailsDto\":{\"mobileNumber\":\"9800000000\"}}]");

        View plain = activity.getFragList().get(0).getView();
        assertEquals(View.VISIBLE, plain.findViewById(R.id.viewMoreLyt).getVisibility());
        assertEquals(View.GONE, plain.findViewById(R.id.customBottomNavBar).getVisibility());
        plain.findViewById(R.id.image).performClick();
        Intent tab = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("https://example.org/iron", tab.getDataString());

        View detailed = activity.getFragList().get(1).getView();
        assertEquals(View.GONE, detailed.findViewById(R.id.viewMoreLyt).getVisibility());
        assertEquals(View.VISIBLE, detailed.findViewById(R.id.customBottomNavBar).getVisibility());
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }
}
