/*
 * Tests OtpVerificationActivity, which requests a code itself when set up and, while alive, fills
 * the code field from SMS Retriever broadcasts. open returns the controller, so a test can drive
 * the lifecycle through to destroy. smsArrives sends the broadcast as Play services would, then
 * idles the main looper so the receiver runs. The tests cover the failed request, filling a
 * six-digit code from an SMS, the receiver's removal on destroy, and the code and terms checks
 * before Verify.
 */
package com.midafen.cme.ui.activity.otpVerification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static com.midafen.cme.ShadowRetrofitPlatform.awaitReplies;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.material.textfield.TextInputLayout;
import com.midafen.cme.R;
import com.midafen.cme.ShadowRetrofitPlatform;
import com.midafen.cme.TestSupport;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.data.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class OtpVerificationActivityTest {

    /**
     * PreferenceManager.instance() and BaseActivity's components outlive an application in this
     * JVM; each test is a new install.
     */
    @Before
    public void newInstall() throws Exception {
        TestSupport.newInstall();
    }

    /** No screen starts this one any more; it reads the number from the "number" extra. */
    private static ActivityController<OtpVerificationActivity> open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtpVerificationActivity.class);
        // The screen shows this number behind a "+91 " prefix.
        intent.putExtra("number", "9876543210");
        // By the time setup() returns, the code request has already been sent.
        return Robolectric.buildActivity(OtpVerificationActivity.class, intent).setup();
    }

    private static OtpVerificationActivity start() {
        return open().get();
    }

    private static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView()).getText().toString();
    }

    private static void smsArrives(String message) {
        Intent retrieved = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION);
        retrieved.putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS));
        retrieved.putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message);
        // Sent from the application context, so it reaches whichever receiver is registered at the
        // time.
        RuntimeEnvironment.getApplication().sendBroadcast(retrieved);
        // Broadcasts are delivered on the main looper; idling runs the receiver before the test
        // reads the field.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theScreenAsksForTheCodeAndTheSmsFillsItIn() throws Exception {
        ActivityController<OtpVerificationActivity> screen = open();
        OtpVerificationActivity activity = screen.get();
        assertEquals("We have sent you a SMS with an OTP code to +91 9876543210. Change Number",
                ((TextView) activity.findViewById(R.id.otp_text)).getText().toString());
        // The server is closed here (a refusal can come back before the screen is up); resend comes
        // back 5 s after the failure.
        awaitReplies();
        assertEquals(activity.getString(R.string.some_error), latestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar_otp).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Resend appears only after 5 seconds of main-looper time have passed since the failure.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.otp_resend).getVisibility());

        EditText otp = activity.findViewById(R.id.otp_number);
        // The six-digit run "483920" is taken out of the message text.
        smsArrives("Your MedLearn OTP is 483920, valid 10 min");
        assertEquals("483920", otp.getText().toString());
        // "12-34" holds no six-digit run, so the field is cleared instead of keeping the old code.
        smsArrives("Code 12-34");
        assertEquals("", otp.getText().toString());

        // Once the screen is gone, an SMS reaches no one.
        screen.pause().stop().destroy();
        // With the activity destroyed, its receiver is gone, so the field keeps its empty text.
        smsArrives("Your MedLearn OTP is 111111");
        assertEquals("", otp.getText().toString());
    }

    @Test
    public void verifyChecksTheCodeAndTheTermsBeforeSending() throws Exception {
        OtpVerificationActivity activity = start();
        // Lets the opening request fail first, so its toast cannot be confused with the one
        // checked below.
        awaitReplies();
        // Verify is expected to compare the typed code with this stored one. "111111" differs from
        // it, so the toast comes without awaiting a reply and progress stays hidden.
        PreferenceManager.instance(activity).setMobileOtp("483920");
        EditText otp = activity.findViewById(R.id.otp_number);
        CheckBox terms = activity.findViewById(R.id.checkBox);
        TextInputLayout layout = activity.findViewById(R.id.otpnumber_layout);

        otp.setText("4839");
        activity.findViewById(R.id.verify_button_disabled).performClick();
        // Four digits put the error on the TextInputLayout itself rather than on a separate hint.
        assertEquals("Not a valid OTP", String.valueOf(layout.getError()));
        otp.setText("111111");
        // Editing the text clears that error.
        assertNull(layout.getError());
        assertEquals(View.GONE, activity.findViewById(R.id.verify_button).getVisibility());
        // Gives the main looper a pass before the next click, so the click listeners accept it.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.verify_button_disabled).performClick();
        assertEquals(activity.getString(R.string.accept_term_condition), String.valueOf(layout.getError()));

        terms.setChecked(true);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.verify_button).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.verify_button).performClick();
        assertEquals(activity.getString(R.string.otp_invalid), latestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar_otp).getVisibility());
    }
}
