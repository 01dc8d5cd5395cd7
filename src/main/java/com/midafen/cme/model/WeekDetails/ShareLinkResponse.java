/*
 * Read-only response holding a link from the capitalized key DeepLink and an int response code,
 * which stays 0 when the key is missing.
 */
package com.midafen.cme.model.WeekDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShareLinkResponse {

    @SerializedName("DeepLink")
    @Expose
    private String deepLink;

    @SerializedName("responseCode")
    @Expose
    private int responseCode;

    public String getDeepLink() {
        return deepLink;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
