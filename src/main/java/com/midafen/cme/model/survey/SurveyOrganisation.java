/*
 * Holds the display image string of a survey's organisation, read from JSON by Gson and carried
 * inside SurveyDetail's parcel as a nested Parcelable. The parcel holds one string, so the
 * constructor and writeToParcel stay in step; a new field must be added to both at the same
 * position.
 */
package com.midafen.cme.model.survey;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SurveyOrganisation implements Parcelable {
    @SerializedName("displayImage")
    @Expose
    private String displayImage;

    protected SurveyOrganisation(Parcel in) {
        displayImage = in.readString();
    }

    public static final Creator<SurveyOrganisation> CREATOR = new Creator<SurveyOrganisation>() {
        @Override
        public SurveyOrganisation createFromParcel(Parcel in) {
            return new SurveyOrganisation(in);
        }

        @Override
        public SurveyOrganisation[] newArray(int size) {
            return new SurveyOrganisation[size];
        }
    };

    public String getDisplayImage() {
        return displayImage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(displayImage);
    }
}
