package com.midafen.cme.model.patientprofiledetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of prescriptions or records. last is true on the final page.
 */
public class PatientRecordModel {

    @SerializedName("content")
    @Expose
    private List<Content> content;
    @SerializedName("last")
    @Expose
    private Boolean last;

    public List<Content> getContent() {
        return content;
    }

    public Boolean getLast() {
        return last;
    }

}
