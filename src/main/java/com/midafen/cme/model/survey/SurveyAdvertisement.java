/*
 * Carries an advertisement attached to a survey. Gson fills it from JSON through the
 * SerializedName keys, and it is passed between Android components as a Parcelable. Dates and feed
 * time stay as raw strings. writeToParcel and the Parcel constructor are a pair that must write
 * and read the same twelve fields in the same order. Each nullable boxed number is preceded by a
 * marker byte so that null survives the round trip.
 */
package com.midafen.cme.model.survey;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SurveyAdvertisement implements Parcelable {
    @SerializedName("updatedDate")
    @Expose
    private String updatedDate;
    @SerializedName("createdDate")
    @Expose
    private String createdDate;
    @SerializedName("isActive")
    @Expose
    private Boolean isActive;
    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("contentTitle")
    @Expose
    private String contentTitle;
    @SerializedName("contentDescription")
    @Expose
    private String contentDescription;
    @SerializedName("contentMediaUrl")
    @Expose
    private String contentMediaUrl;
    @SerializedName("contentMediaType")
    @Expose
    private Long contentMediaType;
    @SerializedName("contentUrl")
    @Expose
    private String contentUrl;
    @SerializedName("itemSubType")
    @Expose
    private Long itemSubType;
    @SerializedName("feedTime")
    @Expose
    private String feedTime;
    /**
     * Primitive, so a missing key leaves 0, and the parcel writes it without any null marker.
     */
    @SerializedName("surveyId")
    @Expose
    private int surveyId;

    /**
     * Must mirror writeToParcel step for step. A Parcel holds values by position, not by name, so
     * one skipped or reordered read shifts every later value.
     */
    protected SurveyAdvertisement(Parcel in) {
        updatedDate = in.readString();
        createdDate = in.readString();
        // 0 = null, 1 = true, 2 = false
        byte tmpIsActive = in.readByte();
        // Example: byte 2 fails the 0 test, and 2 == 1 is false, so isActive becomes false rather
        // than null.
        isActive = tmpIsActive == 0 ? null : tmpIsActive == 1;
        // A 0 marker means id was null and no long follows. Any other marker means the next long
        // is the id.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        contentTitle = in.readString();
        contentDescription = in.readString();
        contentMediaUrl = in.readString();
        // Same marker scheme as id. Reading the long without checking the marker would consume the
        // bytes of the strings that follow.
        if (in.readByte() == 0) {
            contentMediaType = null;
        } else {
            contentMediaType = in.readLong();
        }
        contentUrl = in.readString();
        if (in.readByte() == 0) {
            itemSubType = null;
        } else {
            itemSubType = in.readLong();
        }
        feedTime = in.readString();
        surveyId = in.readInt();
    }

    public static final Creator<SurveyAdvertisement> CREATOR = new Creator<SurveyAdvertisement>() {
        @Override
        public SurveyAdvertisement createFromParcel(Parcel in) {
            return new SurveyAdvertisement(in);
        }

        @Override
        public SurveyAdvertisement[] newArray(int size) {
            return new SurveyAdvertisement[size];
        }
    };

    public String getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    /**
     * Accepts null, which writeToParcel keeps distinct from false.
     */
    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public String getContentDescription() {
        return contentDescription;
    }

    public void setContentDescription(String contentDescription) {
        this.contentDescription = contentDescription;
    }

    public String getContentMediaUrl() {
        return contentMediaUrl;
    }

    public void setContentMediaUrl(String contentMediaUrl) {
        this.contentMediaUrl = contentMediaUrl;
    }

    public Long getContentMediaType() {
        return contentMediaType;
    }

    public void setContentMediaType(Long contentMediaType) {
        this.contentMediaType = contentMediaType;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public Long getItemSubType() {
        return itemSubType;
    }

    public void setItemSubType(Long itemSubType) {
        this.itemSubType = itemSubType;
    }

    public String getFeedTime() {
        return feedTime;
    }

    public void setFeedTime(String feedTime) {
        this.feedTime = feedTime;
    }

    public int getSurveyId() {
        return surveyId;
    }

    public void setSurveyId(int surveyId) {
        this.surveyId = surveyId;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(updatedDate);
        dest.writeString(createdDate);
        // Null is tested first, because unboxing a null isActive in the second test would throw a
        // NullPointerException.
        dest.writeByte((byte) (isActive == null ? 0 : isActive ? 1 : 2));
        // For null only the marker byte is written, so the reader must check the marker before it
        // reads a long.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(contentTitle);
        dest.writeString(contentDescription);
        dest.writeString(contentMediaUrl);
        if (contentMediaType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(contentMediaType);
        }
        dest.writeString(contentUrl);
        if (itemSubType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(itemSubType);
        }
        dest.writeString(feedTime);
        // surveyId is last on both sides; a new field has to go at the same position in this
        // method and in the constructor.
        dest.writeInt(surveyId);
    }
}
