/*
 * Request body that is only written to: the two setters fill the fields, and Gson sends them under
 * the keys accessToken and moduleId.
 */
package com.midafen.cme.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccessLockedModule {

    @SerializedName("accessToken")
    @Expose
    private String accessToken;
    @SerializedName("moduleId")
    @Expose
    private String moduleId;

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

}
