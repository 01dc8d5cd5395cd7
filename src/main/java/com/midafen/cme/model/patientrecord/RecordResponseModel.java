package com.midafen.cme.model.patientrecord;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One patient record. The edit dialog receives it as Gson JSON and may replace its url after an
 * upload.
 */
public class RecordResponseModel {

    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("editable")
    @Expose
    private Boolean editable;

    public Long getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public Boolean getEditable() {
        return editable;
    }

}
