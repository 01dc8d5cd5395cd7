/*
 * Wraps one page of feed items: the total article count, the page number and the list of Update
 * objects on that page, all read by Gson from the keys in the annotations.
 */
package com.midafen.cme.model.homePage;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Updates {

    @SerializedName("numberOfArticles")
    private Long mNumberOfArticles;
    @SerializedName("pageNumber")
    private Long mPageNumber;
    /**
     * getUpdates returns this list itself, so a caller's changes show up in this object. An absent
     * key leaves the list null.
     */
    @SerializedName("updates")
    private ArrayList<Update> mUpdates;

    public Long getNumberOfArticles() {
        return mNumberOfArticles;
    }

    public void setNumberOfArticles(Long numberOfArticles) {
        mNumberOfArticles = numberOfArticles;
    }

    public Long getPageNumber() {
        return mPageNumber;
    }

    public void setPageNumber(Long pageNumber) {
        mPageNumber = pageNumber;
    }

    public ArrayList<Update> getUpdates() {
        return mUpdates;
    }

    public void setUpdates(ArrayList<Update> updates) {
        mUpdates = updates;
    }

}
