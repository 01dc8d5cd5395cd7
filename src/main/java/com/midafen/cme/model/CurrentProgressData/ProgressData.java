/*
 * Serializable value for one progress entry, stored as the values of the maps in
 * CurrentProgressData. All three fields are strings, so a numeric progress value must be parsed by
 * whoever reads it.
 */
package com.midafen.cme.model.CurrentProgressData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProgressData implements Serializable {

    /**
     * Gson matches these upper-case keys case-sensitively, so JSON sending "status" instead of
     * "STATUS" would leave the field null.
     */
    @SerializedName("LAST_VIEW_POINT")
    @Expose
    private String lastViewPoint;
    @SerializedName("STATUS")
    @Expose
    private String status;
    @SerializedName("PROGRESS")
    @Expose
    private String progress;

    /**
     * This is the only constructor, so there is no no-arg constructor. Gson can still create
     * instances without calling it and sets the fields straight from JSON, so any checks added
     * here would not run for parsed data.
     */
    public ProgressData(String lastViewPoint, String status, String progress) {
        this.lastViewPoint = lastViewPoint;
        this.status = status;
        this.progress = progress;
    }

    public String getLastViewPoint() {
        return lastViewPoint;
    }

    public void setLastViewPoint(String lastViewPoint) {
        this.lastViewPoint = lastViewPoint;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }
}
