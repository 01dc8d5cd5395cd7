/*
 * Poll option that Gson fills from JSON and that Android passes between components as a
 * Parcelable. writeToParcel and the Parcel constructor must keep the same order (id, title,
 * response, isCorrect, isSelected), or values land in the wrong fields. All five fields have
 * getters and no setters, so they are read-only after creation.
 */
package com.midafen.cme.model.survey;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One option of a poll question, carried inside PollQuesDetail's parcel.
 */
public class PollQuesOption implements Parcelable {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("response")
    @Expose
    private String response;
    @SerializedName("isCorrect")
    @Expose
    private boolean isCorrect;
    @SerializedName("isSelected")
    @Expose
    private boolean isSelected;

    protected PollQuesOption(Parcel in) {
        // id is a primitive int, so plain writeInt and readInt are enough; it cannot be null,
        // unlike a boxed Integer written with writeValue.
        id = in.readInt();
        title = in.readString();
        response = in.readString();
        isCorrect = in.readByte() != 0;
        isSelected = in.readByte() != 0;
    }

    public static final Creator<PollQuesOption> CREATOR = new Creator<PollQuesOption>() {
        @Override
        public PollQuesOption createFromParcel(Parcel in) {
            return new PollQuesOption(in);
        }

        @Override
        public PollQuesOption[] newArray(int size) {
            return new PollQuesOption[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(response);
        // Each boolean goes out as one byte, 1 or 0; on reading, any nonzero byte gives true.
        dest.writeByte((byte) (isCorrect ? 1 : 0));
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getResponse() {
        return response;
    }

    public boolean isCorrect() {
        return isCorrect;
    }

    public boolean isSelected() {
        return isSelected;
    }
}
