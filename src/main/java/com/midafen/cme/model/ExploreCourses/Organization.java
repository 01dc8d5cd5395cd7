/*
 * Holds one organization filter choice, an id and a name, as Gson reads it, and copies it through
 * a Parcel in a fixed order.
 */
package com.midafen.cme.model.ExploreCourses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A filter choice of the explore-course list. Parcelable, so the list travels to the filter
 * screen.
 */
public class Organization implements Parcelable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;

    protected Organization(Parcel in) {
        // readValue pairs with writeValue, so a null id survives the round trip instead of being
        // forced to a number.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
    }

    /**
     * Android finds this field by name when it unparcels a list of organizations, so it must stay
     * public, static and named CREATOR.
     */
    public static final Creator<Organization> CREATOR = new Creator<Organization>() {
        @Override
        public Organization createFromParcel(Parcel source) {
            return new Organization(source);
        }

        @Override
        public Organization[] newArray(int size) {
            return new Organization[size];
        }
    };

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written first, so the constructor must read the id before the name.
        dest.writeValue(this.id);
        dest.writeString(this.name);
    }
}
