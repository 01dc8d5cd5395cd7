/*
 * Checks the MedShots feed when no server answers. A load that fails hides the load-more view and
 * shows the app's some_error toast. With the network reported as disconnected, the screen shows an
 * offline dialog, and its retry button shows a fresh dialog. Before each test, newInstall resets
 * the app and stores an access token and a user id, so the feed starts as it would for a signed-in
 * doctor.
 */
package com.midafen.cme.ui.activity.feeds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.midafen.cme.ShadowRetrofitPlatform;
import com.midafen.cme.R;
import com.midafen.cme.TestSupport;
import com.midafen.cme.data.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/**
 * The MedShots feed when its server can't be had: a failed load and the offline dialog (MedShotsTest
 * drives the feed through the server).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class FeedsActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private PreferenceManager pref;

    @Before
    public void newInstall() throws Exception {
        TestSupport.newInstall();
        pref = PreferenceManager.instance(app);
        pref.setAccessToken("token-1");
        pref.setUserId("42");
    }

    /** As the dashboard opens it. */
    private FeedsActivity open() {
        FeedsActivity activity = Robolectric.buildActivity(FeedsActivity.class, new Intent(app, FeedsActivity.class)).setup().get();
        // Idling runs the work the activity posted while being set up, before the test looks at
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void aFailedLoadSaysSo() throws Exception {
        FeedsActivity activity = open();

        // Lets the feed's failed request come back and be handled before the view and the toast
        // are checked.
        ShadowRetrofitPlatform.awaitReplies();

        assertEquals(View.GONE, activity.findViewById(R.id.load_more).getVisibility());
        assertEquals(app.getString(R.string.some_error), ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    @Test
    public void offlineTheFeedOffersToTryAgain() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The connectivity shadow reports a Wi-Fi network in the DISCONNECTED state as the active
        // one, so the device appears offline when the feed opens.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        open();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Internet connection not available.", text(dialog.getWindow().getDecorView(), android.R.id.message));

        // The network is still disconnected after the retry, so a new dialog appears rather than
        // the old one being shown again, and its button reads Try Again.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotSame(dialog, again);
        assertTrue(again.isShowing());
        assertEquals("Try Again", again.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }
}
