/*
 * Carries a membership pass's name from JSON and across a Parcel; the passable type it reports is
 * always the literal Membership.
 */
package com.eldelio.passapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.eldelio.passapp.data.model.base.PassableAttributes;

/**
 * Membership pass data: the membership's name, mapped from JSON by Gson and parcelled through
 * CREATOR.
 */
public class MembershipPassable extends PassableAttributes {

	public static final Parcelable.Creator<MembershipPassable> CREATOR = new Parcelable.Creator<MembershipPassable>()
	{
		@Override
		public MembershipPassable createFromParcel(Parcel in) {
			return new MembershipPassable(in);
		}

		@Override
		public MembershipPassable[] newArray(int size) {
			return new MembershipPassable[size];
		}
	};

	/**
	 * For JSON only, like the siblings' field; getPassableType() returns the literal.
	 */
	@Expose
	@SerializedName("passable_type")
	private String passableType = "Membership";

	/**
	 * The only field written to and read from the Parcel.
	 */
	@Expose
	@SerializedName("name")
	private String name;

	public MembershipPassable() {
	}

	/**
	 * Reads only name; passableType keeps its initializer, so it is "Membership" after
	 * unparcelling too.
	 */
	protected MembershipPassable(Parcel in) {
		name = in.readString();
	}

	@Override
	public String getPassableType() {
		return "Membership";
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Must mirror the read order of the Parcel constructor.
		dest.writeString(name);
	}
}
