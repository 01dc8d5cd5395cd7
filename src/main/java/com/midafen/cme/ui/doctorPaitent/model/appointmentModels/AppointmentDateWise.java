package com.midafen.cme.ui.doctorPaitent.model.appointmentModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One calendar day with the number of appointments on it.
 */
public class AppointmentDateWise {

    @Expose
    @SerializedName("date")
    public String date;

    @Expose
    @SerializedName("count")
    public int count;

    public String getDate() {
        return date;
    }

    public int getCount() {
        return count;
    }
}
