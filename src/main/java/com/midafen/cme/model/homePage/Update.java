/*
 * Describes one item in the home page feed: ids, a Banner, a click target, text fields, media
 * fields, a source and a time, each mapped by Gson from the key in its annotation. The getters and
 * setters pass values through unchanged. No field here has @Expose, so a Gson built to require
 * that annotation would skip every field of this class.
 */
package com.midafen.cme.model.homePage;

import com.google.gson.annotations.SerializedName;

public class Update {

    /**
     * Numeric keys land in boxed Long fields, so an absent articleNumber or id leaves null rather
     * than zero.
     */
    @SerializedName("articleNumber")
    private Long mArticleNumber;
    @SerializedName("banner")
    private Banner mBanner;
    @SerializedName("clickUrl")
    private String mClickUrl;
    @SerializedName("description")
    private String mDescription;
    @SerializedName("id")
    private Long mId;
    @SerializedName("itemType")
    private String mItemType;
    /**
     * media and mediaType are kept as two separate strings, and nothing here ties one to the
     * other.
     */
    @SerializedName("media")
    private String mMedia;
    @SerializedName("mediaType")
    private String mMediaType;
    @SerializedName("source")
    private String mSource;
    /**
     * The time arrives as a string and is stored exactly as given, with no parsing or format
     * check.
     */
    @SerializedName("time")
    private String mTime;
    @SerializedName("title")
    private String mTitle;

    public Long getArticleNumber() {
        return mArticleNumber;
    }

    public void setArticleNumber(Long articleNumber) {
        mArticleNumber = articleNumber;
    }

    public Banner getBanner() {
        return mBanner;
    }

    public void setBanner(Banner banner) {
        mBanner = banner;
    }

    public String getClickUrl() {
        return mClickUrl;
    }

    public void setClickUrl(String clickUrl) {
        mClickUrl = clickUrl;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public Long getId() {
        return mId;
    }

    public void setId(Long id) {
        mId = id;
    }

    public String getItemType() {
        return mItemType;
    }

    public void setItemType(String itemType) {
        mItemType = itemType;
    }

    public String getMedia() {
        return mMedia;
    }

    public void setMedia(String media) {
        mMedia = media;
    }

    public String getMediaType() {
        return mMediaType;
    }

    public void setMediaType(String mediaType) {
        mMediaType = mediaType;
    }

    public String getSource() {
        return mSource;
    }

    public void setSource(String source) {
        mSource = source;
    }

    public String getTime() {
        return mTime;
    }

    public void setTime(String time) {
        mTime = time;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

}
