/*
 * Robolectric tests for PaymentSetUpActivity in its two modes: the first-time consultation set-up
 * with time slots, and the payment step opened with an appointment set-up in its intent. Each test
 * starts as a new install with user id "12" stored in PreferenceManager. The helpers read view
 * text, click a view and drain the main looper, or read the latest toast. doctorDetailsArrive
 * reaches the activity's private paymentViewModel by reflection and sets a doctor-details response
 * and apiStatus 1 on its LiveData, in place of the answer to the proceed request. pickTime opens a
 * time field's TimePickerDialog, sets the time and presses its positive button.
 */
package com.midafen.cme.ui.activity.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.Gson;
import com.midafen.cme.R;
import com.midafen.cme.TestSupport;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.model.appointmentsetup.AppointmentSetupRequestModel;
import com.midafen.cme.ui.doctorPaitent.model.doctorList.DoctorDetailsResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class PaymentSetUpActivityTest {

    /**
     * Both fields are assigned in newInstall, before each test.
     */
    private Application app;
    private PreferenceManager pref;

    /**
     * PreferenceManager.instance() and BaseActivity's components outlive an application in this
     * JVM; each test is a new install, here of a signed-in doctor.
     */
    @Before
    public void newInstall() throws Exception {
        TestSupport.newInstall();
        app = RuntimeEnvironment.getApplication();
        pref = PreferenceManager.instance(app);
        // Matches userId 12 in the doctor details the first test feeds in.
        pref.setUserId("12");
    }

    private static String text(View root, int id) {
        // Casts to TextView, so an id naming any other kind of view throws ClassCastException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        // Searches from the window's decor view, so ids anywhere in the window are found.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String toastText() {
        // getLatestToast returns null when no toast was shown, which makes this throw. Call it
        // only after a step that must toast.
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Drains the looper so work the click handler posted has run before the test checks the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The doctor's own details as the "proceed" request hands them to the screen (no request is
     * made here: its failure would race with what the test reads).
     */
    private static void doctorDetailsArrive(PaymentSetUpActivity activity, String user) throws Exception {
        // Looks the field up by name. Renaming paymentViewModel in the activity makes this throw
        // NoSuchFieldException.
        Field field = PaymentSetUpActivity.class.getDeclaredField("paymentViewModel");
        field.setAccessible(true);
        PaymentViewModel viewModel = (PaymentViewModel) field.get(activity);
        // Wraps the single user object in a "users" array, the shape DoctorDetailsResponse is
        // parsed from.
        viewModel.doctorDetailsResponseMutableLiveData.setValue(
                new Gson().fromJson("{\"users\":[" + user + "]}", DoctorDetailsResponse.class));
        // apiStatus is set once the details are already in place. The idle that follows lets
        // observers of both values run.
        viewModel.apiStatus.setValue(1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ViewGroup slots(Activity activity) {
        return activity.findViewById(R.id.timeTableView);
    }

    private static void pickTime(View field, int hour, int minute) {
        field.performClick();
        // Assumes the click opened a TimePickerDialog as the latest dialog. Any other dialog fails
        // the cast.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime only moves the picker. The positive button is what reports the time to the
        // field.
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aFirstSetUpAddsSlotsOnlyOnceEachHasATimeRangeInOrder() throws Exception {
        // Started with no extras, the screen opens in first set-up mode, titled
        // set_up_consultaion, with only Proceed shown.
        PaymentSetUpActivity activity = Robolectric.buildActivity(PaymentSetUpActivity.class).setup().get();
        assertEquals(app.getString(R.string.set_up_consultaion), text(activity, R.id.tvPageName));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llProcced).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.paymentDetailsLyt).getVisibility());

        // "Proceed" asks the server for the doctor's own details; a doctor who has set up nothing yet
        doctorDetailsArrive(activity, "{\"userId\":12,\"consultationDetails\":{\"isConsultationDetailsFilled\":false}}");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llBookSlot).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.llProcced).getVisibility());
        // One empty slot row. Its delete icon is hidden while it is the only row.
        assertEquals(1, slots(activity).getChildCount());
        View row = slots(activity).getChildAt(0);
        assertEquals(View.GONE, row.findViewById(R.id.ivDeleteSlot).getVisibility());

        // Adding a slot while the only row has no times is refused with a toast, and no row is
        // added.
        tap(activity, R.id.cardAddSlot);
        assertEquals("Please enter the From-Till time", toastText());
        assertEquals(1, slots(activity).getChildCount());

        // 9:00 is shown in 12-hour form as 09:00 AM, and only then does the Till field become
        // enabled.
        pickTime(row.findViewById(R.id.appointmentFrom), 9, 0);
        assertEquals("09:00 AM", text(row, R.id.appointmentFrom));
        assertTrue(row.findViewById(R.id.appointmentTill).isEnabled());
        // 8:30 is before the 9:00 start, so it is rejected with till_from_error.
        pickTime(row.findViewById(R.id.appointmentTill), 8, 30);
        assertEquals(app.getString(R.string.till_from_error), toastText());
        // A Till equal to From is rejected with identical_time_error, and the field keeps its
        // "Till" label.
        pickTime(row.findViewById(R.id.appointmentTill), 9, 0);
        assertEquals(app.getString(R.string.identical_time_error), toastText());
        assertEquals("Till", text(row, R.id.appointmentTill));
        // 13:30 is shown as 01:30 PM.
        pickTime(row.findViewById(R.id.appointmentTill), 13, 30);
        assertEquals("01:30 PM", text(row, R.id.appointmentTill));

        // With a complete row, Add Slot adds a second row, and the first row's delete icon now
        // shows.
        tap(activity, R.id.cardAddSlot);
        assertEquals(2, slots(activity).getChildCount());
        assertEquals(View.VISIBLE, row.findViewById(R.id.ivDeleteSlot).getVisibility());
    }

    @Test
    public void bankDetailsAndTheTermsAreCheckedBeforeTheSetUpIsSent() {
        // what the appointment set-up screen sends once slots, fee and clinic are filled in
        AppointmentSetupRequestModel setUp = new AppointmentSetupRequestModel();
        // Fee 500, clinic name and number are the fields this screen receives through the
        // "appointmentInfo" extra as JSON.
        setUp.setFee(500L);
        setUp.setClinicName("City Clinic");
        setUp.setClinicNumber("0221234567");
        Intent intent = new Intent(app, PaymentSetUpActivity.class)
                .putExtra("appointmentInfo", new Gson().toJson(setUp))
                .putExtra("showFromFirstSetUp", false);
        PaymentSetUpActivity activity = Robolectric.buildActivity(PaymentSetUpActivity.class, intent).setup().get();
        assertEquals(app.getString(R.string.set_up_payment), text(activity, R.id.tvPageName));
        assertEquals(View.GONE, activity.findViewById(R.id.slotSetUpLyt).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.paymentDetailsLyt).getVisibility());

        // Each tap fills one more field, so the toasts show the order of the checks: holder name,
        // account number, IFSC, then the terms.
        tap(activity, R.id.cardConfirmPayment);
        assertEquals("Provide Account Holder Name", toastText());
        ((TextView) activity.findViewById(R.id.etAccountName)).setText("Asha Rao");
        tap(activity, R.id.cardConfirmPayment);
        assertEquals("Provide Account Number", toastText());
        ((TextView) activity.findViewById(R.id.etAccountNumber)).setText("001122");
        tap(activity, R.id.cardConfirmPayment);
        assertEquals("Provide IFSC Code", toastText());
        ((TextView) activity.findViewById(R.id.etIFSC)).setText("BANK0001");
        tap(activity, R.id.cardConfirmPayment);
        assertEquals("Accept the terms and conditions", toastText());

        ((CheckBox) activity.findViewById(R.id.cbAgree)).setChecked(true);
        // A plain performClick with no looper drain, so the dialog is read as it stands right
        // after the click.
        activity.findViewById(R.id.cardConfirmPayment).performClick();
        // the set-up is on its way
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
