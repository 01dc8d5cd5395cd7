/*
 * Opens HomeActivity for a signed-in doctor and selects the drawer's About Us item. It then checks
 * that the fragment container holds AboutUsFragment and that its WebView was given HTML through
 * loadDataWithBaseURL. That HTML must contain the "Who We Are" heading, so the page is built in
 * the app rather than loaded from a URL. Setup resets shared singletons and seeds preferences
 * before the activity is built.
 */
package com.midafen.cme.ui.fragment.aboutUs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.midafen.cme.R;
import com.midafen.cme.ShadowRetrofitPlatform;
import com.midafen.cme.TestSupport;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.ui.activity.navigationDrawer.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class AboutUsFragmentTest {

    /**
     * PreferenceManager.instance() and BaseActivity's components outlive an application in this
     * JVM; each test is a new install, here with a doctor logged in.
     */
    @Before
    public void newInstall() throws Exception {
        TestSupport.newInstall();
        PreferenceManager pref = PreferenceManager.instance(RuntimeEnvironment.getApplication());
        // Preferences are seeded before HomeActivity starts: not a first run, logged in, a user
        // name, an access token and a current app version of 91.
        pref.setFirstTime(false);
        pref.setIsLoggedIn(true);
        pref.setUserName("Asha");
        pref.setAccessToken("token-1");
        pref.setCurrentAppVersion(91);
    }

    @Test
    public void theDrawersAboutUsEntryShowsTheBuiltInPage() {
        Application app = RuntimeEnvironment.getApplication();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
        // Calls the navigation listener directly with the drawer menu's About Us item, instead of
        // opening the drawer and tapping it.
        home.onNavigationItemSelected(((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_about_us));
        // Lets the fragment transaction started by the selection commit before the container is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(shown instanceof AboutUsFragment);
        // ShadowWebView keeps the arguments of the last loadDataWithBaseURL call, so the page
        // content can be checked without rendering it.
        ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) shown.requireView().findViewById(R.id.webView)).getLastLoadDataWithBaseURL();
        assertEquals("text/html", page.mimeType);
        assertTrue(page.data.contains("<h4>Who We Are:</h4>"));
    }
}
