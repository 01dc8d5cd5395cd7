/*
 * Signs in through the TestServer rule and checks that a new push token and a product usage
 * session reach the stub server. The token is handed to MyFirebaseMessagingService's onNewToken.
 * The session is opened by ProductSessionService when the profile screen starts and closed when
 * that screen stops. The test runs the service itself: it picks out the queued
 * ProductSessionService intent, calls onHandleIntent, then polls with TestServer.await until the
 * preference or the stored record changes.
 */
package com.midafen.cme.services;

import static com.midafen.cme.TestServer.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.midafen.cme.ShadowRetrofitPlatform;
import com.midafen.cme.TestServer;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.ui.profile.ProfileLatestActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The device's push token and the products' usage sessions reach the server (job 37). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class UsageAndDeviceTokenTest {

    @Rule
    public TestServer server = new TestServer();

    private Application app;
    private PreferenceManager pref;

    @Before
    public void signIn() {
        app = RuntimeEnvironment.getApplication();
        server.signIn(app, "2015550123");
        pref = PreferenceManager.instance(app);
    }

    /** Runs the request the app gave ProductSessionService, as Android would. */
    private void runSessionService() {
        // Other services may have been started as well; their intents are skipped until the
        // session service's is found.
        Intent intent = shadowOf(app).getNextStartedService();
        while (!ProductSessionService.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(app).getNextStartedService();
        }
        // Calling onHandleIntent directly does the work Android would do when the service is
        // started with that intent.
        Robolectric.buildService(ProductSessionService.class, intent).create().get().onHandleIntent(intent);
    }

    @Test
    public void aNewPushTokenIsKeptForTheSignedInDoctor() throws Exception {
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("fcm-token-2");
        // The token reaches the server asynchronously, so the test waits until a device record for
        // user 1 exists.
        TestServer.await(() -> server.find("devices", "userId", 1) != null);
        assertEquals("fcm-token-2", server.find("devices", "userId", 1).get("deviceToken").getAsString());
    }

    @Test
    public void aProductScreenOpensASessionThatLeavingTheAppCloses() throws Exception {
        ActivityController<ProfileLatestActivity> profile =
                Robolectric.buildActivity(ProfileLatestActivity.class, new Intent(app, ProfileLatestActivity.class)).setup();
        runSessionService();
        // The profile id leaves -1 once the session id returned by the server has been stored.
        TestServer.await(() -> pref.getProfileSessionId() != -1);
        JsonObject session = server.find("sessions", "id", pref.getProfileSessionId());
        assertEquals("Profile", session.get("product").getAsString());
        assertEquals(1, session.get("userId").getAsInt());

        // Pausing and stopping the screen stand for the app leaving the foreground, which queues
        // the request that ends the session.
        profile.pause().stop();
        runSessionService();
        // -1 again means that the session was closed and its stored id cleared.
        TestServer.await(() -> pref.getProfileSessionId() == -1);
        // The record fetched before the close now has an end field.
        assertTrue(session.has("end"));
    }
}
