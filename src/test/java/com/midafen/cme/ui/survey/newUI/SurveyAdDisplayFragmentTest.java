/*
 * Shows the survey advertisement dialog in a bare AppCompatActivity, built from an ad that Gson
 * parses from JSON. It checks that an image ad shows its image and hides the video and progress
 * views. A touch on the ad's container must start a view intent for its link, and the close button
 * must call the dismiss listener.
 */
package com.midafen.cme.ui.survey.newUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.midafen.cme.ShadowRetrofitPlatform;
import com.midafen.cme.R;
import com.midafen.cme.TestSupport;
import com.midafen.cme.model.survey.SurveyAdvertisement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The advertisement that a finished level shows. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class SurveyAdDisplayFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void newInstall() throws Exception {
        TestSupport.newInstall();
    }

    @Test
    public void anImageAdOpensItsLinkWhenTouchedAndClosesThroughItsListener() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Parsed from JSON so the fields are filled as a server reply would fill them, and the
        // image checks below run with contentMediaType 1.
        SurveyAdvertisement ad = new Gson().fromJson("{\"id\":8,\"contentTitle\":\"New iron tablet\",\"contentMediaType\":1,"
                + "\"contentMediaUrl\":\"https://example.org/ad.png\",\"contentUrl\":\"https://example.org/iron\"}", SurveyAdvertisement.class);
        ad.setSurveyId(3);
        SurveyAdDisplayFragment fragment = SurveyAdDisplayFragment.newInstance(ad);
        // A one-element array, so the lambda can record that it was called.
        boolean[] closed = {false};
        fragment.setOnDismissListener(() -> closed[0] = true);
        fragment.show(host.getSupportFragmentManager(), "surveyAdDisplayFragment");
        // Runs the pending fragment transaction so the dialog's view exists before getView is
        // called.
        shadowOf(Looper.getMainLooper()).idle();

        View view = fragment.getView();
        assertEquals(View.VISIBLE, view.findViewById(R.id.ivAdImage).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.ivAdVideo).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.progressAd).getVisibility());

        long now = SystemClock.uptimeMillis();
        // Only an ACTION_DOWN event is dispatched, at point 10,10, and the link is expected to
        // open on it with no matching ACTION_UP.
        view.findViewById(R.id.adContainer).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        Intent link = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.org/iron", link.getDataString());

        view.findViewById(R.id.ivCloseDialog).performClick();
        assertTrue(closed[0]);
    }
}
