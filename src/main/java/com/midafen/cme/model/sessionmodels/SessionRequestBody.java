package com.midafen.cme.model.sessionmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Starts a session for a product, or ends the session with the given id. Only the field that the
 * constructor sets is sent; Gson leaves the null one out.
 */
public class SessionRequestBody {

    @SerializedName("product")
    @Expose
    private String product;
    @SerializedName("sessionId")
    @Expose
    private Integer sessionId;

    public SessionRequestBody(String product) {
        this.product = product;
    }

    public SessionRequestBody(int sessionId) {
        this.sessionId = sessionId;
    }
}
