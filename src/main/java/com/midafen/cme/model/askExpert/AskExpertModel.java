/*
 * Holds one question put to an expert: a chapter id, the question text and an expert id, which
 * Gson writes under the keys chapterId, questionStr and expertId. The constructor fills all three
 * at once, and the setters change them one at a time.
 */
package com.midafen.cme.model.askExpert;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AskExpertModel {
    @SerializedName("chapterId")
    @Expose
    private Integer chapterId;
    @SerializedName("questionStr")
    @Expose
    private String questionStr;
    @SerializedName("expertId")
    @Expose
    private Integer expertId;

    /**
     * Any argument may be null and no check is made here. A default Gson leaves null fields out of
     * the JSON it writes.
     */
    public AskExpertModel(Integer chapterId, String questionStr, Integer expertId) {
        this.chapterId = chapterId;
        this.questionStr = questionStr;
        this.expertId = expertId;
    }

    public Integer getChapterId() {
        return chapterId;
    }

    public void setChapterId(Integer chapterId) {
        this.chapterId = chapterId;
    }

    public String getQuestionStr() {
        return questionStr;
    }

    public void setQuestionStr(String questionStr) {
        this.questionStr = questionStr;
    }

    public Integer getExpertId() {
        return expertId;
    }

    public void setExpertId(Integer expertId) {
        this.expertId = expertId;
    }

}
