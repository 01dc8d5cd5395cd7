/*
 * A Robolectric test checks the input rules of the reschedule sheet without a server. It sets the
 * schedule view model's LiveData to one appointment and opens the sheet from that row. It then
 * walks through a missing note, a date without a time, a time already past, and a valid slot. The
 * click, pickDate and pickTime helpers all act on the sheet field, so the test sets it before any
 * of them is used. lastToast reads the newest toast to learn which rule the sheet applied.
 */
package com.midafen.cme.ui.doctorPaitent.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.midafen.cme.R;
import com.midafen.cme.TestSupport;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.ui.doctorPaitent.activity.DoctorPatientActivity;
import com.midafen.cme.ui.doctorPaitent.model.appointmentModels.DocAppointmentData;
import com.midafen.cme.ui.doctorPaitent.viewModel.ScheduleAppointmentViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class RescheduleFragmentDialogTest {

    /**
     * The opened sheet's root view. It is null until the test looks it up, and the helpers must
     * not run before then.
     */
    private View sheet;

    /**
     * TestSupport.newInstall runs before the test, ahead of any preference change the test makes.
     */
    @Before
    public void newInstall() throws Exception {
        TestSupport.newInstall();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Null when no toast has been shown. Otherwise the toast's view is cast to TextView to read
     * its message.
     */
    private static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView()).getText().toString();
    }

    /**
     * Idles after the click so that dialogs and toasts it posts exist before the next check.
     */
    private void click(int id) {
        sheet.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the date picker, sets the given day, and confirms with the positive button.
     * ShadowDialog.getLatestDialog must be the picker this click opened. Calendar.MONTH is
     * zero-based, as updateDate expects.
     */
    private void pickDate(Calendar day) {
        click(R.id.datePicker);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Same steps for the time picker, with hour and minute on the 24-hour clock.
     */
    private void pickTime(int hour, int minute) {
        click(R.id.timePicker);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aNewTimeNeedsADateATimeStillAheadAndANote() {
        Application app = RuntimeEnvironment.getApplication();
        // Marks appointment set-up as completed before the activity is built, the state in which
        // the Schedule tab is opened here.
        PreferenceManager.instance(app).setIsAppointmentSetUpCompleted(true);
        DoctorPatientActivity home = Robolectric.buildActivity(DoctorPatientActivity.class, new Intent(app, DoctorPatientActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.btm_nav_schedule).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ScheduleAppointmentFragment schedule = (ScheduleAppointmentFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // what the appointment service answers for the selected day
        DocAppointmentData appointment = new Gson().fromJson("{\"id\":7,\"patientId\":507,\"isDoctorConfirmed\":true,"
                + "\"appointmentTime\":\"2030-03-22T16:30:00.000+0000\","
                + "\"userDetails\":{\"userId\":507,\"contactInfo\":{\"name\":\"Asha Rao\"}}}", DocAppointmentData.class);
        // Sets the LiveData on the main thread, so its observers get the single appointment before
        // the next idle.
        new ViewModelProvider(schedule).get(ScheduleAppointmentViewModel.class).appointmentDataList
                .setValue(new ArrayList<>(Collections.singletonList(appointment)));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = schedule.requireView().findViewById(R.id.rvAppointmentList);
        TestSupport.row(list, 0).findViewById(R.id.rescheduleActionVw).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is looked up by its tag "rescheduleFragmentDialog" in the activity's fragment
        // manager.
        sheet = ((RescheduleFragmentDialog) home.getSupportFragmentManager().findFragmentByTag("rescheduleFragmentDialog")).requireView();

        assertEquals(home.getString(R.string.reschedule), text(sheet, R.id.dialogTitle));
        // The expected texts come from the appointment's own getFormattedDateByType, so the checks
        // do not hinge on the test machine's time zone.
        assertEquals(appointment.getFormattedDateByType(9001), text(sheet, R.id.appointmentDate));
        assertEquals(appointment.getFormattedDateByType(9002), text(sheet, R.id.appointmentTime));
        assertEquals("Add a note to Asha Rao", ((TextView) sheet.findViewById(R.id.messageToPatient)).getHint().toString());
        // With the note empty, the action shows a toast that names the patient and sends nothing.
        click(R.id.cardButtonAction);
        assertEquals("Please add a note to Asha Rao", lastToast());
        ((TextView) sheet.findViewById(R.id.messageToPatient)).setText("Running late at the clinic");

        Calendar today = Calendar.getInstance();
        pickDate(today);
        // Picking a new date shows it as dd/MM/yyyy and resets the time field to the R.string.time
        // placeholder, so the action now asks for a time.
        assertEquals(new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(today.getTime()), text(sheet, R.id.appointmentDate));
        assertEquals(home.getString(R.string.time), text(sheet, R.id.appointmentTime));
        click(R.id.cardButtonAction);
        assertEquals(home.getString(R.string.selecttime), lastToast());

        // midnight today has already passed
        pickTime(0, 0);
        // 00:00 today is already past, so the sheet refuses it with a toast and keeps the
        // placeholder. The action then asks for a time again.
        assertEquals("Please select a different time slot.", lastToast());
        assertEquals(home.getString(R.string.time), text(sheet, R.id.appointmentTime));
        click(R.id.cardButtonAction);
        assertEquals(home.getString(R.string.selecttime), lastToast());

        // Tomorrow at 13:05 is in the future, so it is accepted and shown on the 12-hour clock as
        // 01:05 PM.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        pickDate(tomorrow);
        pickTime(13, 5);
        assertEquals("01:05 PM", text(sheet, R.id.appointmentTime));
    }
}
