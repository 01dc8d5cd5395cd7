package com.midafen.cme.ui.activity.k2pPage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson response holding the specialities that K2P talks can be filtered by.
 */
public class K2PSpecialityResponse {
    @SerializedName("specialities")
    @Expose
    public ArrayList<Speciality> specialities;

    public ArrayList<Speciality> getSpecialities() {
        return specialities;
    }
}
