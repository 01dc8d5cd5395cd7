/*
 * One asked question with its answer and the assigneeProfileUrl string, all filled by Gson and
 * null when their keys are missing; nothing changes them after parsing.
 */
package com.midafen.cme.model.askExpert;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuestionAsked {

    @SerializedName("question")
    @Expose
    private String question;
    @SerializedName("answer")
    @Expose
    private String answer;
    @SerializedName("assigneeProfileUrl")
    @Expose
    private String assigneeProfileUrl;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public String getAssigneeProfileUrl() {
        return assigneeProfileUrl;
    }

}
