/*
 * Has the same three flags and JSON keys as Sort, so both classes parse the same JSON shape; each
 * flag defaults to false when absent.
 */
package com.midafen.cme.ui.activity.k2pPage.model.paginatedModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Sort_ {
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
