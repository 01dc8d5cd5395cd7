/*
 * Carries the speciality list and response code from one JSON response. Java serialization of this
 * object also needs the list and every item in it to be serializable.
 */
package com.midafen.cme.model.speciality;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SpecialityResponse implements Serializable{

	@SerializedName("specialities")
	private List<SpecialitiesItem> specialities;

	/**
	 * A primitive int, so the value is 0 when the JSON omits the key.
	 */
	@SerializedName("responseCode")
	private int responseCode;

	public void setSpecialities(List<SpecialitiesItem> specialities){
		this.specialities = specialities;
	}

	public List<SpecialitiesItem> getSpecialities(){
		return specialities;
	}

	public void setResponseCode(int responseCode){
		this.responseCode = responseCode;
	}

	public int getResponseCode(){
		return responseCode;
	}

	@Override
 	public String toString(){
		return 
			"SpecialityResponse{" + 
			"specialities = '" + specialities + '\'' + 
			",responseCode = '" + responseCode + '\'' + 
			"}";
		}
}
