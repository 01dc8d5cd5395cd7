/*
 * Represents one course module as Gson reads it from JSON, and is the row data ModuleListAdapter
 * binds. There, title, name and durationStr fill the text views, while moduleStatus, accessStatus
 * and userModuleStatus decide what each row shows. Most members are plain accessors over fields
 * named by their SerializedName keys. getFormattedDate is the one derived value, turning the
 * moduleLaunchDate timestamp into day, short month and year for display, or into an empty string
 * when it is missing or does not parse.
 */
package com.midafen.cme.ui.activity.revampedModuleList.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class Module {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("courseId")
    @Expose
    private int courseId;

    @SerializedName("courseName")
    @Expose
    private String courseName;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("slug")
    @Expose
    private String slug;

    @SerializedName("duration")
    @Expose
    private Long duration;

    @SerializedName("displayOrder")
    @Expose
    private Long displayOrder;

    /**
     * ModuleListAdapter compares this, ignoring case, against COMING_SOON and LIVE.
     */
    @SerializedName("moduleStatus")
    @Expose
    private String moduleStatus;

    @SerializedName("accessStatus")
    @Expose
    private String accessStatus;

    /**
     * In a structured course the adapter reads this on the preceding module: only COMPLETED, in
     * any case, leaves the next LIVE module unlocked.
     */
    @SerializedName("userModuleStatus")
    @Expose
    private String userModuleStatus;

    @SerializedName("progress")
    @Expose
    private Float progress;

    /**
     * Like totalModules, courseId and id, this primitive int reads as 0 when its key is absent.
     */
    @SerializedName("modulePos")
    @Expose
    private int modulePos;

    @SerializedName("courseSlug")
    @Expose
    private String courseSlug;

    @SerializedName("totalModules")
    @Expose
    private int totalModules;

    /**
     * The adapter shows this text when it is non-null and hides the duration view when it is null;
     * the numeric duration plays no part there.
     */
    @SerializedName("durationStr")
    @Expose
    private String durationStr;

    @SerializedName("isStructured")
    @Expose
    private Boolean isStructured;

    @SerializedName("moduleExperts")
    @Expose
    private List<ModuleExpert> moduleExperts = null;

    @SerializedName("moduleLaunchDate")
    @Expose
    private String moduleLaunchDate;

    /**
     * Returns a Boolean that may be null.
     */
    public Boolean isStructured() {
        return isStructured;
    }

    public void setStructured(Boolean structured) {
        isStructured = structured;
    }

    public String getDurationStr() {
        return durationStr;
    }

    public void setDurationStr(String durationStr) {
        this.durationStr = durationStr;
    }

    public String getCourseSlug() {
        return courseSlug;
    }

    public void setCourseSlug(String courseSlug) {
        this.courseSlug = courseSlug;
    }

    public int getTotalModules() {
        return totalModules;
    }

    public void setTotalModules(int totalModules) {
        this.totalModules = totalModules;
    }

    public int getModulePos() {
        return modulePos;
    }

    public void setModulePos(int modulePos) {
        this.modulePos = modulePos;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public Long getDuration() {
        return duration;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public Long getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(Long displayOrder) {
        this.displayOrder = displayOrder;
    }

    public String getModuleStatus() {
        return moduleStatus;
    }

    public void setModuleStatus(String moduleStatus) {
        this.moduleStatus = moduleStatus;
    }

    public String getUserModuleStatus() {
        return userModuleStatus;
    }

    public void setUserModuleStatus(String userModuleStatus) {
        this.userModuleStatus = userModuleStatus;
    }

    public String getAccessStatus() {
        return accessStatus;
    }

    public void setAccessStatus(String accessStatus) {
        this.accessStatus = accessStatus;
    }

    public Float getProgress() {
        return progress;
    }

    public void setProgress(Float progress) {
        this.progress = progress;
    }

    public List<ModuleExpert> getModuleExperts() {
        return moduleExperts;
    }

    public void setModuleExperts(List<ModuleExpert> moduleExperts) {
        this.moduleExperts = moduleExperts;
    }

    public String getModuleLaunchDate() {
        return moduleLaunchDate;
    }

    public void setModuleLaunchDate(String moduleLaunchDate) {
        this.moduleLaunchDate = moduleLaunchDate;
    }

    public String getFormattedDate() {
        String formattedDate = "";
        if (!TextUtils.isEmpty(moduleLaunchDate)) {
            // The pattern expects a date, a literal T, a time with seconds and a numeric zone
            // offset such as +0530. That offset fixes the parsed instant, so the zone set on the
            // next line does not shift it. Each call builds fresh formatters, so no
            // SimpleDateFormat instance is shared between calls or threads.
            SimpleDateFormat serverDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());
            serverDateFormat.setTimeZone(TimeZone.getDefault());
            String givenDateString = moduleLaunchDate;
            try {
                // DateFormat.parse(String) reads from the start of the string and need not consume
                // all of it, so characters after the offset are ignored.
                Date mDate = serverDateFormat.parse(givenDateString);
                // Formats in the device's default zone and locale, so the day shown is the local
                // day and may differ from the day written in the string near midnight; the month
                // abbreviation follows the locale.
                SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
                formattedDate = sdf.format(mDate);
            } catch (ParseException parseException) {
                // An unparseable launch date yields an empty string
            }
        }
        return formattedDate;
    }
}
