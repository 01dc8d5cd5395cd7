/*
 * Lesson holding a name and a list of ChapterParent items, built by Gson from JSON or rebuilt from
 * a Parcel; the name is written before the list, and the constructor reads them back in that same
 * order.
 */
package com.midafen.cme.model.WeekDetails;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A lesson of a module, carried inside WeeksInfo's parcel.
 */
public class Lesson implements Parcelable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("chapters")
    @Expose
    private ArrayList<ChapterParent> chapters;

    protected Lesson(Parcel in) {
        name = in.readString();
        // createTypedArrayList uses ChapterParent.CREATOR to rebuild each item, and it returns
        // null when writeTypedList was given a null list, so a missing "chapters" key stays null
        // after the trip.
        chapters = in.createTypedArrayList(ChapterParent.CREATOR);
    }

    public static final Creator<Lesson> CREATOR = new Creator<Lesson>() {
        @Override
        public Lesson createFromParcel(Parcel in) {
            return new Lesson(in);
        }

        @Override
        public Lesson[] newArray(int size) {
            return new Lesson[size];
        }
    };

    public String getName() {
        return name;
    }

    public ArrayList<ChapterParent> getChapters() {
        return chapters;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeTypedList(chapters);
    }
}
