/*
 * Holds a status string and a last view point string, filled from JSON by Gson and carried through
 * Parcels. The Parcel constructor reads status and then lastViewPoint, the same order in which
 * writeToParcel writes them.
 */
package com.midafen.cme.model.WeekDetails;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChapterProgress implements Parcelable {
    @SerializedName("status")
    @Expose
    private String status;

    /**
     * lastViewPoint is a String whose initializer is "0"; the Parcel constructor overwrites it
     * with whatever string was written, null included.
     */
    @SerializedName("lastViewPoint")
    @Expose
    private String lastViewPoint = "0";

    protected ChapterProgress(Parcel in) {
        status = in.readString();
        lastViewPoint = in.readString();
    }

    public static final Creator<ChapterProgress> CREATOR = new Creator<ChapterProgress>() {
        @Override
        public ChapterProgress createFromParcel(Parcel in) {
            return new ChapterProgress(in);
        }

        @Override
        public ChapterProgress[] newArray(int size) {
            return new ChapterProgress[size];
        }
    };

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLastViewPoint() {
        return lastViewPoint;
    }

    public void setLastViewPoint(String lastViewPoint) {
        this.lastViewPoint = lastViewPoint;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(status);
        parcel.writeString(lastViewPoint);
    }
}
