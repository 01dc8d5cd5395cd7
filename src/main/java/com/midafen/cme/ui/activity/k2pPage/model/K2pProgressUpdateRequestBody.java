/*
 * Request body that Gson turns into JSON with two integer keys, id and lastViewPoint, sent to
 * report how far a K2P item has been viewed.
 */
package com.midafen.cme.ui.activity.k2pPage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class K2pProgressUpdateRequestBody {
    @SerializedName("id")
    @Expose
    public int id;
    @SerializedName ("lastViewPoint")
    @Expose
    public int lastViewPoint;

    /**
     * Both values are required at construction and neither is range-checked here, so a negative or
     * zero value is sent as it is.
     */
    public K2pProgressUpdateRequestBody(int id, int lastViewPoint) {
        this.id = id;
        this.lastViewPoint = lastViewPoint;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLastViewPoint() {
        return lastViewPoint;
    }

    public void setLastViewPoint(int lastViewPoint) {
        this.lastViewPoint = lastViewPoint;
    }
}
