/*
 * Gson maps the response for a single K2P item into this class, which holds the item under the key
 * k2p and a response code.
 */
package com.midafen.cme.ui.activity.k2pPage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SingleK2PResponseData {

    @SerializedName ("k2p")
    @Expose
    public K2PModel k2p;

    @SerializedName ("responseCode")
    @Expose
    public int responseCode;

    public K2PModel getK2p() {
        return k2p;
    }

    public void setK2p(K2PModel k2p) {
        this.k2p = k2p;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }
}
