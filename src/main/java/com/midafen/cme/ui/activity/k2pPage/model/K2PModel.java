package com.midafen.cme.ui.activity.k2pPage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.midafen.cme.ui.activity.searchActivity.adapter.SearchType;

import java.util.ArrayList;

/**
 * One K2P talk. It is also a search result row, so it travels in the search list bundle and must
 * stay Serializable.
 */
public class K2PModel implements SearchType {
    @SerializedName("id")
    @Expose
    public int id;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("shortDescription")
    @Expose
    public String shortDescription;
    @SerializedName("image")
    @Expose
    public String image;
    @SerializedName("video")
    @Expose
    public String video;
    /**
     * In minutes; the player is handed seconds.
     */
    @SerializedName("duration")
    @Expose
    public int duration;
    @SerializedName("durationStr")
    @Expose
    public String durationStr;
    @SerializedName("lastViewPoint")
    @Expose
    public int lastViewPoint;
    /**
     * Percentage watched, 0 to 100.
     */
    @SerializedName("progress")
    @Expose
    public int progress;
    @SerializedName("totalDoctors")
    @Expose
    public int totalDoctors;
    @SerializedName("averageRating")
    @Expose
    public double averageRating;
    @SerializedName("knowledgeToPracticeExpertList")
    @Expose
    public ArrayList<K2pExpertData> knowledgeToPracticeExpertList;
    /**
     * View type in the K2P lists, set on the client: 101 for a talk, 102 for the "see all" tile.
     */
    private int type = 101;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getImage() {
        return image;
    }

    public String getVideo() {
        return video;
    }

    public int getDuration() {
        return duration;
    }

    public String getDurationStr() {
        return durationStr;
    }

    public int getLastViewPoint() {
        return lastViewPoint;
    }

    public int getProgress() {
        return progress;
    }

    public int getTotalDoctors() {
        return totalDoctors;
    }

    public double getAverageRating() {
        return averageRating;
    }

    public ArrayList<K2pExpertData> getKnowledgeToPracticeExpertList() {
        return knowledgeToPracticeExpertList;
    }

    @Override
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
