/*
 * Checks the change-password form's local validation. update() types into both fields, taps the
 * button and idles the main looper; error() then reads each TextInputLayout's error text. Three
 * inputs in turn trigger the too-short, contains-a-space and mismatch rules. The progress view
 * staying gone shows that no request was started.
 */
package com.midafen.cme.ui.activity.Profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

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

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {

    /**
     * PreferenceManager.instance() and BaseActivity's components outlive an application in this
     * JVM; each test is a new install. ButterKnife drops clicks until the main looper runs, and a
     * looper reset between tests would otherwise leave them dropped.
     */
    @Before
    public void newInstall() throws Exception {
        TestSupport.newInstall();
    }

    private static void update(ChangePasswordActivity activity, String password, String again) {
        ((TextView) activity.findViewById(R.id.password)).setText(password);
        ((TextView) activity.findViewById(R.id.re_password)).setText(again);
        activity.findViewById(R.id.btn_update).performClick();
        // Idling runs any work posted by the click before the errors are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String error(ChangePasswordActivity activity, int layout) {
        CharSequence error = ((TextInputLayout) activity.findViewById(layout)).getError();
        // null means the layout shows no error.
        return error == null ? null : error.toString();
    }

    @Test
    public void aNewPasswordNeedsFourCharactersNoSpacesAndTheSameRepeat() {
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        assertEquals("Update Password", activity.getSupportActionBar().getTitle().toString());

        // "abc" has 3 characters, one short of 4. Only the first field reports it; the repeat
        // field's error stays disabled.
        update(activity, "abc", "abc");
        assertEquals("Password should be at least 4 characters", error(activity, R.id.password_layout));
        assertFalse(((TextInputLayout) activity.findViewById(R.id.re_password_layout)).isErrorEnabled());

        // A space makes both fields invalid even though their values match.
        update(activity, "ab cd", "ab cd");
        assertEquals("Please provide a valid password", error(activity, R.id.password_layout));
        assertEquals("Please provide a valid password", error(activity, R.id.re_password_layout));

        // Both values are valid but differ. The first field's error is cleared, and only the
        // repeat field reports the mismatch.
        update(activity, "abcd", "abce");
        assertNull(error(activity, R.id.password_layout));
        assertEquals("Password do not match", error(activity, R.id.re_password_layout));

        // nothing was sent
        assertEquals(View.GONE, activity.findViewById(R.id.progress_view).getVisibility());
    }
}
