/*
 * Search hit with id, name and slug read by Gson; the boxed id and the two strings are each null
 * when their keys are missing.
 */
package com.midafen.cme.model.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CourseName {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("slug")
    @Expose
    private String slug;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSlug() {
        return slug;
    }

}
