/*
 * Builds a course-search request body from two applicability filters, a speciality id, an
 * organization id, a page number, an access token and a conference flag. Each value is set through
 * its setter before the object is serialized with Gson under the keys named in the annotations.
 */
package com.midafen.cme.model.ExploreCourses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExploreCourseRequest {
    /**
     * The two applicability filters are Strings rather than booleans, so they can be left null;
     * under Gson's default settings a null field is left out of the JSON.
     */
    @SerializedName("isCreditApplicable")
    @Expose
    private String isCreditApplicable;
    @SerializedName("isOpenApplicable")
    @Expose
    private String isOpenApplicable;
    @SerializedName("specialityId")
    @Expose
    private String specialityId;
    @SerializedName("organizationId")
    @Expose
    private String organizationId;
    /**
     * The page is a boxed Integer, so an unset page stays null instead of becoming 0.
     */
    @SerializedName("page")
    @Expose
    private Integer page;
    /**
     * The access token is serialized in the same body as the search filters.
     */
    @SerializedName("accessToken")
    @Expose
    private String accessToken;

    /**
     * The accessors follow the boolean naming convention (isConference/setConference), while the
     * JSON key stays "isConference" through the annotation on the field below.
     */
    public boolean isConference() {
        return isConference;
    }

    public void setConference(boolean conference) {
        isConference = conference;
    }

    /**
     * This is a primitive boolean, so it defaults to false and is always written, unlike the
     * nullable String and Integer fields.
     */
    @SerializedName("isConference")
    @Expose
    private boolean isConference;

    public String getIsOpenApplicable() {
        return isOpenApplicable;
    }

    public void setIsOpenApplicable(String isOpenApplicable) {
        this.isOpenApplicable = isOpenApplicable;
    }

    public String getSpecialityId() {
        return specialityId;
    }

    public void setSpecialityId(String specialityId) {
        this.specialityId = specialityId;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public String getIsCreditApplicable() {
        return isCreditApplicable;
    }

    public void setIsCreditApplicable(String isCreditApplicable) {
        this.isCreditApplicable = isCreditApplicable;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
