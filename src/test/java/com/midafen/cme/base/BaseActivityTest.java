package com.midafen.cme.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.midafen.cme.R;
import com.midafen.cme.TestSupport;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.ui.activity.walkThrough.WalkThroughActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The messages every screen shows through BaseActivity when a call fails or cannot be made.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * PreferenceManager.instance() and BaseActivity's components outlive an application in this
     * JVM; each test is a new install.
     */
    @Before
    public void newInstall() throws Exception {
        TestSupport.newInstall();
    }

    private static String latestToast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    @Test
    public void errorsTellWhetherTheConnectionIsMissing() {
        BaseActivity screen = Robolectric.buildActivity(WalkThroughActivity.class).setup().get();
        PreferenceManager.instance(screen).setIsLoggedIn(true);

        screen.showErrorToast();
        assertEquals(screen.getString(R.string.some_error), latestToast());

        shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        screen.showErrorToast();
        assertEquals(screen.getString(R.string.check_internet), latestToast());

        // a logout needs the server: offline it only says so
        screen.logOut();
        assertEquals(screen.getString(R.string.check_internet), latestToast());
        assertTrue(PreferenceManager.instance(screen).getIsLoggedIn());
        assertEquals(3, ShadowToast.shownToastCount());
    }
}
