package com.midafen.cme.ui.doctorPaitent.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of a post delete; successful is false when the key is absent.
 */
public class CommonResponseMessage {

    @SerializedName("successful")
    @Expose
    private boolean successful;

    public boolean isSuccessful() {
        return successful;
    }
}
