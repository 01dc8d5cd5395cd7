package com.midafen.cme.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.midafen.cme.constants.NetworkConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreferenceManagerTest {

    /**
     * SplashActivity sends a fresh install to the walk-through, a logged-in user to the dashboard
     * and anyone else to the login screen; a logout must keep the install-level state.
     */
    @Test
    public void logoutKeepsTheStateThatSplashChoosesBy() {
        PreferenceManager pref = new PreferenceManager(RuntimeEnvironment.getApplication(),
                NetworkConstants.USER_PREF_FILE);
        assertTrue(pref.isFirstTime());

        pref.setFirstTime(false);
        pref.setIsLoggedIn(true);
        pref.setFCMToken("token-1");
        pref.setFirstTimeHome(false);
        pref.ClearSharedPreferences();

        assertFalse(pref.isFirstTime());
        assertFalse(pref.getIsLoggedIn());
        assertEquals("token-1", pref.getFCMToken());
        assertFalse(pref.isFirstTimeHome());
        // the same file that the app's PreferenceManager.instance() reads
        assertFalse(PreferenceManager.instance(RuntimeEnvironment.getApplication()).getIsLoggedIn());
    }
}
