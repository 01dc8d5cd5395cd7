/*
 * Gson model of a course result response: the payload under data and the numeric responseCode.
 * Both are boxed and stay null when their keys are absent.
 */
package com.midafen.cme.model.CourseResult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewCourseResult {

    @SerializedName("data")
    @Expose
    private NewData data;
    @SerializedName("responseCode")
    @Expose
    private Integer responseCode;

    public NewData getData() {
        return data;
    }

    public Integer getResponseCode() {
        return responseCode;
    }

}
