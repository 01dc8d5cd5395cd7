/*
 * Gson wrapper that exposes the object under the response's data key, or null when the key is
 * absent.
 */
package com.midafen.cme.model.ChapterDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChapterDetails {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

}
