/*
 * Drives the change-mobile-number screen against the in-process server replacement. A doctor
 * signed in with one number first tries a number the server already holds and is refused. The
 * doctor then tries a free number, which the server stores at once as unverified. The test reads
 * the code the server issued for that number and enters it on the OTP screen. It then checks that
 * the dashboard opens, the server marks the phone verified and the local preferences hold the new
 * number.
 */
package com.midafen.cme.ui.activity.mobileVerification;

import static com.midafen.cme.TestServer.awaitScreen;
import static com.midafen.cme.TestServer.open;
import static com.midafen.cme.TestServer.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.midafen.cme.R;
import com.midafen.cme.ShadowRetrofitPlatform;
import com.midafen.cme.TestServer;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.ui.activity.dashboard.DashBoardActivity;
import com.midafen.cme.ui.activity.newLoginWithOtp.OtpLoginTest;
import com.midafen.cme.ui.activity.newLoginWithOtp.RevampedOtpVerification;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A signed-in doctor changes the mobile number (job 4), through the server replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class ChangeMobileNumberTest {

    @Rule
    public TestServer server = new TestServer();

    /**
     * Types a number and clicks next on the same open screen, so a refused number leaves the
     * screen in place for the next try.
     */
    private static void next(MobileVerificationActivity screen, String number) {
        ((EditText) screen.findViewById(R.id.mobile_number)).setText(number);
        shadowOf(Looper.getMainLooper()).idle(); // the next frame: ButterKnife takes clicks again
        screen.findViewById(R.id.next_enabled).performClick();
    }

    @Test
    public void aTakenNumberIsRefusedAndAFreeOneIsSavedOnceItsCodeIsVerified() throws Exception {
        // doctor is the server's own record for the signed-in account, so later reads of it show
        // what the server has stored.
        JsonObject doctor = server.signIn(RuntimeEnvironment.getApplication(), "2015550123");
        MobileVerificationActivity screen = open(new Intent(RuntimeEnvironment.getApplication(), MobileVerificationActivity.class));

        next(screen, "2025550143");
        TestServer.await(() -> "User with this Mobile Number already exists. Please enter a new mobile number".equals(toast()));
        // A refused number leaves the stored mobile as it was.
        assertEquals("2015550123", doctor.get("mobile").getAsString());

        next(screen, "2035550178");
        RevampedOtpVerification otp = open(awaitScreen());
        // The free number is stored by the time the OTP screen opens, yet phoneVerified stays
        // false until a code is verified.
        assertEquals("2035550178", doctor.get("mobile").getAsString());
        assertFalse(doctor.get("phoneVerified").getAsBoolean());
        // The OTP screen asks for a code for the new number.
        TestServer.await(() -> server.server.lastCode("2035550178") != null);
        OtpLoginTest.verify(otp, server.server.lastCode("2035550178"));
        // A correct code leads to the dashboard, and only then does the server flag the phone as
        // verified and the app save the number locally.
        assertEquals(DashBoardActivity.class.getName(), awaitScreen().getComponent().getClassName());
        assertTrue(doctor.get("phoneVerified").getAsBoolean());
        assertEquals("2035550178", PreferenceManager.instance(otp).getMobileNumber());
    }
}
