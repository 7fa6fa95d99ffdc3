/*
 * Holds an invitation pass (title, event name, icon code and a seating map), which Gson reads from
 * JSON and Android carries as a Parcel. The Parcel constructor reads the four values back in the
 * order writeToParcel writes them, and the passable type is always reported as "Invitation".
 */
package com.eldelio.passapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.eldelio.passapp.data.model.base.PassableAttributes;

import java.util.HashMap;
import java.util.Map;

public class InvitationPassable extends PassableAttributes {

	public static final Parcelable.Creator<InvitationPassable> CREATOR = new Parcelable.Creator<InvitationPassable>()
	{
		@Override
		public InvitationPassable createFromParcel(Parcel in) {
			return new InvitationPassable(in);
		}
		
		@Override
		public InvitationPassable[] newArray(int size) {
			return new InvitationPassable[size];
		}
	};

	/**
	 * Not parcelled; the initializer restores "Invitation" on every construction, including from a
	 * Parcel, and getPassableType returns the constant instead of this field.
	 */
	@Expose
	@SerializedName("passable_type")
	private String passableType = "Invitation";
	@Expose
	@SerializedName("title")
	String title;
	@Expose
	@SerializedName("event_name")
	String eventName;
	@Expose
	@SerializedName("icon")
	private String icon;
	@Expose
	@SerializedName("seating_info")
	Map<String, String> seatingInfo;

	public InvitationPassable() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order title, eventName, icon, seatingInfo must match the Parcel constructor.
		dest.writeString(title);
		dest.writeString(eventName);
		dest.writeString(icon);
		dest.writeMap(seatingInfo);
	}

	protected InvitationPassable(Parcel in) {
		title = in.readString();
		eventName = in.readString();
		icon = in.readString();
		// A fresh HashMap is filled and assigned, so seatingInfo is never null after unparcelling.
		Map<String, String> map = new HashMap<>();
		in.readMap(map, String.class.getClassLoader());
		seatingInfo = map;
	}

	@Override
	public String getPassableType() {
		return "Invitation";
	}

	public String getEventName() {
		return eventName;
	}

	public String getIcon() {
		return icon;
	}

	public Map<String, String> getSeatingInfo() {
		return seatingInfo;
	}

	public String getTitle() {
		return title;
	}

	public void setEventName(String eventName) {
		this.eventName = eventName;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setSeatingInfo(Map<String, String> seatingInfo) {
		this.seatingInfo = seatingInfo;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
