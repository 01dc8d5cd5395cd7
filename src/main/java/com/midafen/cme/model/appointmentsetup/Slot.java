/*
 * One time range given as start and end strings, set through setters and only serialized; nothing
 * checks the format of either string or whether the end follows the start.
 */
package com.midafen.cme.model.appointmentsetup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Slot {

    @SerializedName("startTime")
    @Expose
    private String startTime;
    @SerializedName("endTime")
    @Expose
    private String endTime;

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

}
