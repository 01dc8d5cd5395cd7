/*
 * Carries a single access status string read from the "accessStatus" key and passes it between
 * Android components as a Parcelable, writing and reading just that one string. No public
 * constructor is declared, so instances come from CREATOR or from a deserializer that can create
 * objects without a no-arg constructor, as Gson does.
 */
package com.midafen.cme.model.CourseDetails;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserModuleDetails implements Parcelable {


    @SerializedName("accessStatus")
    @Expose
    private String accessStatus;



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.accessStatus);
    }

    protected UserModuleDetails(Parcel in) {
        this.accessStatus = in.readString();
    }


    public static final Creator<UserModuleDetails> CREATOR = new Creator<UserModuleDetails>() {
        @Override
        public UserModuleDetails createFromParcel(Parcel source) {
            return new UserModuleDetails(source);
        }

        @Override
        public UserModuleDetails[] newArray(int size) {
            return new UserModuleDetails[size];
        }
    };

    public String getAccessStatus() {
        return accessStatus;
    }

    public void setAccessStatus(String accessStatus) {
        this.accessStatus = accessStatus;
    }
}
