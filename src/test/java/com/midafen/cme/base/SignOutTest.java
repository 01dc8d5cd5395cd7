/*
 * Drives the app against the TestServer rule to check how a session ends, both when the server has
 * revoked the stored access token and when the doctor logs out from the profile screen. Each test
 * starts signed in with the walk-through marked seen, so a launch never goes to it. TestServer's
 * open, launch and awaitScreen follow the screens the app starts. Each test then checks that the
 * login flag is cleared and that a fresh launch lands on LoginActivity.
 */
package com.midafen.cme.base;

import static com.midafen.cme.TestServer.awaitScreen;
import static com.midafen.cme.TestServer.launch;
import static com.midafen.cme.TestServer.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.midafen.cme.R;
import com.midafen.cme.ShadowRetrofitPlatform;
import com.midafen.cme.TestServer;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.ui.activity.newLoginWithOtp.LoginActivity;
import com.midafen.cme.ui.profile.ProfileLatestActivity;
import com.midafen.cme.utils.Utils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The end of a session (job 5): a token the server no longer knows, and the logout. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class SignOutTest {

    /**
     * The rule supplies the stub server that the app's Retrofit calls reach; its server field is
     * the stub itself, whose revoke makes it forget a token.
     */
    @Rule
    public TestServer server = new TestServer();

    private Application app;
    private PreferenceManager pref;

    /**
     * The order matters: signIn stores a token first, and pref is read after it, so getAccessToken
     * returns that token.
     */
    @Before
    public void signIn() {
        app = RuntimeEnvironment.getApplication();
        server.signIn(app, "2015550123");
        pref = PreferenceManager.instance(app);
        pref.setFirstTime(false);
    }

    @Test
    public void aRevokedTokenEndsTheSessionAtTheNextCall() throws Exception {
        // Revoking before the launch means the dashboard's very first calls are the ones answered
        // 401.
        server.server.revoke(pref.getAccessToken());
        // The start opens the dashboard; its calls are answered 401.
        open(launch());
        assertEquals(LoginActivity.class.getName(), awaitScreen().getComponent().getClassName());
        assertFalse(pref.getIsLoggedIn());
        // The session-expired toast need not be the latest one shown, so every toast shown so far
        // is scanned for its text.
        boolean told = false;
        for (Toast toast : shadowOf(app).getShownToasts()) {
            told |= app.getString(R.string.session_expired).equals(((TextView) toast.getView()).getText().toString());
        }
        assertTrue(told);
        // A second launch shows that the cleared state persists: the start goes to the login, not
        // back to the dashboard.
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void logoutRevokesTheTokenAndTheNextStartShowsTheLogin() throws Exception {
        // The token is captured before the logout so the server can afterwards be asked with it
        // directly.
        String token = pref.getAccessToken();
        ProfileLatestActivity profile = open(new Intent(app, ProfileLatestActivity.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the screen takes a click a second
        profile.findViewById(R.id.tvLogOut).performClick();
        // The logout asks for confirmation in a dialog; clicking its yes button is what starts the
        // logout.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertEquals(LoginActivity.class.getName(), awaitScreen().getComponent().getClassName());
        assertFalse(pref.getIsLoggedIn());
        // Calling the server with the old token and getting 401 shows that the server revoked it,
        // not just that the app forgot it locally.
        assertEquals(401, Utils.initializeRetro().checkIsUpdateRequired(token, null, "91").execute().code());
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());
    }
}
