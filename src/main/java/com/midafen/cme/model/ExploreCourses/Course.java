/*
 * Gson model of one course in the explore list, read field by field from the keys named in the
 * annotations. It has only getters. The two list fields start as null and stay null when their
 * keys are missing. The boxed id and isCreditPointsApplicable are also null in that case, so
 * callers must check them before unboxing.
 */
package com.midafen.cme.model.ExploreCourses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.midafen.cme.model.Home.CourseOrganization;

import java.util.List;

public class Course {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("slug")
    @Expose
    private String slug;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Experts use this package's Parcelable CourseExpert, while organizations use the Home
     * package's CourseOrganization.
     */
    @SerializedName("courseExperts")
    @Expose
    private List<CourseExpert> courseExperts = null;
    @SerializedName("courseOrganizations")
    @Expose
    private List<CourseOrganization> courseOrganizations = null;
    @SerializedName("isCreditPointsApplicable")
    @Expose
    private Boolean isCreditPointsApplicable;
    @SerializedName("userCourseStatus")
    @Expose
    private String userCourseStatus;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSlug() {
        return slug;
    }

    public String getStatus() {
        return status;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public List<CourseExpert> getCourseExperts() {
        return courseExperts;
    }

    public List<CourseOrganization> getCourseOrganizations() {
        return courseOrganizations;
    }

    public Boolean getIsCreditPointsApplicable() {
        return isCreditPointsApplicable;
    }

    public String getUserCourseStatus() {
        return userCourseStatus;
    }

}
