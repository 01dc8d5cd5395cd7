/*
 * Checks that when the server's minimum app version is above the app's own, the dashboard shows a
 * ForcedUpdateDialog under the tag force_update, and that the dialog is showing and cannot be
 * cancelled.
 */
package com.midafen.cme.ui.activity.dashboard;

import static com.midafen.cme.TestServer.launch;
import static com.midafen.cme.TestServer.open;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.midafen.cme.ShadowRetrofitPlatform;
import com.midafen.cme.TestServer;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.ui.activity.navigationDrawer.ForcedUpdateDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The server's minimum app version (job 6). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class ForcedUpdateTest {

    @Rule
    public TestServer server = new TestServer();

    @Test
    public void aMinimumAboveTheAppsVersionForcesTheUpdate() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server.signIn(app, "2015550123");
        // The first-time flag is turned off before launch, so the run starts as a repeat launch
        // rather than a first one.
        PreferenceManager.instance(app).setFirstTime(false);
        // The app is version 91.
        server.server.data.addProperty("minAppVersion", 92);
        DashBoardActivity dashboard = open(launch());
        // The dialog comes only after the server's reply, so the test waits for the fragment
        // instead of looking at once.
        TestServer.await(() -> dashboard.getSupportFragmentManager().findFragmentByTag("force_update") instanceof ForcedUpdateDialog);
        ForcedUpdateDialog dialog = (ForcedUpdateDialog) dashboard.getSupportFragmentManager().findFragmentByTag("force_update");
        assertTrue(dialog.getDialog().isShowing());
        assertFalse(dialog.isCancelable());
    }
}
