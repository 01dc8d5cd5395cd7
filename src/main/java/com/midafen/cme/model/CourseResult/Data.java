/*
 * Gson mapping for a course result payload whose JSON keys are hyphenated, such as "enrolled-on"
 * and "completion-percentage". Each @SerializedName ties a camel-case field to one of those keys.
 * Values pass through the accessors without conversion, so dates and percentages stay as the raw
 * strings received.
 */
package com.midafen.cme.model.CourseResult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Unlike the other classes in this package shown alongside it, this one does not implement
 * Serializable, so it cannot travel through Java serialization.
 */
public class Data
{
    @SerializedName("enrolled-on")
    @Expose
    private String enrolledOn;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Kept as a String, so a value like "75" must be parsed by the caller before any arithmetic,
     * and a missing key leaves it null.
     */
    @SerializedName("completion-percentage")
    @Expose
    private String completionPercentage;
    @SerializedName("cme-certificate")
    @Expose
    private String cmeCertificate;
    @SerializedName("credit-certificate")
    @Expose
    private String creditCertificate;
    @SerializedName("fr-type")
    @Expose
    private Boolean frType;
    @SerializedName("week-performance")
    @Expose
    private WeekPerformance weekPerformance;
    /**
     * The explicit null start means a response without "week-report" yields null rather than an
     * empty list, so callers iterating it need a null check.
     */
    @SerializedName("week-report")
    @Expose
    private List<WeekReport> weekReport = null;

    public String getEnrolledOn() {
        return enrolledOn;
    }

    public void setEnrolledOn(String enrolledOn) {
        this.enrolledOn = enrolledOn;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCompletionPercentage() {
        return completionPercentage;
    }

    public void setCompletionPercentage(String completionPercentage) {
        this.completionPercentage = completionPercentage;
    }

    public String getCmeCertificate() {
        return cmeCertificate;
    }

    public void setCmeCertificate(String cmeCertificate) {
        this.cmeCertificate = cmeCertificate;
    }

    public String getCreditCertificate() {
        return creditCertificate;
    }

    public void setCreditCertificate(String creditCertificate) {
        this.creditCertificate = creditCertificate;
    }

    public Boolean getFrType() {
        return frType;
    }

    public void setFrType(Boolean frType) {
        this.frType = frType;
    }

    public WeekPerformance getWeekPerformance() {
        return weekPerformance;
    }

    public void setWeekPerformance(WeekPerformance weekPerformance) {
        this.weekPerformance = weekPerformance;
    }

    public List<WeekReport> getWeekReport() {
        return weekReport;
    }

    public void setWeekReport(List<WeekReport> weekReport) {
        this.weekReport = weekReport;
    }
}
