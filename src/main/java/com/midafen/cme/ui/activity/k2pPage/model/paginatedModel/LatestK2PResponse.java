/*
 * Wraps one page of the latest K2P items, which Gson reads from the key latestK2PPage, and a
 * response code.
 */
package com.midafen.cme.ui.activity.k2pPage.model.paginatedModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LatestK2PResponse {
    /**
     * The field is null when the reply has no page, for example when it carries only a response
     * code.
     */
    @SerializedName("latestK2PPage")
    @Expose
    public PaginatedK2PPage paginatedK2PPage;
    @SerializedName("responseCode")
    @Expose
    public int responseCode;

    public PaginatedK2PPage getPaginatedK2PPage() {
        return paginatedK2PPage;
    }

    public void setPaginatedK2PPage(PaginatedK2PPage paginatedK2PPage) {
        this.paginatedK2PPage = paginatedK2PPage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }
}
