/*
 * Chapter data that Gson fills from JSON and that Android moves between components as a
 * Parcelable. The Parcel constructor and writeToParcel must handle the six fields in the same
 * order (id, name, chapterType, duration, completion, then the reviewed flag), or values would be
 * read into the wrong fields.
 */
package com.midafen.cme.model.WeekDetails;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "chapter" object of a ChapterParent, read with the keys of ChapterInfo except completion.
 */
public class Chapter implements Parcelable {

    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * The JSON key is "title", although the field and its getter use name.
     */
    @SerializedName("title")
    @Expose
    private String name;
    @SerializedName("chapterType")
    @Expose
    private Integer chapterType;
    @SerializedName("durationStr")
    @Expose
    private String duration;
    @SerializedName("completion")
    @Expose
    private Integer completion;
    /**
     * Copied down from ChapterParent, not read from JSON.
     */
    private boolean isChapterReviewed;

    protected Chapter(Parcel in) {
        // readValue pairs with writeValue, which writes a type tag first, so a null Integer
        // survives the trip as null; writeInt would throw when unboxing a null.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        chapterType = (Integer) in.readValue(Integer.class.getClassLoader());
        duration = in.readString();
        completion = (Integer) in.readValue(Integer.class.getClassLoader());
        // The flag travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        isChapterReviewed = in.readByte() != 0;
    }

    public static final Creator<Chapter> CREATOR = new Creator<Chapter>() {
        @Override
        public Chapter createFromParcel(Parcel in) {
            return new Chapter(in);
        }

        @Override
        public Chapter[] newArray(int size) {
            return new Chapter[size];
        }
    };

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getChapterType() {
        return chapterType;
    }

    public String getDuration() {
        return duration;
    }

    public Integer getCompletion() {
        return completion;
    }

    public boolean isChapterReviewed() {
        return isChapterReviewed;
    }

    public void setChapterReviewed(boolean chapterReviewed) {
        isChapterReviewed = chapterReviewed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(id);
        parcel.writeString(name);
        parcel.writeValue(chapterType);
        parcel.writeString(duration);
        parcel.writeValue(completion);
        parcel.writeByte((byte) (isChapterReviewed ? 1 : 0));
    }
}
