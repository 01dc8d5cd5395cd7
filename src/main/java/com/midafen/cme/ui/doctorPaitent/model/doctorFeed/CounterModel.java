package com.midafen.cme.ui.doctorPaitent.model.doctorFeed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The number of unreplied conversations; 0 when the key is absent.
 */
public class CounterModel {

    @SerializedName("count")
    @Expose
    private int mCount;

    public int getCount() {
        return mCount;
    }
}
