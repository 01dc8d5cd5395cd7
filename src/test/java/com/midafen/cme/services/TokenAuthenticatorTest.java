package com.midafen.cme.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.midafen.cme.R;
import com.midafen.cme.TestSupport;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.constants.NetworkConstants;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.ui.activity.newLoginWithOtp.LoginActivity;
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
import okhttp3.mockwebserver.RecordedRequest;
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
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        baseUrl = NetworkConstants.MIDAFEN_BASEURL;
        NetworkConstants.MIDAFEN_BASEURL = server.url("/api/").toString();
    }

    @After
    public void stopServer() throws Exception {
        NetworkConstants.MIDAFEN_BASEURL = baseUrl;
        server.shutdown();
    }

    /** A course list call as RevampedModuleListActivity makes it, answered with a 401. */
    private Response<?> courseCallAnsweredUnauthorised() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(401));
        Response<?> response = Utils.initializeRetro()
                .getCourseDetailsV3(Utils.getHeaderMap(app), Utils.getQueryParamCME("cardio", 0L)).execute();
        shadowOf(Looper.getMainLooper()).idle();
        return response;
    }

    @Test
    public void expiredSessionLogsOutAndOpensTheLogin() throws Exception {
        PreferenceManager pref = PreferenceManager.instance(app);
        pref.setFirstTime(false);
        pref.setIsLoggedIn(true);
        pref.setAccessToken("token-42");
        pref.setUserId("42");

        Response<?> response = courseCallAnsweredUnauthorised();

        RecordedRequest request = server.takeRequest();
        assertEquals("/api/v3/courses?courseSlug=cardio", request.getPath());
        assertEquals("token-42", request.getHeader("hk-access-token"));
        // nothing retried: the caller gets the 401
        assertEquals(401, response.code());
        assertEquals(1, server.getRequestCount());

        assertFalse(pref.getIsLoggedIn());
        assertEquals("", pref.getAccessToken());
        assertEquals("", pref.getUserId());
        assertFalse(pref.isFirstTime());

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals(app.getString(R.string.session_expired),
                ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    @Test
    public void unauthorisedWhileLoggedOutChangesNothing() throws Exception {
        PreferenceManager pref = PreferenceManager.instance(app);
        pref.setFirstTime(false);

        assertEquals(401, courseCallAnsweredUnauthorised().code());

        assertFalse(pref.isFirstTime());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
