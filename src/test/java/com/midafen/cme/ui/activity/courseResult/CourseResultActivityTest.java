/*
 * Exercises the course result screen and the certificate status cards against a stub server held
 * by the TestServer rule. Each test signs a doctor in, changes the server's state through the
 * app's own Retrofit API with synchronous execute calls, and then checks both the screen and the
 * arrays the server stores. Asynchronous replies are waited for with TestServer.await, and helpers
 * from other test classes open the module list, find its certificate cards and read text from
 * views.
 */
package com.midafen.cme.ui.activity.courseResult;

import static com.midafen.cme.ui.activity.quiz.MasterQuizTest.certificateCards;
import static com.midafen.cme.ui.activity.revampedModuleList.view.RevampedModuleListActivityServerTest.moduleList;
import static com.midafen.cme.ui.fragment.exploreCourse.ExploreCourseFragmentServerTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.midafen.cme.R;
import com.midafen.cme.ShadowRetrofitPlatform;
import com.midafen.cme.TestServer;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.model.ExploreCourses.EnrollUserRequest;
import com.midafen.cme.model.QuizSubmission.QuizSubmission;
import com.midafen.cme.model.QuizSubmission.QuizSubmissionAns;
import com.midafen.cme.ui.activity.Profile.TakeRegistrationCertificateActivity;
import com.midafen.cme.ui.activity.revampedModuleList.view.RevampedModuleListActivity;
import com.midafen.cme.utils.Utils;
import com.midafen.stubserver.CmeServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

/** Job 14: the certificate status cards as the server's state has them, the registration certificate upload, the certificate email. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class CourseResultActivityTest {

    /**
     * The rule supplies the server that signIn and the API calls reach, and exposes its stored
     * records through server.server for the assertions.
     */
    @Rule
    public TestServer server = new TestServer();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Reads the text of the most recent toast; it fails if no toast has been shown, so callers
     * first wait for getLatestToast to be non-null.
     */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    @Test
    public void aResultOpenedWithoutACourseCloses() {
        // the notification list opens the result screen without naming a course
        Intent intent = new Intent(app, CourseResultActivity.class);
        // Without a courseSlug extra the screen has no course to load and is already finishing
        // when setup returns.
        assertTrue(Robolectric.buildActivity(CourseResultActivity.class, intent).setup().get().isFinishing());
    }

    @Test
    public void theCardsShowTheDoctorsStateAndAnUploadedRegistrationCertificateGoesUnderReview() throws Exception {
        // the second doctor, enrolled, with an unverified email and no registration certificate
        server.signIn(app, "2025550143");
        // Enrols the signed-in doctor in course 102 through the API, so the module list opened
        // next shows the certificate cards for an enrolled doctor.
        EnrollUserRequest enrol = new EnrollUserRequest();
        enrol.setCourseId("102");
        Utils.initializeRetro().enrollUserToCourse("application/json", PreferenceManager.instance(app).getAccessToken(), enrol).execute();
        ActivityController<RevampedModuleListActivity> list = moduleList(server, "2025550143");
        View cards = certificateCards(list.get());
        assertEquals(app.getString(R.string.access_all_modules_and_pass_the_master_quiz), text(cards, R.id.masterQuizTxtVw));
        assertEquals(app.getString(R.string.verify_your_email), text(cards, R.id.verifyEmailTxtVw));
        assertEquals(app.getString(R.string.upload_your_mci_registration_certificate), text(cards, R.id.uploadMciTxtVw));

        // Tapping the upload card adds the file type chooser dialog asynchronously, so the test
        // waits until the fragment manager can find it by tag.
        cards.findViewById(R.id.uploadMciTxtVw).performClick();
        TestServer.await(() -> list.get().getSupportFragmentManager().findFragmentByTag("file_type_chooser_dialog") != null);
        ((DialogFragment) list.get().getSupportFragmentManager().findFragmentByTag("file_type_chooser_dialog"))
                .requireView().findViewById(R.id.pdf).performClick();
        // Choosing PDF starts TakeRegistrationCertificateActivity for a result from the module
        // list.
        ShadowActivity.IntentForResult pick = shadowOf(list.get()).getNextStartedActivityForResult();
        assertEquals(TakeRegistrationCertificateActivity.class.getName(), pick.intent.getComponent().getClassName());
        // A small file starting with a PDF header is written to the cache, and its path is handed
        // back as the "image_data" extra, as the picker would return it.
        File pdf = new File(app.getCacheDir(), "registration.pdf");
        Files.write(pdf.toPath(), "%PDF-1.4 registration".getBytes());
        shadowOf(list.get()).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("image_data", pdf.getPath()));
        // The upload completes asynchronously, so the test waits for the success toast rather than
        // for any toast.
        TestServer.await(() -> ShadowToast.getLatestToast() != null
                && app.getString(R.string.certificate_uploaded_successfully).equals(toast()));
        // The server's user with id 2 now holds a stored file path for the registration
        // certificate.
        JsonObject doctor = CmeServer.find(server.server.array("users"), "id", 2);
        assertTrue(doctor.get("registrationCertificate").getAsString().contains("/files/"));

        // Fetching the cards again shows the upload card switched to its under-process text.
        View again = certificateCards(list.get());
        assertEquals(app.getString(R.string.your_mci_under_process), text(again, R.id.uploadMciTxtVw));
    }

    @Test
    public void theCertificateIsEmailedOnceTheCourseIsPassed() throws Exception {
        // This doctor is already enrolled in the course named by the slug, so the result screen
        // can be opened with only that extra.
        server.signIn(app, "2015550123");
        Intent intent = new Intent(app, CourseResultActivity.class).putExtra("courseSlug", "diabetes-in-practice");
        CourseResultActivity result = Robolectric.buildActivity(CourseResultActivity.class, intent).setup().get();
        // The enrolled date is filled in only once the result reply arrives, so waiting for it
        // makes the following checks see loaded data.
        TestServer.await(() -> "2024-05-02".contentEquals(((TextView) result.findViewById(R.id.enrolled_date)).getText()));
        assertEquals("10 %", text(result.getWindow().getDecorView(), R.id.completion_percentage));
        // the result carries no credit certificate, so none is offered
        assertEquals(View.GONE, result.findViewById(R.id.download_credit_certificate).getVisibility());

        // not passed yet: the server refuses
        result.findViewById(R.id.download_cme_certificate).performClick();
        TestServer.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(app.getString(R.string.some_error), toast());
        assertEquals(0, server.server.array("certificateEmails").size());

        // Submits the master quiz, id 502, with two answers; after this the server treats the
        // course as passed, so the same button that was refused now succeeds.
        QuizSubmission master = new QuizSubmission();
        master.setQuizId(502);
        master.setAnswers(new ArrayList<>(Arrays.asList(new QuizSubmissionAns(611, 721), new QuizSubmissionAns(612, 724))));
        Utils.initializeRetro().postQuizSubmissionV2(PreferenceManager.instance(app).getAccessToken(), "application/json", master).execute();
        // Clearing the earlier error toast makes the next await wait for the toast from the second
        // press.
        ShadowToast.reset();
        result.findViewById(R.id.download_cme_certificate).performClick();
        TestServer.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Your certificate is sent to your registered email", toast());
        // The server records one certificate email, addressed to the doctor's registered email.
        JsonObject mail = server.server.array("certificateEmails").get(0).getAsJsonObject();
        assertEquals("asha.rao@example.com", mail.get("email").getAsString());
    }
}
