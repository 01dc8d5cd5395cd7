/*
 * Holds the three sort-state flags of a page as Gson reads them from the keys empty, sorted and
 * unsorted; a flag stays false when its key is missing.
 */
package com.midafen.cme.ui.activity.k2pPage.model.paginatedModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Sort {
    @SerializedName("empty")
    @Expose
    public boolean empty;
    @SerializedName("sorted")
    @Expose
    public boolean sorted;
    @SerializedName("unsorted")
    @Expose
    public boolean unsorted;
}
