/*
 * Checks the home tab that HomeActivity hosts in its fragment container, with Robolectric running
 * the activity and no server involved. Each test starts from a fresh install with a signed-in user
 * written to preferences, builds the activity, then hands course JSON straight to the fragment
 * through setHomeData, as the presenter would. After each hand-over the main looper is drained and
 * the root view is measured and laid out at a fixed size, so RecyclerView rows exist before the
 * assertions read them. The cases cover an offline start, no courses, several enrolled courses,
 * the two certificate dialogs and an invited course reached through a saved slug.
 */
package com.midafen.cme.ui.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.midafen.cme.R;
import com.midafen.cme.TestSupport;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.model.HomeNew.HomeDetails;
import com.midafen.cme.ui.activity.navigationDrawer.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Course fixtures that Gson parses into HomeDetails. The three ENROLLED ones differ only in
     * id, name, slug and progress. PASSED adds a certificate link and isCertificateEligible false,
     * which leads to the certificate dialogs.
     */
    private static final String ENROLLED = "{\"id\":11,\"name\":\"ECG Basics\",\"slug\":\"ecg-basics\",\"progress\":45,"
            + "\"userCourseStatus\":\"ENROLLED\",\"courseOrganizations\":[]}";
    private static final String ENROLLED_2 = "{\"id\":12,\"name\":\"Diabetes Care\",\"slug\":\"diabetes-care\",\"progress\":0,"
            + "\"userCourseStatus\":\"ENROLLED\",\"courseOrganizations\":[]}";
    private static final String ENROLLED_3 = "{\"id\":13,\"name\":\"Asthma\",\"slug\":\"asthma\",\"progress\":90,"
            + "\"userCourseStatus\":\"ENROLLED\",\"courseOrganizations\":[]}";
    private static final String PASSED = "{\"id\":21,\"name\":\"Hypertension\",\"slug\":\"hypertension\",\"progress\":100,"
            + "\"userCourseStatus\":\"PASSED\",\"courseCompletionCertificate\":\"https://certs.example/21.pdf\","
            + "\"isCertificateEligible\":false,\"courseOrganizations\":[]}";

    private Application app;
    private PreferenceManager pref;

    /**
     * PreferenceManager.instance() and BaseActivity's components outlive an application in this
     * JVM; each test is a new install.
     */
    @Before
    public void newInstall() throws Exception {
        // Runs before instance() is read, so pref refers to this test's install rather than a
        // singleton left from an earlier one.
        TestSupport.newInstall();

        app = RuntimeEnvironment.getApplication();
        pref = PreferenceManager.instance(app);
        // Not first time, logged in and holding a token, so HomeActivity opens straight onto its
        // home tab instead of an onboarding or sign-in flow.
        pref.setFirstTime(false);
        pref.setIsLoggedIn(true);
        pref.setUserId("42");
        pref.setMobileNumber("9876543210");
        pref.setUserName("Asha");
        pref.setAccessToken("token-1");
        // The stored app version is what startHomeTab relies on for the case where no update is
        // due.
        pref.setCurrentAppVersion(91);
    }

    /** The home tab as HomeActivity shows it when no update is due. */
    private HomeFragment startHomeTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
        // setup() commits the fragment transaction but work can still be queued; draining the
        // looper lets findFragmentById return the HomeFragment.
        shadowOf(Looper.getMainLooper()).idle();
        return (HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The course list as the presenter hands it over after a 200. */
    private static void load(HomeFragment tab, String json) {
        // Fields absent from the JSON stay at Gson's defaults. For example, "completed" is missing
        // in the paging test.
        tab.setHomeData(new Gson().fromJson(json, HomeDetails.class));
        shadowOf(Looper.getMainLooper()).idle();
        View root = tab.requireView();
        // RecyclerView creates its child rows only when laid out. An exact 1080 by 1920 measure
        // and layout makes getChildAt(0) return a real row.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void offlineTheHomeTabHidesItsContentAndAsksToCheckTheConnection() {
        // With a null active network, the connectivity check sees the device as offline from the
        // moment the activity is built.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        HomeFragment tab = startHomeTab();

        assertEquals(View.GONE, tab.requireView().findViewById(R.id.home_root).getVisibility());
        assertEquals(app.getString(R.string.check_internet),
                ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    @Test
    public void withoutCoursesTheTabSaysSo() {
        HomeFragment tab = startHomeTab();

        // Both lists are present but empty. This differs from the paging test, where one list is
        // absent altogether.
        load(tab, "{\"enrolled\":[],\"completed\":[]}");

        View root = tab.requireView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.lottieNoCME).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.no_enrolled_course_txt).getVisibility());
        // The empty-state wording comes from the activity's app config rather than a string
        // resource, so the test compares it with that value.
        assertEquals(((HomeActivity) tab.requireActivity()).appConfigModel.getNoCmeEnrolled(),
                text(root, R.id.no_enrolled_course_txt));
        // HomeActivity.isLoaded is a static flag that is read directly. Tests that depend on it,
        // such as MyCmeJobTest, reset it first.
        assertTrue(HomeActivity.isLoaded);
    }

    @Test
    public void severalEnrolledCoursesArePagedWithACounter() {
        HomeFragment tab = startHomeTab();

        load(tab, "{\"enrolled\":[" + ENROLLED + "," + ENROLLED_2 + "," + ENROLLED_3 + "]}");
        View root = tab.requireView();
        // Three enrolled courses give a pager counter of current page over total, starting at 1 of
        // 3.
        assertEquals("1 / 3", text(root, R.id.textContent));
        assertEquals(View.VISIBLE, root.findViewById(R.id.llPreviousNext).getVisibility());
        // With only enrolled courses given, the tabs between the lists stay hidden.
        assertEquals(View.GONE, root.findViewById(R.id.tab_layout).getVisibility());
    }

    @Test
    public void aCertificateNotYetEarnedExplainsWhyAndOffersTheUpload() {
        HomeFragment tab = startHomeTab();
        load(tab, "{\"completed\":[" + PASSED + "]}");
        // Only one completed course is given, so row 0 is the PASSED course.
        View row = ((RecyclerView) tab.requireView().findViewById(R.id.recycler_course_detail)).getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_download_cme_certificate).getVisibility());

        // No registration certificate is saved yet, so the click shows the dialog tagged
        // certificate_error_dialog in its upload form.
        row.findViewById(R.id.download_cme_certificate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment upload = (DialogFragment) tab.requireActivity().getSupportFragmentManager()
                .findFragmentByTag("certificate_error_dialog");
        assertNotNull(upload);
        assertEquals(app.getString(R.string.upload_cert), text(upload.requireView(), R.id.title));
        assertEquals(View.VISIBLE, upload.requireView().findViewById(R.id.upload_image).getVisibility());
        // Cancelling removes the first dialog, so the lookup by the same tag below finds the
        // second dialog and not the stale one.
        upload.requireView().findViewById(R.id.cancel_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Once a registration certificate is saved, the same click shows the same tag with the
        // verification-pending title and a submit button.
        pref.setRegCertificate("https://certs.example/reg-42.jpg");
        row.findViewById(R.id.download_cme_certificate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment pending = (DialogFragment) tab.requireActivity().getSupportFragmentManager()
                .findFragmentByTag("certificate_error_dialog");
        assertEquals(app.getString(R.string.verification_pending), text(pending.requireView(), R.id.title));
        assertEquals(View.VISIBLE, pending.requireView().findViewById(R.id.submit_btn).getVisibility());
    }

    @Test
    public void aLinkedCourseStillAwaitingItsInviteSaysSo() {
        // A slug and module saved as a link leaves them. The slug matches ENROLLED's course, so
        // loading that course triggers the link handling.
        pref.setSlug("ecg-basics");
        pref.setModule("7");
        HomeFragment tab = startHomeTab();

        // Only the status is swapped, turning the linked course into INVITED.
        load(tab, "{\"enrolled\":[" + ENROLLED.replace("\"ENROLLED\"", "\"INVITED\"") + "]}");

        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals(app.getString(R.string.waiting_for_app_heading), text(alert.getWindow().getDecorView(), androidx.appcompat.R.id.alertTitle));
        assertEquals(((HomeActivity) tab.requireActivity()).appConfigModel.getEnrollStatusInvitedMsg(),
                text(alert.getWindow().getDecorView(), android.R.id.message));
        // After the alert, the saved link is consumed: the slug reads back as an empty string and
        // the module as null.
        assertEquals("", pref.getSlug());
        assertNull(pref.getModule());
    }
}
