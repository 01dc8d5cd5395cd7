/*
 * Holds one page of the explore-course response as Gson reads it. The setters let code replace the
 * course list and the two filter lists after parsing, for example to append a later page or clear
 * a filter.
 */
package com.midafen.cme.model.ExploreCourses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the explore-course list, with the filter lists that came with it.
 */
public class CourseData {

    /**
     * The three counters are primitive ints, so a missing key leaves 0. A response without
     * pageCount looks the same as one reporting zero pages.
     */
    @SerializedName("responseCode")
    @Expose
    private int responseCode;
    @SerializedName("count")
    @Expose
    private int count;
    @SerializedName("pageCount")
    @Expose
    private int pageCount;
    /**
     * Stays null when the courses key is absent; callers should check before iterating.
     */
    @SerializedName("courses")
    @Expose
    private List<Course> courses;
    @SerializedName("specialities")
    @Expose
    private ArrayList<Specialities> specialities;
    @SerializedName("organizations")
    @Expose
    private ArrayList<Organization> organizations;

    public int getResponseCode() {
        return responseCode;
    }

    public int getCount() {
        return count;
    }

    public int getPageCount() {
        return pageCount;
    }

    public List<Course> getCourses() {
        return courses;
    }

    public void setCourses(List<Course> courses) {
        this.courses = courses;
    }

    public ArrayList<Specialities> getSpecialities() {
        return specialities;
    }

    public void setSpecialities(ArrayList<Specialities> specialities) {
        this.specialities = specialities;
    }

    public ArrayList<Organization> getOrganizations() {
        return organizations;
    }

    public void setOrganizations(ArrayList<Organization> organizations) {
        this.organizations = organizations;
    }

}
