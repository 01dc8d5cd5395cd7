/*
 * Builds the JSON body for an ad tracking event, with device, user survey id, action type and ad
 * id. Each with* method sets one field on this same object and returns it, so calls can be chained
 * in any order. Unset ints are sent as 0. Unset strings stay null, and default Gson leaves null
 * fields out of its output.
 */
package com.midafen.cme.model.survey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuestProAdTrackerBody {

    @Expose
    @SerializedName("device")
    public String device;

    @Expose
    @SerializedName("userSurveyId")
    public int userSurveyId;

    @Expose
    @SerializedName("actionType")
    public int actionType;

    @Expose
    @SerializedName("adId")
    public String adId;

    public QuestProAdTrackerBody withDevice(String device) {
        this.device = device;
        return this;
    }

    public QuestProAdTrackerBody withAdId(String adId) {
        this.adId = adId;
        return this;
    }

    public QuestProAdTrackerBody withUserSurveyId(int userSurveyId) {
        this.userSurveyId = userSurveyId;
        return this;
    }

    public QuestProAdTrackerBody withActionType(int actionType) {
        this.actionType = actionType;
        return this;
    }
}
