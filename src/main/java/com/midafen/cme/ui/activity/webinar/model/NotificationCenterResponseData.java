package com.midafen.cme.ui.activity.webinar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of the update center. notificationType is WEBINAR, MCI_UPLOAD, COURSE, QUIZ or
 * VERIFY_EMAIL; data holds the webinar or quiz details and url the live webinar link.
 */
public class NotificationCenterResponseData {

    @SerializedName("notificationType")
    @Expose
    public String notificationType;

    @SerializedName("data")
    @Expose
    public NotificationData data;

    /**
     * Empty, not null, when the key is absent.
     */
    @SerializedName("url")
    @Expose
    public String url = "";

    public String getNotificationType() {
        return notificationType;
    }

    public NotificationData getData() {
        return data;
    }
}
