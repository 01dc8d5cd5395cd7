/*
 * Gson model with one flag, isVerified. It is a primitive boolean, so a missing key reads as
 * false.
 */
package com.midafen.cme.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Hononrium {

    @SerializedName("isVerified")
    @Expose
    private boolean isVerified;

    public boolean isVerified() {
        return isVerified;
    }

}
