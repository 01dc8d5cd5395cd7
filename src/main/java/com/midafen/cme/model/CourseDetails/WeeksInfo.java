/*
 * Holds one course module as Gson reads it, together with its lessons and quizzes, and moves it
 * between components through a Parcel. writeToParcel and the Parcel constructor are a matched pair
 * that keep field order in step. The Lesson and Quiz creators rebuild the elements of the two
 * lists. getFormattedDate turns the launch timestamp into a short display date. showLastQuiz has
 * no JSON key annotation, but it still survives parceling.
 */
package com.midafen.cme.model.CourseDetails;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.midafen.cme.model.WeekDetails.Lesson;
import com.midafen.cme.model.WeekDetails.Quiz;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * One module of a course. Parcelable, so it travels in CourseDetail's parcel and in intents.
 */
public class WeeksInfo implements Parcelable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("accessStatus")
    @Expose
    private String accessStatus;
    @SerializedName("userModuleStatus")
    @Expose
    private String userModuleStatus;
    @SerializedName("moduleLaunchDate")
    @Expose
    private String moduleLaunchDate;
    @SerializedName("lessons")
    @Expose
    private ArrayList<Lesson> lessons;
    @SerializedName("quiz")
    @Expose
    private ArrayList<Quiz> quiz;
    /**
     * Set only on the extra row that the module list adds for the final quiz.
     */
    private boolean showLastQuiz;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getStatus() {
        return status;
    }

    public String getAccessStatus() {
        return accessStatus;
    }

    public String getUserModuleStatus() {
        return userModuleStatus;
    }

    public String getModuleLaunchDate() {
        return moduleLaunchDate;
    }

    public ArrayList<Lesson> getLessons() {
        return lessons;
    }

    public ArrayList<Quiz> getQuiz() {
        return quiz;
    }

    public boolean isShowLastQuiz() {
        return showLastQuiz;
    }

    public void setShowLastQuiz(boolean showLastQuiz) {
        this.showLastQuiz = showLastQuiz;
    }

    /**
     * moduleLaunchDate as "dd MMM yyyy" in the device's zone, or "" when it is missing or does not
     * parse.
     */
    public String getFormattedDate() {
        String formattedDate = "";
        // TextUtils.isEmpty covers both null and the empty string, so neither reaches the parser.
        if (!TextUtils.isEmpty(moduleLaunchDate)) {
            // The text must have the shape yyyy-MM-ddTHH:mm:ss followed by a numeric offset such
            // as +0530. Any other shape throws ParseException and leaves the result empty.
            SimpleDateFormat serverDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());
            serverDateFormat.setTimeZone(TimeZone.getDefault());
            try {
                Date mDate = serverDateFormat.parse(moduleLaunchDate);
                // This formatter uses the device's default zone and locale. The shown day is the
                // local day of the parsed instant, so a late-evening instant in a zone behind the
                // device can show as the next day. The month abbreviation follows the device
                // language.
                SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
                formattedDate = sdf.format(mDate);
            } catch (ParseException parseException) {
                // An unparseable launch date yields an empty string
            }
        }
        return formattedDate;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match WeeksInfo(Parcel).
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeString(this.title);
        dest.writeString(this.status);
        dest.writeString(this.accessStatus);
        dest.writeString(this.userModuleStatus);
        dest.writeString(this.moduleLaunchDate);
        // writeTypedList writes a length first, -1 for a null list. A null lessons list therefore
        // comes back null, not empty.
        dest.writeTypedList(this.lessons);
        dest.writeTypedList(this.quiz);
        // The flag travels as a single byte, 1 for true and 0 for false, and the constructor reads
        // it back with a != 0 test.
        dest.writeByte(this.showLastQuiz ? (byte) 1 : (byte) 0);
    }

    protected WeeksInfo(Parcel in) {
        // readValue restores a null id as null, matching the writeValue in writeToParcel.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.title = in.readString();
        this.status = in.readString();
        this.accessStatus = in.readString();
        this.userModuleStatus = in.readString();
        this.moduleLaunchDate = in.readString();
        // Lesson.CREATOR and Quiz.CREATOR rebuild each element, so those classes' own creators
        // must match their writeToParcel order for these lists to read back.
        this.lessons = in.createTypedArrayList(Lesson.CREATOR);
        this.quiz = in.createTypedArrayList(Quiz.CREATOR);
        // Any non-zero byte reads as true.
        this.showLastQuiz = in.readByte() != 0;
    }

    /**
     * Android looks this field up by name when it unparcels, including for typed lists inside
     * other parcels, so it must stay public, static and named CREATOR.
     */
    public static final Creator<WeeksInfo> CREATOR = new Creator<WeeksInfo>() {
        @Override
        public WeeksInfo createFromParcel(Parcel source) {
            return new WeeksInfo(source);
        }

        @Override
        public WeeksInfo[] newArray(int size) {
            return new WeeksInfo[size];
        }
    };
}
