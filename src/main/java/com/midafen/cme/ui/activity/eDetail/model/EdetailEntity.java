/*
 * Gson model for one e-detail item, covering its media, text, organisation and rep fields. Each
 * field maps to the JSON key named in its @SerializedName annotation. The class has an implicit
 * no-arg constructor, so Gson runs the field initializers first. As a result, keys missing from
 * the JSON leave the strings at "", the ints at 0 and muteVideo at false. EdetailImageFragment
 * also round-trips this object through Gson to pass it between fragments, so a renamed key changes
 * both the server mapping and that hand-off.
 */
package com.midafen.cme.ui.activity.eDetail.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EdetailEntity {

    @SerializedName("repPhone")
    @Expose
    public String repPhone="";

    public String getRepPhone() {
        return repPhone;
    }

    public void setRepPhone(String repPhone) {
        this.repPhone = repPhone;
    }

    /**
     * A missing key leaves this at 0, the same value a real zero would give.
     */
    @SerializedName("repRoleId")
    @Expose
    public int repRoleId;

    public int getRepRoleId() {
        return repRoleId;
    }

    public void setRepRoleId(int repRoleId) {
        this.repRoleId = repRoleId;
    }

    @SerializedName("title")
    @Expose
    public String title = "";

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @SerializedName("description")
    @Expose
    public String description = "";

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * EdetailImageFragment hands this value to Glide as the image source.
     */
    @SerializedName("mediaUrl")
    @Expose
    public String mediaUrl = "";

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    @SerializedName("thumbnail")
    @Expose
    public String thumbnail = "";

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    /**
     * When the key is missing this is 0, so a zero id cannot tell an item with no id apart from id
     * 0.
     */
    @SerializedName("id")
    @Expose
    public int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @SerializedName("orgName")
    @Expose
    public String orgName = "";

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    @SerializedName("orgImage")
    @Expose
    public String orgImage = "";

    public String getOrgImage() {
        return orgImage;
    }

    public void setOrgImage(String orgImage) {
        this.orgImage = orgImage;
    }

    @SerializedName("orgAlias")
    @Expose
    public String orgAlias = "";

    public String getOrgAlias() {
        return orgAlias;
    }

    public void setOrgAlias(String orgAlias) {
        this.orgAlias = orgAlias;
    }

    @SerializedName("repName")
    @Expose
    public String repName = "";

    public String getRepName() {
        return repName;
    }

    public void setRepName(String repName) {
        this.repName = repName;
    }

    /**
     * Kept as a raw string, so nothing checks it against a fixed set of values.
     */
    @SerializedName("mediaType")
    @Expose
    public String mediaType = "";

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    /**
     * Defaults to false when the key is absent.
     */
    @SerializedName("muteVideo")
    @Expose
    public boolean muteVideo = false;

    public boolean isMuteVideo() {
        return muteVideo;
    }

    public void setMuteVideo(boolean muteVideo) {
        this.muteVideo = muteVideo;
    }
}
