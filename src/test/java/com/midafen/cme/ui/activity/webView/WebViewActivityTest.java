/*
 * Starts the web view screen with one extra. The extra's key picks the toolbar title and its value
 * is the address to load. The test then checks the title and the last URL the shadow WebView
 * recorded. The second test calls the WebViewClient's shouldOverrideUrlLoading directly with tel
 * and mailto links. Each link is taken away from the page and shows a toast while no activity can
 * handle it. Once a matching activity is registered with the shadow package manager, a tel link is
 * sent out as a dial intent.
 */
package com.midafen.cme.ui.activity.webView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.midafen.cme.R;
import com.midafen.cme.TestSupport;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.data.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /**
     * PreferenceManager.instance() and BaseActivity's components outlive an application in this
     * JVM; each test is a new install.
     */
    @Before
    public void newInstall() throws Exception {
        TestSupport.newInstall();
    }

    /** Started as the legal screen and the OTP screen's links start it. */
    private static WebViewActivity start(String key, String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        intent.putExtra(key, url);
        // setup() runs create, start and resume, so the title is set and the load requested before
        // the test reads them.
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    private static String title(WebViewActivity activity) {
        return ((TextView) activity.findViewById(R.id.Notification_text)).getText().toString();
    }

    private static WebView web(WebViewActivity activity) {
        return activity.findViewById(R.id.webView);
    }

    @Test
    public void theTermsAndThePrivacyPolicyOpenUnderTheirTitles() {
        // The REGISTRATION_URL key gives the terms title.
        WebViewActivity terms = start("REGISTRATION_URL", "https://www.medlearn.example/mob/terms");
        assertEquals("Terms of Use", title(terms));
        assertEquals("https://www.medlearn.example/mob/terms", shadowOf(web(terms)).getLastLoadedUrl());

        WebViewActivity privacy = start("PRIVACY_POLICY", "https://www.medlearn.example/mob/privacy");
        assertEquals("Privacy Policy", title(privacy));
        assertEquals("https://www.medlearn.example/mob/privacy", shadowOf(web(privacy)).getLastLoadedUrl());

        // Only http and https addresses are loaded.
        WebViewActivity other = start("OTHER_LINKS", "file:///data/data/com.midafen.cme/shared_prefs/cme.xml");
        // A file address gets the default title and is never loaded, so the last loaded URL stays
        // null.
        assertEquals("Content", title(other));
        assertNull(shadowOf(web(other)).getLastLoadedUrl());

        // Runs the tasks queued while the three screens started, before the back click.
        shadowOf(Looper.getMainLooper()).idle();
        terms.findViewById(R.id.toolbar_back).performClick();
        // isFinishing shows that the back button called finish().
        assertTrue(terms.isFinishing());
    }

    @Test
    public void phoneAndMailLinksLeaveThePageAndSayWhenNoAppCanTakeThem() {
        WebViewActivity page = start("ABOUT_US", "https://www.medlearn.example/about");
        assertEquals("About Us", title(page));
        WebView web = web(page);

        // A true result means the client handled the link itself, so the WebView does not navigate
        // to it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:08000000000"));
        Toast toast = ShadowToast.getLatestToast();
        assertEquals("No application found in your device to perform this action",
                ((TextView) toast.getView()).getText().toString());
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "mailto:info@medlearn.example"));
        // No app takes the mail link either, so a second toast is shown and nothing is started.
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // With a dialer on the phone, the number goes to it.
        ComponentName dialer = new ComponentName("com.example.dialer", "com.example.dialer.DialActivity");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // For intent resolution to find the dialer, it must be exported and carry a filter for
        // ACTION_DIAL with the default category and the tel scheme.
        packages.addActivityIfNotPresent(dialer).exported = true;
        IntentFilter dial = new IntentFilter(Intent.ACTION_DIAL);
        dial.addCategory(Intent.CATEGORY_DEFAULT);
        dial.addDataScheme("tel");
        packages.addIntentFilterForActivity(dialer, dial);
        // The same number now resolves, so it goes out as a dial intent with the link as its data,
        // and the toast count stays at 2.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:08000000000"));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, started.getAction());
        assertEquals("tel:08000000000", started.getDataString());
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
