/*
 * Gson model of an upload response; getFileUrl returns the fileUrl value, or null when it is
 * missing.
 */
package com.midafen.cme.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FileUploadSuccessResponse {

    @SerializedName("fileUrl")
    @Expose
    private String fileUrl;

    public String getFileUrl() {
        return fileUrl;
    }

}
