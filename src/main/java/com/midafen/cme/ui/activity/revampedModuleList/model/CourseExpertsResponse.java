/*
 * Wraps an experts response as Gson reads it: a list of ExpertDetail entries and a response code,
 * held here as an Integer where the other response wrappers use Long.
 */
package com.midafen.cme.ui.activity.revampedModuleList.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CourseExpertsResponse {

    /**
     * Starts as null, so a missing expertDetails key gives null, not an empty list.
     */
    @SerializedName("expertDetails")
    @Expose
    private List<ExpertDetail> expertDetails = null;
    @SerializedName("responseCode")
    @Expose
    private Integer responseCode;

    public List<ExpertDetail> getExpertDetails() {
        return expertDetails;
    }

    public void setExpertDetails(List<ExpertDetail> expertDetails) {
        this.expertDetails = expertDetails;
    }

    public Integer getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(Integer responseCode) {
        this.responseCode = responseCode;
    }
}
