package com.midafen.cme.ui.doctorPaitent.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the block and unblock requests: the user they are about.
 */
public class MessageBody {

    @SerializedName("userId")
    @Expose
    private int userId;

    public MessageBody(int userId) {
        this.userId = userId;
    }
}
