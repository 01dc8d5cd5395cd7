/*
 * Gson fills this reply to a survey detail request. userSurvey and responseCode stay null when
 * their keys are absent, so check both.
 */
package com.midafen.cme.model.survey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SurveyDetailResponse {
    @SerializedName("responseCode")
    @Expose
    private Integer responseCode;
    @SerializedName("userSurvey")
    @Expose
    private SurveyDetail userSurvey = null;

    public Integer getResponseCode() {
        return responseCode;
    }

    public SurveyDetail getUserSurvey() {
        return userSurvey;
    }
}
