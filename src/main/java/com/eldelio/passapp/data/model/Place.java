/*
 * Holds a place's name and icon as Gson maps them, and passes both through a Parcel in a fixed
 * order.
 */
package com.eldelio.passapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A place a pass gives access to, listed with its name and icon.
 */
public class Place implements Parcelable {

	/**
	 * Android finds this field by name when it unparcels a Place.
	 */
	public static final Parcelable.Creator<Place> CREATOR = new Parcelable.Creator<Place>()
	{
		@Override
		public Place createFromParcel(Parcel in) {
			return new Place(in);
		}

		@Override
		public Place[] newArray(int size) {
			return new Place[size];
		}
	};

	@Expose
	@SerializedName("name")
	private String name;
	@Expose
	@SerializedName("icon")
	private String icon;

	public Place() {
	}

	/**
	 * Reads name then icon, matching writeToParcel; reordering only one side swaps the two
	 * strings.
	 */
	protected Place(Parcel in) {
		name = in.readString();
		icon = in.readString();
	}

	public String getName() {
		return name;
	}

	public String getIcon() {
		return icon;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeString(icon);
	}
}
