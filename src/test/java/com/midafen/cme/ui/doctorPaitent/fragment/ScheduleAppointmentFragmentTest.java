package com.midafen.cme.ui.doctorPaitent.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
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
import com.midafen.cme.ui.activity.patientprofiledetails.PatientProfileDetailsActivity;
import com.midafen.cme.ui.doctorPaitent.activity.DoctorPatientActivity;
import com.midafen.cme.ui.doctorPaitent.model.appointmentModels.AppointmentDateWise;
import com.midafen.cme.ui.doctorPaitent.model.appointmentModels.DocAppointmentData;
import com.midafen.cme.ui.doctorPaitent.viewModel.ScheduleAppointmentViewModel;
import com.midafen.cme.ui.videoCall.VideoChatViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ScheduleAppointmentFragmentTest {

    private DoctorPatientActivity home;
    private ScheduleAppointmentFragment schedule;
    private ScheduleAppointmentViewModel server;

    @Before
    public void newInstall() throws Exception {
        TestSupport.newInstall();
    }

    /** A doctor whose appointments are set up opens the Schedule tab of the patient home. */
    private void openSchedule() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceManager.instance(app).setIsAppointmentSetUpCompleted(true);
        home = Robolectric.buildActivity(DoctorPatientActivity.class, new Intent(app, DoctorPatientActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.btm_nav_schedule).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        schedule = (ScheduleAppointmentFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // the screen's own view model: what the appointment service answers is put in here
        server = new ViewModelProvider(schedule).get(ScheduleAppointmentViewModel.class);
    }

    private static AppointmentDateWise day(int daysFromToday, int count) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, daysFromToday);
        return new Gson().fromJson("{\"date\":\"" + new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime())
                + "\",\"count\":" + count + "}", AppointmentDateWise.class);
    }

    private static DocAppointmentData appointment(long id, boolean confirmed, long startsInMinutes) {
        String time = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)
                .format(new Date(System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(startsInMinutes)));
        return new Gson().fromJson("{\"id\":" + id + ",\"patientId\":" + (500 + id) + ",\"isDoctorConfirmed\":" + confirmed
                + ",\"appointmentTime\":\"" + time + "\",\"message\":\"Fever since Monday\","
                + "\"userDetails\":{\"userId\":" + (500 + id) + ",\"contactInfo\":{\"name\":\"Asha Rao\"}}}", DocAppointmentData.class);
    }

    private View card(int position) {
        RecyclerView list = schedule.requireView().findViewById(R.id.rvAppointmentList);
        return TestSupport.row(list, position);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView()).getText().toString();
    }

    @Test
    public void theDateStripNamesEachDayWithItsCountAndSelectsTheFirst() {
        openSchedule();
        server.appointmentListDateWise.setValue(new ArrayList<>(Arrays.asList(day(0, 2), day(1, 0), day(9, 1))));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        RecyclerView dates = schedule.requireView().findViewById(R.id.rvAppointmentDateList);
        View today = TestSupport.row(dates, 0);
        View tomorrow = TestSupport.row(dates, 1);
        View later = TestSupport.row(dates, 2);
        assertEquals("Today", text(today, R.id.tvDateGreen));
        assertEquals("2 appointments", text(today, R.id.tvTimeGreen));
        assertEquals("Tomorrow", text(tomorrow, R.id.tvDateRed));
        assertEquals(home.getString(R.string.no_appointments), text(tomorrow, R.id.tvTimeRed));
        assertEquals("1 appointment", text(later, R.id.tvTimeGreen));
        assertEquals(View.VISIBLE, schedule.requireView().findViewById(R.id.noOfAppointmentsLyt).getVisibility());
        assertEquals("2 appointments", text(schedule.requireView(), R.id.noOfAppointments));
    }

    @Test
    public void appointmentsShowTheirStateAndACallOpensFromTwentyMinutesBeforeTheStart() {
        openSchedule();
        DocAppointmentData later = appointment(1, true, 120);
        DocAppointmentData pending = appointment(2, false, 10);
        DocAppointmentData soon = appointment(3, true, 10);
        server.appointmentDataList.setValue(new ArrayList<>(Arrays.asList(later, pending, soon)));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Upcoming", text(card(0), R.id.liveNow));
        assertEquals("Asha Rao", text(card(0), R.id.patientName));
        assertEquals("Fever since Monday", text(card(0), R.id.patientMessage));
        assertEquals(later.getFormattedDateByType(9003), text(card(0), R.id.appointmentDateTime));
        assertEquals(View.VISIBLE, card(0).findViewById(R.id.callActionVw).getVisibility());
        assertEquals(View.GONE, card(0).findViewById(R.id.confirmActionVw).getVisibility());
        assertEquals("Pending", text(card(1), R.id.liveNow));
        assertEquals(View.VISIBLE, card(1).findViewById(R.id.confirmActionVw).getVisibility());
        assertEquals(View.GONE, card(1).findViewById(R.id.callActionVw).getVisibility());

        card(0).performClick();
        assertEquals(View.VISIBLE, card(0).findViewById(R.id.actionFooterLayout).getVisibility());
        card(0).findViewById(R.id.callActionVw).performClick();
        assertEquals("You can join the call only 20 minutes before the scheduled time.", lastToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        card(2).findViewById(R.id.callActionVw).performClick();
        Intent call = shadowOf(home).getNextStartedActivity();
        assertEquals(VideoChatViewActivity.class.getName(), call.getComponent().getClassName());
        assertEquals(3L, call.getLongExtra("bookingId", 0));
        assertEquals(503L, new Gson().fromJson(call.getStringExtra("docAppointmentData"), DocAppointmentData.class).getPatientId());

        card(1).findViewById(R.id.gotoPatientProfile).performClick();
        Intent profile = shadowOf(home).getNextStartedActivity();
        assertEquals(PatientProfileDetailsActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(502L, profile.getLongExtra("patientId", 0));

        // once its start time comes, an appointment is live and can be called, confirmed or not
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11));
        assertEquals("Live", text(card(1), R.id.liveNow));
        assertEquals(View.VISIBLE, card(1).findViewById(R.id.callActionVw).getVisibility());
        assertEquals(View.GONE, card(1).findViewById(R.id.confirmActionVw).getVisibility());
        assertEquals("Upcoming", text(card(0), R.id.liveNow));
    }
}
