/*
 * Models the server's reply to a review request: the review object, a numeric response code and a
 * message, each mapped by Gson from keys of the same names.
 */
package com.midafen.cme.ui.doctorPaitent.model.postModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyPatientReviewResponse {

    @SerializedName("patientProjectReview")
    @Expose
    public PatientProjectReview patientProjectReview;

    /**
     * This is a primitive int, so a reply without responseCode reads as 0 rather than null; the
     * meanings of the codes are not defined here.
     */
    @SerializedName("responseCode")
    @Expose
    public int responseCode;

    @SerializedName("message")
    @Expose
    public String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public PatientProjectReview getPatientProjectReview() {
        return patientProjectReview;
    }

    public void setPatientProjectReview(PatientProjectReview patientProjectReview) {
        this.patientProjectReview = patientProjectReview;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }
}
