package com.midafen.cme.ui.activity.k2pPage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An expert of a K2P talk. Serializable because it travels inside K2PModel search rows.
 */
public class K2pExpertData implements Serializable {
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("profilePic")
    @Expose
    public String profilePic;
    @SerializedName("qualification")
    @Expose
    public String qualification;

    public String getName() {
        return name;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public String getQualification() {
        return qualification;
    }
}
