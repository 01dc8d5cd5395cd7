/*
 * Checks two server-side rules, using the same TestServer rule and Retrofit shadow as MyCmeJobTest
 * and its openMyCme helper. The first test marks reward 1 as given on the server before the reward
 * link is followed. It then checks that confirming the honorarium starts no activity and leaves no
 * reward id saved. The second test marks the second doctor's email as verified and checks that the
 * dashboard's update list is down to one item, whose click opens the file-type chooser.
 */
package com.midafen.cme.ui.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.midafen.cme.R;
import com.midafen.cme.ShadowRetrofitPlatform;
import com.midafen.cme.TestServer;
import com.midafen.cme.TestSupport;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.ui.activity.dashboard.DashBoardActivity;
import com.midafen.cme.ui.activity.navigationDrawer.HomeActivity;
import com.midafen.cme.utils.Utils;
import com.midafen.stubserver.CmeServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The server's rules under the dashboard and My CME. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class MyCmeRulesTest {

    @Rule
    public TestServer server = new TestServer();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void anHonorariumConfirmedBeforeIsDroppedWithoutTheCongratulation() throws InterruptedException {
        // The change is made before openMyCme, so the server already records the reward as given
        // when the prompt is confirmed.
        CmeServer.find(server.server.array("surveyRewards"), "id", 1).addProperty("isGiven", true);
        HomeActivity.isLoaded = false;
        Utils.getDeepLinkData("https://app.example/survey/reward/1", PreferenceManager.instance(app));
        MyCmeJobTest.openMyCme(server, "2015550123");

        // Picks the honorarium prompt among all shown dialogs by its dialog_desc view, rather than
        // relying on it being the latest dialog.
        Dialog honorarium = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.dialog_desc) != null).findFirst().get();
        honorarium.findViewById(R.id.dialog_true_button).performClick();
        TestServer.await(() -> !honorarium.isShowing());
        // A null result means no congratulation screen was started after the confirmation.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(TextUtils.isEmpty(PreferenceManager.instance(app).getRewardId()));
    }

    @Test
    public void theDashboardListsOnlyWhatTheDoctorStillHasToDo() throws InterruptedException {
        // the second doctor's email verified since the seed, as the profile's verification does
        CmeServer.find(server.server.array("users"), "id", 2).addProperty("emailVerified", true);
        server.signIn(app, "2025550143");
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class, new Intent(app, DashBoardActivity.class)).setup().get();
        RecyclerView updates = dashboard.findViewById(R.id.updateCenterRecyclerVw);
        TestServer.await(() -> updates.getAdapter() != null);
        dashboard.getTimer().cancel();
        // With the email already verified, only one update item is left for this doctor.
        assertEquals(1, updates.getAdapter().getItemCount());
        TestSupport.row(updates, 0).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The chooser is a fragment in the dashboard's own fragment manager, found by its tag
        // after the looper has run.
        assertTrue(dashboard.getSupportFragmentManager().findFragmentByTag("file_type_chooser_dialog") != null);
    }
}
