/*
 * Checks which ProductSessionService requests the app starts, without running the service itself.
 * startSessionTracking and endSessionTracking are handed a screen, and the test reads the next
 * started-service intent for its action, product name and session id. Session ids are kept in
 * PreferenceManager, where -1 means that no session is open, so storing an id beforehand simulates
 * an open session. Each test starts from a new install, so no ids carry over.
 */
package com.midafen.cme.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.midafen.cme.TestSupport;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.ui.activity.dashboard.DashBoardActivity;
import com.midafen.cme.ui.activity.feeds.FeedsActivity;
import com.midafen.cme.ui.activity.navigationDrawer.HomeActivity;
import com.midafen.cme.ui.activity.newLoginWithOtp.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The time a user spends in each product (CME, MedShots, ...) is tracked as a server session
 * that opens when one of its screens starts and closes on the dashboard or when the app leaves
 * the foreground.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductSessionServiceTest {

    /**
     * These strings must equal the action and extra names that ProductSessionService puts in its
     * intents, or every lookup below reads nothing.
     */
    private static final String ACTION_START = "com.midafen.cme.services.action.START";
    private static final String ACTION_END = "com.midafen.cme.services.action.END";
    private static final String EXTRA_PRODUCT = "com.midafen.cme.services.extra.PRODUCT";
    private static final String EXTRA_SESSION_ID = "com.midafen.cme.services.extra.SESSION_ID";

    private Application app;
    private PreferenceManager pref;

    /**
     * PreferenceManager.instance() and BaseActivity's components outlive an application in this
     * JVM; each test is a new install.
     */
    @Before
    public void newInstall() throws Exception {
        TestSupport.newInstall();

        app = RuntimeEnvironment.getApplication();
        pref = PreferenceManager.instance(app);
    }

    /**
     * The activity is built but never created, so no lifecycle method runs; only its class matters
     * to the tracking calls.
     */
    private static <T extends Activity> T screen(Class<T> activityClass) {
        return Robolectric.buildActivity(activityClass).get();
    }

    /**
     * Returns null when no start is queued; any intent that is queued must target
     * ProductSessionService.
     */
    private Intent nextServiceRequest() {
        Intent intent = shadowOf(app).getNextStartedService();
        if (intent != null) {
            assertEquals(ProductSessionService.class.getName(), intent.getComponent().getClassName());
        }
        return intent;
    }

    @Test
    public void aProductScreenOpensItsSessionUnlessOneIsOpen() {
        // HomeActivity counts as the product "CME", and no session id is stored yet, so a START is
        // sent.
        ProductSessionService.startSessionTracking(app, screen(HomeActivity.class));
        Intent start = nextServiceRequest();
        assertEquals(ACTION_START, start.getAction());
        assertEquals("CME", start.getStringExtra(EXTRA_PRODUCT));

        ProductSessionService.startSessionTracking(app, screen(FeedsActivity.class));
        assertEquals("Medshots", nextServiceRequest().getStringExtra(EXTRA_PRODUCT));

        // With a MedShots id of 12 already stored, the feeds screen requests nothing, and neither
        // does the login screen; the single null check covers both calls.
        pref.setMedShotsSessionId(12);
        ProductSessionService.startSessionTracking(app, screen(FeedsActivity.class));
        // a screen of no product opens nothing
        ProductSessionService.startSessionTracking(app, screen(LoginActivity.class));
        assertNull(nextServiceRequest());
    }

    @Test
    public void theDashboardClosesTheOpenSession() {
        pref.setCmeSessionId(5);
        // Even with CME session 5 open, ending from the login screen with false requests nothing.
        ProductSessionService.endSessionTracking(app, screen(LoginActivity.class), false);
        assertNull(nextServiceRequest());

        // Starting on the dashboard sends exactly one END carrying the open CME id 5, and no START
        // follows it.
        ProductSessionService.startSessionTracking(app, screen(DashBoardActivity.class));
        Intent end = nextServiceRequest();
        assertEquals(ACTION_END, end.getAction());
        assertEquals(5, end.getIntExtra(EXTRA_SESSION_ID, -1));
        assertNull(nextServiceRequest());
    }

}
