/*
 * Holds one advertisement as Gson reads it from JSON keys of the same names, with plain getters
 * and setters over its public fields.
 */
package com.midafen.cme.ui.activity.revampedModuleList.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Advertisement {

    /**
     * id and isActive are primitives, so a missing key leaves 0 and false.
     */
    @SerializedName("id")
    @Expose
    public int id;

    @SerializedName("isActive")
    @Expose
    public boolean isActive;

    /**
     * Because the class has a no-argument constructor, Gson keeps these empty-string defaults when
     * a key is missing; an explicit JSON null still sets the field to null.
     */
    @SerializedName("contentDescription")
    @Expose
    public String contentDescription = "";

    @SerializedName("contentMediaUrl")
    @Expose
    public String contentMediaUrl = "";

    @SerializedName("contentMediaType")
    @Expose
    public String contentMediaType = "";

    @SerializedName("contentUrl")
    @Expose
    public String contentUrl = "";

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public String getContentDescription() {
        return contentDescription;
    }

    public void setContentDescription(String contentDescription) {
        this.contentDescription = contentDescription;
    }

    public String getContentMediaUrl() {
        return contentMediaUrl;
    }

    public void setContentMediaUrl(String contentMediaUrl) {
        this.contentMediaUrl = contentMediaUrl;
    }

    public String getContentMediaType() {
        return contentMediaType;
    }

    public void setContentMediaType(String contentMediaType) {
        this.contentMediaType = contentMediaType;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }
}
