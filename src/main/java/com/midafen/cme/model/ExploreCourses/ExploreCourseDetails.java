/*
 * Gson model of the explore course-detail response. It holds an int responseCode that reads 0 when
 * absent, a message, and a CourseDetail from the course-details package.
 */
package com.midafen.cme.model.ExploreCourses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.midafen.cme.model.CourseDetails.CourseDetail;

public class ExploreCourseDetails {

    @SerializedName("responseCode")
    @Expose
    private int responseCode;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("courseDetails")
    @Expose
    private CourseDetail courseDetails;

    public int getResponseCode() {
        return responseCode;
    }

    public String getMessage() {
        return message;
    }

    public CourseDetail getCourseDetails() {
        return courseDetails;
    }

}
