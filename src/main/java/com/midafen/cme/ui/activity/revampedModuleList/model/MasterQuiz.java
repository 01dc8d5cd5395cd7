package com.midafen.cme.ui.activity.revampedModuleList.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Gson model for a course's master (last) quiz. status tells whether the quiz is LIVE or
 * COMING_SOON; quizStatus and userQuizStatus tell how far the user got, and quizResult is "pass"
 * or "fail" once it is completed. Boxed fields are null when their key is absent.
 */
public class MasterQuiz {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("quizStatus")
    @Expose
    private String quizStatus;
    @SerializedName("userQuizStatus")
    @Expose
    private String userQuizStatus;
    @SerializedName("userCourseStatus")
    @Expose
    private String userCourseStatus;
    @SerializedName("quizResult")
    @Expose
    private String quizResult;
    @SerializedName("totalQuestions")
    @Expose
    private int totalQuestions;
    @SerializedName("attempts")
    @Expose
    private int attempts;
    @SerializedName("canAttempt")
    @Expose
    private Boolean canAttempt;
    @SerializedName("launchDate")
    @Expose
    private String launchDate;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getStatus() {
        return status;
    }

    public String getQuizStatus() {
        return quizStatus;
    }

    public String getUserQuizStatus() {
        return userQuizStatus;
    }

    public String getUserCourseStatus() {
        return userCourseStatus;
    }

    public String getQuizResult() {
        return quizResult;
    }

    public int getTotalQuestions() {
        return totalQuestions;
    }

    public int getAttempts() {
        return attempts;
    }

    public Boolean getCanAttempt() {
        return canAttempt;
    }

    public String getLaunchDate() {
        return launchDate;
    }

    /**
     * Converts launchDate for display, as Module does for its launch date: "" when the date is
     * missing or fails to parse.
     */
    public String getFormattedDate() {
        String formattedDate = "";
        if (!TextUtils.isEmpty(launchDate)) {
            SimpleDateFormat serverDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());
            serverDateFormat.setTimeZone(TimeZone.getDefault());
            try {
                Date mDate = serverDateFormat.parse(launchDate);
                SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
                formattedDate = sdf.format(mDate);
            } catch (ParseException parseException) {
                // An unparseable launch date yields an empty string
            }
        }
        return formattedDate;
    }
}
