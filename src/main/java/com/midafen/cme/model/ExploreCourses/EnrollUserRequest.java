/*
 * Request body for enrolling that is only written to. The three setters fill courseId, userId and
 * repCode, which Gson sends under those keys; all three are typed as String.
 */
package com.midafen.cme.model.ExploreCourses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EnrollUserRequest {

    @SerializedName("courseId")
    @Expose
    private String courseId;
    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("repCode")
    @Expose
    private String repCode;

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setRepCode(String repCode) {
        this.repCode = repCode;
    }

}
