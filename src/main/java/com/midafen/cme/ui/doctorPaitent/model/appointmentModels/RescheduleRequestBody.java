/*
 * Builds the JSON body that names a booking by bookingId and carries confirm, deny and reschedule
 * flags, a message and a new booking time. Gson writes each field under its @SerializedName key.
 */
package com.midafen.cme.ui.doctorPaitent.model.appointmentModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RescheduleRequestBody {
    /**
     * Until set, the booleans are false and the id is 0, and Gson still writes these primitives,
     * so unset flags go out as false.
     */
    public long getBookingId() {
        return bookingId;
    }

    public void setBookingId(long bookingId) {
        this.bookingId = bookingId;
    }

    public boolean isConfirmed() {
        return isConfirmed;
    }

    public void setConfirmed(boolean confirmed) {
        isConfirmed = confirmed;
    }

    public boolean isDenied() {
        return isDenied;
    }

    public void setDenied(boolean denied) {
        isDenied = denied;
    }

    public boolean isRescheduled() {
        return isRescheduled;
    }

    public void setRescheduled(boolean rescheduled) {
        isRescheduled = rescheduled;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getNewBookingTime() {
        return newBookingTime;
    }

    public void setNewBookingTime(String newBookingTime) {
        this.newBookingTime = newBookingTime;
    }

    @Expose
    @SerializedName("bookingId")
    public long bookingId;

    @Expose
    @SerializedName("isConfirmed")
    public boolean isConfirmed;

    @Expose
    @SerializedName("isDenied")
    public boolean isDenied;

    @Expose
    @SerializedName("isRescheduled")
    public boolean isRescheduled;

    @Expose
    @SerializedName("message")
    public String message;

    /**
     * No formatting or validation happens here; the string is sent exactly as set.
     */
    @Expose
    @SerializedName("newBookingTime")
    public String newBookingTime;

}
