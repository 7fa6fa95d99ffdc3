/*
 * Groups a Pass with two Users under the JSON keys "from" and "to"; it has getters only, so Gson
 * or same-package code must set the fields.
 */
package com.eldelio.passapp.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HistoryPass {
	
	@Expose
	@SerializedName("from")
	User from;
	@Expose
	@SerializedName("to")
	User to;
	@Expose
	@SerializedName("pass")
	Pass pass;
	
	public User getFrom() {
		return from;
	}
	
	public Pass getPass() {
		return pass;
	}
	
	public User getTo() {
		return to;
	}
}
