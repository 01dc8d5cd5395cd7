/*
 * Checks the chapter review sheet that ReviewDialogFragment.newInstance builds from a title, an id
 * key name and an id value, shown here inside a plain AppCompatActivity. One test moves the
 * RatingBar and reads back the label, the comment box and the submit button. The other registers a
 * listener on the default EventBus, submits, and checks the Review it receives. The access token
 * saved in setup is the one that must appear in that Review.
 */
package com.midafen.cme.ui.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.midafen.cme.R;
import com.midafen.cme.TestSupport;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.model.CourseDetails.Review;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReviewDialogFragmentTest {

    /** PreferenceManager.instance() outlives an application in this JVM. */
    @Before
    public void newInstall() throws Exception {
        TestSupport.newInstall();
        // The submitted Review takes its access token from preferences, so the token is set here
        // for the submit test to compare against.
        PreferenceManager.instance(RuntimeEnvironment.getApplication()).setAccessToken("token-1");
    }

    /**
     * Public and static so EventBus can create the subscription and call onReview. It keeps only
     * the last Review posted.
     */
    public static class ReviewListener {
        Review review;

        @Subscribe
        public void onReview(Review review) {
            this.review = review;
        }
    }

    /** Shown as ChapterActivity shows it at the end of a chapter. */
    private View showChapterReview() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ReviewDialogFragment review = ReviewDialogFragment.newInstance("ECG Basics", "chapterId", "12");
        // show() commits the fragment asynchronously. Idling the main looper is what makes
        // requireView() return the sheet.
        review.show(host.getSupportFragmentManager(), "review");
        shadowOf(Looper.getMainLooper()).idle();
        return review.requireView();
    }

    @Test
    public void ratingNamesTheStarsAndRevealsTheCommentBox() {
        View sheet = showChapterReview();
        RatingBar stars = sheet.findViewById(R.id.rating_bar);
        TextView label = sheet.findViewById(R.id.rating_text);

        assertEquals("ECG Basics", ((TextView) sheet.findViewById(R.id.title)).getText().toString());
        assertEquals(MidafenApplication.appConfigModel.getRatingDialogCommentMsg(),
                ((EditText) sheet.findViewById(R.id.comment)).getHint().toString());
        // Before any rating the submit button is hidden, and setting a rating is what reveals both
        // it and the comment box.
        assertEquals(View.GONE, sheet.findViewById(R.id.submit_btn).getVisibility());

        // setRating fires the bar's change listener at once, so the label can be read right after
        // without idling the looper.
        stars.setRating(4);
        assertEquals("Good", label.getText().toString());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.comment).getVisibility());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.submit_btn).getVisibility());
        stars.setRating(2);
        assertEquals("Bad One", label.getText().toString());
        stars.setRating(5);
        assertEquals("Great", label.getText().toString());

        // less than one star is not a rating
        stars.setRating(0);
        // A rating of 0 is raised to 1 and labelled as one star.
        assertEquals(1f, stars.getRating(), 0f);
        assertEquals("Very Bad", label.getText().toString());
    }

    @Test
    public void submitSendsTheChapterRating() {
        View sheet = showChapterReview();
        ReviewListener listener = new ReviewListener();
        // EventBus's default posting mode delivers on the posting thread. The Review is therefore
        // stored before the finally block unregisters the listener.
        EventBus.getDefault().register(listener);
        try {
            ((RatingBar) sheet.findViewById(R.id.rating_bar)).setRating(3);
            ((EditText) sheet.findViewById(R.id.comment)).setText("  clear  ");
            sheet.findViewById(R.id.submit_btn).performClick();
        } finally {
            EventBus.getDefault().unregister(listener);
        }

        assertNotNull(listener.review);
        assertEquals("12", listener.review.getChapterId());
        // The float rating of 3 reaches the Review as the string "3.0".
        assertEquals("3.0", listener.review.getChapterRating());
        assertEquals("token-1", listener.review.getAccessToken());
    }
}
