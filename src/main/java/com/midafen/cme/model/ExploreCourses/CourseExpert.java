/*
 * Holds a course expert read by Gson from name, profilePic and qualification, and copies it
 * through a Parcel as three strings. writeToParcel and the Parcel constructor must list the fields
 * in the same order, and CREATOR rebuilds instances through that constructor.
 */
package com.midafen.cme.model.ExploreCourses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An expert of a course. Parcelable, so it travels in CourseDetail's parcel.
 */
public class CourseExpert implements Parcelable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("profilePic")
    @Expose
    private String profilePic;
    @SerializedName("qualification")
    @Expose
    private String qualification;

    /**
     * Parcel strings carry no names, so this order must mirror writeToParcel. Swapping two lines
     * would silently put profilePic into name, and so on.
     */
    protected CourseExpert(Parcel in) {
        this.name = in.readString();
        this.profilePic = in.readString();
        this.qualification = in.readString();
    }

    /**
     * Android finds this field by name when it unparcels, so it must stay public, static and named
     * CREATOR.
     */
    public static final Creator<CourseExpert> CREATOR = new Creator<CourseExpert>() {
        @Override
        public CourseExpert createFromParcel(Parcel source) {
            return new CourseExpert(source);
        }

        @Override
        public CourseExpert[] newArray(int size) {
            return new CourseExpert[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public String getQualification() {
        return qualification;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.profilePic);
        dest.writeString(this.qualification);
    }
}
