/*
 * Holds one post as Gson reads it. It has ids for the post, its author and project, text and
 * title, media type, URL and thumbnail, view and like counts, a rating, archive and doctor-post
 * flags, and date strings. The archive and doctor-post flags each have two accessor pairs,
 * isArchived/isIsArchived and isDoctorPost/isIsDoctorPost, and each pair reads and writes the same
 * field, so either name can be used. toString lists most fields but leaves out mediaUrl,
 * mediaThumbnail and titleText.
 */
package com.midafen.cme.ui.doctorPaitent.model.commentsModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Post implements Serializable {

	@SerializedName("createdDate")
	private String createdDate;

	@SerializedName("isArchived")
	private boolean isArchived;

	@SerializedName("rating")
	private int rating;

	@SerializedName("mediaType")
	private String mediaType;

	@SerializedName("id")
	private int id;

	@SerializedName("text")
	private String text;

	@SerializedName("updatedDate")
	private String updatedDate;

	@SerializedName("userId")
	private int userId;

	@SerializedName("isDoctorPost")
	private boolean isDoctorPost;

	@SerializedName("projectId")
	private int projectId;

	/**
	 * Counts are kept as received. Nothing here increments or bounds them, and a missing key
	 * leaves them at 0.
	 */
	@SerializedName("views")
	private int views;

	@SerializedName("likes")
	private int likes;

	/**
	 * Held as plain strings, with no parsing or checks here.
	 */
	@SerializedName("mediaUrl")
	private String mediaUrl;

	@SerializedName("mediaThumbnail")
	private String mediaThumbnail;

	@SerializedName("titleText")
	private String titleText;

	public String getTitleText() {
		return titleText;
	}

	public void setTitleText(String titleText) {
		this.titleText = titleText;
	}

	public String getMediaThumbnail() {
		return mediaThumbnail;
	}

	public void setMediaThumbnail(String mediaThumbnail) {
		this.mediaThumbnail = mediaThumbnail;
	}

	/**
	 * Shares its field with isIsArchived and setIsArchived, so a write through either setter is
	 * seen by both getters.
	 */
	public boolean isArchived() {
		return isArchived;
	}

	public void setArchived(boolean archived) {
		isArchived = archived;
	}

	/**
	 * Shares its field with isIsDoctorPost and setIsDoctorPost, so a write through either setter
	 * shows in both getters.
	 */
	public boolean isDoctorPost() {
		return isDoctorPost;
	}

	public void setDoctorPost(boolean doctorPost) {
		isDoctorPost = doctorPost;
	}

	public String getMediaUrl() {
		return mediaUrl;
	}

	public void setMediaUrl(String mediaUrl) {
		this.mediaUrl = mediaUrl;
	}

	public void setCreatedDate(String createdDate){
		this.createdDate = createdDate;
	}

	public String getCreatedDate(){
		return createdDate;
	}

	public void setIsArchived(boolean isArchived){
		this.isArchived = isArchived;
	}

	public boolean isIsArchived(){
		return isArchived;
	}

	public void setRating(int rating){
		this.rating = rating;
	}

	public int getRating(){
		return rating;
	}

	public void setMediaType(String mediaType){
		this.mediaType = mediaType;
	}

	public String getMediaType(){
		return mediaType;
	}

	public void setId(int id){
		this.id = id;
	}

	public int getId(){
		return id;
	}

	public void setText(String text){
		this.text = text;
	}

	public String getText(){
		return text;
	}

	public void setUpdatedDate(String updatedDate){
		this.updatedDate = updatedDate;
	}

	public String getUpdatedDate(){
		return updatedDate;
	}

	public void setUserId(int userId){
		this.userId = userId;
	}

	public int getUserId(){
		return userId;
	}

	public void setIsDoctorPost(boolean isDoctorPost){
		this.isDoctorPost = isDoctorPost;
	}

	public boolean isIsDoctorPost(){
		return isDoctorPost;
	}

	public void setProjectId(int projectId){
		this.projectId = projectId;
	}

	public int getProjectId(){
		return projectId;
	}

	public void setViews(int views){
		this.views = views;
	}

	public int getViews(){
		return views;
	}

	public void setLikes(int likes){
		this.likes = likes;
	}

	public int getLikes(){
		return likes;
	}

	@Override
 	public String toString(){
		return 
			"Post{" + 
			"createdDate = '" + createdDate + '\'' + 
			",isArchived = '" + isArchived + '\'' + 
			",rating = '" + rating + '\'' + 
			",mediaType = '" + mediaType + '\'' + 
			",id = '" + id + '\'' + 
			",text = '" + text + '\'' + 
			",updatedDate = '" + updatedDate + '\'' + 
			",userId = '" + userId + '\'' + 
			",isDoctorPost = '" + isDoctorPost + '\'' + 
			",projectId = '" + projectId + '\'' + 
			",views = '" + views + '\'' + 
			",likes = '" + likes + '\'' + 
			"}";
		}
}
