/*
 * Runs the whole OTP login against TestServer, a JUnit rule that stands in for the backend and
 * records each SMS it sends. enterNumber and verify are public and static so other tests can reuse
 * the steps. The first step opens the login screen, submits a number and waits for the screen it
 * starts. The second types a code, ticks the terms and taps Verify. One test walks through a wrong
 * code, a resend, the SMS being read back with the user's consent, and a login that reaches the
 * dashboard. The other locks the code after three wrong tries.
 */
package com.midafen.cme.ui.activity.newLoginWithOtp;

import static com.midafen.cme.TestServer.awaitScreen;
import static com.midafen.cme.TestServer.nextScreen;
import static com.midafen.cme.TestServer.open;
import static com.midafen.cme.TestServer.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.midafen.cme.R;
import com.midafen.cme.ShadowRetrofitPlatform;
import com.midafen.cme.TestServer;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.ui.activity.dashboard.DashBoardActivity;
import com.midafen.cme.utils.Utils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The OTP login of a known doctor (job 2), through the server replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class OtpLoginTest {

    /**
     * The rule gives each test its own server, whose inner server field exposes the outbox of sent
     * messages and the last code for each number.
     */
    @Rule
    public TestServer server = new TestServer();

    /** The login screen, as the splash opens it, sends the number; the screen it opens next. */
    public static Intent enterNumber(String number) throws Exception {
        // awaitScreen waits until the login screen starts another activity and returns that
        // intent.
        LoginActivity login = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.number_edit_text)).setText(number);
        login.findViewById(R.id.login_button_enabled).performClick();
        return awaitScreen();
    }

    private static RevampedOtpVerification logIn(String number) throws Exception {
        // Assumes the screen opened for the number is RevampedOtpVerification, which the tests
        // expect for a known number.
        return open(enterNumber(number));
    }

    /** Types the code, accepts the terms and taps Verify. */
    public static void verify(RevampedOtpVerification otp, String code) {
        ((EditText) otp.findViewById(R.id.otp_number)).setText(code);
        ((CheckBox) otp.findViewById(R.id.checkBox)).setChecked(true);
        otp.findViewById(R.id.verify_button).performClick();
    }

    private static String wrong(String code) {
        // Returns a six-digit code that cannot equal the real one: "000000", or "111111" when the
        // real code is "000000".
        return code.equals("000000") ? "111111" : "000000";
    }

    @Test
    public void aKnownNumberLogsInWithTheCodeSentBySms() throws Exception {
        RevampedOtpVerification otp = logIn("2015550123");
        assertEquals("We have sent you a SMS with an OTP code to +12015550123 as well as to registered"
                + " email - ash*****@example.com.Change Number?", ((TextView) otp.findViewById(R.id.changeNumberTextVw)).getText().toString());
        // The first code sent to this number is kept to build a wrong one and to compare with the
        // resent code.
        String first = server.server.lastCode("2015550123");

        // A wrong code is refused; a resend (after the count-down) sends a new one.
        verify(otp, wrong(first));
        TestServer.await(() -> "Invalid OTP".equals(toast()));
        // The resend link stays disabled during the count-down. Idling 31 seconds of main-looper
        // time runs the count-down out, since it starts at no more than 30.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        otp.findViewById(R.id.resendOtpTextVw).performClick();
        // The outbox holds two entries once the second SMS is sent; await polls until then.
        TestServer.await(() -> server.server.outbox.size() == 2);
        String code = server.server.lastCode("2015550123");
        assertNotEquals(first, code);

        // The user lets the app read the SMS: its code fills the field.
        Intent consent = new Intent("com.google.android.gms.auth.api.phone.ACTION_USER_CONSENT");
        // The consent intent is wrapped in an SMS_RETRIEVED broadcast with a SUCCESS status, the
        // form in which the SMS User Consent API delivers it.
        Intent retrieved = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION);
        retrieved.putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS));
        retrieved.putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent);
        // (sent as Play services sends it, holding SmsRetriever's send permission)
        shadowOf(otp.getApplication()).grantPermissions(SmsRetriever.SEND_PERMISSION);
        otp.sendBroadcast(retrieved);
        shadowOf(Looper.getMainLooper()).idle();
        // The screen answers the broadcast by starting the consent intent, which nextScreen reads
        // back.
        Intent asked = nextScreen();
        assertEquals(consent.getAction(), asked.getAction());
        // Outbox entry 1 is the second SMS, and index 1 of that entry holds its text. That text is
        // returned as the consent screen's result.
        Intent sms = new Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, server.server.outbox.get(1)[1]);
        shadowOf(otp).receiveResult(asked, Activity.RESULT_OK, sms);
        // The code taken from the message must be the resent one.
        assertEquals(code, ((TextView) otp.findViewById(R.id.otp_number)).getText().toString());

        ((CheckBox) otp.findViewById(R.id.checkBox)).setChecked(true);
        // Filling the code from the SMS leaves the terms unticked, so they are ticked by hand
        // above before Verify.
        otp.findViewById(R.id.verify_button).performClick();
        // A successful verify opens the dashboard and stores the login state and the user's name.
        assertEquals(DashBoardActivity.class.getName(), awaitScreen().getComponent().getClassName());
        PreferenceManager pref = PreferenceManager.instance(otp);
        assertTrue(pref.getIsLoggedIn());
        assertEquals("Asha", pref.getUserName());
        // The token is the server's: a call that needs one is answered.
        assertEquals(200, Utils.initializeRetro().checkIsUpdateRequired(pref.getAccessToken(), null, "91").execute().code());
    }

    @Test
    public void theThirdWrongCodeLocksItAndLeadsBackToTheLogin() throws Exception {
        RevampedOtpVerification otp = logIn("2025550143");
        String code = server.server.lastCode("2025550143");
        // Three wrong codes in a row. For tries 0 and 1 the await passes at once; on the third it
        // holds until the lock dialog shows.
        for (int i = 0; i < 3; i++) {
            verify(otp, wrong(code));
            // A per-iteration copy, since the lambda can only capture an effectively final
            // variable and i changes.
            int tries = i;
            TestServer.await(() -> tries < 2 || ShadowDialog.getLatestDialog() != null);
        }
        // Now even the right code is refused.
        verify(otp, code);
        // Once locked, even the correct code gets the lockout toast.
        TestServer.await(() -> "Invalid attempts exceeded, request a new OTP".equals(toast()));
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(otp.getString(R.string.invalid_attempts_exceeded),
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        // The dialog's positive button leads back to the login screen.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), nextScreen().getComponent().getClassName());
    }
}
