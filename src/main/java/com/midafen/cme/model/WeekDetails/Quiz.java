/*
 * Quiz summary that Gson fills from JSON and that Android parcels between components.
 * writeToParcel writes id, name, quizStatus, totalQuestion and attemptQuestion, and the Parcel
 * constructor reads them back in exactly that order. attemptQuestion is the only field with a
 * setter, so it is the one value callers can change after parsing.
 */
package com.midafen.cme.model.WeekDetails;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A quiz of a module, carried inside WeeksInfo's parcel. The numbers are boxed and null when
 * their keys are missing.
 */
public class Quiz implements Parcelable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("quizStatus")
    @Expose
    private String quizStatus;
    @SerializedName("totalQuestion")
    @Expose
    private Integer totalQuestion;
    @SerializedName("attemptQuestion")
    @Expose
    private Integer attemptQuestion;

    protected Quiz(Parcel in) {
        // readValue matches writeValue, so each boxed Integer keeps a null across the parcel;
        // readString likewise returns null for a string written as null.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        quizStatus = in.readString();
        totalQuestion = (Integer) in.readValue(Integer.class.getClassLoader());
        attemptQuestion = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<Quiz> CREATOR = new Creator<Quiz>() {
        @Override
        public Quiz createFromParcel(Parcel in) {
            return new Quiz(in);
        }

        @Override
        public Quiz[] newArray(int size) {
            return new Quiz[size];
        }
    };

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getQuizStatus() {
        return quizStatus;
    }

    public Integer getTotalQuestion() {
        return totalQuestion;
    }

    public Integer getAttemptQuestion() {
        return attemptQuestion;
    }

    /**
     * Stores the value as given, null included. For example, after setAttemptQuestion(4) on a quiz
     * with totalQuestion 10, the next writeToParcel carries 4 and 10 to the receiver.
     */
    public void setAttemptQuestion(Integer attemptQuestion) {
        this.attemptQuestion = attemptQuestion;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(id);
        parcel.writeString(name);
        parcel.writeString(quizStatus);
        parcel.writeValue(totalQuestion);
        parcel.writeValue(attemptQuestion);
    }
}
