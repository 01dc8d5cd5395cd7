/*
 * Maps a paged reply of experts: a response code, the CourseExpert entries found under the key
 * "users", and a page count.
 */
package com.midafen.cme.model.Home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllExpertList {
    @SerializedName("responseCode")
    @Expose
    private int responseCode;
    /**
     * The JSON key is "users" although the field is named experts; the field starts null and stays
     * null if the reply has no users array.
     */
    @SerializedName("users")
    @Expose
    private java.util.List<CourseExpert> experts = null;
    /**
     * This is a primitive int, so a missing pageCount reads as 0.
     */
    @SerializedName("pageCount")
    @Expose
    private int pageCount;

    public java.util.List<CourseExpert> getExperts() {
        return experts;
    }

    public void setExperts(java.util.List<CourseExpert> experts) {
        this.experts = experts;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }
}
