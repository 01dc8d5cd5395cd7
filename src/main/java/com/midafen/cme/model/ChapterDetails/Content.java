/*
 * Holds a chapter's content record from JSON: a "details" string plus two URLs read from
 * "original_url" and "sd_url", each null when its key is missing.
 */
package com.midafen.cme.model.ChapterDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Content {
    @SerializedName("details")
    @Expose
    private String details;

    @SerializedName("original_url")
    @Expose
    private String originalUrl;

    @SerializedName("sd_url")
    @Expose
    private String sdUrl;

    public String getOriginalUrl() {
        return originalUrl;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public String getSdUrl() {
        return sdUrl;
    }

    public void setSdUrl(String sdUrl) {
        this.sdUrl = sdUrl;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }
}
