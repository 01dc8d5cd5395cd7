/*
 * Tests UpdateNameActivity. The form starts filled with the stored first and last names. An update
 * with a blank first name and an empty last name shows an error on each field and starts no
 * progress. Editing one field then clears only that field's error.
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
public class UpdateNameActivityTest {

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
    public void theFormStartsWithTheStoredNameAndSendsNothingWithoutBothParts() {
        // Names are stored before the activity is built so the form can prefill from them during
        // setup.
        PreferenceManager pref = PreferenceManager.instance(RuntimeEnvironment.getApplication());
        pref.setUserName("Asha");
        pref.setLastName("Rao");
        UpdateNameActivity activity = Robolectric.buildActivity(UpdateNameActivity.class).setup().get();

        assertEquals("Update Name", activity.getSupportActionBar().getTitle().toString());
        TextView first = activity.findViewById(R.id.first_name);
        TextView last = activity.findViewById(R.id.last_name);
        assertEquals("Asha", first.getText().toString());
        assertEquals("Rao", last.getText().toString());

        // Spaces only: the expected error shows the first name is trimmed before the empty check,
        // so whitespace counts as missing.
        first.setText("   ");
        last.setText("");
        activity.findViewById(R.id.btn_update).performClick();
        // The click is handled only once the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();

        TextInputLayout firstLayout = activity.findViewById(R.id.firstname_layout);
        TextInputLayout lastLayout = activity.findViewById(R.id.lastname_layout);
        assertEquals("Please provide first name", firstLayout.getError().toString());
        assertEquals("Please provide last name", lastLayout.getError().toString());
        // Progress stays hidden, so nothing was sent when either name was missing.
        assertEquals(View.GONE, activity.findViewById(R.id.progress_view).getVisibility());

        // typing clears that field's message only
        first.setText("Asha");
        // No looper idle is needed here, so the error is cleared synchronously as the text
        // changes.
        assertNull(firstLayout.getError());
        assertEquals("Please provide last name", lastLayout.getError().toString());
    }
}
