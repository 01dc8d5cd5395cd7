package com.midafen.cme.ui.doctorPaitent.model.videoModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the video token request: the booking the call is for.
 */
public class AgoraBookingBody {

    @SerializedName("bookingId")
    @Expose
    private int bookingId;

    public AgoraBookingBody(int bookingId) {
        this.bookingId = bookingId;
    }
}
