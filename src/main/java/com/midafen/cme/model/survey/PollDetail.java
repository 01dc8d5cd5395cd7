/*
 * Represents one poll with its questions, points and honorarium progress, as Gson reads it from
 * JSON. It is also a Parcelable, so it can pass between Android components, nesting PollQuesDetail
 * and ParamsMap objects that write themselves the same way. The Parcel constructor and
 * writeToParcel must list the fields in one shared order. Most fields have only getters.
 * getFormattedDate derives a display date from launchDate.
 */
package com.midafen.cme.model.survey;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class PollDetail implements Parcelable {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("launchDate")
    @Expose
    private String launchDate;
    @SerializedName("contentUrl")
    @Expose
    private String contentUrl;
    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;
    @SerializedName("contentType")
    @Expose
    private int contentType;
    @SerializedName("pollType")
    @Expose
    private int pollType;
    @SerializedName("userPoints")
    @Expose
    private int userPoints;
    @SerializedName("totalPoints")
    @Expose
    private int totalPoints;
    @SerializedName("pointType")
    @Expose
    private int pointType;
    @SerializedName("userStatus")
    @Expose
    private String userStatus;
    @SerializedName("pollStatus")
    @Expose
    private String pollStatus;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * The JSON key "userPollQuestions" differs from the field name, so renaming the field is safe,
     * but the annotation value must stay unchanged.
     */
    @SerializedName("userPollQuestions")
    @Expose
    private ArrayList<PollQuesDetail> pollQuestions;
    @SerializedName("customTitle")
    @Expose
    private String customTitle;
    @SerializedName("customDescription")
    @Expose
    private String customDescription;
    @SerializedName("pointsToNextHonorarium")
    @Expose
    private int pointsToNextHonorarium;
    @SerializedName("moduleToNextHonorarium")
    @Expose
    private int moduleToNextHonorarium;
    /**
     * Nested honorarium progress strings. It may be null when the JSON lacks the key, and
     * writeParcelable and readParcelable carry that null through.
     */
    @SerializedName("paramsMap")
    @Expose
    private ParamsMap paramsMap;
    @SerializedName("pointsSinceLastHonorarium")
    @Expose
    private int pointsSinceLastHonorarium;


    /**
     * Reads the fields in the same order writeToParcel writes them. A new field must be added at
     * the same position in both methods. With no no-arg constructor declared, Gson creates
     * instances without running any constructor.
     */
    protected PollDetail(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.launchDate = in.readString();
        this.contentUrl = in.readString();
        this.thumbnail = in.readString();
        this.contentType = in.readInt();
        this.pollType = in.readInt();
        this.userPoints = in.readInt();
        this.totalPoints = in.readInt();
        this.pointType = in.readInt();
        this.userStatus = in.readString();
        this.pollStatus = in.readString();
        this.description = in.readString();
        // Rebuilds the question list through PollQuesDetail.CREATOR. A list written as null comes
        // back as null, not as an empty list.
        this.pollQuestions = in.createTypedArrayList(PollQuesDetail.CREATOR);
        this.customTitle = in.readString();
        this.customDescription = in.readString();
        this.pointsToNextHonorarium = in.readInt();
        this.moduleToNextHonorarium = in.readInt();
        // Passes ParamsMap's class loader so the class named in the Parcel can be found when the
        // object is rebuilt.
        this.paramsMap = in.readParcelable(ParamsMap.class.getClassLoader());
        this.pointsSinceLastHonorarium = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.launchDate);
        dest.writeString(this.contentUrl);
        dest.writeString(this.thumbnail);
        dest.writeInt(this.contentType);
        dest.writeInt(this.pollType);
        dest.writeInt(this.userPoints);
        dest.writeInt(this.totalPoints);
        dest.writeInt(this.pointType);
        dest.writeString(this.userStatus);
        dest.writeString(this.pollStatus);
        dest.writeString(this.description);
        // Writes each question with its own writeToParcel, so the nested field order in
        // PollQuesDetail must also stay in step.
        dest.writeTypedList(this.pollQuestions);
        dest.writeString(this.customTitle);
        dest.writeString(this.customDescription);
        dest.writeInt(this.pointsToNextHonorarium);
        dest.writeInt(this.moduleToNextHonorarium);
        // Writes the class name before the contents, so readParcelable knows which CREATOR to use.
        dest.writeParcelable(this.paramsMap, flags);
        dest.writeInt(this.pointsSinceLastHonorarium);
    }

    /**
     * Android requires this exact public static name to rebuild PollDetail objects and arrays from
     * a Parcel.
     */
    public static final Creator<PollDetail> CREATOR = new Creator<PollDetail>() {
        @Override
        public PollDetail createFromParcel(Parcel in) {
            return new PollDetail(in);
        }

        @Override
        public PollDetail[] newArray(int size) {
            return new PollDetail[size];
        }
    };

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getLaunchDate() {
        return this.launchDate;
    }

    public String getContentUrl() {
        return this.contentUrl;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public int getContentType() {
        return this.contentType;
    }

    public int getPollType() {
        return this.pollType;
    }

    public int getUserPoints() {
        return this.userPoints;
    }

    public int getTotalPoints() {
        return this.totalPoints;
    }

    public int getPointType() {
        return this.pointType;
    }

    public String getUserStatus() {
        return this.userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public String getPollStatus() {
        return this.pollStatus;
    }

    public String getDescription() {
        return this.description;
    }

    /**
     * Returns the stored list itself, so changes made by the caller also change this poll's
     * questions.
     */
    public ArrayList<PollQuesDetail> getPollQuestions() {
        return this.pollQuestions;
    }

    public String getCustomTitle() {
        return customTitle;
    }

    public void setCustomTitle(String customTitle) {
        this.customTitle = customTitle;
    }

    public String getCustomDescription() {
        return customDescription;
    }

    public void setCustomDescription(String customDescription) {
        this.customDescription = customDescription;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Turns launchDate into a day, full month name and year. An empty or null date returns "", and
     * so does a string that fails to parse. For example, "2021-03-04T10:15:30.000+0000" on a
     * device in an English locale at UTC gives "04 March 2021". In a time zone far enough behind
     * UTC, the same instant can fall on the previous day.
     */
    public String getFormattedDate() {
        String toReturn = "";
        if (!TextUtils.isEmpty(launchDate)) {
            // The pattern needs milliseconds and a numeric offset such as +0000, so a value
            // without them throws ParseException.
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault());
            inputFormat.setTimeZone(TimeZone.getDefault());
            try {
                Date date = inputFormat.parse(launchDate);
                // Both formats use the device locale, so the month name follows the device
                // language.
                SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
                return outputFormat.format(date);
            } catch (ParseException e) {
                toReturn = "";
            }
        }

        return toReturn;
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

    public ParamsMap getParamsMap() {
        return paramsMap;
    }

    public int getPointsSinceLastHonorarium() {
        return pointsSinceLastHonorarium;
    }

    public void setPointsSinceLastHonorarium(int pointsSinceLastHonorarium) {
        this.pointsSinceLastHonorarium = pointsSinceLastHonorarium;
    }
}
