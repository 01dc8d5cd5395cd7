package com.midafen.cme.ui.doctorPaitent.model.doctorFeed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One page of feed conversations. items stays null when the key is absent.
 */
public class FeedItems {

    @SerializedName("items")
    @Expose
    private ArrayList<Item> mItems;

    public ArrayList<Item> getItems() {
        return mItems;
    }
}
