/*
 * Runs the consultation set-up through to the server. In the first test the doctor fills two
 * slots, a fee and clinic details, goes on to PaymentSetUpActivity and confirms bank details. The
 * test then checks the stored consultation record, that the account set-up screen reads the
 * details back, and that the Schedule tab afterwards opens the schedule instead of the form. In
 * the second test overlapping slots are sent straight to the payment screen, which should show an
 * error and store nothing. The payment activity is built from the intent the home activity started
 * for result, and its result is fed back by hand.
 */
package com.midafen.cme.ui.fragment.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.midafen.cme.R;
import com.midafen.cme.ShadowRetrofitPlatform;
import com.midafen.cme.TestServer;
import com.midafen.cme.model.appointmentsetup.AppointmentSetupRequestModel;
import com.midafen.cme.model.appointmentsetup.Slot;
import com.midafen.cme.ui.activity.payment.PaymentSetUpActivity;
import com.midafen.cme.ui.doctorPaitent.activity.DoctorPatientActivity;
import com.midafen.cme.ui.doctorPaitent.fragment.ScheduleAppointmentFragment;
import com.midafen.cme.ui.doctorPaitent.fragment.SetUpCompletedFragment;
import com.midafen.stubserver.CmeServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Consultation set-up against the server replacement, by the doctor who has none yet. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class SetUpAppointmentServerTest {

    @Rule
    public TestServer server = new TestServer();

    /**
     * Robolectric's application for the test being run, read when each test instance is created.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() {
        // Every test starts signed in; the server lookups below find this doctor's record under
        // userId 2.
        server.signIn(app, "2025550143");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns an empty string rather than null when no toast exists, so the await condition
        // can call equals on it directly.
        return toast == null ? "" : ((TextView) toast.getView()).getText().toString();
    }

    private static TextView lastRow(View root, int id) {
        ViewGroup rows = root.findViewById(R.id.timeTableView);
        return rows.getChildAt(rows.getChildCount() - 1).findViewById(id);
    }

    /** Taps a time field and picks a time in the clock it opens. */
    private static void pick(TextView field, int hour, int minute) {
        field.performClick();
        idle();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** The bank stage: account, IFSC, the terms, confirm. */
    private static void confirmBankDetails(PaymentSetUpActivity payment) {
        // Uses the decor view as the root for type, so the bank fields are found wherever they sit
        // in the window.
        View root = payment.getWindow().getDecorView();
        type(root, R.id.etAccountName, "Vikram Shah");
        type(root, R.id.etAccountNumber, "998877665544");
        type(root, R.id.etIFSC, "ICIC0004321");
        ((CheckBox) payment.findViewById(R.id.cbAgree)).setChecked(true);
        payment.findViewById(R.id.cardConfirmPayment).performClick();
    }

    /**
     * Builds a new home activity and taps Schedule; the caller inspects the fragment container to
     * see which screen the tab chose.
     */
    private DoctorPatientActivity openSchedule() {
        DoctorPatientActivity home = Robolectric.buildActivity(DoctorPatientActivity.class, new Intent(app, DoctorPatientActivity.class)).setup().get();
        idle();
        home.findViewById(R.id.btm_nav_schedule).performClick();
        idle();
        return home;
    }

    @Test
    public void slotsFeeClinicAndBankAreSavedAndTheScheduleOpensNextTime() throws Exception {
        DoctorPatientActivity home = openSchedule();
        View setUp = home.getSupportFragmentManager().findFragmentById(R.id.fragment_container).requireView();
        // Proceeding from the intro card reveals the form with its first slot row.
        setUp.findViewById(R.id.cardProceed).performClick();
        idle();
        pick(lastRow(setUp, R.id.appointmentFrom), 9, 0);
        // 8:00 before a 9:00 From is refused with till_from_error; the 12:00 pick that follows is
        // accepted in the same row.
        pick(lastRow(setUp, R.id.appointmentTill), 8, 0);
        assertEquals(app.getString(R.string.till_from_error), lastToast());
        pick(lastRow(setUp, R.id.appointmentTill), 12, 0);
        setUp.findViewById(R.id.cardAddSlot).performClick();
        idle();
        pick(lastRow(setUp, R.id.appointmentFrom), 17, 0);
        pick(lastRow(setUp, R.id.appointmentTill), 19, 30);
        type(setUp, R.id.etConsultingFee, "600");
        type(setUp, R.id.etClinicName, "Shah Skin Clinic");
        type(setUp, R.id.etClinicNumber, "2025550177");
        // With two slots, fee, clinic name and number all filled, the payment card starts
        // PaymentSetUpActivity for result.
        setUp.findViewById(R.id.cardSetUpPayment).performClick();

        // The for-result intent is only recorded, so the payment activity is built from it here.
        ShadowActivity.IntentForResult toPayment = shadowOf(home).getNextStartedActivityForResult();
        PaymentSetUpActivity payment = Robolectric.buildActivity(PaymentSetUpActivity.class, toPayment.intent).setup().get();
        confirmBankDetails(payment);
        // The payment screen finishes only after the save succeeds, so waiting on isFinishing also
        // waits for the server reply.
        TestServer.await(payment::isFinishing);
        assertEquals(app.getString(R.string.you_re_all_set), lastToast());
        // Hands the payment result to the home activity by hand, which then replaces the form with
        // SetUpCompletedFragment.
        shadowOf(home).receiveResult(toPayment.intent, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof SetUpCompletedFragment);

        JsonObject saved = CmeServer.find(server.server.data.getAsJsonArray("consultations"), "userId", 2);
        // Picked times are sent in 24-hour HH:mm:ss form: 9:00 AM becomes 09:00:00 and 7:30 PM
        // becomes 19:30:00.
        assertEquals("[{\"startTime\":\"09:00:00\",\"endTime\":\"12:00:00\"},{\"startTime\":\"17:00:00\",\"endTime\":\"19:30:00\"}]",
                saved.get("slots").toString());
        assertEquals(600, saved.get("fee").getAsLong());
        assertEquals("ICIC0004321", saved.get("ifscCode").getAsString());
        // the profile's account set-up reads the doctor's details back
        PaymentSetUpActivity again = Robolectric.buildActivity(PaymentSetUpActivity.class).setup().get();
        again.findViewById(R.id.cardProceed).performClick();
        // Waits until both saved slots appear as rows; the last row is the second slot, shown as
        // 05:00 PM.
        TestServer.await(() -> ((ViewGroup) again.findViewById(R.id.timeTableView)).getChildCount() == 2);
        assertEquals("05:00 PM", lastRow(again.getWindow().getDecorView(), R.id.appointmentFrom).getText().toString());
        assertEquals("Shah Skin Clinic", ((TextView) again.findViewById(R.id.etClinicName)).getText().toString());
        assertEquals("998877665544", ((TextView) again.findViewById(R.id.etAccountNumber)).getText().toString());

        // A new home activity's Schedule tab now opens ScheduleAppointmentFragment, because a
        // set-up exists.
        assertTrue(openSchedule().getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ScheduleAppointmentFragment);
    }

    @Test
    public void overlappingSlotsAreRefusedAndNothingIsSaved() throws Exception {
        // what the appointment set-up screen sends for two slots that overlap
        AppointmentSetupRequestModel setUp = new AppointmentSetupRequestModel();
        // 09:00 to 12:00 and 11:00 to 13:00 share the hour from 11:00 to 12:00.
        setUp.setSlots(Arrays.asList(slot("09:00:00", "12:00:00"), slot("11:00:00", "13:00:00")));
        setUp.setFee(600L);
        setUp.setClinicName("Shah Skin Clinic");
        setUp.setClinicNumber("2025550177");
        // The extras match what the set-up form passes: the request as JSON under appointmentInfo,
        // and showFromFirstSetUp false.
        Intent intent = new Intent(app, PaymentSetUpActivity.class)
                .putExtra("appointmentInfo", new Gson().toJson(setUp)).putExtra("showFromFirstSetUp", false);
        PaymentSetUpActivity payment = Robolectric.buildActivity(PaymentSetUpActivity.class, intent).setup().get();
        confirmBankDetails(payment);
        // The refusal shows the some_error toast; the screen stays open and no record exists for
        // userId 2.
        TestServer.await(() -> lastToast().equals(app.getString(R.string.some_error)));
        assertFalse(payment.isFinishing());
        assertNull(CmeServer.find(server.server.data.getAsJsonArray("consultations"), "userId", 2));
    }

    private static Slot slot(String start, String end) {
        // Builds one request slot from times already in the HH:mm:ss form the server stores.
        Slot slot = new Slot();
        slot.setStartTime(start);
        slot.setEndTime(end);
        return slot;
    }
}
