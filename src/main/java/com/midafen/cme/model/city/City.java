/*
 * City entry read by Gson, with a boxed id that stays null when its key is missing; being
 * Serializable, a City can be written with Java serialization.
 */
package com.midafen.cme.model.city;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class City implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

}
