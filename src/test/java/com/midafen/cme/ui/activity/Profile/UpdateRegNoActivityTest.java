/*
 * Tests UpdateRegNoActivity. The form prefills the stored registration number. An update with a
 * blank number shows an inline error and starts no progress, and any new text clears that error.
 */
package com.midafen.cme.ui.activity.Profile;

import static org.junit.Assert.assertEquals;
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
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UpdateRegNoActivityTest {

    /**
     * PreferenceManager.instance() and BaseActivity's components outlive an application in this
     * JVM; each test is a new install. ButterKnife drops clicks until the main looper runs, and a
     * looper reset between tests would otherwise leave them dropped.
     */
    @Before
    public void newInstall() throws Exception {
        TestSupport.newInstall();
    }

    @Test
    public void theFormStartsWithTheStoredNumberAndSendsNothingWhenItIsBlank() {
        // Stored before launch so setup can prefill the field.
        PreferenceManager.instance(RuntimeEnvironment.getApplication()).setRegNo("MH-1234");
        UpdateRegNoActivity activity = Robolectric.buildActivity(UpdateRegNoActivity.class).setup().get();

        assertEquals("Update Medical Registration ID", activity.getSupportActionBar().getTitle().toString());
        TextView number = activity.findViewById(R.id.reg_no);
        assertEquals("MH-1234", number.getText().toString());

        // Two spaces count as blank, so the number is trimmed before the empty check.
        number.setText("  ");
        activity.findViewById(R.id.btn_update).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        TextInputLayout layout = activity.findViewById(R.id.reg_no_layout);
        assertEquals("Please provide medical registration number", layout.getError().toString());
        // Progress stays hidden, so no update was sent for the blank number.
        assertEquals(View.GONE, activity.findViewById(R.id.progress_view).getVisibility());
        number.setText("MH-12345");
        // Cleared synchronously by the text change, with no looper idle in between.
        assertNull(layout.getError());
    }
}
