/*
 * Holds a reference string and a list of seating lines, which Gson maps from "reference" and
 * "seating_info"; here seating info is an ordered list, not a key-value map.
 */
package com.eldelio.passapp.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Details {
	@Expose
	@SerializedName("reference")
	private String reference;
	@Expose
	@SerializedName("seating_info")
	private List<String> seatingInfo;

	public String getReference() {
		return reference;
	}

	public List<String> getSeatingInfo() {
		return seatingInfo;
	}

	public void setReference(String reference) {
		this.reference = reference;
	}

	public void setSeatingInfo(List<String> seatingInfo) {
		this.seatingInfo = seatingInfo;
	}
}
