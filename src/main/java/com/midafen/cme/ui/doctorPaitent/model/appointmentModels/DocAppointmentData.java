/*
 * Carries one appointment record as Gson maps it from JSON: ids, confirmation, denial,
 * cancellation, payment and reschedule flags, a message, user details and a raw timestamp string.
 * Its fields are public and are also reachable through plain getters and setters. getMessage turns
 * a null message into an empty string. getFormattedDateByType parses the stored timestamp and
 * renders it as a date, a time or a combined label. It returns an empty string when parsing fails.
 */
package com.midafen.cme.ui.doctorPaitent.model.appointmentModels;

import android.annotation.SuppressLint;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.midafen.cme.constants.ConstantKeys;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class DocAppointmentData {
    @Expose
    @SerializedName("id")
    public long id;
    @Expose
    @SerializedName("doctorId")
    public long doctorId;
    @Expose
    @SerializedName("patientId")
    public long patientId;
    @Expose
    @SerializedName("isDoctorConfirmed")
    public boolean isDoctorConfirmed;
    @Expose
    @SerializedName("isDenied")
    public boolean isDenied;
    @Expose
    @SerializedName("isDeniedByDoctor")
    public boolean isDeniedByDoctor;
    @Expose
    @SerializedName("isPatientConfirmed")
    public boolean isPatientConfirmed;
    /**
     * Stored unparsed. getFormattedDateByType expects the pattern yyyy-MM-dd'T'HH:mm:ss.SSSZ,
     * where Z is a numeric offset such as +0530.
     */
    @Expose
    @SerializedName("appointmentTime")
    public String appointmentTime;
    @Expose
    @SerializedName("isCancelled")
    public boolean isCancelled;
    @Expose
    @SerializedName("isCancelledByDoctor")
    public boolean isCancelledByDoctor;
    @Expose
    @SerializedName("message")
    public String message;
    @Expose
    @SerializedName("userDetails")
    public UserDetails userDetails;
    @Expose
    @SerializedName("isPaid")
    public boolean isPaid;

    @Expose
    @SerializedName("isRescheduled")
    public boolean isRescheduled;

    @Expose
    @SerializedName("isRescheduledByDoctor")
    public boolean isRescheduledByDoctor;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(long doctorId) {
        this.doctorId = doctorId;
    }

    public long getPatientId() {
        return patientId;
    }

    public void setPatientId(long patientId) {
        this.patientId = patientId;
    }

    public boolean isDoctorConfirmed() {
        return isDoctorConfirmed;
    }

    public void setDoctorConfirmed(boolean doctorConfirmed) {
        isDoctorConfirmed = doctorConfirmed;
    }

    public boolean isDenied() {
        return isDenied;
    }

    public void setDenied(boolean denied) {
        isDenied = denied;
    }

    public boolean isDeniedByDoctor() {
        return isDeniedByDoctor;
    }

    public void setDeniedByDoctor(boolean deniedByDoctor) {
        isDeniedByDoctor = deniedByDoctor;
    }

    public boolean isPatientConfirmed() {
        return isPatientConfirmed;
    }

    public void setPatientConfirmed(boolean patientConfirmed) {
        isPatientConfirmed = patientConfirmed;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public boolean isPaid() {
        return isPaid;
    }

    public void setPaid(boolean paid) {
        isPaid = paid;
    }

    public String getMessage() {
        // Null becomes empty, so callers can display or compare the message without a null check.
        return message == null ? "" : message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isCancelled() {
        return isCancelled;
    }

    public void setCancelled(boolean cancelled) {
        isCancelled = cancelled;
    }

    public boolean isCancelledByDoctor() {
        return isCancelledByDoctor;
    }

    public void setCancelledByDoctor(boolean cancelledByDoctor) {
        isCancelledByDoctor = cancelledByDoctor;
    }

    public boolean isRescheduled() {
        return isRescheduled;
    }

    public void setRescheduled(boolean rescheduled) {
        isRescheduled = rescheduled;
    }

    public boolean isRescheduledByDoctor() {
        return isRescheduledByDoctor;
    }

    public void setRescheduledByDoctor(boolean rescheduledByDoctor) {
        isRescheduledByDoctor = rescheduledByDoctor;
    }

    public UserDetails getUserDetails() {
        return userDetails;
    }

    public void setUserDetails(UserDetails userDetails) {
        this.userDetails = userDetails;
    }

    // DATE_TYPE: date only, TIME_TYPE: time only, anything else: time with ordinal day and month name
    public String getFormattedDateByType(int TYPE) {
        // The list index equals the day of the month, so numbers.get(day) yields the ordinal
        // suffix form; index 0 is never reached because days run from 1 to 31.
        final List<String> numbers = new ArrayList<>(Arrays.asList("0th", "1st", "2nd", "3rd", "4th", "5th", "6th", "7th", "8th", "9th", "10th",
                "11th", "12th", "13th", "14th", "15th", "16th", "17th", "18th", "19th", "20th",
                "21st", "22nd", "23rd", "24th", "25th", "26th", "27th", "28th", "29th", "30th", "31st"));
        // The offset written in the text decides the parsed instant. The output formatters below
        // render that instant in the device's default zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault());
        dateFormat.setTimeZone(TimeZone.getDefault());
        try {
            // Any exception from parsing, including a null or malformed appointmentTime, lands in
            // the catch and makes the method return an empty string.
            Date date = dateFormat.parse(getAppointmentTime());
            DateFormat df = new SimpleDateFormat("dd/MMMM/yyyy", Locale.getDefault());
            // hh is a zero-padded 12-hour clock and a adds the AM/PM marker, so 14:30 becomes
            // 02:30 PM.
            DateFormat outputDayHrs = new SimpleDateFormat("hh:mm a", Locale.getDefault());
            DateFormat dayNumber = new SimpleDateFormat("d", Locale.getDefault());
            // MMMM gives the full month name in the default locale.
            DateFormat monthNumber = new SimpleDateFormat("MMMM", Locale.getDefault());
            if (date != null) {
                // The d pattern has no leading zero, so the 9th gives "9", which parses to 9, and
                // numbers.get(9) returns "9th".
                String dayNum = numbers.get(Integer.parseInt(dayNumber.format(date)));
                String monthNum = monthNumber.format(date);
                String dateNow = df.format(date);
                String time = outputDayHrs.format(date);
                switch (TYPE) {
                    // Listed first but still only reached when TYPE is neither DATE_TYPE nor TIME_TYPE; 9:05
                    // PM on the 3rd of March gives "09:05 PM, 3rd March" in an English locale.
                    default: {
                        return String.format("%s, %s %s", time, dayNum, monthNum);
                    }

                    case ConstantKeys.TIME_TYPE: {
                        return String.format("%s", time);
                    }

                    case ConstantKeys.DATE_TYPE: {
                        // Numeric form with zero-padded day and month, so the 3rd of March renders
                        // as 03/03 followed by the four-digit year.
                        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdfDate = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                        return String.format("%s", sdfDate.format(date));
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // Reached after any parse or format failure, and also when parse returns null.
        return "";
    }
}
