/*
 * Exercises the appointment set-up form that a doctor without appointments reaches from the
 * Schedule tab of DoctorPatientActivity. One test covers the from/till rules of a slot row. The
 * other covers the order in which slots, fee, clinic name and clinic number are checked before the
 * payment step. The helpers open the form, click and idle, pick times through the TimePickerDialog
 * a time field opens, type into fields, and read the latest toast. No server is involved, and the
 * run stops at the clinic number check, before any payment activity starts.
 */
package com.midafen.cme.ui.fragment.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.midafen.cme.R;
import com.midafen.cme.TestSupport;
import com.midafen.cme.ui.doctorPaitent.activity.DoctorPatientActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SetUpAppointmentFragmentTest {

    /**
     * Both fields are set by openSetUp; every other helper reads setUp, so each test must call
     * openSetUp first.
     */
    private DoctorPatientActivity home;
    private View setUp;

    @Before
    public void newInstall() throws Exception {
        TestSupport.newInstall();
    }

    /** A doctor who has not set up appointments opens the Schedule tab of the patient home. */
    private void openSetUp() {
        Application app = RuntimeEnvironment.getApplication();
        home = Robolectric.buildActivity(DoctorPatientActivity.class, new Intent(app, DoctorPatientActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.btm_nav_schedule).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SetUpAppointmentFragment fragment = (SetUpAppointmentFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        setUp = fragment.requireView();
        // Proceeding from the intro card shows the form with its first, still empty, slot row.
        click(R.id.cardProceed);
    }

    private void click(int id) {
        setUp.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private TextView lastRow(int id) {
        ViewGroup rows = setUp.findViewById(R.id.timeTableView);
        // Always reads the newest slot row, so fields of a row just added are found by id within
        // it.
        return rows.getChildAt(rows.getChildCount() - 1).findViewById(id);
    }

    /** Tap a time field and pick a time in the clock dialog it opens. */
    private void pick(TextView field, int hour, int minute) {
        field.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Sets the time on the open dialog and presses OK, so the field's own time-set listener
        // runs as for a user.
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns null when no toast has been shown; the toast's view is read as a TextView.
        return toast == null ? null : ((TextView) toast.getView()).getText().toString();
    }

    /**
     * Sets the text directly, with no key events, which is all the form reads when the payment
     * card is clicked.
     */
    private void type(int id, String text) {
        ((TextView) setUp.findViewById(id)).setText(text);
    }

    @Test
    public void tillMustComeAfterFrom() {
        openSetUp();
        TextView from = lastRow(R.id.appointmentFrom), till = lastRow(R.id.appointmentTill);
        // Till stays disabled until a From time is chosen.
        assertFalse(till.isEnabled());

        pick(from, 10, 0);
        assertEquals("10:00 AM", from.getText().toString());
        assertTrue(till.isEnabled());

        // 9:00 is before the 10:00 From, so the pick is refused with till_from_error and Till
        // keeps its placeholder text.
        pick(till, 9, 0);
        assertEquals(home.getString(R.string.till_from_error), lastToast());
        assertEquals("Till", till.getText().toString());

        pick(till, 10, 0);
        // A Till equal to From (10:00 and 10:00) gets a separate message, identical_time_error,
        // and is also refused.
        assertEquals(home.getString(R.string.identical_time_error), lastToast());
        assertEquals("Till", till.getText().toString());

        pick(till, 13, 5);
        // 13:05 is accepted and shown in 12-hour form with a leading zero, as 01:05 PM.
        assertEquals("01:05 PM", till.getText().toString());

        // Moving From to 14:00, after the 13:05 Till, is refused with from_till_error, and From
        // keeps 10:00 AM.
        pick(from, 14, 0);
        assertEquals(home.getString(R.string.from_till_error), lastToast());
        assertEquals("10:00 AM", from.getText().toString());
    }

    @Test
    public void slotsFeeAndClinicAreCheckedBeforeThePaymentSetUp() {
        openSetUp();
        click(R.id.cardSetUpPayment);
        // With the only row still empty, the payment card stops first at the slot times.
        assertEquals("Please enter the From-Till time", lastToast());
        click(R.id.cardAddSlot);
        // Adding a slot while the last row is empty does not add a row: the count stays at 1.
        assertEquals(1, ((ViewGroup) setUp.findViewById(R.id.timeTableView)).getChildCount());

        pick(lastRow(R.id.appointmentFrom), 9, 30);
        pick(lastRow(R.id.appointmentTill), 12, 0);
        // Once the row holds both times, Add slot appends a second row, and lastRow then points at
        // it.
        click(R.id.cardAddSlot);
        pick(lastRow(R.id.appointmentFrom), 17, 0);
        pick(lastRow(R.id.appointmentTill), 19, 45);

        click(R.id.cardSetUpPayment);
        assertEquals("Please enter the Consultation fee", lastToast());
        // An empty fee and a fee of 0 give different messages: missing, then invalid.
        type(R.id.etConsultingFee, "0");
        click(R.id.cardSetUpPayment);
        assertEquals("Please enter valid Consultation fee", lastToast());
        type(R.id.etConsultingFee, "500");
        click(R.id.cardSetUpPayment);
        assertEquals("Please enter the clinic name", lastToast());
        type(R.id.etClinicName, "Rao Clinic");
        click(R.id.cardSetUpPayment);
        assertEquals("Please enter the clinic number", lastToast());
        // No activity was started for result, so the payment set-up was never reached while the
        // clinic number was missing.
        assertNull(shadowOf(home).getNextStartedActivityForResult());
    }
}
