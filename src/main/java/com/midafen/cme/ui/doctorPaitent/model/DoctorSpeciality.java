/*
 * Gson model of a speciality and its topic list, also Parcelable. writeToParcel and the Parcel
 * constructor must handle the fields in the same order (id, projectId, name, titles), because a
 * Parcel is read back by position. The Long ids go through writeValue, so a null id survives the
 * trip.
 */
package com.midafen.cme.ui.doctorPaitent.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A speciality the doctor can post under, with its topics. Parcelable because the list goes to
 * StepperDialog in its arguments.
 */
public class DoctorSpeciality implements Parcelable {

    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("projectId")
    @Expose
    private Long projectId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("titles")
    @Expose
    private ArrayList<Title> titles;

    protected DoctorSpeciality(Parcel in) {
        // readValue returns Object, hence the cast; it gives back null where writeValue wrote a
        // null.
        id = (Long) in.readValue(Long.class.getClassLoader());
        projectId = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        // Rebuilds each Title through its CREATOR; it pairs with writeTypedList, which writes a
        // null list as a marker that reads back as null.
        titles = in.createTypedArrayList(Title.CREATOR);
    }

    public static final Creator<DoctorSpeciality> CREATOR = new Creator<DoctorSpeciality>() {
        @Override
        public DoctorSpeciality createFromParcel(Parcel in) {
            return new DoctorSpeciality(in);
        }

        @Override
        public DoctorSpeciality[] newArray(int size) {
            return new DoctorSpeciality[size];
        }
    };

    public Long getId() {
        return id;
    }

    public Long getProjectId() {
        return projectId;
    }

    public String getName() {
        return name;
    }

    public ArrayList<Title> getTitles() {
        return titles;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(projectId);
        dest.writeString(name);
        dest.writeTypedList(titles);
    }
}
