/*
 * Points the app's Retrofit base URL at a local MockWebServer and answers a course-list call with
 * 401 while nobody is logged in. The test then checks that nothing reacts: the walk-through flag
 * stays, no screen starts and no toast shows. The base URL is a static field, so newInstall swaps
 * it in and stopServer restores it, which lets later tests reach the usual address.
 */
package com.midafen.cme.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.midafen.cme.TestSupport;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.constants.NetworkConstants;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class TokenAuthenticatorTest {

    private MockWebServer server;
    private String baseUrl;
    private Application app;

    /**
     * PreferenceManager.instance() and BaseActivity's components outlive an application in this
     * JVM; each test is a new install.
     */
    @Before
    public void newInstall() throws Exception {
        TestSupport.newInstall();

        app = RuntimeEnvironment.getApplication();
        server = new MockWebServer();
        // Port 0 lets the operating system pick a free port on the loopback address.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        baseUrl = NetworkConstants.MIDAFEN_BASEURL;
        // The client below is built after this change, so its calls go to the mock server.
        NetworkConstants.MIDAFEN_BASEURL = server.url("/api/").toString();
    }

    @After
    public void stopServer() throws Exception {
        NetworkConstants.MIDAFEN_BASEURL = baseUrl;
        server.shutdown();
    }

    /** A course list call as RevampedModuleListActivity makes it, answered with a 401. */
    private Response<?> courseCallAnsweredUnauthorised() throws Exception {
        // A single response is queued, and the one call below consumes it.
        server.enqueue(new MockResponse().setResponseCode(401));
        Response<?> response = Utils.initializeRetro()
                .getCourseDetailsV3(Utils.getHeaderMap(app), Utils.getQueryParamCME("cardio", 0L)).execute();
        // Idling the main looper runs anything the 401 handling posted there before the assertions
        // look.
        shadowOf(Looper.getMainLooper()).idle();
        return response;
    }

    @Test
    public void unauthorisedWhileLoggedOutChangesNothing() throws Exception {
        PreferenceManager pref = PreferenceManager.instance(app);
        pref.setFirstTime(false);

        assertEquals(401, courseCallAnsweredUnauthorised().code());

        // Still false: the 401 did not reset install-level state, and the checks below show that
        // it started no screen and showed no toast.
        assertFalse(pref.isFirstTime());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
