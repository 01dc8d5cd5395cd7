/*
 * Gson model for the post at the head of a feed item, mapped from JSON keys by SerializedName. It
 * holds text, title, media links, counts and owner ids. Values are set only through Gson or the
 * plain setters, and nothing here checks or converts them. Dates and timestamps stay as the JSON
 * strings.
 */
package com.midafen.cme.ui.doctorPaitent.model.doctorFeed;

import com.google.gson.annotations.SerializedName;

public class Post {

    /**
     * Boxed types let an absent or null JSON value stay null. Getters such as getLikes or
     * getIsDoctorPost can therefore return null and need a check before unboxing.
     */
    @SerializedName("createdDate")
    private String mCreatedDate;
    @SerializedName("id")
    private Long mId;
    @SerializedName("isAdminPost")
    private Boolean mIsAdminPost;
    @SerializedName("isDoctorPost")
    private Boolean mIsDoctorPost;
    @SerializedName("likes")
    private Long mLikes;
    @SerializedName("mediaThumbnail")
    private String mMediaThumbnail;
    @SerializedName("mediaType")
    private String mMediaType;
    @SerializedName("mediaUrl")
    private String mMediaUrl;
    @SerializedName("projectId")
    private Long mProjectId;
    @SerializedName("rating")
    private Long mRating;
    /**
     * stitchedMediaUrl is a separate key from mediaUrl. Both are kept as given, and neither is
     * derived from the other.
     */
    @SerializedName("stitchedMediaUrl")
    private String mStitchedMediaUrl;
    @SerializedName("text")
    private String mText;
    @SerializedName("timeStamp")
    private String mTimeStamp;
    @SerializedName("titleText")
    private String mTitleText;
    @SerializedName("updatedDate")
    private String mUpdatedDate;
    @SerializedName("userId")
    private Long mUserId;
    /**
     * Primitive int, unlike the boxed fields. An absent views key leaves it at 0, so getViews
     * never returns null.
     */
    @SerializedName("views")
    private int mViews;

    public String getCreatedDate() {
        return mCreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        mCreatedDate = createdDate;
    }

    public Long getId() {
        return mId;
    }

    public void setId(Long id) {
        mId = id;
    }

    /**
     * Returns the boxed Boolean. Using it directly in a condition without a null check throws when
     * the key was absent.
     */
    public Boolean getIsAdminPost() {
        return mIsAdminPost;
    }

    public void setIsAdminPost(Boolean isAdminPost) {
        mIsAdminPost = isAdminPost;
    }

    public Boolean getIsDoctorPost() {
        return mIsDoctorPost;
    }

    public void setIsDoctorPost(Boolean isDoctorPost) {
        mIsDoctorPost = isDoctorPost;
    }

    public Long getLikes() {
        return mLikes;
    }

    public void setLikes(Long likes) {
        mLikes = likes;
    }

    public String getMediaThumbnail() {
        return mMediaThumbnail;
    }

    public void setMediaThumbnail(String mediaThumbnail) {
        mMediaThumbnail = mediaThumbnail;
    }

    public String getMediaType() {
        return mMediaType;
    }

    public void setMediaType(String mediaType) {
        mMediaType = mediaType;
    }

    public String getMediaUrl() {
        return mMediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        mMediaUrl = mediaUrl;
    }

    public Long getProjectId() {
        return mProjectId;
    }

    public void setProjectId(Long projectId) {
        mProjectId = projectId;
    }

    /**
     * Like likes, rating is a Long that may be null, and no range is enforced here.
     */
    public Long getRating() {
        return mRating;
    }

    public void setRating(Long rating) {
        mRating = rating;
    }

    public String getStitchedMediaUrl() {
        return mStitchedMediaUrl;
    }

    public void setStitchedMediaUrl(String stitchedMediaUrl) {
        mStitchedMediaUrl = stitchedMediaUrl;
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
    }

    public String getTimeStamp() {
        return mTimeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        mTimeStamp = timeStamp;
    }

    public String getTitleText() {
        return mTitleText;
    }

    public void setTitleText(String titleText) {
        mTitleText = titleText;
    }

    public String getUpdatedDate() {
        return mUpdatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        mUpdatedDate = updatedDate;
    }

    public Long getUserId() {
        return mUserId;
    }

    public void setUserId(Long userId) {
        mUserId = userId;
    }

    /**
     * Returns the int directly, so a caller cannot tell zero views from an absent count.
     */
    public int getViews() {
        return mViews;
    }

    public void setViews(int views) {
        mViews = views;
    }
}
