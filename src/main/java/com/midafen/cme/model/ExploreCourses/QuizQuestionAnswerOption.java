/*
 * Maps one answer option of a quiz question from JSON: an id, the option's text and whether it is
 * correct, each with a getter and setter.
 */
package com.midafen.cme.model.ExploreCourses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuizQuestionAnswerOption {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("optionString")
    @Expose
    private String optionString;
    /**
     * This is a boxed Boolean, so getIsCorrect returns null when the key is absent, and callers
     * must check for null before unboxing.
     */
    @SerializedName("isCorrect")
    @Expose
    private Boolean isCorrect;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getOptionString() {
        return optionString;
    }

    public void setOptionString(String optionString) {
        this.optionString = optionString;
    }

    public Boolean getIsCorrect() {
        return isCorrect;
    }

    public void setIsCorrect(Boolean isCorrect) {
        this.isCorrect = isCorrect;
    }
}
