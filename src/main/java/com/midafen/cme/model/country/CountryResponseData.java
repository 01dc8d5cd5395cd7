/*
 * Reply holding the "countries" list of Country entries; the list is null when that key is absent.
 */
package com.midafen.cme.model.country;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CountryResponseData {

    @SerializedName("countries")
    @Expose
    private List<Country> countries;

    public List<Country> getCountries() {
        return countries;
    }

}
