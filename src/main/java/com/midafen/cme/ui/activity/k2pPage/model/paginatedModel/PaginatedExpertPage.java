package com.midafen.cme.ui.activity.k2pPage.model.paginatedModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.midafen.cme.ui.activity.expertDetails.model.ExpertDetails;

import java.util.ArrayList;

/**
 * One page of K2P experts. last is true on the final page, and false when the key is missing.
 */
public class PaginatedExpertPage {
    @SerializedName("content")
    @Expose
    public ArrayList<ExpertDetails> content;
    @SerializedName("last")
    @Expose
    public boolean last;

    public ArrayList<ExpertDetails> getContent() {
        return content;
    }

    public boolean isLast() {
        return last;
    }
}
