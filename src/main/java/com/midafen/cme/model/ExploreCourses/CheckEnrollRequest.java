/*
 * Request body with one field, which Gson sends under courseId once setCourseId fills it.
 */
package com.midafen.cme.model.ExploreCourses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckEnrollRequest {

    @SerializedName("courseId")
    @Expose
    private String courseId;

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

}
