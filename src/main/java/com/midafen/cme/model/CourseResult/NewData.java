/*
 * Gson mapping for a user's course enrollment: the course id, the enrollment date string, overall
 * progress, whether FR is enabled, and a list of per-module details. Gson fills the fields
 * directly from the JSON keys named in the annotations.
 */
package com.midafen.cme.model.CourseResult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NewData {

    /**
     * The Java field name differs from the JSON key "userModuleDetails". Renaming the field is
     * harmless, but changing the annotation string stops the list from being parsed.
     */
    @SerializedName("userModuleDetails")
    @Expose
    private ArrayList<NewModuleDetails> moduleDetails;
    @SerializedName("enrolledOn")
    @Expose
    private String enrolledOn;
    /**
     * Boxed Integer, so an absent key gives null, and unboxing it into an int throws
     * NullPointerException.
     */
    @SerializedName("progress")
    @Expose
    private Integer progress;
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Primitive, so a response missing "isFrEnabled" reads as false. The explicit key fixes the
     * JSON name even though the accessors isFrEnabled and setFrEnabled imply a bean property
     * called frEnabled.
     */
    @SerializedName("isFrEnabled")
    @Expose
    private boolean isFrEnabled;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public ArrayList<NewModuleDetails> getModuleDetails() {
        return moduleDetails;
    }

    public void setModuleDetails(ArrayList<NewModuleDetails> moduleDetails) {
        this.moduleDetails = moduleDetails;
    }

    public String getEnrolledOn() {
        return enrolledOn;
    }

    public void setEnrolledOn(String enrolledOn) {
        this.enrolledOn = enrolledOn;
    }

    public Integer getProgress() {
        return progress;
    }

    public void setProgress(Integer progress) {
        this.progress = progress;
    }

    public boolean isFrEnabled() {
        return isFrEnabled;
    }

    public void setFrEnabled(boolean frEnabled) {
        isFrEnabled = frEnabled;
    }
}
