/*
 * Holds the list of SpecialityModel entries that Gson reads from the specialities key.
 */
package com.midafen.cme.model.profile;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SpecialityList {

    /**
     * The getter hands back this list itself, not a copy, and the list is null when the key is
     * absent.
     */
    @SerializedName("specialities")
    private ArrayList<SpecialityModel> specialities;

    public ArrayList<SpecialityModel> getSpecialities() {
        return specialities;
    }

    public void setSpecialities(ArrayList<SpecialityModel> specialities) {
        this.specialities = specialities;
    }
}
