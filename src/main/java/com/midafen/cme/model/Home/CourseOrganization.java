/*
 * Holds a course organization read by Gson from name, image and orgType, and copies it through a
 * Parcel as three strings in a fixed order.
 */
package com.midafen.cme.model.Home;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An organization of a course. Parcelable, so it travels in CourseDetail's parcel.
 */
public class CourseOrganization implements Parcelable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("orgType")
    @Expose
    private String orgType;

    /**
     * The order must match writeToParcel: name, image, then orgType. A mismatch would not throw
     * but would swap the values.
     */
    protected CourseOrganization(Parcel in) {
        this.name = in.readString();
        this.image = in.readString();
        this.orgType = in.readString();
    }

    /**
     * Android finds this field by name when it unparcels, so it must stay public, static and named
     * CREATOR.
     */
    public static final Creator<CourseOrganization> CREATOR = new Creator<CourseOrganization>() {
        @Override
        public CourseOrganization createFromParcel(Parcel source) {
            return new CourseOrganization(source);
        }

        @Override
        public CourseOrganization[] newArray(int size) {
            return new CourseOrganization[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getOrgType() {
        return orgType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.image);
        dest.writeString(this.orgType);
    }
}
