/*
 * Checks the registration form's client-side rules while the server replies are closed, so the
 * list fetch fails. Each test starts as a new install and opens the form with the extras used for
 * a new user in India. It covers the locked login number and the disabled register button. It also
 * checks the field errors and toasts from an incomplete submission, errors clearing on typing, and
 * the email and password checks.
 */
package com.midafen.cme.ui.activity.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.midafen.cme.ShadowRetrofitPlatform.awaitReplies;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;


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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class RegistrationActivityTest {

    /**
     * PreferenceManager.instance() and BaseActivity's components outlive an application in this
     * JVM; each test is a new install.
     */
    @Before
    public void newInstall() throws Exception {
        // Resets state left in this JVM by earlier tests, so each test begins as a fresh install.
        TestSupport.newInstall();
    }

    /** The intent LoginActivity sends for a new user in India. */
    private static RegistrationActivity start() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegistrationActivity.class);
        intent.putExtra("login_mobile_no", "9876543210");
        intent.putExtra("CountryCodeName", "IN");
        intent.putExtra("MobileNumberWithCountryCodeAndPlus", "+919876543210");
        RegistrationActivity activity = Robolectric.buildActivity(RegistrationActivity.class, intent).setup().get();
        // Its lists come from the server, closed here.
        awaitReplies();
        return activity;
    }

    /**
     * Collects the text of every toast shown so far, in order. One submission can raise several
     * toasts, and latestToast only sees the last of them.
     */
    private static List<String> toasts() {
        List<String> texts = new ArrayList<>();
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            texts.add(((TextView) toast.getView()).getText().toString());
        }
        return texts;
    }

    private static String latestToast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    private static String error(RegistrationActivity activity, int layoutId) {
        CharSequence error = ((TextInputLayout) activity.findViewById(layoutId)).getError();
        // Returns null when the layout has no error, which lets assertNull confirm that typing
        // cleared it.
        return error == null ? null : error.toString();
    }

    private static void type(RegistrationActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(RegistrationActivity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle(); // the next frame: ButterKnife takes clicks again
        // Unlike the helper in RegisterDoctorTest, this one does not idle after the click.
        activity.findViewById(id).performClick();
    }

    @Test
    public void theLoginNumberIsKeptAndAnIncompleteFormNamesWhatIsMissing() throws Exception {
        RegistrationActivity activity = start();
        EditText mobile = activity.findViewById(R.id.mobile_number);
        assertEquals("9876543210", mobile.getText().toString());
        // The login number is shown in the field but cannot be edited.
        assertFalse(mobile.isEnabled());
        // With the form empty, only the disabled register button is visible, and clicking it still
        // runs the checks.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.register_button_disabled).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.register_button_enabled).getVisibility());
        // The lists could not be fetched.
        assertEquals(activity.getString(R.string.some_error), latestToast());
        // After the failed fetch, the progress bar is hidden again.
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar_register).getVisibility());

        click(activity, R.id.register_button_disabled);
        assertEquals("Please provide first name", error(activity, R.id.firstname_layout));
        assertEquals("Please provide last name", error(activity, R.id.lastname_layout));
        assertEquals("Please provide valid email ID", error(activity, R.id.email_layout));
        // The council toast is shown before the fill_all_details toast, so it is found in the full
        // list, not as the latest toast.
        assertTrue(toasts().contains(activity.getString(R.string.select_valid_medical_council)));
        assertEquals(activity.getString(R.string.fill_all_details), latestToast());

        // Typing in a field clears its error.
        type(activity, R.id.first_name, "Asha");
        assertNull(error(activity, R.id.firstname_layout));
        // A password with a space, then one too short.
        type(activity, R.id.email, "asha@example");
        type(activity, R.id.password, "ab cd");
        click(activity, R.id.register_button_disabled);
        assertEquals("Please provide valid email ID", error(activity, R.id.email_layout));
        assertEquals("Please provide a valid password", error(activity, R.id.password_layout));
        type(activity, R.id.email, "asha@example.com");
        // abc is three characters, one under the minimum of four, so the length message shows. The
        // corrected email leaves its layout with errors switched off.
        type(activity, R.id.password, "abc");
        click(activity, R.id.register_button_disabled);
        assertFalse(((TextInputLayout) activity.findViewById(R.id.email_layout)).isErrorEnabled());
        assertEquals("Password should be at least 4 characters", error(activity, R.id.password_layout));
    }

}
