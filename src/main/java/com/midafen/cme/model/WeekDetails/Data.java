/*
 * Top-level wrapper whose only content is the weekDetail object, read and replaced through one
 * getter and one setter.
 */
package com.midafen.cme.model.WeekDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {
    @SerializedName("weekDetail")
    @Expose
    private WeekDetail weekDetail;

    public WeekDetail getWeekDetail() {
        return weekDetail;
    }

    public void setWeekDetail(WeekDetail weekDetail) {
        this.weekDetail = weekDetail;
    }
}
