/*
 * Maps a Gson reply into an integer responseCode and an enrolled flag, each read and written
 * through a plain getter and setter.
 */
package com.midafen.cme.model.ExploreCourses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckEnrollmentResponse {

    @SerializedName("responseCode")
    @Expose
    private int responseCode;

    /**
     * The no-argument constructor leaves responseCode at 0 and enrolled at false until Gson or a
     * setter fills them.
     */
    public CheckEnrollmentResponse() {
    }

    @SerializedName("enrolled")
    @Expose
    private boolean enrolled;

    public boolean isEnrolled() {
        return enrolled;
    }

    public void setEnrolled(boolean enrolled) {
        this.enrolled = enrolled;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }
}
