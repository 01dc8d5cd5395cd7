package com.midafen.cme.model.country;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The spinner's ArrayAdapter shows toString(), which is the name. getId() returns a primitive int,
 * which selects the country-id overload of callPracticeCityApi.
 */
public class Country {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("code")
    @Expose
    private String code;

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return name;
    }
}
