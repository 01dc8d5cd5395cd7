package com.midafen.cme.model.speciality;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable, because SpecialityResponse holds a list of these.
 */
public class SpecialitiesItem implements Serializable {

	@SerializedName("id")
	private int id;

	@SerializedName("name")
	private String name;

	public int getId(){
		return id;
	}

	public String getName(){
		return name;
	}
}
