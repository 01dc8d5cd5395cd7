/*
 * Drives the MedShots feed end to end against the TestServer rule, signing in a seeded doctor and
 * turning the pager one page at a time. open builds FeedsActivity and waits until its fragment
 * list holds the expected number of pages, and swipe jumps the ViewPager and then drains the main
 * looper so that the new page's work has run. The first test walks a full week of pages through
 * links, sharing, video, a sample order, the poll, the rating sheet and the speciality picker, and
 * then reads what the server recorded in its data arrays. The second test checks that a MedShot
 * from the dashboard strip is shown first and that a second sample order is refused. Server data
 * builds up over a test, so later assertions depend on the steps before them.
 */
package com.midafen.cme.ui.activity.feeds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.midafen.cme.R;
import com.midafen.cme.ShadowRetrofitPlatform;
import com.midafen.cme.TestServer;
import com.midafen.cme.TestSupport;
import com.midafen.cme.ui.activity.eDetail.OrderSampleBottomSheetFragment;
import com.midafen.cme.ui.activity.feeds.items.AdBannerFragment;
import com.midafen.cme.ui.activity.feeds.items.AdFullVideoFragment;
import com.midafen.cme.ui.activity.feeds.items.ArticleFragment;
import com.midafen.cme.ui.activity.feeds.items.ArticleVideoFragment;
import com.midafen.cme.ui.activity.feeds.items.LastPageFragment;
import com.midafen.cme.ui.activity.feeds.items.NormalVideoActivity;
import com.midafen.cme.ui.activity.feeds.items.VideoLectureFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** MedShots (FeedsActivity, from the dashboard's News tile and MedShots strip) through the server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class MedShotsTest {

    /**
     * The stub server for each test; assertions read what it stored through server.server.data.
     */
    @Rule
    public TestServer server = new TestServer();

    /**
     * Used to build every intent here and to reach the shadowed started activities and shown
     * toasts.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens MedShots as the dashboard does and waits for the first day's pages. */
    private FeedsActivity open(Intent intent, int pages) throws InterruptedException {
        // setup() takes the activity through create, start and resume. The pages arrive with the
        // server's answers, so the test waits on the page count before going on.
        FeedsActivity feed = Robolectric.buildActivity(FeedsActivity.class, intent).setup().get();
        TestServer.await(() -> feed.getFragList().size() == pages);
        return feed;
    }

    /**
     * smoothScroll false moves to the page at once. Idling the main looper then runs the page's
     * posted work, so its view exists before anything is asserted.
     */
    private static void swipe(FeedsActivity feed, int page) {
        ((ViewPager) feed.findViewById(R.id.view_pager)).setCurrentItem(page, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        // Throws a ClassCastException if the view with this id is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Whether the screen has shown a toast with this text (later toasts may cover it). */
    private boolean toasted(String text) {
        // Goes through every toast shown so far, not only the latest one. Toasts whose view is not
        // a TextView are skipped, and false comes back when nothing matches.
        for (Toast toast : shadowOf(app).getShownToasts()) {
            if (toast.getView() instanceof TextView && text.equals(((TextView) toast.getView()).getText().toString())) {
                return true;
            }
        }
        return false;
    }

    private JsonObject last(String array) {
        // Gives the newest record of a named server array. On an empty array the index becomes -1
        // and get fails.
        JsonArray rows = server.server.data.getAsJsonArray(array);
        return rows.get(rows.size() - 1).getAsJsonObject();
    }

    @Test
    public void aWeekOfMedShotsWithItsPollSampleRatingAndSpecialities() throws Exception {
        // Signs in before the activity is built, so the feed is loaded for this doctor.
        server.signIn(app, "2015550123");
        // no browser on this device: a link opens in the app's own web page
        shadowOf(app).checkActivities(true);
        // Six pages make up the first day.
        FeedsActivity feed = open(new Intent(app, FeedsActivity.class), 6);
        List<Fragment> pages = feed.getFragList();
        List<Class<?>> kinds = new ArrayList<>();
        // The fragment classes are collected so the page kinds can be compared in order.
        pages.forEach(page -> kinds.add(page.getClass()));
        // the last day's MedShots of Cardiology and Diabetology (and the ads), newest first
        assertEquals(Arrays.asList(ArticleFragment.class, ArticleVideoFragment.class, VideoLectureFragment.class,
                AdBannerFragment.class, ArticleFragment.class, AdFullVideoFragment.class), kinds);
        View article = pages.get(0).getView();
        assertEquals("Statins after sixty", text(article, R.id.title));
        // The counter shows the page's place out of the day's page count, here the first of six.
        assertEquals("1/6", text(article, R.id.tv_counter));

        article.findViewById(R.id.link).performClick();
        // Robolectric records the started intent without launching it, so the web screen is built
        // by hand from the intent that the link click sent.
        FeedWebActivity web = Robolectric.buildActivity(FeedWebActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("https://www.example.org/news/statins-after-sixty", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("BMJ", text(web.getWindow().getDecorView(), R.id.title));

        // the MedShot is shared as a picture of the screen, handed to the chosen app to read
        shadowOf(app).checkActivities(false);
        // Storage permissions are granted before share is clicked, since the picture is written
        // through a content URI.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        article.findViewById(R.id.share).performClick();
        // The started activity is a chooser, and the send intent it wraps sits in EXTRA_INTENT.
        Intent shared = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri picture = shared.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", picture.getScheme());
        // read() returns -1 only at end of stream, so any byte read shows that the URI opens to a
        // non-empty picture.
        assertTrue(app.getContentResolver().openInputStream(picture).read() >= 0);

        swipe(feed, 2);
        pages.get(2).getView().findViewById(R.id.thumb_image).performClick();
        // Built from the intent that the thumbnail click started. Its player must hold this page's
        // video as the current media item.
        NormalVideoActivity video = Robolectric.buildActivity(NormalVideoActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("https://media.example.org/medshots/ecg-ten-steps.mp4",
                ((PlayerView) video.findViewById(R.id.player_view)).getPlayer().getCurrentMediaItem().playbackProperties.uri.toString());

        swipe(feed, 3);
        pages.get(3).getView().findViewById(R.id.orderSampleLyt).performClick();
        // The sheet is added to the page's child fragment manager. Idling lets that transaction
        // commit before the tag lookup.
        shadowOf(Looper.getMainLooper()).idle();
        View order = pages.get(3).getChildFragmentManager().findFragmentByTag("orderSampleBottomSheetFragment").getView();
        ((EditText) order.findViewById(R.id.feedBack)).setText("Two strips, please");
        order.findViewById(R.id.cardOrderSubmit).performClick();
        // The order reaches the server asynchronously, so the test waits for its reply toast.
        TestServer.await(() -> toasted("Sample ordered successfully"));

        swipe(feed, 4);
        // idleFor also runs main-thread tasks delayed by up to one second, which idle alone would
        // leave queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View decor = feed.getWindow().getDecorView();
        assertEquals("Do you start metformin at diagnosis?", text(decor, R.id.tvPollOfTheDay));
        feed.findViewById(R.id.tvOption1).performClick();
        // The percentages are shown only after the vote's reply arrives.
        TestServer.await(() -> feed.findViewById(R.id.llPollPercentageLayout).getVisibility() == View.VISIBLE);
        // 12 doctors had said yes and 8 no; this one says yes
        assertEquals("Yes ( 61% )", text(decor, R.id.tvPollAnswer1));
        // With this vote there are 13 yes out of 21, about 61.9 percent, and 8 out of 21, about
        // 38.1 percent. The two shown figures add up to 100.
        assertEquals("No ( 39% )", text(decor, R.id.tvPollAnswer2));

        // the next button turns to the day's last page
        pages.get(4).getView().findViewById(R.id.next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Index 5 is the sixth page, which is the first day's last page.
        assertEquals(5, ((ViewPager) feed.findViewById(R.id.view_pager)).getCurrentItem());

        // each earlier day comes as the last page is reached, then the week's end
        List<String> days = new ArrayList<>();
        // Indexes 5 to 13 cover the pages appended as earlier days load. Each pass waits until the
        // list has grown past the index before swiping to it, and page is a final copy for the
        // lambda.
        for (int i = 5; i < 14; i++) {
            int page = i;
            TestServer.await(() -> pages.size() > page);
            swipe(feed, page);
            // Only article pages add a title, so ads, videos and the last page are skipped.
            if (pages.get(page) instanceof ArticleFragment) {
                days.add(text(pages.get(page).getView(), R.id.title));
            }
        }
        assertEquals(Arrays.asList("Blood pressure targets revisited", "HbA1c in older adults", "Anticoagulation in atrial fibrillation",
                "Foot checks that matter", "Heart failure: the first month", "SGLT2 inhibitors and the kidney", "Exercise after a heart attack"), days);
        assertTrue(pages.get(13) instanceof LastPageFragment);
        // The list stops at 14 pages once the week's end page is reached.
        assertEquals(14, pages.size());

        // the twelfth page turned asks for a rating
        View rating = feed.getSupportFragmentManager().findFragmentByTag("review_dialog").getView();
        ((RatingBar) rating.findViewById(R.id.rating_bar)).setRating(4);
        // A rating of 4 is submitted, and the stored review checked below must hold 4.0.
        rating.findViewById(R.id.submit_btn).performClick();
        TestServer.await(() -> toasted("Review submitted successfully"));

        // The JSON text is compared exactly, so both the order of the two clicks and the key order
        // count.
        assertEquals("[{\"userId\":1,\"medshotId\":1,\"type\":\"Article\"},{\"userId\":1,\"medshotId\":4,\"type\":\"Advertisement\"}]",
                server.server.data.get("medshotClicks").toString());
        // Only the newest recorded swipe is checked.
        assertEquals("{\"userId\":1,\"medshotId\":14,\"type\":\"Article\",\"swipeDirection\":\"Forward\"}", last("medshotSwipes").toString());
        assertEquals("Two strips, please", last("medshotSampleOrders").get("comment").getAsString());
        assertEquals(4.0, last("medshotReviews").get("rating").getAsDouble(), 0);

        // follow Dermatology too: the next visit's first day has its MedShot
        feed.findViewById(R.id.selectSpecialityImgVw).performClick();
        // Idling lets the picker fragment attach before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        View picker = feed.getSupportFragmentManager().findFragmentByTag("speciality_fragment").getView();
        RecyclerView grid = picker.findViewById(R.id.rvMedShotSpeciality);
        // The speciality list loads from the server, so the test waits for all four entries.
        TestServer.await(() -> grid.getAdapter().getItemCount() == 4);
        View dermatology = TestSupport.row(grid, 1);
        assertEquals("Dermatology", text(dermatology, R.id.specialityName));
        assertEquals(app.getColor(R.color.speciality_selected_color),
                ((CardView) TestSupport.row(grid, 0).findViewById(R.id.container)).getCardBackgroundColor().getDefaultColor());
        dermatology.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        picker.findViewById(R.id.applyActionBtn).performClick();
        // The toast lists every followed speciality, now including the one just added.
        TestServer.await(() -> toasted("Your MedShots now follow Cardiology, Dermatology, Diabetology"));

        // The next visit's first day has seven pages, one more than before, and the new MedShot
        // sits at index 2.
        FeedsActivity again = open(new Intent(app, FeedsActivity.class), 7);
        swipe(again, 2);
        assertEquals("Treating acne in adults", text(again.getFragList().get(2).getView(), R.id.title));
    }

    @Test
    public void theStripOpensItsMedShotFirstAndASampleIsOrderedOnce() throws Exception {
        // The same seeded doctor as in the other test.
        server.signIn(app, "2015550123");
        // a MedShot from the dashboard's strip comes first, whatever its day
        Intent fromStrip = new Intent(app, FeedsActivity.class).putExtra("articleId", 9);
        // The chosen MedShot comes first, and the first day then has seven pages.
        FeedsActivity feed = open(fromStrip, 7);
        assertEquals("HbA1c in older adults", text(feed.getFragList().get(0).getView(), R.id.title));

        swipe(feed, 4);
        // The first submission is accepted and the second gets the refusal. Each pass of the loop
        // repeats the same clicks and expects the next reply.
        String[] replies = {"Sample ordered successfully", "You have already ordered a sample of CardioSure 10 mg"};
        for (String reply : replies) {
            feed.getFragList().get(4).getView().findViewById(R.id.orderSampleLyt).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The sheet is looked up again on each pass, after the click and the idle.
            OrderSampleBottomSheetFragment sheet = (OrderSampleBottomSheetFragment) feed.getFragList().get(4)
                    .getChildFragmentManager().findFragmentByTag("orderSampleBottomSheetFragment");
            sheet.getView().findViewById(R.id.cardOrderSubmit).performClick();
            TestServer.await(() -> toasted(reply));
        }
        // Two submissions leave one stored order.
        assertEquals(1, server.server.data.getAsJsonArray("medshotSampleOrders").size());

        // the other doctor follows Dermatology and is not offered the speciality picker
        server.signIn(app, "2025550143");
        // This doctor's first day has three pages.
        FeedsActivity other = open(new Intent(app, FeedsActivity.class), 3);
        assertEquals("Treating acne in adults", text(other.getFragList().get(0).getView(), R.id.title));
        // The speciality picker button is hidden for this doctor.
        assertEquals(View.GONE, other.findViewById(R.id.selectSpecialityImgVw).getVisibility());
    }
}

