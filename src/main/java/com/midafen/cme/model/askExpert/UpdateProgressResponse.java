/*
 * Carries a reply made of a Progress object and a response code, which Gson reads from the keys
 * progress and responseCode.
 */
package com.midafen.cme.model.askExpert;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateProgressResponse {

    @SerializedName("progress")
    @Expose
    private Progress progress;
    /**
     * A missing responseCode key leaves this boxed value null, so unboxing it without a check
     * would throw.
     */
    @SerializedName("responseCode")
    @Expose
    private Integer responseCode;

    public Progress getProgress() {
        return progress;
    }

    public void setProgress(Progress progress) {
        this.progress = progress;
    }

    public Integer getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(Integer responseCode) {
        this.responseCode = responseCode;
    }

}
