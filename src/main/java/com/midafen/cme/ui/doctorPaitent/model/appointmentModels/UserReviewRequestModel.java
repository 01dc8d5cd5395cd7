package com.midafen.cme.ui.doctorPaitent.model.appointmentModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the doctor's review of a call: the booking, a rating and a comment. A null value is
 * left out of the JSON.
 */
public class UserReviewRequestModel {

    @Expose
    @SerializedName("bookingId")
    public Long bookingId;

    @Expose
    @SerializedName("rating")
    public Long rating;

    @Expose
    @SerializedName("comment")
    public String comment;

    public void setBookingId(Long bookingId) {
        this.bookingId = bookingId;
    }

    public void setRating(Long rating) {
        this.rating = rating;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
