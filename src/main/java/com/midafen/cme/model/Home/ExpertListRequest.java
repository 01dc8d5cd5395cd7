/*
 * Request body holding one page number, fixed at construction and sent under the key page.
 */
package com.midafen.cme.model.Home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpertListRequest {

    @SerializedName("page")
    @Expose
    private int page;

    public ExpertListRequest(int page) {
        this.page = page;
    }

}
