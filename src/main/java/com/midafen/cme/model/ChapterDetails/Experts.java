/*
 * Holds one expert read by Gson from id, name, profilePic and qualification. Parcel support is
 * written by hand: writeToParcel and the Parcel constructor must keep the same field order.
 * CREATOR rebuilds instances through that constructor.
 */
package com.midafen.cme.model.ChapterDetails;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Parcelable for ChapterParent's parcel, Serializable for the speaker list's arguments bundle.
 */
public class Experts implements Parcelable, Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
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
     * Reads the fields in the exact order writeToParcel writes them. Parcel strings carry no tags,
     * so reordering either side would shift every later string into the wrong field.
     */
    protected Experts(Parcel in) {
        // readValue pairs with writeValue, so a null id comes back as null instead of being forced
        // to a number.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        profilePic = in.readString();
        qualification = in.readString();
    }

    /**
     * Android finds this field by name when it unparcels, so it must stay public, static and named
     * CREATOR.
     */
    public static final Creator<Experts> CREATOR = new Creator<Experts>() {
        @Override
        public Experts createFromParcel(Parcel in) {
            return new Experts(in);
        }

        @Override
        public Experts[] newArray(int size) {
            return new Experts[size];
        }
    };

    public Integer getId() {
        return id;
    }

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
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(id);
        parcel.writeString(name);
        parcel.writeString(profilePic);
        parcel.writeString(qualification);
    }
}
