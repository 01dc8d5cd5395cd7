package com.midafen.cme.ui.activity.feeds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.collection.LongSparseArray;

import com.midafen.cme.R;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.data.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class FeedWebActivityTest {

    @Before
    public void newInstall() throws Exception {
        Field instance = PreferenceManager.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        Field components = BaseActivity.class.getDeclaredField("componentsArray");
        components.setAccessible(true);
        ((LongSparseArray<?>) components.get(null)).clear();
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
