/*
 * Opens the survey list with no test server behind it, so its load fails, and checks the empty
 * state. It then fakes a disconnected network and calls the refresh handler directly. The refresh
 * must stop and show the no-internet toast. A last click on the drawer toggle must finish the
 * screen. Each test starts from a new install through TestSupport.
 */
package com.midafen.cme.ui.survey.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midafen.cme.ShadowRetrofitPlatform;

import com.midafen.cme.R;
import com.midafen.cme.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class SurveyActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void newInstall() throws Exception {
        TestSupport.newInstall();
    }

    /**
     * The dashboard opens the survey list; a failed load shows that there are none, and offline,
     * pulling to refresh only says so.
     */
    @Test
    public void aFailedLoadShowsNoSurveysAndAnOfflineRefreshSaysSo() throws Exception {
        SurveyActivity activity = Robolectric.buildActivity(SurveyActivity.class,
                new Intent(app, SurveyActivity.class)).setup().get();
        assertEquals("QuestPro", ((TextView) activity.findViewById(R.id.profile_name)).getText().toString());

        // Blocks until the Retrofit calls that the screen started on creation have replied, so the
        // checks below see the state after the failed load, not while it is still loading.
        ShadowRetrofitPlatform.awaitReplies();

        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.recycler).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noSurveysFound).getVisibility());

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network becomes a disconnected Wi-Fi NetworkInfo, so a connectivity check
        // during the refresh reads no connection.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe_container);
        // Turned on by hand first, so the isRefreshing check below shows that onRefresh turned it
        // off.
        swipe.setRefreshing(true);
        // Called directly instead of through a pull gesture, and idle then runs anything it
        // posted.
        activity.onRefresh();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(swipe.isRefreshing());
        Toast toast = ShadowToast.getLatestToast();
        // The toast's view is cast to TextView to read its message, which holds only for toasts
        // built with a plain text view.
        assertEquals(app.getString(R.string.check_internet), ((TextView) toast.getView()).getText().toString());

        activity.findViewById(R.id.drawer_toggle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
