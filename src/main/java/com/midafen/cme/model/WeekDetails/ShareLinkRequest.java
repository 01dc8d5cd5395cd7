/*
 * Request body carrying a widget id, a widget type and an access token under JSON keys equal to
 * their field names; the values are set only by the constructor and have no accessors.
 */
package com.midafen.cme.model.WeekDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShareLinkRequest {
    @SerializedName("widgetId")
    @Expose
    private String widgetId;
    @SerializedName("widgetType")
    @Expose
    private String widgetType;
    @SerializedName("accessToken")
    @Expose
    private String accessToken;

    public ShareLinkRequest(String widgetId, String widgetType, String accessToken) {
        this.widgetId = widgetId;
        this.widgetType = widgetType;
        this.accessToken = accessToken;
    }
}
