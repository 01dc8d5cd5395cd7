/*
 * Represents one poll question: its content, input limits, options, aggregated results, the user's
 * response and the points and honorarium progress tied to it. Gson fills it from JSON, and it
 * travels as a Parcelable inside PollDetail, and on its own as PollResultResponse's result. Nested
 * option and result lists are written through their own CREATORs. writeToParcel and the Parcel
 * constructor must keep one shared field order, which is separate from the order the fields are
 * declared in.
 */
package com.midafen.cme.model.survey;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PollQuesDetail implements Parcelable {
    /**
     * Declared first but read and written last in the Parcel methods, so field declaration order
     * has no effect on Parcel order.
     */
    @Expose
    @SerializedName("pointsSinceLastHonorarium")
    private int pointsSinceLastHonorarium;

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("contentUrl")
    @Expose
    private String contentUrl;
    @SerializedName("contentType")
    @Expose
    private int contentType;
    /**
     * The JSON key "thumbnailUrl" maps to thumbUrl.
     */
    @SerializedName("thumbnailUrl")
    @Expose
    private String thumbUrl;
    @SerializedName("responseType")
    @Expose
    private int responseType;
    /**
     * maxInput, minInput and minInterval are floats, so fractional JSON numbers such as 2.5 keep
     * their fraction. They are stored as given, and nothing here checks that minInput is at most
     * maxInput.
     */
    @SerializedName("maxInput")
    @Expose
    private float maxInput;
    @SerializedName("minInput")
    @Expose
    private float minInput;
    @SerializedName("minInterval")
    @Expose
    private float minInterval;
    @SerializedName("points")
    @Expose
    private int points;
    @SerializedName("pointType")
    @Expose
    private int pointType;
    @SerializedName("questionType")
    @Expose
    private int questionType;
    @SerializedName("hasCorrect")
    @Expose
    private boolean hasCorrect;
    @SerializedName("hasAttempted")
    @Expose
    private boolean hasAttempted;
    @SerializedName("unit")
    @Expose
    private String unit;
    @SerializedName("pollQuestionOptions")
    @Expose
    private ArrayList<PollQuesOption> pollQuestionOptions;
    @SerializedName("pollQuestionAggregatedResults")
    @Expose
    private ArrayList<QuestionAggregatedResults> pollQuestionAggregatedResults;
    /**
     * The user's answer text, changed locally through setResponse. A later parcel carries the
     * changed value.
     */
    @SerializedName("response")
    @Expose
    private String response;
    @SerializedName("pointsToNextHonorarium")
    @Expose
    private int pointsToNextHonorarium;
    @SerializedName("moduleToNextHonorarium")
    @Expose
    private int moduleToNextHonorarium;
    @SerializedName("hasReachedNewHonorarium")
    @Expose
    private boolean hasReachedNewHonorarium;
    @SerializedName("paramsMap")
    @Expose
    private ParamsMap paramsMap;
    @SerializedName("userPollPoints")
    @Expose
    private int userPollPoints;
    @SerializedName("userSurveyPoints")
    @Expose
    private int userSurveyPoints;
    @SerializedName("displayOrder")
    @Expose
    private int displayOrder;


    /**
     * Reads every field in the same order writeToParcel wrote it. Booleans come back from single
     * bytes: any nonzero byte means true.
     */
    protected PollQuesDetail(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.contentUrl = in.readString();
        this.contentType = in.readInt();
        this.thumbUrl = in.readString();
        this.responseType = in.readInt();
        this.maxInput = in.readFloat();
        this.minInput = in.readFloat();
        this.minInterval = in.readFloat();
        this.points = in.readInt();
        this.pointType = in.readInt();
        this.questionType = in.readInt();
        this.hasCorrect = in.readByte() != 0;
        this.hasAttempted = in.readByte() != 0;
        this.unit = in.readString();
        // Options and aggregated results are rebuilt through their own CREATORs, in the same order
        // they were written. A list written as null comes back as null.
        this.pollQuestionOptions = in.createTypedArrayList(PollQuesOption.CREATOR);
        this.pollQuestionAggregatedResults = in.createTypedArrayList(QuestionAggregatedResults.CREATOR);
        this.response = in.readString();
        this.pointsToNextHonorarium = in.readInt();
        this.moduleToNextHonorarium = in.readInt();
        this.hasReachedNewHonorarium = in.readByte() != 0;
        // Uses ParamsMap's class loader so the class name stored in the Parcel can be resolved.
        this.paramsMap = in.readParcelable(ParamsMap.class.getClassLoader());
        this.userPollPoints = in.readInt();
        this.userSurveyPoints = in.readInt();
        this.displayOrder = in.readInt();
        this.pointsSinceLastHonorarium = in.readInt();
    }

    /**
     * Writes each boolean as byte 1 or 0, because the constructor reads a byte and compares it
     * with zero. Adding or moving a field here without the same change in the constructor shifts
     * every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.contentUrl);
        dest.writeInt(this.contentType);
        dest.writeString(this.thumbUrl);
        dest.writeInt(this.responseType);
        dest.writeFloat(this.maxInput);
        dest.writeFloat(this.minInput);
        dest.writeFloat(this.minInterval);
        dest.writeInt(this.points);
        dest.writeInt(this.pointType);
        dest.writeInt(this.questionType);
        dest.writeByte((byte) (this.hasCorrect ? 1 : 0));
        dest.writeByte((byte) (this.hasAttempted ? 1 : 0));
        dest.writeString(this.unit);
        dest.writeTypedList(this.pollQuestionOptions);
        dest.writeTypedList(this.pollQuestionAggregatedResults);
        dest.writeString(this.response);
        dest.writeInt(this.pointsToNextHonorarium);
        dest.writeInt(this.moduleToNextHonorarium);
        dest.writeByte((byte) (this.hasReachedNewHonorarium ? 1 : 0));
        dest.writeParcelable(this.paramsMap, flags);
        dest.writeInt(this.userPollPoints);
        dest.writeInt(this.userSurveyPoints);
        dest.writeInt(this.displayOrder);
        dest.writeInt(this.pointsSinceLastHonorarium);
    }

    /**
     * The exact public static name Android needs. PollDetail uses it through createTypedArrayList
     * to rebuild its question list.
     */
    public static final Creator<PollQuesDetail> CREATOR = new Creator<PollQuesDetail>() {
        @Override
        public PollQuesDetail createFromParcel(Parcel in) {
            return new PollQuesDetail(in);
        }

        @Override
        public PollQuesDetail[] newArray(int size) {
            return new PollQuesDetail[size];
        }
    };

    public int getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    public String getContentUrl() {
        return this.contentUrl;
    }

    public int getContentType() {
        return this.contentType;
    }

    public int getResponseType() {
        return this.responseType;
    }

    public float getMaxInput() {
        return this.maxInput;
    }

    public float getMinInput() {
        return this.minInput;
    }

    public float getMinInterval() {
        return this.minInterval;
    }

    public int getPoints() {
        return this.points;
    }

    public int getPointType() {
        return pointType;
    }

    public int getQuestionType() {
        return this.questionType;
    }

    public boolean isHasCorrect() {
        return this.hasCorrect;
    }

    public ArrayList<PollQuesOption> getPollQuestionOptions() {
        return this.pollQuestionOptions;
    }

    /**
     * Lets the app mark a question as attempted locally. Only this object changes, and the change
     * is kept when it is parceled.
     */
    public void setHasAttempted(boolean hasAttempted) {
        this.hasAttempted = hasAttempted;
    }

    public boolean isHasAttempted() {
        return this.hasAttempted;
    }

    public String getUnit() {
        return this.unit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ArrayList<QuestionAggregatedResults> getPollQuestionAggregatedResults() {
        return this.pollQuestionAggregatedResults;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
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

    public boolean isHasReachedNewHonorarium() {
        return hasReachedNewHonorarium;
    }

    public ParamsMap getParamsMap() {
        return paramsMap;
    }

    public int getUserPollPoints() {
        return userPollPoints;
    }

    public int getUserSurveyPoints() {
        return userSurveyPoints;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public int getPointsSinceLastHonorarium() {
        return pointsSinceLastHonorarium;
    }
}
