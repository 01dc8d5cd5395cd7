/*
 * Holds the id and project id sent with a new post. Both are boxed Longs, so a field that is never
 * set stays null rather than reading 0.
 */
package com.midafen.cme.ui.doctorPaitent.model.postModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The speciality a new post goes under.
 */
public class SubSpeciality {

    @SerializedName("id")
    @Expose
    private Long id;

    @SerializedName("projectId")
    @Expose
    private Long projectId;

    public void setId(Long id) {
        this.id = id;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }
}
