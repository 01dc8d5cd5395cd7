package com.midafen.cme.ui.doctorPaitent.model.appointmentModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to an appointment confirm, deny or reschedule; successful is false when the key is absent.
 */
public class RescheduleResponseBody {

    @Expose
    @SerializedName("successful")
    public boolean successful;

    public boolean isSuccessful() {
        return successful;
    }
}
