/*
 * Holds one video track's bitrate and display resolution label. The Gson annotations map the JSON
 * keys bitrate and displayResolution onto the public fields, and toString gives a readable form
 * for logs.
 */
package com.midafen.cme.ui.activity.customExoPlayer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoInfo {

    /**
     * Expose marks the field for a Gson instance that serializes only exposed fields.
     */
    @SerializedName("bitrate")
    @Expose
    public long bitrate;
    @SerializedName("displayResolution")
    @Expose
    public String displayResolution;

    public VideoInfo(long bitrate, String displayResolution) {
        super();
        this.bitrate = bitrate;
        this.displayResolution = displayResolution;
    }

    public long getBitrate() {
        return bitrate;
    }

    public void setBitrate(long bitrate) {
        this.bitrate = bitrate;
    }

    public String getDisplayResolution() {
        return displayResolution;
    }

    public void setDisplayResolution(String displayResolution) {
        this.displayResolution = displayResolution;
    }

    @Override
    public String toString() {
        return "VideoInfo{" +
                "bitrate=" + bitrate +
                ", displayResolution='" + displayResolution + '\'' +
                '}';
    }
}
