/*
 * Gson maps the response holding the featured K2P list into this class, together with a numeric
 * response code.
 */
package com.midafen.cme.ui.activity.k2pPage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FeaturedK2PResponseData {
    @SerializedName ("featuredK2PList")
    @Expose
    public ArrayList<K2PModel> featuredK2PList;

    /**
     * Stays 0 when the key is missing from the JSON.
     */
    @SerializedName ("responseCode")
    @Expose
    public int responseCode;

    /**
     * Gson calls this constructor before it fills the fields, so a response without the
     * featuredK2PList key leaves an empty list instead of null.
     */
    public FeaturedK2PResponseData() {
        this.featuredK2PList = new ArrayList<> ();
    }

    public ArrayList<K2PModel> getFeaturedK2PList() {
        return featuredK2PList;
    }

    public void setFeaturedK2PList(ArrayList<K2PModel> featuredK2PList) {
        this.featuredK2PList = featuredK2PList;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }
}
