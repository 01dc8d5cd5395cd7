/*
 * Wraps one expert-details reply that Gson parses from JSON: the expert record and the numeric
 * response code sent with it.
 */
package com.midafen.cme.ui.activity.expertDetails.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SingleExpertDetails {

    @SerializedName("expertDetails")
    @Expose
    private ExpertDetails expertDetails;
    /**
     * This is the code from the JSON body, separate from the HTTP status that Retrofit reports;
     * ExpertViewModel checks only the HTTP status.
     */
    @SerializedName("responseCode")
    @Expose
    private long responseCode;

    public ExpertDetails getExpertDetails() {
        return expertDetails;
    }

    public void setExpertDetails(ExpertDetails expertDetails) {
        this.expertDetails = expertDetails;
    }

    public long getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(long responseCode) {
        this.responseCode = responseCode;
    }
}
