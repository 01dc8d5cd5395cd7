package com.midafen.cme.model.survey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One reward entry of a survey, filled by Gson. Unlike SurveyDetail it is not Parcelable but
 * Serializable, which is how SurveyDetail's parcel carries the list, and isGiven is false when
 * the key is missing.
 */
public class UserSurveyRewards implements Serializable {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("surveyReward")
    @Expose
    private UserRewards surveyReward;
    @SerializedName("isGiven")
    @Expose
    private boolean isGiven;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public UserRewards getSurveyReward() {
        return surveyReward;
    }

    public void setSurveyReward(UserRewards surveyReward) {
        this.surveyReward = surveyReward;
    }

    public boolean isGiven() {
        return isGiven;
    }

    public void setGiven(boolean given) {
        isGiven = given;
    }

    @Override
    public String toString() {
        return "UserSurveyRewards{" +
                "id=" + id +
                ", surveyReward=" + surveyReward +
                ", isGiven=" + isGiven +
                '}';
    }
}
