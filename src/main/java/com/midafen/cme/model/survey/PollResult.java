/*
 * Holds one aggregated answer for a poll question: the response text, how many users gave it and
 * its share as a string. Because percentage is a string, it keeps whatever formatting the JSON
 * provides.
 */
package com.midafen.cme.model.survey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PollResult {

    @SerializedName("response")
    @Expose
    private String response;
    @SerializedName("totalCount")
    @Expose
    private int totalCount;
    @SerializedName("percentage")
    @Expose
    private String percentage;

    public String getResponse() {
        return this.response;
    }

    public int getTotalCount() {
        return this.totalCount;
    }

    public String getPercentage() {
        return this.percentage;
    }
}
