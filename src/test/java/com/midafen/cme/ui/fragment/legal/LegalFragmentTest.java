/*
 * Opens HomeActivity for a signed-in user and selects the drawer's terms entry by calling
 * onNavigationItemSelected directly. It checks that LegalFragment then fills the fragment
 * container. Each of the fragment's two links must start WebViewActivity, with the terms address
 * under the REGISTRATION_URL extra and the privacy address under PRIVACY_POLICY.
 */
package com.midafen.cme.ui.fragment.legal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.android.material.navigation.NavigationView;
import com.midafen.cme.R;
import com.midafen.cme.ShadowRetrofitPlatform;
import com.midafen.cme.TestSupport;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.ui.activity.navigationDrawer.HomeActivity;
import com.midafen.cme.ui.activity.webView.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class LegalFragmentTest {

    /**
     * PreferenceManager.instance() and BaseActivity's components outlive an application in this
     * JVM; each test is a new install, here with a doctor logged in.
     */
    @Before
    public void newInstall() throws Exception {
        // Resets what carries over between tests before preferences are read, so this test sees
        // only the values set below.
        TestSupport.newInstall();
        PreferenceManager pref = PreferenceManager.instance(RuntimeEnvironment.getApplication());
        pref.setFirstTime(false);
        pref.setIsLoggedIn(true);
        pref.setUserName("Asha");
        pref.setAccessToken("token-1");
        pref.setCurrentAppVersion(91);
    }

    @Test
    public void theDrawersTermsEntryLeadsToTheTermsAndThePrivacyPolicy() {
        Application app = RuntimeEnvironment.getApplication();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
        // The handler is called directly with the menu item, so no drawer opening or tap is
        // needed.
        home.onNavigationItemSelected(((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_terms));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof LegalFragment);
        // Intents started while the activity was set up are cleared, so the next
        // getNextStartedActivity returns the one from the link click.
        shadowOf(app).clearNextStartedActivities();

        home.findViewById(R.id.terms_of_use).performClick();
        Intent terms = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals("https://www.medlearn.example/mob/terms", terms.getStringExtra("REGISTRATION_URL"));

        // Work queued by the first click is drained before the second link is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.privacy_policy).performClick();
        Intent privacy = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("https://www.medlearn.example/mob/privacy", privacy.getStringExtra("PRIVACY_POLICY"));
    }
}
