package com.midafen.cme.ui.videoCall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.midafen.cme.R;
import com.midafen.cme.TestSupport;
import com.midafen.cme.ui.doctorPaitent.activity.CallSummaryActivity;
import com.midafen.cme.ui.doctorPaitent.model.appointmentModels.DocAppointmentData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class VideoChatViewActivityTest {

    private static final String APPOINTMENT = "{\"id\":77,\"patientId\":501,\"isDoctorConfirmed\":true,"
            + "\"appointmentTime\":\"2030-01-01T10:00:00.000+0000\","
            + "\"userDetails\":{\"userId\":501,\"contactInfo\":{\"name\":\"Asha Rao\",\"mobileNumber\":\"9876543210\"}}}";

    @Before
    public void newInstall() throws Exception {
        TestSupport.newInstall();
    }

    /** The extras that ScheduleAppointmentFragment.onCall puts in. */
    private static VideoChatViewActivity call() {
        Application app = RuntimeEnvironment.getApplication();
        DocAppointmentData appointment = new Gson().fromJson(APPOINTMENT, DocAppointmentData.class);
        Intent intent = new Intent(app, VideoChatViewActivity.class);
        intent.putExtra("bookingId", appointment.getId());
        intent.putExtra("docAppointmentData", new Gson().toJson(appointment));
        VideoChatViewActivity activity = Robolectric.buildActivity(VideoChatViewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void endingTheCallOpensItsSummaryAndAFinishedSummaryClosesTheCall() {
        VideoChatViewActivity activity = call();
        assertEquals("Asha Rao paused the video", ((TextView) activity.findViewById(R.id.videoPaused)).getText().toString());
        assertEquals("Asha Rao muted the audio", ((TextView) activity.findViewById(R.id.audioPaused)).getText().toString());

        activity.findViewById(R.id.btn_call).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("end_call_confirmation");
        assertEquals(activity.getString(R.string.are_you_sure_you_want_to_end_the_call),
                ((TextView) confirm.requireView().findViewById(R.id.title)).getText().toString());
        confirm.requireView().findViewById(R.id.accept).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.IntentForResult summary = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CallSummaryActivity.class.getName(), summary.intent.getComponent().getClassName());
        assertEquals(77L, summary.intent.getLongExtra("bookingId", 0));
        assertEquals(501L, new Gson().fromJson(summary.intent.getStringExtra("docAppointmentData"), DocAppointmentData.class).getPatientId());
        assertFalse(activity.isFinishing());

        shadowOf(activity).receiveResult(summary.intent, Activity.RESULT_OK, new Intent().putExtra("finish", true));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCallWithoutCameraAndMicrophoneIsClosed() {
        VideoChatViewActivity activity = call();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE), Arrays.asList(request.requestedPermissions));
        assertFalse(activity.isFinishing());

        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});

        assertTrue(activity.isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Need permissions"));
    }
}
