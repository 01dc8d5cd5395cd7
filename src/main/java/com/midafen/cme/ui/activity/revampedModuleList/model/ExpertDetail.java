package com.midafen.cme.ui.activity.revampedModuleList.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An expert of a course. Every field is null when its key is absent.
 */
public class ExpertDetail {
    @SerializedName("expertName")
    @Expose
    private String expertName;
    @SerializedName("profilePic")
    @Expose
    private String profilePic;
    @SerializedName("qualification")
    @Expose
    private String qualification;

    public String getExpertName() {
        return expertName;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public String getQualification() {
        return qualification;
    }
}
