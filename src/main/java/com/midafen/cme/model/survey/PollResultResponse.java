/*
 * Wraps a single poll result with a response code. The JSON key is "PollResult" with a capital P,
 * and its value is read as a full PollQuesDetail.
 */
package com.midafen.cme.model.survey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PollResultResponse {

    @SerializedName("responseCode")
    @Expose
    private int responseCode;
    @SerializedName("PollResult")
    @Expose
    private PollQuesDetail pollResult;

    public PollQuesDetail getPollResult() {
        return pollResult;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
