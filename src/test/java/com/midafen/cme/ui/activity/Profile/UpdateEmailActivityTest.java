/*
 * Tests UpdateEmailActivity against a stored address. When the email is unverified, the title
 * offers verification and the verify button shows. A malformed address then gets an inline error
 * on update, without starting progress. validationCheck accepts the stored address or any
 * well-formed one and rejects empty text. When the email is already verified and the deep-link
 * flag is set, launching clears the flag, shows an "already verified" dialog, and its positive
 * button closes the screen.
 */
package com.midafen.cme.ui.activity.Profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.midafen.cme.R;
import com.midafen.cme.TestSupport;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.data.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UpdateEmailActivityTest {

    private PreferenceManager pref;

    /**
     * PreferenceManager.instance() and BaseActivity's components outlive an application in this
     * JVM; each test is a new install. ButterKnife drops clicks until the main looper runs, and a
     * looper reset between tests would otherwise leave them dropped.
     */
    @Before
    public void newInstall() throws Exception {
        TestSupport.newInstall();
        pref = PreferenceManager.instance(RuntimeEnvironment.getApplication());
        // Every test starts with this address stored; the second test expects it quoted in the
        // dialog message.
        pref.setUserEmail("asha@clinic.example");
    }

    @Test
    public void anUnverifiedEmailCanBeVerifiedAndANewOneMustBeAValidAddress() {
        // Verification state is stored before launch because the activity sets its title and
        // verify button from it during setup.
        pref.setEmailVerified(false);
        UpdateEmailActivity activity = Robolectric.buildActivity(UpdateEmailActivity.class).setup().get();

        assertEquals("Update/Verify Email ID", activity.getSupportActionBar().getTitle().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_verify).getVisibility());
        TextView email = activity.findViewById(R.id.email);
        assertEquals("asha@clinic.example", email.getText().toString());

        // Text with no "@" form, so the update click must fail validation.
        email.setText("asha at clinic");
        activity.findViewById(R.id.btn_update).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please provide valid email ID",
                ((TextInputLayout) activity.findViewById(R.id.email_layout)).getError().toString());
        // Progress stays hidden, which shows no request was started after the failed validation.
        assertEquals(View.GONE, activity.findViewById(R.id.progress_view).getVisibility());

        // the address as stored, or any well-formed one, may be sent
        email.setText("asha@clinic.example");
        // validationCheck is called directly, so each setText takes effect without idling the
        // looper.
        assertTrue(activity.validationCheck());
        email.setText("asha.rao@hospital.example");
        assertTrue(activity.validationCheck());
        email.setText("");
        assertFalse(activity.validationCheck());
    }

    @Test
    public void aVerificationLinkForAVerifiedEmailSaysSoAndCloses() {
        pref.setEmailVerified(true);
        // Set before launch; the assertion below shows that setup reads the flag and resets it to
        // false.
        pref.setIsVerifyEmailDeepLink(true);
        UpdateEmailActivity activity = Robolectric.buildActivity(UpdateEmailActivity.class).setup().get();

        assertEquals("Update Email ID", activity.getSupportActionBar().getTitle().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_verify).getVisibility());
        assertFalse(pref.getIsVerifyEmailDeepLink());
        // getLatestDialog is the dialog the activity showed during setup; the cast holds because
        // it is an AppCompat AlertDialog.
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals("Your email asha@clinic.example is already verified.",
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        // The dismiss and finish are posted work, so the looper is idled before checking
        // isFinishing.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
