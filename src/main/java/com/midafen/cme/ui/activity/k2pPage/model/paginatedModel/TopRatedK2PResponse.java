/*
 * Wraps one page of top-rated K2P items, which Gson reads from the key topRatedK2PPage, and a
 * response code.
 */
package com.midafen.cme.ui.activity.k2pPage.model.paginatedModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TopRatedK2PResponse {
    /**
     * Stays null if the reply lacks this key, so check it before reading the page.
     */
    @SerializedName ("topRatedK2PPage")
    @Expose
    public PaginatedK2PPage topRatedK2PPage;
    @SerializedName ("responseCode")
    @Expose
    public int responseCode;

    public PaginatedK2PPage getTopRatedK2PPage() {
        return topRatedK2PPage;
    }

    public void setTopRatedK2PPage(PaginatedK2PPage topRatedK2PPage) {
        this.topRatedK2PPage = topRatedK2PPage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }
}
