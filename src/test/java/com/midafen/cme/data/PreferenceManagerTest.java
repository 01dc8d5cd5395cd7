package com.midafen.cme.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.midafen.cme.TestSupport;
import com.midafen.cme.constants.NetworkConstants;
import com.midafen.cme.ui.activity.revampedModuleList.model.CourseOrganization;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreferenceManagerTest {

    @Before
    public void newInstall() throws Exception {
        TestSupport.newInstall();
    }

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

    /**
     * ProductSessionService opens a product's session only while its id reads -1 and closes each
     * id it finds; each product must keep its own id.
     */
    @Test
    public void eachProductKeepsItsOwnSessionId() {
        PreferenceManager pref = new PreferenceManager(RuntimeEnvironment.getApplication(),
                NetworkConstants.USER_PREF_FILE);
        assertEquals(-1, pref.getCmeSessionId());
        assertEquals(-1, pref.getMedShotsSessionId());
        assertEquals(-1, pref.getMyPatientsSessionId());
        assertEquals(-1, pref.getQuestProSessionId());
        assertEquals(-1, pref.geteDetailingSessionId());
        assertEquals(-1, pref.getK2pSessionId());
        assertEquals(-1, pref.getProfileSessionId());

        pref.setCmeSessionId(1);
        pref.setMedShotsSessionId(2);
        pref.setMyPatientsSessionId(3);
        pref.setQuestProSessionId(4);
        pref.seteDetailingSessionId(5);
        pref.setK2pSessionId(6);
        pref.setProfileSessionId(7);

        assertEquals(1, pref.getCmeSessionId());
        assertEquals(2, pref.getMedShotsSessionId());
        assertEquals(3, pref.getMyPatientsSessionId());
        assertEquals(4, pref.getQuestProSessionId());
        assertEquals(5, pref.geteDetailingSessionId());
        assertEquals(6, pref.getK2pSessionId());
        assertEquals(7, pref.getProfileSessionId());
    }

    /**
     * What a fresh install reads where nothing was stored yet: SplashActivity counts launches from
     * 1, the dashboard compares the stored app version, the chapter screens name "certifiers",
     * the course list issues certificates automatically, and deep-link targets are absent.
     */
    @Test
    public void freshInstallReadsTheDocumentedDefaults() {
        PreferenceManager pref = new PreferenceManager(RuntimeEnvironment.getApplication(),
                NetworkConstants.USER_PREF_FILE);
        assertEquals(1, pref.getLaunchCount());
        assertEquals(1, pref.getUploadCertLaunchCount());
        assertEquals(20, pref.getCurrentAppVersion());
        assertEquals("certifiers", pref.getCertifiers());
        assertTrue(pref.isAutoCertEnabled());
        assertEquals("0", pref.getSurveyId());
        assertEquals("0", pref.getPollId());
        assertNull(pref.getModule());
        assertNull(pref.getLesson());
        assertNull(pref.getChapter());
        assertNull(pref.getQuizId());
        assertNotNull(pref.getConsultationDetails());
    }

    /**
     * RevampedModuleListActivity stores the course's certifiers; QuizStartFragment reads them back
     * as CourseOrganization objects for its certificate pager.
     */
    @Test
    public void courseCertifiersComeBackAsOrganizations() {
        PreferenceManager pref = new PreferenceManager(RuntimeEnvironment.getApplication(),
                NetworkConstants.USER_PREF_FILE);
        List<CourseOrganization> certifiers = new Gson().fromJson(
                "[{\"name\":\"IMA\",\"image\":\"https://files.example/ima.png\"},{\"name\":\"API\"}]",
                new TypeToken<List<CourseOrganization>>() {
                }.getType());
        pref.setCourseOrganizations(certifiers);

        List<CourseOrganization> read = pref.getCourseOrganizations();
        assertEquals(2, read.size());
        assertEquals("IMA", read.get(0).getName());
        assertEquals("https://files.example/ima.png", read.get(0).getImage());
        assertEquals("API", read.get(1).getName());

        pref.setCourseOrganizations(new ArrayList<>());
        assertTrue(pref.getCourseOrganizations().isEmpty());
    }
}
