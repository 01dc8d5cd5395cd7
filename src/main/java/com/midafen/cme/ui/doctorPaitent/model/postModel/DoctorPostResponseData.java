package com.midafen.cme.ui.doctorPaitent.model.postModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a new post: the post's id and the project it went to. Both read 0 when absent.
 */
public class DoctorPostResponseData {

    @SerializedName("id")
    @Expose
    private long id;

    @SerializedName("projectId")
    @Expose
    private long projectId;

    public long getId() {
        return id;
    }

    public long getProjectId() {
        return projectId;
    }
}
