package com.midafen.cme.ui.activity.k2pPage.model.paginatedModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.midafen.cme.ui.activity.k2pPage.model.K2PModel;

import java.util.ArrayList;

/**
 * One page of K2P talks. last is true on the final page, and false when the key is missing.
 */
public class PaginatedK2PPage {
    @SerializedName("content")
    @Expose
    public ArrayList<K2PModel> content;
    @SerializedName("last")
    @Expose
    public boolean last;

    public ArrayList<K2PModel> getContent() {
        return content;
    }

    public boolean isLast() {
        return last;
    }
}
