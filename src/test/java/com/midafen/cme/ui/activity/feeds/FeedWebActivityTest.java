package com.midafen.cme.ui.activity.feeds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.midafen.cme.R;
import com.midafen.cme.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FeedWebActivityTest {

    @Before
    public void newInstall() throws Exception {
        TestSupport.newInstall();
    }

    /** A feed or ad link that no browser tab could open is shown in the app, under its source title. */
    @Test
    public void showsTheLinkUnderItsSourceTitle() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, FeedWebActivity.class);
        intent.putExtra("OTHER_LINKS", "https://example.org/statins");
        intent.putExtra("key_source_title", "BMJ");
        FeedWebActivity activity = Robolectric.buildActivity(FeedWebActivity.class, intent).setup().get();

        assertEquals("BMJ", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        WebView page = activity.findViewById(R.id.webView);
        assertEquals("https://example.org/statins", shadowOf(page).getLastLoadedUrl());
        assertTrue(page.getSettings().getJavaScriptEnabled());

        activity.findViewById(R.id.toolbar_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
