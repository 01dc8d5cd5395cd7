/*
 * Gson model of the home response. responseCode is a primitive int, so a missing key reads as 0.
 * The course lists use this package's own Course type, not the explore-list Course, and the survey
 * lists reuse SurveyDetail.
 */
package com.midafen.cme.model.HomeNew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.midafen.cme.model.survey.SurveyDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Home response: the user's courses, the featured courses and the surveys. Each list is null when
 * its key is missing.
 */
public class HomeDetails {

    @SerializedName("responseCode")
    @Expose
    private int responseCode;
    @SerializedName("enrolled")
    @Expose
    private ArrayList<Course> enrolled;
    @SerializedName("completed")
    @Expose
    private ArrayList<Course> completed;
    /**
     * Declared as List while the other lists are ArrayList, so callers cannot count on
     * ArrayList-only methods for it.
     */
    @SerializedName("courses")
    @Expose
    private List<Course> courses;
    @SerializedName("enrolledSurveys")
    @Expose
    private ArrayList<SurveyDetail> enrolledSurveys;
    @SerializedName("completedSurveys")
    @Expose
    private ArrayList<SurveyDetail> completedSurveys;

    public int getResponseCode() {
        return responseCode;
    }

    public ArrayList<Course> getEnrolled() {
        return enrolled;
    }

    public ArrayList<Course> getCompleted() {
        return completed;
    }

    public List<Course> getCourses() {
        return courses;
    }

    public ArrayList<SurveyDetail> getEnrolledSurveys() {
        return enrolledSurveys;
    }

    public ArrayList<SurveyDetail> getCompletedSurveys() {
        return completedSurveys;
    }

}
