/*
 * Tests the course filter screen using the extras its caller sends: the speciality and
 * organisation lists, the saved spinner positions and three checkbox flags. Spinner position 0
 * holds the prompt, so position 2 selects the second speciality and position 1 the first
 * organisation. One test reopens the screen with a selection, changes it, applies it and reads the
 * result intent. The other checks when the clear-all button is visible, that it returns a
 * CLEAR_ALL result, and that the close button returns RESULT_CANCELED.
 */
package com.midafen.cme.ui.activity.ExploreCourses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.midafen.cme.R;
import com.midafen.cme.TestSupport;
import com.midafen.cme.model.ExploreCourses.Organization;
import com.midafen.cme.model.ExploreCourses.Specialities;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CourseFilterActivityTest {

    @Before
    public void newInstall() throws Exception {
        // Resets shared application state so that nothing carries over from an earlier test.
        TestSupport.newInstall();
    }

    /** The extras that ExploreCourseFragment's filter button sends. */
    private static Intent filterIntent(int specialityPos, int organisationPos, boolean credit) {
        // Gson fills the model lists from JSON. Two specialities plus the prompt give the 3
        // spinner entries checked below.
        ArrayList<Specialities> specialities = new Gson().fromJson(
                "[{\"id\":11,\"name\":\"Cardiology\"},{\"id\":12,\"name\":\"Oncology\"}]",
                new TypeToken<ArrayList<Specialities>>() { }.getType());
        ArrayList<Organization> organisations = new Gson().fromJson(
                "[{\"id\":21,\"name\":\"Heart Society\"}]",
                new TypeToken<ArrayList<Organization>>() { }.getType());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseFilterActivity.class);
        intent.putExtra("speciality_selected_pos", specialityPos);
        intent.putExtra("organisation_selected_pos", organisationPos);
        intent.putExtra("filter_is_credit_applicable", credit);
        intent.putExtra("filter_instant_applicable", false);
        intent.putExtra("filter_is_conference", false);
        intent.putExtra("speciality_list", specialities);
        intent.putExtra("organisation_list", organisations);
        return intent;
    }

    @Test
    public void reopensWithTheLastSelectionAndAppliesTheNewOne() {
        // Speciality position 2 is list index 1, "Oncology"; organisation position 1 is index 0,
        // "Heart Society".
        CourseFilterActivity activity = Robolectric.buildActivity(CourseFilterActivity.class,
                filterIntent(2, 1, true)).setup().get();
        Spinner speciality = activity.findViewById(R.id.select_specialitySpn);
        Spinner organisation = activity.findViewById(R.id.certificationBySpn);
        CheckBox credit = activity.findViewById(R.id.credit_applicableChbx);
        // slot 0 is the prompt, the list follows it
        assertEquals(3, speciality.getCount());
        assertEquals("Select Speciality", speciality.getItemAtPosition(0));
        assertEquals("Oncology", speciality.getSelectedItem());
        assertEquals("Heart Society", organisation.getSelectedItem());
        assertTrue(credit.isChecked());

        // Position 1 is "Cardiology". The credit click unchecks the box that started checked, and
        // the conference click checks its box.
        speciality.setSelection(1);
        credit.performClick();
        ((CheckBox) activity.findViewById(R.id.isConference)).performClick();
        activity.findViewById(R.id.applyFilterBtn).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // The result carries spinner positions with the prompt counted, not list indexes or ids.
        assertEquals(1, result.getIntExtra("speciality_selected_pos", -1));
        // The organisation spinner was not touched, so its opening position 1 comes back
        // unchanged.
        assertEquals(1, result.getIntExtra("organisation_selected_pos", -1));
        assertFalse(result.getBooleanExtra("filter_is_credit_applicable", true));
        assertFalse(result.getBooleanExtra("filter_instant_applicable", true));
        assertTrue(result.getBooleanExtra("filter_is_conference", false));
    }

    @Test
    public void clearAllShowsOnlyForAFilterAndCloseKeepsTheOldFilters() {
        CourseFilterActivity activity = Robolectric.buildActivity(CourseFilterActivity.class,
                filterIntent(0, 0, false)).setup().get();
        View clearAll = activity.findViewById(R.id.clearAllBtn);
        CheckBox instant = activity.findViewById(R.id.instant_access_cme);
        // With both positions at 0 and every flag false there is no filter, so the button stays
        // hidden.
        assertEquals(View.INVISIBLE, clearAll.getVisibility());
        instant.performClick();
        assertEquals(View.VISIBLE, clearAll.getVisibility());
        instant.performClick();
        assertEquals(View.INVISIBLE, clearAll.getVisibility());
        ((Spinner) activity.findViewById(R.id.certificationBySpn)).setSelection(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, clearAll.getVisibility());

        // Clear all finishes with RESULT_OK and sets the CLEAR_ALL flag; it does not cancel.
        clearAll.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("CLEAR_ALL", false));

        // A fresh screen opened with speciality position 1. Closing it gives RESULT_CANCELED, so
        // the caller receives no new values and keeps its old filter.
        CourseFilterActivity closed = Robolectric.buildActivity(CourseFilterActivity.class,
                filterIntent(1, 0, false)).setup().get();
        closed.findViewById(R.id.closeBtn).performClick();
        assertTrue(closed.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(closed).getResultCode());
    }
}
