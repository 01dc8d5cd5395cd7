/*
 * Wraps a course details response: Gson fills courseDetails and responseCode from keys of the same
 * names, and the accessors only read or write those two fields, either of which may be null.
 */
package com.midafen.cme.ui.activity.revampedModuleList.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CourseDetailsResponseData {

    @SerializedName("courseDetails")
    @Expose
    private CourseDetails courseDetails;
    @SerializedName("responseCode")
    @Expose
    private Long responseCode;

    public CourseDetails getCourseDetails() {
        return courseDetails;
    }

    public void setCourseDetails(CourseDetails courseDetails) {
        this.courseDetails = courseDetails;
    }

    public Long getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(Long responseCode) {
        this.responseCode = responseCode;
    }

}
