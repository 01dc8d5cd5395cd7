/*
 * Holds one choice read by Gson: id comes from the "id" key, as 0 when missing, and the text comes
 * from "option", null when missing.
 */
package com.midafen.cme.model.Quiz;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One answer option of a Question, which is Serializable.
 */
public class Option implements Serializable {

    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("option")
    private String option;

    public int getId() {
        return id;
    }

    public String getOption() {
        return option;
    }
}
