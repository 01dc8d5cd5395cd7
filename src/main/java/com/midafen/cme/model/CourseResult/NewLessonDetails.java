/*
 * Serializable wrapper for the chapter list found under "userChapterDetails". Java serialization
 * succeeds only if each NewChapterDetails and everything it holds is also serializable.
 */
package com.midafen.cme.model.CourseResult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class NewLessonDetails implements Serializable {

    /**
     * No initializer, so the list stays null when the key is missing from the JSON.
     */
    @SerializedName("userChapterDetails")
    @Expose
    private ArrayList<NewChapterDetails> userChapterDetails;

    public ArrayList<NewChapterDetails> getUserChapterDetails() {
        return userChapterDetails;
    }

    public void setUserChapterDetails(ArrayList<NewChapterDetails> userChapterDetails) {
        this.userChapterDetails = userChapterDetails;
    }

}
