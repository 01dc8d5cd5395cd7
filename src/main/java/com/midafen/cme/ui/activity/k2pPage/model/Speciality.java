package com.midafen.cme.ui.activity.k2pPage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A K2P speciality as shown in the speciality spinner.
 */
public class Speciality {
    @SerializedName("id")
    @Expose
    public int id;
    @SerializedName("name")
    @Expose
    public String name;

    public int getId() {
        return id;
    }

    /**
     * The spinner's ArrayAdapter shows this text for each item.
     */
    @Override
    public String toString() {
        return name;
    }
}
