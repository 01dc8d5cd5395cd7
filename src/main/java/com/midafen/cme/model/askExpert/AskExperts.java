/*
 * Reply read only for its responseCode, a primitive int that is 0 when the key is missing.
 */
package com.midafen.cme.model.askExpert;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AskExperts {

    @SerializedName("responseCode")
    @Expose
    private int responseCode;

    public int getResponseCode() {
        return responseCode;
    }

}
