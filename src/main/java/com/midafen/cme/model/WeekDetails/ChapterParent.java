/*
 * Holds a chapter, its progress, its experts and a reviewed flag; Gson parses it from JSON and
 * Android passes it between components as a Parcelable. The Parcel constructor and writeToParcel
 * must handle the same four values in the same order: chapter, experts, flag, progress. A Parcel
 * is read back by position, with no field names. Chapter and ChapterProgress are nested as
 * Parcelables, and the experts list is rebuilt with the Experts CREATOR.
 */
package com.midafen.cme.model.WeekDetails;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.midafen.cme.model.ChapterDetails.Experts;

import java.util.ArrayList;

public class ChapterParent implements Parcelable {
    @SerializedName("chapter")
    @Expose
    private Chapter chapterInfo;

    @SerializedName("chapterProgressUpdate")
    @Expose
    private ChapterProgress chapterProgressUpdate;

    @SerializedName("chapterExperts")
    @Expose
    private ArrayList<Experts> chapterExperts;
    @SerializedName("isChapterReviewed")
    @Expose
    private boolean isChapterReviewed;

    protected ChapterParent(Parcel in) {
        // Any reordering here must be mirrored in writeToParcel, or each later value is read from
        // the wrong bytes.
        chapterInfo = in.readParcelable(Chapter.class.getClassLoader());
        // createTypedArrayList returns null when writeTypedList was given null, so a null experts
        // list survives the round trip as null.
        chapterExperts = in.createTypedArrayList(Experts.CREATOR);
        // The flag was written as a single byte, 1 for true and 0 for false, so any non-zero byte
        // reads back as true.
        isChapterReviewed = in.readByte() != 0;
        chapterProgressUpdate = in.readParcelable(ChapterProgress.class.getClassLoader());
    }

    public static final Creator<ChapterParent> CREATOR = new Creator<ChapterParent>() {
        @Override
        public ChapterParent createFromParcel(Parcel in) {
            return new ChapterParent(in);
        }

        @Override
        public ChapterParent[] newArray(int size) {
            return new ChapterParent[size];
        }
    };

    public Chapter getChapterInfo() {
        return chapterInfo;
    }

    public void setChapterInfo(Chapter chapterInfo) {
        this.chapterInfo = chapterInfo;
    }

    public ArrayList<Experts> getChapterExperts() {
        return chapterExperts;
    }

    public void setChapterExperts(ArrayList<Experts> chapterExperts) {
        this.chapterExperts = chapterExperts;
    }

    public boolean isChapterReviewed() {
        return isChapterReviewed;
    }

    public void setChapterReviewed(boolean chapterReviewed) {
        isChapterReviewed = chapterReviewed;
    }

    public ChapterProgress getChapterProgressUpdate() {
        return chapterProgressUpdate;
    }

    public void setChapterProgressUpdate(ChapterProgress chapterProgressUpdate) {
        this.chapterProgressUpdate = chapterProgressUpdate;
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(chapterInfo,i);
        parcel.writeTypedList(chapterExperts);
        parcel.writeByte((byte)(isChapterReviewed ? 1:0));
        parcel.writeParcelable(chapterProgressUpdate,i);
    }
}
