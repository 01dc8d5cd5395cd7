/*
 * Drives the My patients list in DoctorPatientActivity, opened by PatientHome.open against
 * TestServer, through search, a patient's profile and blocking. profileOf types a name, waits for
 * exactly one match, clicks it and builds PatientProfileDetailsActivity from the intent started
 * for a result. blockOrUnblock confirms the MessageDialog and waits for the button label to
 * change. It then presses back and hands the profile's result to the home activity by hand, which
 * makes the list reload. Both helpers use the home and patients fields, which the test sets before
 * calling them.
 */
package com.midafen.cme.ui.fragment.mypatients;

import static com.midafen.cme.ui.doctorPaitent.PatientHome.shown;
import static com.midafen.cme.ui.doctorPaitent.PatientHome.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.midafen.cme.R;
import com.midafen.cme.ShadowRetrofitPlatform;
import com.midafen.cme.TestServer;
import com.midafen.cme.TestSupport;
import com.midafen.cme.ui.activity.patientprofiledetails.PatientProfileDetailsActivity;
import com.midafen.cme.ui.doctorPaitent.PatientHome;
import com.midafen.cme.ui.doctorPaitent.activity.DoctorPatientActivity;
import com.midafen.cme.ui.doctorPaitent.fragment.MessageDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class MyPatientFragmentTest {

    @Rule
    public TestServer server = new TestServer();

    private DoctorPatientActivity home;
    private RecyclerView patients;

    /** Searches My patients for a name and opens the profile of the first patient found. */
    private PatientProfileDetailsActivity profileOf(String name) throws InterruptedException {
        ((EditText) home.findViewById(R.id.searchUser)).setText(name);
        // The search narrows the list to one row, so row 0 is the patient searched for.
        TestServer.await(() -> patients.getAdapter().getItemCount() == 1);
        TestSupport.row(patients, 0).performClick();
        // The profile is started for a result, and that result is delivered back later in
        // blockOrUnblock.
        Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
        PatientProfileDetailsActivity profile = Robolectric.buildActivity(PatientProfileDetailsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return profile;
    }

    /** Blocks or unblocks from the profile, then goes back to My patients, which reads the list again. */
    private void blockOrUnblock(PatientProfileDetailsActivity profile, String label) throws InterruptedException {
        assertEquals(label, text(profile.getWindow().getDecorView(), R.id.cardBlockUser));
        profile.findViewById(R.id.cardBlockUser).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shown(profile.getSupportFragmentManager(), MessageDialog.class).requireView().findViewById(R.id.dialogOk).performClick();
        // The label flips once the server has accepted the block or unblock, so the test polls for
        // that change.
        TestServer.await(() -> !text(profile.getWindow().getDecorView(), R.id.cardBlockUser).equals(label));
        profile.onBackPressed();
        // The two activities were built separately, so the profile's result code and intent are
        // passed to the home activity explicitly to trigger its result handling.
        shadowOf(home).receiveResult(profile.getIntent(), shadowOf(profile).getResultCode(), shadowOf(profile).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPatientFoundByNameShowsTheirRecordsAndBlockingShowsInTheList() throws Exception {
        home = PatientHome.open(server);
        // The bottom-nav item switches to the My patients list. Its adapter fills only after the
        // server's reply.
        home.findViewById(R.id.btm_nav_my_new_patient).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        patients = home.findViewById(R.id.rvMyPatient);
        TestServer.await(() -> patients.getAdapter().getItemCount() == 3);
        // The followers count matches the three patients in the list.
        assertEquals("3 followers", text(home.getWindow().getDecorView(), R.id.followersCount));

        PatientProfileDetailsActivity meera = profileOf("meera");
        View page = meera.getWindow().getDecorView();
        assertEquals("Meera Iyer", text(page, R.id.tvDoctorName));
        RecyclerView records = meera.findViewById(R.id.rvPatientRecord);
        TestServer.await(() -> records.getAdapter().getItemCount() == 2);
        assertEquals(meera.getString(R.string.report), text(TestSupport.row(records, 0), R.id.title));
        assertEquals(meera.getString(R.string.prescription), text(TestSupport.row(records, 1), R.id.title));

        blockOrUnblock(meera, "Block Meera");
        // Blocking adds one entry to the server's patientBlocks array.
        assertEquals(1, server.server.array("patientBlocks").size());
        // back on My patients, the list is read again (all of it)
        TestServer.await(() -> patients.getAdapter().getItemCount() == 3
                && TestSupport.row(patients, 0).findViewById(R.id.blockedArea).getVisibility() == View.VISIBLE);

        // A fresh profile is opened, so its button now offers to unblock.
        blockOrUnblock(profileOf("meera"), "Unblock Meera");
        // Unblocking removes the entry, leaving the server's patientBlocks array empty.
        assertTrue(server.server.array("patientBlocks").isEmpty());
        TestServer.await(() -> patients.getAdapter().getItemCount() == 3
                && TestSupport.row(patients, 0).findViewById(R.id.blockedArea).getVisibility() == View.GONE);
    }
}
