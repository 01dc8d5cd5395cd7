/*
 * Tests the number check on LoginActivity and the request it sends, under Robolectric with
 * Retrofit's platform shadowed so the test can wait for replies with awaitReplies. A blank or
 * too-short number must show a hint and send nothing. A valid number must show progress and block
 * touches. When the call then fails, the screen must report it in a toast and undo both.
 */
package com.midafen.cme.ui.activity.newLoginWithOtp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.midafen.cme.ShadowRetrofitPlatform.awaitReplies;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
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

/**
 * Instrumenting the retrofit2 package is what lets Robolectric apply ShadowRetrofitPlatform to
 * Retrofit's classes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class LoginActivityTest {

    /**
     * PreferenceManager.instance() and BaseActivity's components outlive an application in this
     * JVM; each test is a new install.
     */
    @Before
    public void newInstall() throws Exception {
        TestSupport.newInstall();
    }

    /** Started as the splash and the walk-through start it: a plain intent. */
    private LoginActivity start() {
        Application app = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)).setup().get();
    }

    private static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        // The toast's view is taken to be a TextView; null when no toast has been shown in this
        // test.
        return toast == null ? null : ((TextView) toast.getView()).getText().toString();
    }

    private static String text(LoginActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aMissingOrInvalidNumberIsRefusedWithAHint() {
        LoginActivity activity = start();
        // The support phone and mail fields are already filled once setup returns.
        assertEquals("08000000000", text(activity, R.id.call));
        assertEquals("info@medlearn.example", text(activity, R.id.mail));
        View hint = activity.findViewById(R.id.error_hint);
        EditText number = activity.findViewById(R.id.number_edit_text);

        // With the field empty, the login button still takes the click and answers with the
        // empty-number hint.
        activity.findViewById(R.id.login_button_enabled).performClick();
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals("Enter phone number to proceed", text(activity, R.id.error_hint));

        number.setText("12");
        // Typing hides the hint again; INVISIBLE rather than GONE keeps its space in the layout.
        assertEquals(View.INVISIBLE, hint.getVisibility());
        shadowOf(Looper.getMainLooper()).idle(); // the next frame: ButterKnife takes clicks again
        activity.findViewById(R.id.login_button_enabled).performClick();
        assertEquals(View.VISIBLE, hint.getVisibility());
        // Two digits count as too short, so the message switches from the empty case to the
        // invalid one.
        assertEquals("Please enter valid mobile number", text(activity, R.id.error_hint));

        // Nothing was sent.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.progress_bar_login).getVisibility());
        // apiStatus is still null, so the view model never recorded a request.
        assertNull(activity.viewModel.apiStatus.getValue());
    }

    @Test
    public void aValidNumberIsSentAndAFailedConnectionIsReported() throws Exception {
        LoginActivity activity = start();
        ((EditText) activity.findViewById(R.id.number_edit_text)).setText("2015550123");
        // "2015550123", ten digits, passes the check.
        activity.findViewById(R.id.login_button_enabled).performClick();

        assertEquals(View.INVISIBLE, activity.findViewById(R.id.error_hint).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress_bar_login).getVisibility());
        // FLAG_NOT_TOUCHABLE on the window blocks input while the request runs; the mask tests
        // that one flag alone.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0);

        // The server is closed here: the call fails with an IOException.
        awaitReplies();
        // A failed connection is reported with this timeout text.
        assertEquals("Connection timeout. Please try again.", latestToast());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.progress_bar_login).getVisibility());
        // The flag is cleared after the failure, so the screen accepts touches again.
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

}
