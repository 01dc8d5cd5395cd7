/*
 * Quiz question filled by Gson and afterwards only read through getters; the options list holds
 * Option objects, which are Serializable too, so a Question can be written whole with Java
 * serialization.
 */
package com.midafen.cme.model.Quiz;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One quiz question. Serializable, because the quiz models that hold it are. The numbers are
 * boxed and null when their keys are missing.
 */
public class Question implements Serializable {

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("type")
    private Integer type;
    @Expose
    @SerializedName("uploadContent")
    private String uploadContent;
    /**
     * correct and correctAnswerId are both boxed, so compare them with equals, or unbox them after
     * a null check, since == on two Integer objects compares references.
     */
    @Expose
    @SerializedName("correct")
    private Integer correct;
    @Expose
    @SerializedName("correctAnswerId")
    private Integer correctAnswerId;
    /**
     * Stays null, not empty, when the reply has no "options" key, so callers must check it before
     * iterating.
     */
    @Expose
    @SerializedName("options")
    private ArrayList<Option> options = null;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Integer getType() {
        return type;
    }

    public String getUploadContent() {
        return uploadContent;
    }

    public Integer getCorrect() {
        return correct;
    }

    public Integer getCorrectAnswerId() {
        return correctAnswerId;
    }

    public ArrayList<Option> getOptions() {
        return options;
    }
}
