/*
 * Request body that carries only an access token, written by Gson under the key accessToken. It
 * has no getter.
 */
package com.midafen.cme.model.profile;

import com.google.gson.annotations.SerializedName;

public class SimpleUserRequest {
    @SerializedName("accessToken")
    private String accessToken;

    public SimpleUserRequest(String accessToken) {
        this.accessToken = accessToken;
    }
}
