/*
 * Reply holding responseCode, which is 0 when the key is missing, and the list of State entries,
 * which is null when "states" is absent.
 */
package com.midafen.cme.model.States;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("responseCode")
    @Expose
    private int responseCode;
    @SerializedName("states")
    @Expose
    private List<State> states;

    public int getResponseCode() {
        return responseCode;
    }

    public List<State> getStates() {
        return states;
    }

}
