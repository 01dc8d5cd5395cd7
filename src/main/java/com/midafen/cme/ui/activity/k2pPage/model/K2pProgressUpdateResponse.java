/*
 * Gson fills this class from the reply to a progress update, which holds a tracker object and a
 * numeric response code.
 */
package com.midafen.cme.ui.activity.k2pPage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class K2pProgressUpdateResponse {
    @SerializedName("k2pTracker")
    @Expose
    public K2pTracker k2pTracker;
    @SerializedName("responseCode")
    @Expose
    public int responseCode;


    public K2pTracker getK2pTracker() {
        return k2pTracker;
    }

    public void setK2pTracker(K2pTracker k2pTracker) {
        this.k2pTracker = k2pTracker;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    /**
     * String concatenation calls the tracker's own toString, and it prints null when no tracker
     * was returned, so this output is only as detailed as that class makes it.
     */
    @Override
    public String toString() {
        return "K2pProgressUpdateResponse{" +
                "k2pTracker=" + k2pTracker +
                ", responseCode=" + responseCode +
                '}';
    }
}
