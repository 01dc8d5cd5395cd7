/*
 * Tests RevampedOtpVerification one screen at a time, started with the intents of its two callers:
 * fromLogin as LoginActivity sends it and fromMobileChange as MobileVerificationActivity does. The
 * caller decides whether the screen asks for an OTP on opening, and where change number and back
 * lead. Requests go through the shadowed Retrofit platform and fail, so once awaitReplies returns,
 * each test sees the failure path. next skips permission-request intents, so the assertions see
 * only screen starts.
 */
package com.midafen.cme.ui.activity.newLoginWithOtp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.midafen.cme.ShadowRetrofitPlatform.awaitReplies;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;


import com.google.gson.Gson;
import com.midafen.cme.R;
import com.midafen.cme.ShadowRetrofitPlatform;
import com.midafen.cme.TestSupport;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.ui.activity.mobileVerification.MobileVerificationActivity;
import com.midafen.cme.ui.activity.newLoginWithOtp.model.VerifyOtpResponseBody;
import com.midafen.cme.ui.activity.webView.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class RevampedOtpVerificationTest {

    /**
     * PreferenceManager.instance() and BaseActivity's components outlive an application in this
     * JVM; each test is a new install.
     */
    @Before
    public void newInstall() throws Exception {
        TestSupport.newInstall();
    }

    /** The intent LoginActivity sends for a known user. */
    private static Intent fromLogin() {
        // "isFromLogin" true tells the screen the OTP was already requested, so it sends no
        // request on opening.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RevampedOtpVerification.class);
        intent.putExtra("number", "2015550123");
        intent.putExtra("emailId", "doctor@example.com");
        intent.putExtra("isFromLogin", true);
        intent.putExtra("MobileNumberWithCountryCodeAndPlus", "+12015550123");
        return intent;
    }

    /** The intent MobileVerificationActivity sends after a number change. */
    private static Intent fromMobileChange() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RevampedOtpVerification.class);
        intent.putExtra("number", "2015550123");
        // Without "isFromLogin" or an email, the screen requests the OTP itself on opening.
        intent.putExtra("MobileNumberWithCountryCodeAndPlus", "+12015550123");
        return intent;
    }

    private static RevampedOtpVerification start(Intent intent) {
        // setup() runs create through resume, so a request started on opening is in flight on
        // return.
        return Robolectric.buildActivity(RevampedOtpVerification.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView()).getText().toString();
    }

    /** The next screen this app started (the location permission request on opening aside). */
    private static Intent next() {
        Intent next;
        // getNextStartedActivity removes each intent it returns. The loop drops permission
        // requests and ends at the first other start, or at null when the queue is empty.
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction()));
        return next;
    }

    private static String nextStarted() {
        Intent next = next();
        // Null when no other screen was started.
        return next == null ? null : next.getComponent().getClassName();
    }

    private static VerifyOtpResponseBody reply(String json) {
        return new Gson().fromJson(json, VerifyOtpResponseBody.class);
    }

    @Test
    public void fromLoginTheScreenNamesTheNumberAndCountsDownToResend() {
        RevampedOtpVerification activity = start(fromLogin());
        // The email is masked after its first three letters, one asterisk per hidden letter:
        // "doctor" becomes "doc***". "Change Number?" follows the period with no space.
        assertEquals("We have sent you a SMS with an OTP code to +12015550123 as well as to registered"
                + " email - doc***@example.com.Change Number?", text(activity, R.id.changeNumberTextVw));
        // The login already asked for the OTP.
        assertNull(activity.viewModel.apiStatus.getValue());

        TextView countDown = activity.findViewById(R.id.countDownOtp);
        TextView resend = activity.findViewById(R.id.resendOtpTextVw);
        // Reads the seconds from the "00:ss" text, from index 3 on. Depending on how long setup
        // took, the count-down starts at 29 seconds or more.
        int left = Integer.parseInt(countDown.getText().toString().substring(3));
        assertTrue(countDown.getText().toString(), countDown.getText().toString().startsWith("00:") && left >= 29);
        assertFalse(resend.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Ten seconds later the text is exactly ten less, zero-padded: 29 becomes "00:19".
        assertEquals(String.format("00:%02d", left - 10), countDown.getText().toString());
        // After 21 more seconds, 31 in all, the count-down is past its start, so it is hidden and
        // resend is enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        assertEquals(View.GONE, countDown.getVisibility());
        assertTrue(resend.isEnabled());
        assertEquals("Didn't receive OTP? Resend OTP", resend.getText().toString());
    }

    @Test
    public void verifyNeedsSixDigitsAndTheTerms() throws Exception {
        RevampedOtpVerification activity = start(fromLogin());
        EditText otp = activity.findViewById(R.id.otp_number);
        CheckBox terms = activity.findViewById(R.id.checkBox);
        Button verify = activity.findViewById(R.id.verify_button);
        Button verifyDisabled = activity.findViewById(R.id.verify_button_disabled);

        // The disabled Verify button still takes clicks and says what is missing: here, the code.
        verifyDisabled.performClick();
        assertEquals(activity.getString(R.string.enter_valid_otp), text(activity, R.id.errorHint));
        // With five digits, Verify stays hidden and the hint says the code is not valid.
        otp.setText("12345");
        assertEquals(View.GONE, verify.getVisibility());
        verifyDisabled.performClick();
        assertEquals("Not a valid OTP", text(activity, R.id.errorHint));
        // Six digits without the terms keep the disabled button, whose hint now asks for the
        // terms.
        otp.setText("123456");
        assertEquals(View.GONE, verify.getVisibility());
        verifyDisabled.performClick();
        assertEquals(activity.getString(R.string.accept_term_condition), text(activity, R.id.errorHint));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.errorHint).getVisibility());

        // Ticking the terms with a six-digit code swaps the two buttons and hides the hint.
        terms.setChecked(true);
        assertEquals(View.VISIBLE, verify.getVisibility());
        assertEquals(View.GONE, verifyDisabled.getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.errorHint).getVisibility());
        verify.performClick();
        // apiStatus 0 marks a request in flight; progress shows and Verify hides, so it cannot be
        // tapped twice.
        assertEquals(Integer.valueOf(0), activity.viewModel.apiStatus.getValue());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress_bar_otp).getVisibility());
        assertEquals(View.GONE, verify.getVisibility());

        // The server is closed here.
        awaitReplies();
        // A failed verify shows the generic error string, unlike the timeout text a failed OTP
        // request shows.
        assertEquals(activity.getString(R.string.some_error), latestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar_otp).getVisibility());
        assertEquals(View.VISIBLE, verify.getVisibility());
    }

    @Test
    public void whenTheOtpCannotBeAskedForTheScreenSaysSoAndStaysUsable() throws Exception {
        RevampedOtpVerification activity = start(fromMobileChange());
        // Not coming from the login, the screen asks for the OTP itself.
        assertEquals(Integer.valueOf(0), activity.viewModel.apiStatus.getValue());

        // After the failed request the screen hides progress, clears FLAG_NOT_TOUCHABLE and keeps
        // the disabled Verify button, so a code can still be typed.
        awaitReplies();
        assertEquals("Connection timeout. Please try again.", latestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar_otp).getVisibility());
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.verify_button_disabled).getVisibility());
    }

    @Test
    public void changeNumberAndBackGoWhereTheUserCameFrom() {
        RevampedOtpVerification login = start(fromLogin());
        // From login, change number returns to LoginActivity and finishes this screen.
        login.findViewById(R.id.changeNumberTextVw).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted());
        assertTrue(login.isFinishing());

        RevampedOtpVerification backFromLogin = start(fromLogin());
        // Back also goes to LoginActivity rather than just closing the screen.
        backFromLogin.onBackPressed();
        assertEquals(LoginActivity.class.getName(), nextStarted());
        assertTrue(backFromLogin.isFinishing());

        RevampedOtpVerification change = start(fromMobileChange());
        // After a number change, the same link goes to MobileVerificationActivity instead.
        change.findViewById(R.id.changeNumberTextVw).performClick();
        assertEquals(MobileVerificationActivity.class.getName(), nextStarted());
    }

    @Test
    public void theTermsAndPrivacyLinksOpenTheConfiguredPages() {
        RevampedOtpVerification activity = start(fromLogin());
        TextView terms = activity.findViewById(R.id.terms_conditions);
        // The terms text carries two clickable spans, terms first and privacy second.
        ClickableSpan[] links = ((Spanned) terms.getText()).getSpans(0, terms.getText().length(), ClickableSpan.class);
        assertEquals(2, links.length);

        links[0].onClick(terms);
        Intent termsPage = next();
        assertEquals(WebViewActivity.class.getName(), termsPage.getComponent().getClassName());
        // Both links open WebViewActivity: the terms page under "REGISTRATION_URL", the privacy
        // page under "PRIVACY_POLICY".
        assertEquals("https://www.medlearn.example/mob/terms", termsPage.getStringExtra("REGISTRATION_URL"));

        links[1].onClick(terms);
        Intent privacyPage = next();
        assertEquals("https://www.medlearn.example/mob/privacy", privacyPage.getStringExtra("PRIVACY_POLICY"));
    }
}
