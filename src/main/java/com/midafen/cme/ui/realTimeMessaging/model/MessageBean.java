package com.midafen.cme.ui.realTimeMessaging.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One chat message. beSelf is true for a message the doctor sent.
 */
public class MessageBean {

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("beSelf")
    @Expose
    private boolean beSelf;

    public MessageBean(String message, boolean beSelf) {
        this.message = message;
        this.beSelf = beSelf;
    }

    public String getMessage() {
        return message;
    }

    public boolean isBeSelf() {
        return beSelf;
    }
}
