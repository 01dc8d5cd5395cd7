/*
 * Checks which config MidafenApplication gives the screens when no remote-config server answers.
 * On a first start they get the built-in texts and flavour values; when an earlier run left
 * configs in the preferences, they get those saved copies. Each test names its own Application
 * subclass. NewProcess clears the static config, the analytics and the JVM-wide caches before
 * onCreate, so each start behaves like a fresh process. The main looper is idled before the
 * asserts so that the fetch's outcome is applied first.
 */
package com.midafen.cme.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.midafen.cme.TestSupport;
import com.midafen.cme.constants.FlavourConstants;
import com.midafen.cme.data.PreferenceManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


/**
 * The start of the app with no remote-config server: the screens read their texts and update
 * rules from MidafenApplication.appConfigModel and flavourConfigModel.
 */
@RunWith(RobolectricTestRunner.class)
public class MidafenApplicationTest {

    /**
     * Set by NewProcessWithSavedConfig while the application starts, so the test can compare the
     * preferences with exactly what was saved.
     */
    static String savedAppConfig;
    /**
     * The built-in flavour config with the store version raised from 34 to 95, so reading 95 later
     * proves that the value came from the saved copy.
     */
    static final String SAVED_FLAVOUR_CONFIG = FlavourConstants.FLAVOUR_CONFIG
            .replace("\"appCurrentPlayStoreVersion\": 34", "\"appCurrentPlayStoreVersion\": 95");

    /**
     * A new process: the statics that an earlier application left in this JVM are gone.
     */
    public static class NewProcess extends MidafenApplication {
        @Override
        public void onCreate() {
            try {
                // Runs before super.onCreate so that PreferenceManager and the other caches do not
                // carry an earlier test's state.
                TestSupport.newInstall();
            } catch (ReflectiveOperationException e) {
                // onCreate cannot throw a checked exception, so a reflection failure is rethrown
                // as an AssertionError.
                throw new AssertionError(e);
            }
            // These statics outlive a test in the same JVM; nulling them makes this start rebuild
            // them, as a new process would.
            appConfigModel = null;
            flavourConfigModel = null;
            weAnalytics = null;
            // A hook where subclasses seed preferences after the reset and before super.onCreate
            // reads them.
            beforeStart();
            super.onCreate();
        }

        void beforeStart() {
        }
    }

    /** A new process after a run that had fetched and saved a config. */
    public static class NewProcessWithSavedConfig extends NewProcess {
        @Override
        void beforeStart() {
            PreferenceManager pref = PreferenceManager.instance(this);
            // Takes the stored app config text and swaps in a new contact number and a resend time
            // of 45, so values read from the saved copy differ from the built-in ones.
            savedAppConfig = pref.getAppConfig()
                    .replace("\"08000000000\"", "\"08012345678\"")
                    .replace("\"resendOTPtimeInSeconds\": 30", "\"resendOTPtimeInSeconds\": 45");
            pref.setAppConfig(savedAppConfig);
            pref.setFlavourConfig(SAVED_FLAVOUR_CONFIG);
        }
    }

    /** The next application in this JVM starts with its own preferences. */
    @After
    public void endProcess() throws Exception {
        // Clears the JVM-wide state after each test so that the next application in this JVM
        // starts with its own preferences.
        TestSupport.newInstall();
    }

    private static void letTheConfigFetchFinish() {
        // idle runs every task already due on the paused main looper, including the handling of
        // the config fetch's result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @Config(application = NewProcess.class)
    public void firstStartGivesTheScreensTheBuiltInConfig() {
        letTheConfigFetchFinish();

        assertSame(RuntimeEnvironment.getApplication(), MidafenApplication.getInstance());
        assertNotNull(MidafenApplication.weAnalytics);
        assertEquals("08000000000", MidafenApplication.appConfigModel.getContactPhoneNo());
        assertEquals(30, MidafenApplication.appConfigModel.getResendOTPtimeInSeconds());
        assertNotNull(MidafenApplication.appConfigModel.getShareChapterBody());
        assertEquals(34, MidafenApplication.flavourConfigModel.getAppCurrentPlayStoreVersion());
    }

    @Test
    @Config(application = NewProcessWithSavedConfig.class)
    public void aFailedFetchKeepsTheSavedConfig() {
        letTheConfigFetchFinish();

        // The new number and 45 show that the screens got the saved copy, not the built-in
        // "08000000000" and 30.
        assertEquals("08012345678", MidafenApplication.appConfigModel.getContactPhoneNo());
        assertEquals(45, MidafenApplication.appConfigModel.getResendOTPtimeInSeconds());
        assertEquals(95, MidafenApplication.flavourConfigModel.getAppCurrentPlayStoreVersion());
        PreferenceManager pref = PreferenceManager.instance(RuntimeEnvironment.getApplication());
        // The saved texts are expected to be unchanged after the fetch fails.
        assertEquals(savedAppConfig, pref.getAppConfig());
        assertEquals(SAVED_FLAVOUR_CONFIG, pref.getFlavourConfig());
    }
}
