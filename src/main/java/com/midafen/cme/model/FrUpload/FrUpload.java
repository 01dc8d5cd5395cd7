/*
 * Maps an upload reply into a response code, a description, a user picture URL and an integer
 * result read from the hyphenated key "FR-result".
 */
package com.midafen.cme.model.FrUpload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FrUpload {

    @SerializedName("responseCode")
    @Expose
    private Integer responseCode;
    @SerializedName("responseDesc")
    @Expose
    private String responseDesc;

    @SerializedName("userPicUrl")
    @Expose
    private String userPicUrl;

    @SerializedName("FR-result")
    @Expose
    private Integer fRResult;

    public Integer getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(Integer responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseDesc() {
        return responseDesc;
    }

    public void setResponseDesc(String responseDesc) {
        this.responseDesc = responseDesc;
    }

    public String getUserPicUrl() {
        return userPicUrl;
    }

    public void setUserPicUrl(String userPicUrl) {
        this.userPicUrl = userPicUrl;
    }

    /**
     * The value is a boxed Integer, so it is null when the reply has no "FR-result" key.
     */
    public Integer getFRResult() {
        return fRResult;
    }

    public void setFRResult(Integer fRResult) {
        this.fRResult = fRResult;
    }

}
