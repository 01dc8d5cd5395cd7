/*
 * Gson reads one page of experts from the reply into this class; the JSON key k2pExpertPage maps
 * to a field with a different Java name.
 */
package com.midafen.cme.ui.activity.k2pPage.model.paginatedModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpertResponse {
    /**
     * Renaming the Java field is harmless, but changing this key breaks parsing, because Gson
     * would leave the field null.
     */
    @SerializedName("k2pExpertPage")
    @Expose
    public PaginatedExpertPage paginatedExpertPage;
    @SerializedName("responseCode")
    @Expose
    public int responseCode;

    public PaginatedExpertPage getPaginatedExpertPage() {
        return paginatedExpertPage;
    }

    public void setPaginatedExpertPage(PaginatedExpertPage paginatedExpertPage) {
        this.paginatedExpertPage = paginatedExpertPage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }
}
