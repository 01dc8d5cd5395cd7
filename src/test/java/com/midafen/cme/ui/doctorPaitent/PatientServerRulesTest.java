/*
 * Calls the doctor-patient API through the app's own Retrofit service and header helper, against
 * the TestServer. These tests check server rules, not screens. Each test signs in first and reuses
 * the header map built after that sign-in. The tests cover the time window and fresh token for
 * video calls, which records a doctor may replace or delete, and a file's round trip through
 * S3UploadUtilty.
 */
package com.midafen.cme.ui.doctorPaitent;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.midafen.cme.ShadowRetrofitPlatform;
import com.midafen.cme.TestServer;
import com.midafen.cme.model.patientrecord.RecordResponseModel;
import com.midafen.cme.ui.doctorPaitent.api.DoctorPatientUserApiService;
import com.midafen.cme.ui.doctorPaitent.model.videoModel.AgoraBookingBody;
import com.midafen.cme.ui.doctorPaitent.utils.PatientDoctorUtils;
import com.midafen.cme.ui.doctorPaitent.utils.S3UploadUtilty;
import com.midafen.cme.ui.fragment.prescriptiondialog.models.DeletePrescriptionRequestModel;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Response;

/** The doctor-patient server's rules that the jobs rest on, through the app's own clients. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class PatientServerRulesTest {

    @Rule
    public TestServer server = new TestServer();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The service is built when the field is initialised, before the sign-in. Only the header map
     * is built after the sign-in.
     */
    private final DoctorPatientUserApiService users = PatientDoctorUtils.initUserApiService();
    private HashMap<String, Object> headers;

    @Before
    public void signIn() {
        server.signIn(app, "2015550123");
        // The map is built after signIn, so it is taken from the state the sign-in leaves in the
        // app.
        headers = PatientDoctorUtils.getHeaderMap(app);
    }

    @Test
    public void aCallOpensTwentyMinutesAheadOfItsOwnAppointmentWithANewTokenEachTime() throws Exception {
        // Bookings 12 and 15 are both refused with 400, and the error body names the twenty-minute
        // window. Booking 11 is accepted.
        Response<?> early = users.getAgoraVideoToken(headers, new AgoraBookingBody(12)).execute();
        assertEquals(400, early.code());
        assertTrue(early.errorBody().string().contains("The call opens 20 minutes before the appointment."));
        assertEquals(400, users.getAgoraVideoToken(headers, new AgoraBookingBody(15)).execute().code());

        // Two requests for the same booking, 11, must return different tokens.
        String first = users.getAgoraVideoToken(headers, new AgoraBookingBody(11)).execute().body().token;
        String second = users.getAgoraVideoToken(headers, new AgoraBookingBody(11)).execute().body().token;
        assertNotEquals(first, second);
    }

    @Test
    public void onlyTheRecordsTheDoctorUploadedChangeOrGo() throws Exception {
        HashMap<String, String> token = new HashMap<>();
        // The record and delete calls take a map holding only hk-access-token, copied from the
        // full header map. The cast is needed because the map's values are typed Object.
        token.put("hk-access-token", (String) headers.get("hk-access-token"));
        MultipartBody.Part file = MultipartBody.Part.createFormData("adviceFile", "new.pdf", RequestBody.create(MediaType.parse("application/pdf"), "%PDF-1.4"));
        // Ids are sent as text parts of the multipart request. The patient is 501, and the same
        // file part is reused for both update attempts.
        RequestBody patient = RequestBody.create(MediaType.parse("multipart/form-data"), "501");
        // 301 is the patient's own report, 302 this doctor's prescription
        assertEquals(400, users.updatePatientRecord(token, patient, RequestBody.create(MediaType.parse("multipart/form-data"), "301"), file).execute().code());
        // Record 301 cannot be deleted either, just as it could not be replaced above.
        assertEquals(400, users.deletePescription(token, delete(301)).execute().code());
        String changed = users.updatePatientRecord(token, patient, RequestBody.create(MediaType.parse("multipart/form-data"), "302"), file).execute().body().getPresignedUrl();
        // The replaced record is expected at index 1 of the listing, after 301, and its url must
        // equal the presigned url that the update returned.
        assertEquals(changed, users.getPatientAllRecords(headers, 501).execute().body().get(1).getUrl());
        assertTrue(users.deletePescription(token, delete(302)).execute().body().getSuccessful());

        ArrayList<RecordResponseModel> left = users.getPatientAllRecords(headers, 501).execute().body();
        assertEquals(1, left.size());
        // Only 301 is left after 302 is deleted. The expected id is written as a Long so that it
        // compares equal to the boxed id.
        assertEquals(Long.valueOf(301), left.get(0).getId());
    }

    private static DeletePrescriptionRequestModel delete(long id) {
        // Builds a request with only the advice id set, which both delete calls in this class use.
        DeletePrescriptionRequestModel request = new DeletePrescriptionRequestModel();
        request.setAdviceId(id);
        return request;
    }

    @Test
    public void aFileSentThroughS3UploadUtiltyIsServedBackAtTheUrlItReports() throws Exception {
        // A one-element array lets the anonymous listener store the url, because captured locals
        // must be effectively final.
        String[] reported = new String[1];
        // The listener is registered before the upload starts, so the completion callback has
        // somewhere to report to.
        S3UploadUtilty.initS3Bukcet(app, new S3UploadUtilty.OnS3UploadListeners() {
            @Override
            public void onUploadCompleted(String fileUrl) {
                reported[0] = fileUrl;
            }

            @Override
            public void onUploadProgress(int totalMegabytes, int countedMegabytes) {
            }

            @Override
            public void onUploadFailed() {
            }
        });
        File clip = new File(app.getCacheDir(), "clip.mp4");
        // A small fixed byte array is written as the file, so the bytes served back can be
        // compared exactly.
        byte[] content = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'};
        Files.write(clip.toPath(), content);

        // The url is returned at once, while completion arrives later through the listener. The
        // test waits for the callback, and both urls must then match.
        String url = S3UploadUtilty.uploadToS3BucketPosts(app, clip, "1");
        TestServer.await(() -> reported[0] != null);
        assertEquals(url, reported[0]);
        // The key is built from the bucket name, "doctorPaitent", the id passed in ("1") and
        // "posts/".
        assertTrue(url.startsWith(server.server.baseUrl() + "app-media-bucket/doctorPaitent/1/posts/"));
        // The file is read back over plain HTTP from the test server. try-with-resources closes
        // the stream.
        try (InputStream served = new URL(url).openStream()) {
            assertArrayEquals(content, served.readAllBytes());
        }
    }
}
