package com.midafen.cme.ui.doctorPaitent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.midafen.cme.R;
import com.midafen.cme.TestSupport;
import com.midafen.cme.model.patientprofiledetails.Content;
import com.midafen.cme.ui.activity.TakeImageBottomSheetActivity;
import com.midafen.cme.ui.activity.patientprofiledetails.viewmodel.PatientProfileViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CallSummaryActivityTest {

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
        intent.putExtra("bookingId", 77L);
        intent.putExtra("docAppointmentData", APPOINTMENT);
        CallSummaryActivity activity = Robolectric.buildActivity(CallSummaryActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The app's toasts are StyleableToasts: a Toast whose view is a styled TextView. */
    private static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return ((TextView) toast.getView()).getText().toString();
    }

    private static void submit(CallSummaryActivity activity, String feedback, float rating) {
        ((TextView) activity.findViewById(R.id.feedBack)).setText(feedback);
        ((RatingBar) activity.findViewById(R.id.rating_bar)).setRating(rating);
        activity.findViewById(R.id.submitSummaryBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theSummaryNeedsAPrescriptionAndFeedbackNeedsARating() {
        CallSummaryActivity activity = summary();
        assertEquals("Asha Rao", ((TextView) activity.findViewById(R.id.userNameTxtVw)).getText().toString());

        submit(activity, "", 0);
        assertEquals("Please upload prescription to continue.", lastToast());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.cardUploadPrescription).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(TakeImageBottomSheetActivity.class.getName(), pick.intent.getComponent().getClassName());
        // the server's answer to the upload
        new ViewModelProvider(activity).get(PatientProfileViewModel.class).imageMutableLiveData.setValue(new Content());
        assertEquals(activity.getString(R.string.prescription_uploaded_successfully), lastToast());

        submit(activity, "Follow up in a week", 0);
        assertEquals("Please give your rating.", lastToast());
        assertFalse(activity.isFinishing());

        submit(activity, "", 0);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("finish", false));
    }

    @Test
    public void backOrConnectNowAsksTheCallToReconnect() {
        CallSummaryActivity back = summary();
        back.onBackPressed();
        assertTrue(back.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(back).getResultCode());
        assertTrue(shadowOf(back).getResultIntent().getBooleanExtra("reConnectCall", false));
        assertFalse(shadowOf(back).getResultIntent().hasExtra("finish"));

        CallSummaryActivity interrupted = summary();
        interrupted.findViewById(R.id.callInterruptedAction).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment)
                interrupted.getSupportFragmentManager().findFragmentByTag("reconnectFragmentDialog");
        sheet.requireView().findViewById(R.id.connectNowBtnAction).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(interrupted.isFinishing());
        assertTrue(shadowOf(interrupted).getResultIntent().getBooleanExtra("reConnectCall", false));
    }
}
