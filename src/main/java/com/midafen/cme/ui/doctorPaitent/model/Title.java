/*
 * Gson model of a topic, built by Gson, by the public constructor or from a Parcel. The Parcel
 * order is titleText then id in both writeToParcel and the Parcel constructor; id goes through
 * writeValue, so a null id comes back null.
 */
package com.midafen.cme.ui.doctorPaitent.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A post topic of a speciality. Parcelable because it travels inside DoctorSpeciality.
 */
public class Title implements Parcelable {

    @SerializedName("titleText")
    @Expose
    private String titleText;
    @SerializedName("id")
    @Expose
    private Long id;

    /**
     * Lets code make a Title without JSON or a Parcel; either field may be null.
     */
    public Title(String titleText, Long id) {
        this.titleText = titleText;
        this.id = id;
    }

    protected Title(Parcel in) {
        titleText = in.readString();
        // readValue returns Object, so the id is cast back to Long; a null stays null.
        id = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Creator<Title> CREATOR = new Creator<Title>() {
        @Override
        public Title createFromParcel(Parcel in) {
            return new Title(in);
        }

        @Override
        public Title[] newArray(int size) {
            return new Title[size];
        }
    };

    public String getTitleText() {
        return titleText;
    }

    public Long getId() {
        return id;
    }

    /**
     * The topic spinner's ArrayAdapter shows this text for each item.
     */
    @Override
    public String toString() {
        return titleText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(titleText);
        dest.writeValue(id);
    }
}
