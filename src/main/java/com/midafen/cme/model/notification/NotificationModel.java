/*
 * Holds three strings, title, body and image, parsed by Gson from the keys of the same names; each
 * is null when its key is absent, and there are no setters to change them afterwards.
 */
package com.midafen.cme.model.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "notification" entry of a data message.
 */
public class NotificationModel {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("body")
    @Expose
    private String body;
    @SerializedName("image")
    @Expose
    private String image;

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getImage() {
        return image;
    }

}
