/*
 * A Robolectric test checks the Schedule tab against the TestServer rule. Appointments are grouped
 * by day in a date strip, and selecting a day fills the appointment list. A reschedule sent from
 * the sheet moves the appointment to its new day, both on the server and in a strip that is read
 * again. openSchedule is public and static so it can open the tab for other tests; it returns the
 * activity through a one-element array because it already returns the tab's view. pick drives
 * either picker dialog with one signature.
 */
package com.midafen.cme.ui.doctorPaitent.fragment;

import static com.midafen.cme.ui.doctorPaitent.PatientHome.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midafen.cme.R;
import com.midafen.cme.ShadowRetrofitPlatform;
import com.midafen.cme.TestServer;
import com.midafen.cme.TestSupport;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.ui.doctorPaitent.PatientHome;
import com.midafen.cme.ui.doctorPaitent.activity.DoctorPatientActivity;
import com.midafen.stubserver.CmeServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Locale;

/**
 * Instruments retrofit2 so the ShadowRetrofitPlatform shadow applies to the app's calls.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class ScheduleAppointmentFragmentTest {

    @Rule
    public TestServer server = new TestServer();

    /** A doctor whose consultations are set up opens the Schedule tab; the first day is selected. */
    public static View openSchedule(TestServer server, DoctorPatientActivity[] home) throws InterruptedException {
        // Marks appointment set-up as completed before the home is built, so the tab opens with
        // its appointments.
        PreferenceManager.instance(RuntimeEnvironment.getApplication()).setIsAppointmentSetUpCompleted(true);
        home[0] = PatientHome.open(server);
        home[0].findViewById(R.id.btm_nav_schedule).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View schedule = home[0].getSupportFragmentManager().findFragmentById(R.id.fragment_container).requireView();
        RecyclerView list = schedule.findViewById(R.id.rvAppointmentList);
        // Each poll advances the looper clock by 100 ms so delayed main-thread work that loads the
        // list can run. A wait that never idled would not see the list fill.
        TestServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return list.getAdapter().getItemCount() > 0;
        });
        return schedule;
    }

    /**
     * For the date picker, a, b and c are year, zero-based month and day. For the time picker, a
     * and b are hour and minute, and c is ignored. Which one applies is decided by the type of the
     * newest dialog after the click.
     */
    private static void pick(View sheet, int picker, int a, int b, int c) {
        sheet.findViewById(picker).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        if (ShadowDialog.getLatestDialog() instanceof DatePickerDialog) {
            ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(a, b, c);
        } else {
            ((TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(a, b);
        }
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void appointmentsShowByDayAndARescheduledOneMovesToItsNewDay() throws Exception {
        DoctorPatientActivity[] home = new DoctorPatientActivity[1];
        View schedule = openSchedule(server, home);
        RecyclerView days = schedule.findViewById(R.id.rvAppointmentDateList);
        RecyclerView list = schedule.findViewById(R.id.rvAppointmentList);
        // The strip starts with three days, and the first day's list begins with Meera Iyer.
        assertEquals(3, days.getAdapter().getItemCount());
        assertEquals("Meera Iyer", text(TestSupport.row(list, 0), R.id.patientName));

        View march22 = TestSupport.row(days, 1);
        assertEquals("22nd March", text(march22, R.id.tvDateGreen));
        assertEquals("2 appointments", text(march22, R.id.tvTimeGreen));
        // Selecting the 22nd replaces the list with its two appointments. The wait covers the
        // server round trip.
        march22.performClick();
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Rahul Menon", text(TestSupport.row(list, 0), R.id.patientName));
        assertEquals("Upcoming", text(TestSupport.row(list, 0), R.id.liveNow));
        assertEquals("Pending", text(TestSupport.row(list, 1), R.id.liveNow));

        TestSupport.row(list, 0).findViewById(R.id.rescheduleActionVw).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = home[0].getSupportFragmentManager().findFragmentByTag("rescheduleFragmentDialog").requireView();
        ((TextView) sheet.findViewById(R.id.messageToPatient)).setText("I am at a conference that day");
        // Month 2 is March because the month is zero-based, so this picks 28 March 2030. The next
        // line picks 13:05.
        pick(sheet, R.id.datePicker, 2030, 2, 28);
        pick(sheet, R.id.timePicker, 13, 5, 0);
        sheet.findViewById(R.id.cardButtonAction).performClick();
        // The title changes to R.string.request_sent only after the server accepted the request.
        // The second click on the same button comes after that.
        TestServer.await(() -> text(sheet, R.id.dialogTitle).equals(home[0].getString(R.string.request_sent)));
        sheet.findViewById(R.id.cardButtonAction).performClick();

        // the strip is read again: the 22nd keeps one appointment and the 28th is new and selected
        TestServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // After the move the strip has a fourth day. The selected day's list holds one
            // appointment, and that appointment is Rahul Menon.
            return days.getAdapter().getItemCount() == 4 && list.getAdapter().getItemCount() == 1
                    && text(TestSupport.row(list, 0), R.id.patientName).equals("Rahul Menon");
        });
        assertEquals("1 appointment", text(TestSupport.row(days, 1), R.id.tvTimeGreen));
        assertEquals("28th March", text(TestSupport.row(days, 3), R.id.tvDateGreen));
        // Both formats use the default time zone. Parsing the server stamp with its offset and
        // formatting it again gives the local 2030-03-28 13:05 that was picked.
        String moved = CmeServer.find(server.server.array("appointments"), "id", 12).get("appointmentTime").getAsString();
        assertEquals("2030-03-28 13:05", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
                .format(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).parse(moved)));
    }
}
