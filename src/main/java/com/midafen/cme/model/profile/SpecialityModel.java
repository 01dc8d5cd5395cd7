package com.midafen.cme.model.profile;

import com.google.gson.annotations.SerializedName;

public class SpecialityModel {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
