/*
 * Wraps the "cities" array; getCities returns null, not an empty list, when that key is missing.
 */
package com.midafen.cme.model.city;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CityResponse {

    @SerializedName("cities")
    @Expose
    private ArrayList<City> cities;

    public ArrayList<City> getCities() {
        return cities;
    }

}
