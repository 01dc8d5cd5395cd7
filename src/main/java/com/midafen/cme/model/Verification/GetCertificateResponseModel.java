/*
 * Response holding three Boolean flags, a status string, a nested master quiz and a list of
 * instructions, parsed by Gson. The fields are public and also have getters and setters, so both
 * paths reach the same data, except for the status fallback in its getter.
 */
package com.midafen.cme.model.Verification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.midafen.cme.ui.activity.revampedModuleList.model.MasterQuiz;

import java.util.ArrayList;
import java.util.List;

public class GetCertificateResponseModel {

    /**
     * The Boolean flags are boxed, and their getters return null when a key is absent, so callers
     * must not unbox them directly.
     */
    @Expose
    @SerializedName("isEmailVerified")
    public Boolean isEmailVerified;

    @Expose
    @SerializedName("isCourseCompleted")
    public Boolean isCourseCompleted;

    @Expose
    @SerializedName("allModulesAccessed")
    public Boolean allModulesAccessed;

    @Expose
    @SerializedName("mciStatus")
    public String mciStatus;

    @Expose
    @SerializedName("masterQuiz")
    public MasterQuiz masterQuiz;

    /**
     * Starts as an empty list, so a response without the instructions key still yields a non-null
     * list. An explicit JSON null or setInstructions(null) replaces it with null.
     */
    @Expose
    @SerializedName("instructions")
    public List<Instruction> instructions = new ArrayList<>();

    /**
     * Falls back to the string "0" when the status is null, so this getter never returns null.
     * Reading the public field directly still gives null.
     */
    public String getMciStatus() {
        return mciStatus == null ? "0" : mciStatus;
    }

    public void setMciStatus(String mciStatus) {
        this.mciStatus = mciStatus;
    }

    public Boolean getEmailVerified() {
        return isEmailVerified;
    }

    public void setEmailVerified(Boolean emailVerified) {
        isEmailVerified = emailVerified;
    }

    public Boolean getCourseCompleted() {
        return isCourseCompleted;
    }

    public void setCourseCompleted(Boolean courseCompleted) {
        isCourseCompleted = courseCompleted;
    }

    public Boolean getAllModulesAccessed() {
        return allModulesAccessed;
    }

    public void setAllModulesAccessed(Boolean allModulesAccessed) {
        this.allModulesAccessed = allModulesAccessed;
    }

    public MasterQuiz getMasterQuiz() {
        return masterQuiz;
    }

    public void setMasterQuiz(MasterQuiz masterQuiz) {
        this.masterQuiz = masterQuiz;
    }

    public List<Instruction> getInstructions() {
        return instructions;
    }

    public void setInstructions(List<Instruction> instructions) {
        this.instructions = instructions;
    }

}
