/*
 * Runs the app's launch path end to end with the TestServer rule, then reads back the records it
 * keeps. A first launch shows the walk-through, and skipping it leads to login. After that, a
 * second launch goes straight to login. Once a user is signed in and a push token is stored, a
 * launch opens the dashboard. The test then polls until the server holds a device record with
 * token, app type and version and the stored app version is updated.
 */
package com.midafen.cme.ui.activity.splash;

import static com.midafen.cme.TestServer.launch;
import static com.midafen.cme.TestServer.nextScreen;
import static com.midafen.cme.TestServer.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.View;

import com.google.gson.JsonObject;
import com.midafen.cme.R;
import com.midafen.cme.ShadowRetrofitPlatform;
import com.midafen.cme.TestServer;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.ui.activity.dashboard.DashBoardActivity;
import com.midafen.cme.ui.activity.newLoginWithOtp.LoginActivity;
import com.midafen.cme.ui.activity.walkThrough.WalkThroughActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app's start from its launcher (job 1), with the server replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class SplashActivityTest {

    /**
     * As a public JUnit rule field, the server is set up before and torn down after each test
     * method.
     */
    @Rule
    public TestServer server = new TestServer();

    @Test
    public void theFirstStartWalksThroughToTheLoginAndALoggedInStartOpensTheDashboard() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // launch() yields the intent a launcher start leads to (its component is read below), and
        // open() builds that screen and returns it typed as the activity the test expects.
        WalkThroughActivity walkThrough = open(launch());
        walkThrough.findViewById(R.id.walkthrough_skip).performClick();
        LoginActivity login = open(nextScreen());
        assertEquals(View.VISIBLE, login.findViewById(R.id.number_edit_text).getVisibility());
        // The walk-through is shown once.
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());

        // Logged in, with the push token Firebase gave: the start opens the dashboard, and the
        // server keeps the device's token and app version.
        server.signIn(app, "2015550123");
        PreferenceManager.instance(app).setFCMToken("fcm-token-1");
        DashBoardActivity dashboard = open(launch());
        // The device record reaches the server asynchronously, so the test polls, waiting for both
        // the record and its version field before reading them.
        TestServer.await(() -> server.find("devices", "userId", 1) != null
                && server.find("devices", "userId", 1).has("version"));
        JsonObject device = server.find("devices", "userId", 1);
        assertEquals("fcm-token-1", device.get("deviceToken").getAsString());
        assertEquals("1", device.get("appType").getAsString());
        assertNotNull(device.get("version").getAsString());
        // Polls until the stored current app version reads 91, since that update is also
        // asynchronous.
        TestServer.await(() -> PreferenceManager.instance(app).getCurrentAppVersion() == 91);
        // The app's version is not below the server's minimum.
        assertNull(dashboard.getSupportFragmentManager().findFragmentByTag("force_update"));
    }
}
