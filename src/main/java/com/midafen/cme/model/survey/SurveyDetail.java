/*
 * Represents one survey for the user: its name, status, points, honorarium progress, polls,
 * organisation, an optional advertisement and its reward list, with JSON keys mapped by Gson. It
 * is also Parcelable, so the whole tree can pass between Android components. writeToParcel and the
 * Parcel constructor must agree on both the order of fields and the encoding of each nested part.
 * Polls go as a typed list built with PollDetail.CREATOR, the organisation and advertisement as
 * nested Parcelables, and the rewards as one Serializable object.
 */
package com.midafen.cme.model.survey;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SurveyDetail implements Parcelable
{
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * The JSON key is userPolls, set by the annotation rather than by the field name.
     */
    @SerializedName("userPolls")
    @Expose
    private ArrayList<PollDetail> polls;
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("launchDate")
    @Expose
    private String launchDate;
    @SerializedName("totalPoints")
    @Expose
    private int totalPoints;
    @SerializedName("userPoints")
    @Expose
    private int userPoints;
    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;
    @SerializedName("userStatus")
    @Expose
    private String userStatus;
    @SerializedName("organization")
    @Expose
    private SurveyOrganisation organization;
    @SerializedName("pointsToNextHonorarium")
    @Expose
    private int pointsToNextHonorarium;
    @SerializedName("moduleToNextHonorarium")
    @Expose
    private int moduleToNextHonorarium;
    @SerializedName("userSurveyRewards")
    @Expose
    private ArrayList<UserSurveyRewards> userSurveyRewards;
    @SerializedName("advertisement")
    @Expose
    private SurveyAdvertisement advertisement;

    /**
     * Parcel order follows the write calls, not the declaration order. That is why id is read
     * first here even though name is declared first.
     */
    protected SurveyDetail(Parcel in) {
        id = in.readInt();
        name = in.readString();
        totalPoints = in.readInt();
        userPoints = in.readInt();
        status = in.readInt();
        launchDate = in.readString();
        thumbnail = in.readString();
        userStatus = in.readString();
        // Rebuilds the list with PollDetail.CREATOR, the counterpart of writeTypedList. A null
        // list written there comes back as null.
        polls = in.createTypedArrayList(PollDetail.CREATOR);
        // readParcelable uses the class loader to find the nested class, and it returns null when
        // writeParcelable was given null.
        organization = in.readParcelable(SurveyOrganisation.class.getClassLoader());
        pointsToNextHonorarium = in.readInt();
        moduleToNextHonorarium = in.readInt();
        advertisement = in.readParcelable(SurveyAdvertisement.class.getClassLoader());
        // The rewards travel by Java serialization, so each element and everything it references
        // must be Serializable, or writing fails. The result is cast back to ArrayList.
        userSurveyRewards = (ArrayList<UserSurveyRewards>) in.readSerializable();
    }

    public static final Creator<SurveyDetail> CREATOR = new Creator<SurveyDetail>() {
        @Override
        public SurveyDetail createFromParcel(Parcel in) {
            return new SurveyDetail(in);
        }

        @Override
        public SurveyDetail[] newArray(int size) {
            return new SurveyDetail[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTotalPoints() {
        return totalPoints;
    }

    public void setTotalPoints(int totalPoints) {
        this.totalPoints = totalPoints;
    }

    public int getUserPoints() {
        return userPoints;
    }

    public void setUserPoints(int userPoints) {
        this.userPoints = userPoints;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getLaunchDate() {
        return launchDate;
    }

    public void setLaunchDate(String launchDate) {
        this.launchDate = launchDate;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    /**
     * Returns the field itself, so changes a caller makes to the list show in this object and in
     * what it later writes to a parcel.
     */
    public ArrayList<PollDetail> getPolls() {
        return polls;
    }

    public void setPolls(ArrayList<PollDetail> polls) {
        this.polls = polls;
    }

    public SurveyOrganisation getOrganization() {
        return organization;
    }

    public void setOrganization(SurveyOrganisation organization) {
        this.organization = organization;
    }

    public int getPointsToNextHonorarium() {
        return pointsToNextHonorarium;
    }

    public void setPointsToNextHonorarium(int pointsToNextHonorarium) {
        this.pointsToNextHonorarium = pointsToNextHonorarium;
    }

    public int getModuleToNextHonorarium() {
        return moduleToNextHonorarium;
    }

    public void setModuleToNextHonorarium(int moduleToNextHonorarium) {
        this.moduleToNextHonorarium = moduleToNextHonorarium;
    }

    public ArrayList<UserSurveyRewards> getUserSurveyRewards() {
        return userSurveyRewards;
    }

    public void setUserSurveyRewards(ArrayList<UserSurveyRewards> userSurveyRewards) {
        this.userSurveyRewards = userSurveyRewards;
    }

    public SurveyAdvertisement getAdvertisement() {
        return advertisement;
    }

    public void setAdvertisement(SurveyAdvertisement advertisement) {
        this.advertisement = advertisement;
    }

    /**
     * Static accessor that returns the same CREATOR instance as the public field.
     */
    public static Creator<SurveyDetail> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id is written first; any reordering here has to be made in the constructor too.
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(totalPoints);
        dest.writeInt(userPoints);
        dest.writeInt(status);
        dest.writeString(launchDate);
        dest.writeString(thumbnail);
        dest.writeString(userStatus);
        // Pairs with createTypedArrayList in the constructor; changing the list encoding on one
        // side only would break reading.
        dest.writeTypedList(polls);
        dest.writeParcelable(organization, flags);
        dest.writeInt(pointsToNextHonorarium);
        dest.writeInt(moduleToNextHonorarium);
        // Appending any new field after the advertisement keeps all earlier positions unchanged.
        dest.writeParcelable(advertisement, flags);
        // Written last, matching the last read in the constructor.
        dest.writeSerializable(userSurveyRewards);
    }

}
