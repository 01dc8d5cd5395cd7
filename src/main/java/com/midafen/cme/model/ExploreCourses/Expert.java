/*
 * Carries an expert's picture, name and qualification, built through the public constructor and
 * copied through a Parcel. The Parcel constructor reads the three strings in the same order
 * writeToParcel writes them.
 */
package com.midafen.cme.model.ExploreCourses;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An expert as handed to the expert list screen in a parcelable array list extra.
 */
public class Expert implements Parcelable {

    private String profilePic;
    private String name;
    private String qualification;

    public Expert(String profilePic, String name, String qualification) {
        this.profilePic = profilePic;
        this.name = name;
        this.qualification = qualification;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public String getName() {
        return name;
    }

    public String getQualification() {
        return qualification;
    }

    /**
     * The order must match writeToParcel: profilePic, then name, then qualification. A mismatch
     * throws nothing and only swaps the values.
     */
    protected Expert(Parcel in) {
        this.profilePic = in.readString();
        this.name = in.readString();
        this.qualification = in.readString();
    }

    /**
     * Android looks this field up by name when it rebuilds the list, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<Expert> CREATOR = new Creator<Expert>() {
        @Override
        public Expert createFromParcel(Parcel source) {
            return new Expert(source);
        }

        @Override
        public Expert[] newArray(int size) {
            return new Expert[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.profilePic);
        dest.writeString(this.name);
        dest.writeString(this.qualification);
    }
}
