/*
 * Calls a booked patient from the doctor's schedule and follows the call to its end against a
 * TestServer. The call's token arrives through the activity's ScheduleAppointmentViewModel, and
 * the patient's records open in a dialog. Ending the call starts the summary, which refuses to
 * submit until it has a prescription and a rating, then stores a review on the server. The second
 * test denies one permission and checks that the call closes. Both tests reach the call through
 * call(), which opens the schedule with ScheduleAppointmentFragmentTest's helper and builds the
 * activity from the intent its call button started.
 */
package com.midafen.cme.ui.videoCall;

import static com.midafen.cme.ui.doctorPaitent.PatientHome.text;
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
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.midafen.cme.R;
import com.midafen.cme.ShadowRetrofitPlatform;
import com.midafen.cme.TestServer;
import com.midafen.cme.TestSupport;
import com.midafen.cme.ui.doctorPaitent.activity.CallSummaryActivity;
import com.midafen.cme.ui.doctorPaitent.activity.DoctorPatientActivity;
import com.midafen.cme.ui.doctorPaitent.fragment.ScheduleAppointmentFragmentTest;
import com.midafen.cme.ui.doctorPaitent.model.videoModel.AgoraTokenResponse;
import com.midafen.cme.ui.doctorPaitent.viewModel.ScheduleAppointmentViewModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class VideoChatViewActivityTest {

    @Rule
    public TestServer server = new TestServer();

    /** Calls the first appointment of the schedule (Meera Iyer's, already live). */
    private VideoChatViewActivity call() throws InterruptedException {
        // A one-element array that openSchedule fills with the home activity it builds, so the
        // intent can be read from that activity's shadow.
        DoctorPatientActivity[] home = new DoctorPatientActivity[1];
        View schedule = ScheduleAppointmentFragmentTest.openSchedule(server, home);
        // The call button of the first appointment row.
        TestSupport.row(schedule.findViewById(R.id.rvAppointmentList), 0).findViewById(R.id.callActionVw).performClick();
        Intent intent = shadowOf(home[0]).getNextStartedActivity();
        VideoChatViewActivity call = Robolectric.buildActivity(VideoChatViewActivity.class, intent).setup().get();
        // Runs what the activity posted while it was starting, before callers look at it.
        shadowOf(Looper.getMainLooper()).idle();
        return call;
    }

    private static String lastToast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    private static void submit(CallSummaryActivity summary, String feedback, float rating) {
        ((TextView) summary.findViewById(R.id.feedBack)).setText(feedback);
        ((RatingBar) summary.findViewById(R.id.rating_bar)).setRating(rating);
        // Feedback and rating are set first, then the click's posted work is run, so the caller
        // can read the toast or the finish that followed.
        summary.findViewById(R.id.submitSummaryBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aCallGetsItsTokenShowsTheRecordsAndItsSummaryKeepsThePrescriptionAndTheReview() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the call is built. Without them the activity requests them, as the second
        // test shows.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VideoChatViewActivity call = call();
        // Scoped to the call activity, so it resolves in the activity's own ViewModelStore.
        ScheduleAppointmentViewModel calls = new ViewModelProvider(call).get(ScheduleAppointmentViewModel.class);
        // The token is posted after the server replies, and the wait ends once the LiveData holds
        // a value.
        TestServer.await(() -> calls.agoraTokenData.getValue() != null);
        AgoraTokenResponse token = calls.agoraTokenData.getValue();
        assertEquals("booking-11", token.channelName);
        // The channel is named after booking 11, the booking of the appointment being called.
        assertEquals(32, token.token.length());

        // the patient's records during the call
        call.findViewById(R.id.seeAllPatientRecordBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // requireView throws if the dialog's view has not been created, so the idle above must run
        // first.
        View records = ((DialogFragment) call.getSupportFragmentManager().findFragmentByTag("allPatientRecordFragment")).requireView();
        assertEquals("Meera Iyer's Records", text(records, R.id.dialogTitle));
        RecyclerView recordList = records.findViewById(R.id.rvPatientRecord);
        // The records list fills after its own server reply, and this patient has two records.
        TestServer.await(() -> recordList.getAdapter().getItemCount() == 2);
        records.findViewById(R.id.ivCloseDialog).performClick();

        // end the call: its summary
        call.findViewById(R.id.btn_call).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) call.getSupportFragmentManager().findFragmentByTag("end_call_confirmation")).requireView().findViewById(R.id.accept).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The summary is started for a result, which is later handed back to the call.
        ShadowActivity.IntentForResult ended = shadowOf(call).getNextStartedActivityForResult();
        CallSummaryActivity summary = Robolectric.buildActivity(CallSummaryActivity.class, ended.intent).setup().get();
        RecyclerView summaryRecords = summary.findViewById(R.id.rvPatientRecord);
        TestServer.await(() -> summaryRecords.getAdapter().getItemCount() == 2);
        // Empty feedback and no rating: the prescription check comes first, so its toast is the
        // one shown.
        submit(summary, "", 0);
        assertEquals("Please upload prescription to continue.", lastToast());

        // a new prescription, picked as a PDF
        summary.findViewById(R.id.cardUploadPrescription).performClick();
        File pdf = new File(summary.getCacheDir(), "advice.pdf");
        // A small file that starts with the PDF header, written to the summary's cache so the
        // upload has real bytes to send.
        Files.write(pdf.toPath(), "%PDF-1.4 rest and fluids".getBytes(StandardCharsets.US_ASCII));
        // Answers the picker's request the way a picker would return, with isPdf set and the file
        // path in image_data.
        shadowOf(summary).receiveResult(shadowOf(summary).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("isPdf", true).putExtra("image_data", pdf.getPath()));
        // The upload adds the prescription as a third record, after the patient's two.
        TestServer.await(() -> summaryRecords.getAdapter().getItemCount() == 3);
        assertEquals(summary.getString(R.string.prescription), text(TestSupport.row(summaryRecords, 2), R.id.title));

        submit(summary, "Review in two weeks", 0);
        // With a prescription present, a zero rating is refused next.
        assertEquals("Please give your rating.", lastToast());
        submit(summary, "Review in two weeks", 5);
        // Waits until the accepted summary finishes itself.
        TestServer.await(summary::isFinishing);
        // The first stored review must carry the booking id, the rating and the comment just
        // submitted.
        JsonObject review = server.server.array("bookingReviews").get(0).getAsJsonObject();
        assertEquals(11, review.get("bookingId").getAsInt());
        assertEquals(5, review.get("rating").getAsInt());
        assertEquals("Review in two weeks", review.get("comment").getAsString());

        // Hands the summary's result code and data back to the call, as the system would on
        // return, and the call then finishes.
        shadowOf(call).receiveResult(ended.intent, shadowOf(summary).getResultCode(), shadowOf(summary).getResultIntent());
        assertTrue(call.isFinishing());
    }

    @Test
    public void aCallWithoutCameraAndMicrophoneIsClosed() throws Exception {
        VideoChatViewActivity activity = call();
        // Without granted permissions the call asks for them, and the request is read from the
        // activity's shadow.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE), Arrays.asList(request.requestedPermissions));
        assertFalse(activity.isFinishing());

        // Answers the request with the camera, second in the list, denied and the other two
        // granted.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});

        assertTrue(activity.isFinishing());
        // startsWith keeps the check independent of the rest of the message.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Need permissions"));
    }
}
