/*
 * Gson model of a conversation's doctor, with getters only. It is Serializable, so its fields, a
 * Long and three Strings, all serialize with it.
 */
package com.midafen.cme.ui.doctorPaitent.model.doctorFeed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The doctor of a feed conversation. Serializable, so it can travel as an Intent extra.
 */
public class Doctor implements Serializable {

    @SerializedName("id")
    @Expose
    private Long mId;
    @SerializedName("name")
    @Expose
    private String mName;
    @SerializedName("location")
    @Expose
    private String mLocation;
    /**
     * The JSON key is profilPicture exactly as written; a different spelling would leave the field
     * null.
     */
    @SerializedName("profilPicture")
    @Expose
    private String mProfilPicture;

    public Long getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getLocation() {
        return mLocation;
    }

    public String getProfilPicture() {
        return mProfilPicture;
    }
}
