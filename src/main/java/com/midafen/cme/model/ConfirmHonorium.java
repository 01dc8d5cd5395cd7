/*
 * Pairs an access token with a reward id under the JSON keys "accessToken" and "rewardId"; the
 * fields are public, so callers can reach them without the getters and setters.
 */
package com.midafen.cme.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConfirmHonorium {
    @SerializedName("accessToken")
    @Expose
    public String accessToken;
    @SerializedName("rewardId")
    @Expose
    public String rewardId;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRewardId() {
        return rewardId;
    }

    public void setRewardId(String rewardId) {
        this.rewardId = rewardId;
    }

    /**
     * Prints both fields quoted, for example ConfirmHonorium{accessToken='a', rewardId='7'}, the
     * token included.
     */
    @Override
    public String toString() {
        return "ConfirmHonorium{" +
                "accessToken='" + accessToken + '\'' +
                ", rewardId='" + rewardId + '\'' +
                '}';
    }
}
