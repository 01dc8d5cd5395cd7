/*
 * Gson model of one time slot that keeps start and end as the server's strings; nothing here
 * parses or orders them.
 */
package com.midafen.cme.ui.doctorPaitent.model.doctorList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One consultation time slot of a doctor.
 */
public class SlotsList {

    @SerializedName("startTime")
    @Expose
    private String startTime;
    @SerializedName("endTime")
    @Expose
    private String endTime;

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
