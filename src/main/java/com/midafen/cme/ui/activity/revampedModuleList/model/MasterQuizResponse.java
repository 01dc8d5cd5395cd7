/*
 * Wraps a master quiz response as Gson reads it: a MasterQuiz object and a Long response code,
 * each null when its key is absent.
 */
package com.midafen.cme.ui.activity.revampedModuleList.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MasterQuizResponse {

    @SerializedName("masterQuiz")
    @Expose
    private MasterQuiz masterQuiz;
    @SerializedName("responseCode")
    @Expose
    private Long responseCode;

    public MasterQuiz getMasterQuiz() {
        return masterQuiz;
    }

    public void setMasterQuiz(MasterQuiz masterQuiz) {
        this.masterQuiz = masterQuiz;
    }

    public Long getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(Long responseCode) {
        this.responseCode = responseCode;
    }

}
