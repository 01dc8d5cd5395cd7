/*
 * Gson writes userId and the speciality id list as a JSON body. The constructor stores the
 * caller's list itself, so changes made to it before serialization show up in the body.
 */
package com.midafen.cme.ui.activity.feeds.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Request body that saves the specialities a user follows in MedShots.
 */
public class SaveUserMedShotRequestBody {

    @SerializedName("userId")
    @Expose
    private int userId;
    @SerializedName("specialityIds")
    @Expose
    private ArrayList<Integer> specialityIds;

    public SaveUserMedShotRequestBody(int userId, ArrayList<Integer> specialityIds) {
        this.userId = userId;
        this.specialityIds = specialityIds;
    }
}
