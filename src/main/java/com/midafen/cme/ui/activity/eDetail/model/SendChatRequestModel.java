/*
 * Request body for saving one chat message. The constructor sets both fields, and Gson sends them
 * under the keys "repRoleId" and "text".
 */
package com.midafen.cme.ui.activity.eDetail.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendChatRequestModel {

    /**
     * Takes both values at once, so a request is never built without a repRoleId. text is not
     * checked and may be null.
     */
    public SendChatRequestModel(int repRoleId, String text) {
        this.repRoleId = repRoleId;
        this.text = text;
    }

    public int getRepRoleId() {
        return repRoleId;
    }

    public void setRepRoleId(int repRoleId) {
        this.repRoleId = repRoleId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @SerializedName("repRoleId")
    @Expose
    public int repRoleId;

    @SerializedName("text")
    @Expose
    public String text;
}
