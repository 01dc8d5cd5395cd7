/*
 * Holds three honorarium progress values as strings, read from JSON by Gson and passed between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must handle the
 * fields in the same order, because a Parcel stores values by position and not by name. CREATOR is
 * the entry point Android uses to rebuild instances.
 */
package com.midafen.cme.model.survey;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ParamsMap implements Parcelable {
    @Expose
    @SerializedName("levelsToNextHonorarium")
    private String levelsToNextHonorarium;
    @Expose
    @SerializedName("levelsTillCurrentHonorarium")
    private String levelsTillCurrentHonorarium;
    @Expose
    @SerializedName("levelTotalQuestions")
    private String levelTotalQuestions;

    public String getLevelsToNextHonorarium() {
        return levelsToNextHonorarium;
    }

    public void setLevelsToNextHonorarium(String levelsToNextHonorarium) {
        this.levelsToNextHonorarium = levelsToNextHonorarium;
    }

    public String getLevelsTillCurrentHonorarium() {
        return levelsTillCurrentHonorarium;
    }

    public void setLevelsTillCurrentHonorarium(String levelsTillCurrentHonorarium) {
        this.levelsTillCurrentHonorarium = levelsTillCurrentHonorarium;
    }

    public String getLevelTotalQuestions() {
        return levelTotalQuestions;
    }

    public void setLevelTotalQuestions(String levelTotalQuestions) {
        this.levelTotalQuestions = levelTotalQuestions;
    }

    /**
     * Writes the fields in order: next, till current, total questions. Parcel.writeString accepts
     * null, and readString then returns null, so missing JSON values survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.levelsToNextHonorarium);
        dest.writeString(this.levelsTillCurrentHonorarium);
        dest.writeString(this.levelTotalQuestions);
    }

    /**
     * Needed because declaring the Parcel constructor removes the implicit no-arg one.
     */
    public ParamsMap() {
    }

    /**
     * Reads values back in exactly the order writeToParcel wrote them. Swapping two reads would
     * silently put values in the wrong fields, since all three are strings.
     */
    protected ParamsMap(Parcel in) {
        this.levelsToNextHonorarium = in.readString();
        this.levelsTillCurrentHonorarium = in.readString();
        this.levelTotalQuestions = in.readString();
    }

    /**
     * Android finds this public static field by the exact name CREATOR when it rebuilds a
     * ParamsMap from a Parcel, including when PollDetail and PollQuesDetail nest one.
     */
    public static final Parcelable.Creator<ParamsMap> CREATOR = new Parcelable.Creator<ParamsMap>() {
        @Override
        public ParamsMap createFromParcel(Parcel source) {
            return new ParamsMap(source);
        }

        @Override
        public ParamsMap[] newArray(int size) {
            return new ParamsMap[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
