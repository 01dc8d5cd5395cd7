package com.midafen.cme.ui.activity.webinar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Wrapper for the upcoming or past webinar list. The list stays null when the key is absent.
 */
public class WebinarResponseData {

    @SerializedName("webinars")
    @Expose
    public ArrayList<Webinar> webinars = null;

    public ArrayList<Webinar> getWebinars() {
        return webinars;
    }
}
