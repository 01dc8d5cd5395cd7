/*
 * Holds one comment in a conversation as Gson reads it: ids for the comment, its conversation and
 * author, its text, media type, rating, question, doctor and archived flags, and date strings.
 * Implementing Serializable lets the object, and lists of it, be passed whole, for example through
 * an Android Bundle or Intent extra. toString prints every field in key = 'value' form for
 * logging.
 */
package com.midafen.cme.ui.doctorPaitent.model.commentsModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommentsItem implements Serializable {

	@SerializedName("timeStamp")
	private String timeStamp;

	@SerializedName("createdDate")
	private String createdDate;

	@SerializedName("isCommentQuestion")
	private boolean isCommentQuestion;

	/**
	 * Same key as the conversationId in ItemsItem, which holds these comments in its list.
	 */
	@SerializedName("conversationId")
	private int conversationId;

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

	@SerializedName("isDoctorComment")
	private boolean isDoctorComment;

	@SerializedName("updatedDate")
	private String updatedDate;

	/**
	 * Like the other int fields, this stays 0 when the key is absent from the JSON.
	 */
	@SerializedName("userId")
	private int userId;

	public void setTimeStamp(String timeStamp){
		this.timeStamp = timeStamp;
	}

	public String getTimeStamp(){
		return timeStamp;
	}

	public void setCreatedDate(String createdDate){
		this.createdDate = createdDate;
	}

	public String getCreatedDate(){
		return createdDate;
	}

	public void setIsCommentQuestion(boolean isCommentQuestion){
		this.isCommentQuestion = isCommentQuestion;
	}

	/**
	 * The is-prefixed getter name comes from the field name. Gson binds to the field directly and
	 * does not use this accessor.
	 */
	public boolean isIsCommentQuestion(){
		return isCommentQuestion;
	}

	public void setConversationId(int conversationId){
		this.conversationId = conversationId;
	}

	public int getConversationId(){
		return conversationId;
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

	public void setIsDoctorComment(boolean isDoctorComment){
		this.isDoctorComment = isDoctorComment;
	}

	public boolean isIsDoctorComment(){
		return isDoctorComment;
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

	@Override
 	public String toString(){
		// Unset string fields print as the word null, because string concatenation renders null
		// references that way.
		return 
			"CommentsItem{" + 
			"timeStamp = '" + timeStamp + '\'' + 
			",createdDate = '" + createdDate + '\'' + 
			",isCommentQuestion = '" + isCommentQuestion + '\'' + 
			",conversationId = '" + conversationId + '\'' + 
			",isArchived = '" + isArchived + '\'' + 
			",rating = '" + rating + '\'' + 
			",mediaType = '" + mediaType + '\'' + 
			",id = '" + id + '\'' + 
			",text = '" + text + '\'' + 
			",isDoctorComment = '" + isDoctorComment + '\'' + 
			",updatedDate = '" + updatedDate + '\'' + 
			",userId = '" + userId + '\'' + 
			"}";
		}
}
