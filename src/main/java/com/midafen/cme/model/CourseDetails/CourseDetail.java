/*
 * Holds one course as Gson reads it from JSON and lets it travel between Android components as a
 * Parcelable. Gson fills it through the public no-arg constructor, while Android rebuilds it
 * through CREATOR, which calls the protected Parcel constructor. writeToParcel and that
 * constructor must handle the same fields in the same order, and that order (name first, then id)
 * is not the declaration order. The nested lists rely on WeeksInfo, CourseExpert and
 * CourseOrganization each supplying their own CREATOR.
 */
package com.midafen.cme.model.CourseDetails;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.midafen.cme.model.ExploreCourses.CourseExpert;
import com.midafen.cme.model.Home.CourseOrganization;

import java.util.ArrayList;
import java.util.List;

public class CourseDetail implements Parcelable{

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Read from the "userModuleDetailsV2" key despite the field name; typed as ArrayList, which
     * matches what createTypedArrayList returns in the Parcel constructor.
     */
    @SerializedName("userModuleDetailsV2")
    @Expose
    private ArrayList<WeeksInfo> weeksInfo;


    @SerializedName("isFrEnabled")
    @Expose
    private Boolean isFrEnabled;

    @SerializedName("profilePicFr")
    @Expose
    private String profilePicFr;

    @SerializedName("status")
    @Expose
    private String courseStatus;

    /**
     * The only primitive flag: a missing "isReviewed" key reads as false, and it travels through
     * the Parcel as one byte, 1 for true and 0 for false.
     */
    @SerializedName("isReviewed")
    @Expose
    private boolean isReviewed;

    /**
     * The boxed Boolean flags can be null; isStructured(), getFrEnabled() and
     * getCreditPointsApplicable() return that null as is, so callers testing them in an if must
     * check for null first.
     */
    @SerializedName("isStructured")
    @Expose
    private Boolean isStructured;


    @SerializedName("certificateImage")
    @Expose
    private String certificateImage;

    /**
     * Explicitly null rather than empty: when the key is missing the getter returns null,
     * writeTypedList then writes a length of -1, and the Parcel constructor reads null back.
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

    @SerializedName("introVideo")
    @Expose
    private String introVideo;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("slug")
    @Expose
    private String slug;

    @SerializedName("image")
    @Expose
    private String image;


    /**
     * Java supplies no default constructor once another is declared, so this one keeps new
     * CourseDetail() available, which Gson also uses when present.
     */
    public CourseDetail() {
    }

    public Boolean isStructured() {
        return isStructured;
    }

    public void setStructured(Boolean structured) {
        isStructured = structured;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public ArrayList<WeeksInfo> getWeeksInfo() {
        return weeksInfo;
    }

    public void setWeeksInfo(ArrayList<WeeksInfo> weeksInfo) {
        this.weeksInfo = weeksInfo;
    }

    public Boolean getFrEnabled() {
        return isFrEnabled;
    }

    public String getProfilePicFr() {
        return profilePicFr;
    }

    public void setProfilePicFr(String profilePicFr) {
        this.profilePicFr = profilePicFr;
    }

    public void setFrEnabled(Boolean frEnabled) {
        isFrEnabled = frEnabled;
    }

    public String getCourseStatus() {
        return courseStatus;
    }

    public void setCourseStatus(String courseStatus) {
        this.courseStatus = courseStatus;
    }

    public boolean isReviewed() {
        return isReviewed;
    }

    public void setReviewed(boolean reviewed) {
        isReviewed = reviewed;
    }

    public String getCertificateImage() {
        return certificateImage;
    }

    public void setCertificateImage(String certificateImage) {
        this.certificateImage = certificateImage;
    }

    public List<CourseExpert> getCourseExperts() {
        return courseExperts;
    }

    public void setCourseExperts(List<CourseExpert> courseExperts) {
        this.courseExperts = courseExperts;
    }

    public Boolean getCreditPointsApplicable() {
        return isCreditPointsApplicable;
    }

    public void setCreditPointsApplicable(Boolean creditPointsApplicable) {
        isCreditPointsApplicable = creditPointsApplicable;
    }

    public String getUserCourseStatus() {
        return userCourseStatus;
    }

    public void setUserCourseStatus(String userCourseStatus) {
        this.userCourseStatus = userCourseStatus;
    }

    public List<CourseOrganization> getCourseOrganizations() {
        return courseOrganizations;
    }

    public void setCourseOrganizations(List<CourseOrganization> courseOrganizations) {
        this.courseOrganizations = courseOrganizations;
    }

    public String getIntroVideo() {
        return introVideo;
    }

    public void setIntroVideo(String introVideo) {
        this.introVideo = introVideo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }


    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each write here has a matching read at the same position in CourseDetail(Parcel); adding,
     * removing or reordering on one side alone shifts every later read. For example, writing a new
     * string between id and isFrEnabled without reading it would hand isFrEnabled that string's
     * data and misalign every field after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // writeValue writes a type tag before the value, so a null boxed field survives the trip
        // and readValue in the constructor restores it.
        dest.writeValue(this.id);
        dest.writeValue(this.isFrEnabled);
        dest.writeString(this.profilePicFr);
        // A null list is written as length -1, and createTypedArrayList turns that back into null
        // rather than an empty list.
        dest.writeTypedList(this.weeksInfo);
        dest.writeString(this.courseStatus);
        dest.writeByte(this.isReviewed ? (byte) 1 : (byte) 0);
        dest.writeValue(this.isStructured);
        dest.writeString(this.certificateImage);
        dest.writeTypedList(this.courseExperts);
        dest.writeValue(this.isCreditPointsApplicable);
        dest.writeString(this.userCourseStatus);
        dest.writeTypedList(this.courseOrganizations);
        dest.writeString(this.introVideo);
        dest.writeString(this.description);
        dest.writeString(this.slug);
        dest.writeString(this.image);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; the casts succeed because each
     * slot was written with writeValue from the same boxed type.
     */
    protected CourseDetail(Parcel in) {
        this.name = in.readString();
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isFrEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.profilePicFr = in.readString();
        this.weeksInfo = in.createTypedArrayList(WeeksInfo.CREATOR);
        this.courseStatus = in.readString();
        this.isReviewed = in.readByte() != 0;
        this.isStructured = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.certificateImage = in.readString();
        this.courseExperts = in.createTypedArrayList(CourseExpert.CREATOR);
        this.isCreditPointsApplicable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.userCourseStatus = in.readString();
        this.courseOrganizations = in.createTypedArrayList(CourseOrganization.CREATOR);
        this.introVideo = in.readString();
        this.description = in.readString();
        this.slug = in.readString();
        this.image = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild CourseDetail objects from a Parcel and
     * to size arrays of them.
     */
    public static final Creator<CourseDetail> CREATOR = new Creator<CourseDetail>() {
        @Override
        public CourseDetail createFromParcel(Parcel source) {
            return new CourseDetail(source);
        }

        @Override
        public CourseDetail[] newArray(int size) {
            return new CourseDetail[size];
        }
    };
}
