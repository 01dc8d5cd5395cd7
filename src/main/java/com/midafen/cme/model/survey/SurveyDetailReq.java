/*
 * Request body for one survey's detail. Gson writes the survey id and access token under the
 * annotated keys; both are fixed at construction.
 */
package com.midafen.cme.model.survey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SurveyDetailReq {

    @SerializedName("surveyId")
    @Expose
    private int surveyId;
    @SerializedName("accessToken")
    @Expose
    private String accessToken;

    public SurveyDetailReq(int surveyId, String accessToken) {
        this.surveyId = surveyId;
        this.accessToken = accessToken;
    }
}
