/*
 * Request body pairing an access token with an email address, written by Gson under the keys
 * accessToken and email. Nothing here checks the email format.
 */
package com.midafen.cme.model.profile;

import com.google.gson.annotations.SerializedName;

public class UpdateEmailModel {
    @SerializedName("accessToken")
    private String accessToken;
    @SerializedName("email")
    private String email;

    public UpdateEmailModel(String accessToken, String email) {
        this.accessToken = accessToken;
        this.email = email;
    }
}
