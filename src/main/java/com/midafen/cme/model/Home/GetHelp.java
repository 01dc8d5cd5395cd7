/*
 * Wraps an access token as the single JSON field "accessToken", set once in the constructor and
 * with no getter.
 */
package com.midafen.cme.model.Home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetHelp {

    @SerializedName("accessToken")
    @Expose
    private String accessToken;

    public GetHelp(String accessToken) {
        this.accessToken = accessToken;
    }
}
