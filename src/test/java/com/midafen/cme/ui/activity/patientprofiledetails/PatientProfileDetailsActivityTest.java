package com.midafen.cme.ui.activity.patientprofiledetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.midafen.cme.R;
import com.midafen.cme.TestSupport;
import com.midafen.cme.ui.doctorPaitent.fragment.MessageDialog;
import com.midafen.cme.ui.doctorPaitent.model.UserListData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PatientProfileDetailsActivityTest {

    @Before
    public void newInstall() throws Exception {
        TestSupport.newInstall();
    }

    /** The extra that MyPatientFragment.onItemClicked puts in: the chosen patient as JSON. */
    private static PatientProfileDetailsActivity profileOf(UserListData patient) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, PatientProfileDetailsActivity.class);
        intent.putExtra("patientData", new Gson().toJson(patient));
        PatientProfileDetailsActivity activity = Robolectric.buildActivity(PatientProfileDetailsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsThePatientChosenInMyPatientsAndAsksBeforeBlocking() {
        PatientProfileDetailsActivity activity = profileOf(new UserListData(501, "Asha Rao", "9876543210", "Pune", null, false));
        assertEquals("Asha Rao", text(activity, R.id.tvDoctorName));
        assertEquals("Pune", text(activity, R.id.locationName));
        assertEquals("Block Asha", text(activity, R.id.cardBlockUser));

        activity.findViewById(R.id.cardBlockUser).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment ask = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MessageDialog) {
                ask = (DialogFragment) fragment;
            }
        }
        assertEquals("Block Asha Rao?", ((TextView) ask.requireView().findViewById(R.id.nameWithMessage)).getText().toString());
        assertEquals("BLOCK", ((TextView) ask.requireView().findViewById(R.id.dialogOk)).getText().toString());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent());
    }

    @Test
    public void contactDialsThePatientsNumberOrSaysThereIsNone() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName dialer = new ComponentName("com.example.dialer", "com.example.dialer.Dial");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(dialer);
        IntentFilter dial = new IntentFilter(Intent.ACTION_DIAL);
        dial.addDataScheme("tel");
        dial.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(dialer, dial);

        PatientProfileDetailsActivity withNumber = profileOf(new UserListData(501, "Asha Rao", "9876543210", "Pune", null, false));
        withNumber.findViewById(R.id.cardContactDetails).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, started.getAction());
        assertEquals("tel:9876543210", started.getDataString());

        PatientProfileDetailsActivity withoutNumber = profileOf(new UserListData(502, "Ravi", "", "Pune", null, false));
        withoutNumber.findViewById(R.id.cardContactDetails).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        Toast toast = ShadowToast.getLatestToast();
        assertEquals("Contact details not available!", ((TextView) toast.getView()).getText().toString());
        assertFalse(withoutNumber.isFinishing());
    }
}
