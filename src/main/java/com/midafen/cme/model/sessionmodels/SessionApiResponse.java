/*
 * Gson reply model with a response code and one nested tracker object. Callers read the session id
 * through getUserProductWiseTimeTracker().getId(), which throws a NullPointerException if the
 * tracker key was missing and the object is therefore null.
 */
package com.midafen.cme.model.sessionmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a session start or end: the session's id and the product the server recorded it for.
 */
public class SessionApiResponse {

    @SerializedName("responseCode")
    @Expose
    private int responseCode;
    @SerializedName("userProductWiseTimeTracker")
    @Expose
    private UserProductWiseTimeTracker userProductWiseTimeTracker;

    public int getResponseCode() {
        return responseCode;
    }

    public UserProductWiseTimeTracker getUserProductWiseTimeTracker() {
        return userProductWiseTimeTracker;
    }

    /**
     * A static nested class, so Gson can create it without an enclosing SessionApiResponse; its id
     * is a primitive int, 0 when the key is missing.
     */
    public static class UserProductWiseTimeTracker {

        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("product")
        @Expose
        private String product;

        public int getId() {
            return id;
        }

        public String getProduct() {
            return product;
        }
    }
}
