package com.midafen.cme.model.patientprofiledetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One uploaded prescription or record. presignedUrl is public because the prescription list reads
 * the field directly.
 */
public class Content {

    @SerializedName("presignedUrl")
    @Expose
    public String presignedUrl;

    public String getPresignedUrl() {
        return presignedUrl;
    }

}
