/*
 * Carries a server reply made of a response code and a list of QuestionAsked items, which Gson
 * fills from the keys responseCode and questionAsked.
 */
package com.midafen.cme.model.askExpert;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListOfAskedQuestion {

    @SerializedName("responseCode")
    @Expose
    private Integer responseCode;
    /**
     * If the reply has no questionAsked key, this list stays null rather than empty, so callers
     * must check it before iterating.
     */
    @SerializedName("questionAsked")
    @Expose
    private List<QuestionAsked> questionAsked = null;

    public List<QuestionAsked> getQuestionAsked() {
        return questionAsked;
    }

    public void setQuestionAsked(List<QuestionAsked> questionAsked) {
        this.questionAsked = questionAsked;
    }

    public Integer getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(Integer responseCode) {
        this.responseCode = responseCode;
    }

}
