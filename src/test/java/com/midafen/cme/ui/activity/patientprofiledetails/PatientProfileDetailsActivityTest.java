/*
 * Robolectric tests for the patient profile screen's contact card. Each test starts from the state
 * TestSupport.newInstall sets up. profileOf serialises a UserListData with Gson into the
 * "patientData" extra, takes the activity through setup and drains the main looper before
 * returning it. The one test registers a dialer, then opens two profiles: one whose number leads
 * to a dial intent, and one with an empty number that leads to a toast instead.
 */
package com.midafen.cme.ui.activity.patientprofiledetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;


import com.google.gson.Gson;
import com.midafen.cme.R;
import com.midafen.cme.TestSupport;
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
        // Runs before every test, so a profile opened in one test does not see stored state left
        // by another.
        TestSupport.newInstall();
    }

    /** The extra that MyPatientFragment.onItemClicked puts in: the chosen patient as JSON. */
    private static PatientProfileDetailsActivity profileOf(UserListData patient) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, PatientProfileDetailsActivity.class);
        intent.putExtra("patientData", new Gson().toJson(patient));
        PatientProfileDetailsActivity activity = Robolectric.buildActivity(PatientProfileDetailsActivity.class, intent).setup().get();
        // Draining the main looper runs work posted during create, start and resume before the
        // caller reads any view.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void contactDialsThePatientsNumberOrSaysThereIsNone() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName dialer = new ComponentName("com.example.dialer", "com.example.dialer.Dial");
        // Registers an activity that accepts ACTION_DIAL with a tel: URI in the default category,
        // so a dial intent has somewhere to resolve.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(dialer);
        IntentFilter dial = new IntentFilter(Intent.ACTION_DIAL);
        dial.addDataScheme("tel");
        dial.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(dialer, dial);

        // The number 9876543210 should come back as the URI tel:9876543210 in the intent the card
        // starts.
        PatientProfileDetailsActivity withNumber = profileOf(new UserListData(501, "Asha Rao", "9876543210", "Pune", null, false));
        withNumber.findViewById(R.id.cardContactDetails).performClick();
        // getNextStartedActivity removes the intent it returns, so the later null check sees only
        // what the second click started.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, started.getAction());
        assertEquals("tel:9876543210", started.getDataString());

        // Same city and flags as the first patient, but an empty phone string.
        PatientProfileDetailsActivity withoutNumber = profileOf(new UserListData(502, "Ravi", "", "Pune", null, false));
        withoutNumber.findViewById(R.id.cardContactDetails).performClick();
        // Null means the click on an empty number started no activity, not even the dialer
        // registered above.
        assertNull(shadowOf(app).getNextStartedActivity());
        Toast toast = ShadowToast.getLatestToast();
        assertEquals("Contact details not available!", ((TextView) toast.getView()).getText().toString());
        // The toast is shown but the screen stays open.
        assertFalse(withoutNumber.isFinishing());
    }
}
