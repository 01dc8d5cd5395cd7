/*
 * Gson maps the response holding the latest K2P list into this class, along with a response code.
 */
package com.midafen.cme.ui.activity.k2pPage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LatestK2PResponseData {

    @SerializedName ("latestK2PList")
    @Expose
    public ArrayList<K2PModel> latestK2PList;
    @SerializedName ("responseCode")
    @Expose
    public int responseCode;

    /**
     * Because Gson runs this no-argument constructor first, the list is empty rather than null
     * when latestK2PList is missing from the JSON.
     */
    public LatestK2PResponseData() {
        this.latestK2PList = new ArrayList<> ();
    }

    public ArrayList<K2PModel> getLatestK2PList() {
        return latestK2PList;
    }

    public void setLatestK2PList(ArrayList<K2PModel> latestK2PList) {
        this.latestK2PList = latestK2PList;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }
}
