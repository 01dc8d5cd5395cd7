/*
 * Starts CallSummaryActivity directly with a booking id and a JSON appointment, as extras. It
 * checks that the back button and the reconnect sheet's connect-now button each finish the
 * activity with a result that asks for the call to reconnect. No server rule is used, and each
 * case opens a fresh activity after TestSupport.newInstall.
 */
package com.midafen.cme.ui.doctorPaitent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;


import com.midafen.cme.R;
import com.midafen.cme.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CallSummaryActivityTest {

    /**
     * The appointment id, 77, matches the bookingId extra, and it is patient 501's appointment
     * with the doctor already confirmed.
     */
    private static final String APPOINTMENT = "{\"id\":77,\"patientId\":501,\"isDoctorConfirmed\":true,"
            + "\"appointmentTime\":\"2030-01-01T10:00:00.000+0000\","
            + "\"userDetails\":{\"userId\":501,\"contactInfo\":{\"name\":\"Asha Rao\",\"mobileNumber\":\"9876543210\"}}}";

    @Before
    public void newInstall() throws Exception {
        TestSupport.newInstall();
    }

    /** The extras that VideoChatViewActivity.onConfirm puts in when a call ends. */
    private static CallSummaryActivity summary() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, CallSummaryActivity.class);
        // The id is sent as a long (77L), so the extra is stored with long type rather than int.
        intent.putExtra("bookingId", 77L);
        intent.putExtra("docAppointmentData", APPOINTMENT);
        CallSummaryActivity activity = Robolectric.buildActivity(CallSummaryActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void backOrConnectNowAsksTheCallToReconnect() {
        CallSummaryActivity back = summary();
        // Back finishes the activity with RESULT_OK and reConnectCall true, and puts no "finish"
        // extra.
        back.onBackPressed();
        assertTrue(back.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(back).getResultCode());
        assertTrue(shadowOf(back).getResultIntent().getBooleanExtra("reConnectCall", false));
        assertFalse(shadowOf(back).getResultIntent().hasExtra("finish"));

        // A second activity is needed because the first one is already finishing.
        CallSummaryActivity interrupted = summary();
        interrupted.findViewById(R.id.callInterruptedAction).performClick();
        // Idling commits the dialog fragment's transaction, so that the lookup by tag can find it.
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment)
                interrupted.getSupportFragmentManager().findFragmentByTag("reconnectFragmentDialog");
        // requireView throws if the sheet has no view, which would fail the test at this step.
        sheet.requireView().findViewById(R.id.connectNowBtnAction).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(interrupted.isFinishing());
        assertTrue(shadowOf(interrupted).getResultIntent().getBooleanExtra("reConnectCall", false));
    }
}
