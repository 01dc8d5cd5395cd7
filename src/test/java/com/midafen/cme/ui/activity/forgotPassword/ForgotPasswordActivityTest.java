/*
 * Checks ForgotPasswordActivity's email validation and its reaction to a failed request by
 * counting toasts through ShadowToast. The awaitReplies call from the Retrofit shadow lets the
 * pending reply be delivered before the count is checked again.
 */
package com.midafen.cme.ui.activity.forgotPassword;

import static com.midafen.cme.ShadowRetrofitPlatform.awaitReplies;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class ForgotPasswordActivityTest {

    /**
     * PreferenceManager.instance() and BaseActivity's components outlive an application in this
     * JVM; each test is a new install.
     */
    @Before
    public void newInstall() throws Exception {
        // Runs before each test and resets shared state for a fresh start.
        TestSupport.newInstall();
    }

    private static String latestToast() {
        // Gives null when no toast has been shown; otherwise the text of the latest toast's
        // TextView.
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView()).getText().toString();
    }

    @Test
    public void onlyAValidEmailIsSentAndAFailureIsReported() throws Exception {
        ForgotPasswordActivity activity = Robolectric.buildActivity(ForgotPasswordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ForgotPasswordActivity.class)).setup().get();
        EditText email = activity.findViewById(R.id.email);

        email.setText("asha@example");
        activity.findViewById(R.id.send).performClick();
        // An address without a valid domain is refused with a toast, and no request is sent.
        assertEquals("Please enter a valid email", latestToast());
        assertEquals(1, ShadowToast.shownToastCount());

        // A well-formed address with surrounding spaces passes the check, so no new toast appears
        // until the reply comes.
        email.setText("  asha@example.com ");
        activity.findViewById(R.id.send).performClick();
        assertEquals(1, ShadowToast.shownToastCount());
        // The server is closed here: the reason of the failure is shown and the screen stays.
        awaitReplies();
        // The reply adds exactly one toast, and it is not the validation message.
        assertEquals(2, ShadowToast.shownToastCount());
        assertNotEquals("Please enter a valid email", latestToast());
        // After a failure the activity stays open.
        assertFalse(activity.isFinishing());
    }
}
