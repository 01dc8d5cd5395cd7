package com.midafen.cme.ui.doctorPaitent.model.postModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The topic of a new post: the chosen topic's id, with its text or the title the doctor typed.
 */
public class Title {

    @SerializedName("id")
    @Expose
    private Long id;

    @SerializedName("text")
    @Expose
    private String text;

    public void setId(Long id) {
        this.id = id;
    }

    public void setText(String text) {
        this.text = text;
    }
}
