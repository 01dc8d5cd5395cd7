/*
 * Gson wrapper for the userCourseDetail key; the getter returns null when that key is missing.
 */
package com.midafen.cme.model.CourseDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CourseDetails {

    @SerializedName("userCourseDetail")
    @Expose
    private CourseDetail userCourseDetail;

    public CourseDetail getUserCourseDetail() {
        return userCourseDetail;
    }

}
