/*
 * Drives the profile and its editor screens end to end against TestServer, then checks both the
 * screens and the server's stored record for the doctor. Each test opens the profile from the
 * dashboard card and taps through to an editor, built from the intent the app started; it types a
 * value and waits until the server's answer closes the editor. Results from pickers and editors
 * are fed back with receiveResult. The doctor's JSON from the server is read directly to confirm
 * saved fields and uploaded files, and the server's mails list supplies verification links that
 * are fetched over HTTP. The Config installs ShadowRetrofitPlatform and has Robolectric instrument
 * retrofit2 so those classes can be shadowed.
 */
package com.midafen.cme.ui.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.midafen.cme.R;
import com.midafen.cme.ShadowRetrofitPlatform;
import com.midafen.cme.TestServer;
import com.midafen.cme.constants.ConstantKeys;
import com.midafen.cme.ui.activity.Profile.ChangePasswordActivity;
import com.midafen.cme.ui.activity.Profile.ProfileDetailActivity;
import com.midafen.cme.ui.activity.Profile.UpdateEmailActivity;
import com.midafen.cme.ui.activity.Profile.UpdateNameActivity;
import com.midafen.cme.ui.activity.Profile.UpdateRegNoActivity;
import com.midafen.cme.ui.activity.dashboard.DashBoardActivity;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

/** The profile against the server replacement, by the doctor whose email and registration are not verified. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class ProfileLatestActivityServerTest {

    /**
     * A rule, so a server is set up around each test; the mails helper reads its stored data
     * through server.server.data.
     */
    @Rule
    public TestServer server = new TestServer();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The signed-in doctor's record as the server holds it; after the edits the test reads
     * speciality, password, profilePic and registrationCertificate from it and expects to see the
     * changes made through the screens.
     */
    private JsonObject doctor;
    /**
     * Built by openProfile on its first call in a test and reused when the profile is reopened.
     */
    private DashBoardActivity dashboard;

    @Before
    public void signIn() {
        doctor = server.signIn(app, "2025550143");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns an empty string while no toast has been shown, so await conditions can poll it from
     * the start.
     */
    private static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? "" : ((TextView) toast.getView()).getText().toString();
    }

    /** The profile takes a tap a second after the last one. */
    private static void tap(Activity activity, int id) {
        // Moving the looper clock forward one second first keeps back-to-back taps from being
        // ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
        idle();
    }

    /** The screen the app started last, as started. */
    private <T extends Activity> T started(Class<T> type) {
        // Started intents queue up; intents for other screens are skipped until one for the wanted
        // class is found, and that screen is then built from that exact intent.
        Intent intent = shadowOf(app).getNextStartedActivity();
        while (!type.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(app).getNextStartedActivity();
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The dashboard's profile card opens the profile, which shows the doctor as the server holds them. */
    private ProfileLatestActivity openProfile(String name) throws Exception {
        // The dashboard is built only once; later calls tap its profile card again, which is how
        // the test reopens a freshly loaded profile.
        if (dashboard == null) {
            Intent intent = new Intent(app, DashBoardActivity.class)
                    .putExtra("home_new_intent_data", ConstantKeys.homeNewIntent.HOME_FRAGMENT);
            dashboard = Robolectric.buildActivity(DashBoardActivity.class, intent).setup().get();
            idle();
        }
        dashboard.findViewById(R.id.viewProfile).performClick();
        ProfileLatestActivity profile = started(ProfileLatestActivity.class);
        // Polls until the name shows the expected value, since the server's answer arrives after
        // the screen has started.
        TestServer.await(() -> text(profile, R.id.tvDoctorName).equals(name));
        return profile;
    }

    /** Types into an editor's field, saves, and waits until the server's answer closes it. */
    private static void save(Activity editor, int field, String value) throws Exception {
        ((TextView) editor.findViewById(field)).setText(value);
        editor.findViewById(R.id.btn_update).performClick();
        TestServer.await(editor::isFinishing);
    }

    /** The picker's answer for a file of the profile. */
    private static void picked(ProfileLatestActivity profile, Intent data) {
        // Takes the profile's pending launch for a result and answers it with RESULT_OK and the
        // given data, as the file picker would.
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, data);
        idle();
    }

    private static byte[] served(String url) throws Exception {
        // Fetches the bytes the server serves at a URL, so uploads can be compared byte for byte
        // with what was sent.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void theDoctorEditsTheirDetailsAndUploadsAPictureAndTheCertificate() throws Exception {
        ProfileLatestActivity profile = openProfile("Dr. Vikram Shah");
        assertEquals("vikram.shah@example.com", text(profile, R.id.tvEmail));
        assertEquals("MMC-55810", text(profile, R.id.tvRegistrationId));
        assertEquals(app.getString(R.string.upload), text(profile, R.id.tvMedicalRegistrationStatus));

        // Name, password, speciality and email are then edited in turn from the details screen;
        // the idle between steps lets each editor's close settle before the next tap.
        tap(profile, R.id.llUserDetails);
        ProfileDetailActivity details = started(ProfileDetailActivity.class);
        details.findViewById(R.id.name_container).performClick();
        save(started(UpdateNameActivity.class), R.id.first_name, "Vikram A");
        idle();
        details.findViewById(R.id.password_container).performClick();
        ChangePasswordActivity password = started(ChangePasswordActivity.class);
        ((TextView) password.findViewById(R.id.re_password)).setText("kite2024");
        save(password, R.id.password, "kite2024");
        assertEquals("Password Updated", lastToast());
        idle();
        details.findViewById(R.id.speciality_container).performClick();
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // Picks the third entry (index 2) of the speciality list dialog, which the test expects to
        // be General Medicine.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(2);
        TestServer.await(() -> text(details, R.id.speciality).equals("General Medicine"));
        idle();
        details.findViewById(R.id.email_container).performClick();
        // The email editor is started for a result, so its result code and intent are passed back
        // to the details screen by hand once it has saved.
        ShadowActivity.IntentForResult toEmail = shadowOf(details).getNextStartedActivityForResult();
        UpdateEmailActivity email = Robolectric.buildActivity(UpdateEmailActivity.class, toEmail.intent).setup().get();
        save(email, R.id.email, "vikram@shahskin.example");
        shadowOf(details).receiveResult(toEmail.intent, shadowOf(email).getResultCode(), shadowOf(email).getResultIntent());
        // The details screen shows the new first name joined with the unchanged surname, along
        // with the new email.
        assertEquals("Vikram A Shah", text(details, R.id.name));
        assertEquals("vikram@shahskin.example", text(details, R.id.email));

        tap(profile, R.id.llRegistrationId);
        save(started(UpdateRegNoActivity.class), R.id.reg_no, "MMC-77001");
        // Finishing and reopening the profile makes it load again, so the values checked below
        // come from the server.
        profile.finish();
        profile = openProfile("Dr. Vikram A Shah");
        assertEquals("vikram@shahskin.example", text(profile, R.id.tvEmail));
        // The changed email is shown as not yet verified.
        assertEquals(app.getString(R.string.verify_now), text(profile, R.id.tvEmailStatus));
        assertEquals("MMC-77001", text(profile, R.id.tvRegistrationId));
        assertEquals("General Medicine", doctor.get("speciality").getAsString());
        assertEquals("kite2024", doctor.get("password").getAsString());

        // a picture, then a PDF certificate; the server keeps both and serves them back
        File photo = new File(app.getFilesDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 40 by 30 JPEG is written to serve as the picked photo.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        tap(profile, R.id.userImage);
        picked(profile, new Intent().putExtra("image_data", photo.getPath()));
        // the crop screen cuts it and answers with the cut, which the profile uploads
        ShadowActivity.IntentForResult toCrop = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), toCrop.intent.getComponent().getClassName());
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, toCrop.intent).setup().get();
        // Once set up, the crop screen is expected to finish with RESULT_OK by itself; its result
        // is then handed back to the profile.
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        shadowOf(profile).receiveResult(toCrop.intent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        Uri cropped = shadowOf(crop).getResultIntent().getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
        // The comparison reads the crop's output file, not the original photo, because the cut is
        // what gets uploaded.
        byte[] sent = Files.readAllBytes(new File(cropped.getPath()).toPath());
        TestServer.await(() -> lastToast().equals(app.getString(R.string.image_uploaded_successfully)));
        assertArrayEquals(sent, served(doctor.get("profilePic").getAsString()));

        File certificate = new File(app.getFilesDir(), "registration.pdf");
        Files.write(certificate.toPath(), "%PDF-1.4 registration".getBytes());
        tap(profile, R.id.cardRegistrationStatus);
        // With isPdf set, the same picker answer is expected to upload a registration certificate
        // rather than a profile picture.
        picked(profile, new Intent().putExtra("isPdf", true).putExtra("image_data", certificate.getPath()));
        // The lambda below needs an effectively final variable, and profile was reassigned
        // earlier, so it is copied here.
        ProfileLatestActivity shown = profile;
        // After the upload the status turns to pending, the certificate row appears, and the
        // server serves back the same bytes that were written.
        TestServer.await(() -> text(shown, R.id.tvMedicalRegistrationStatus).equals(app.getString(R.string.pending)));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.rlRegistrationCertificate).getVisibility());
        assertArrayEquals("%PDF-1.4 registration".getBytes(), served(doctor.get("registrationCertificate").getAsString()));
    }

    @Test
    public void theVerificationMailVerifiesTheCurrentEmailAndAnotherDoctorsEmailIsRefused() throws Exception {
        ProfileLatestActivity profile = openProfile("Dr. Vikram Shah");
        // The first verification mail goes to the current address; its link is kept so the test
        // can check it after the email changes.
        tap(profile, R.id.cardVerifyEmail);
        TestServer.await(() -> mails().size() == 1);
        String oldLink = link(mails().get(0).getAsJsonObject());

        tap(profile, R.id.tvChangeEmailAddress);
        UpdateEmailActivity email = Robolectric.buildActivity(UpdateEmailActivity.class,
                shadowOf(profile).getNextStartedActivityForResult().intent).setup().get();
        ((TextView) email.findViewById(R.id.email)).setText("asha.rao@example.com");
        email.findViewById(R.id.btn_update).performClick();
        TestServer.await(() -> lastToast().equals("This email is already registered"));
        idle();
        save(email, R.id.email, "vikram@shahskin.example");

        // the mail to the old address no longer verifies; the one to the new address does
        assertEquals(400, get(oldLink));
        // Index 1 of the mails is the one sent for the new address.
        assertEquals(200, get(link(mails().get(1).getAsJsonObject())));
        // onRefresh reloads the profile, so the verified status is fetched again from the server.
        profile.onRefresh();
        TestServer.await(() -> text(profile, R.id.tvEmailStatus).equals(app.getString(R.string.verified)));
        assertEquals("vikram@shahskin.example", text(profile, R.id.tvEmail));
    }

    /** The server's sent mails. */
    private JsonArray mails() {
        // Returns an empty array until the server has stored any mail, so polling on size() can
        // start from zero.
        return server.server.data.has("mails") ? server.server.data.getAsJsonArray("mails") : new JsonArray();
    }

    private static String link(JsonObject mail) {
        String text = mail.get("text").getAsString();
        // The link is taken as the mail text from its first http to the end.
        return text.substring(text.indexOf("http"));
    }

    /**
     * Returns only the HTTP status code without reading the body: 200 and 400 are what the test
     * expects for the current and the stale link. The connection is closed in either case.
     */
    private static int get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            return connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }
}
