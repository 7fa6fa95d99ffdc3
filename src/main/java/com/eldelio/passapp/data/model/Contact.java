/*
 * Pairs a display name with a libphonenumber PhoneNumber, which Gson maps from the JSON keys
 * "name" and "phone_number"; the accessors apply no validation or defaults.
 */
package com.eldelio.passapp.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.i18n.phonenumbers.Phonenumber;

public class Contact {
	@Expose
	@SerializedName("name")
	private String name;
	@Expose
	@SerializedName("phone_number")
	private Phonenumber.PhoneNumber phoneNumber;
	
	public String getName() {
		return name;
	}
	
	public Phonenumber.PhoneNumber getPhoneNumber() {
		return phoneNumber;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setPhoneNumber(Phonenumber.PhoneNumber phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
}
