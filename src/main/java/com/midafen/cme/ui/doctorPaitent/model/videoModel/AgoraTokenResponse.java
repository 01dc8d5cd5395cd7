package com.midafen.cme.ui.doctorPaitent.model.videoModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An Agora token with the channel and the uid it was issued for. Callers read the fields
 * directly; uId is 0 when absent.
 */
public class AgoraTokenResponse {

    @SerializedName("uId")
    @Expose
    public int uId;

    @SerializedName("channelName")
    @Expose
    public String channelName;

    @SerializedName("token")
    @Expose
    public String token;
}
