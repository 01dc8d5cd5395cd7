package com.midafen.cme.ui.doctorPaitent.model.commentsModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One page of commented conversations. items stays null when the key is absent.
 */
public class CommentsResponse {

	@SerializedName("items")
	private ArrayList<ItemsItem> items;

	public ArrayList<ItemsItem> getItems(){
		return items;
	}
}
