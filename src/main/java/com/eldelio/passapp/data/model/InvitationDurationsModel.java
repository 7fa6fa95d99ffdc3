/*
 * Holds a duration's id and display name as Gson fills them, and carries both through a Parcel in
 * a fixed order.
 */
package com.eldelio.passapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One duration an invitation can be given for, shown by name; its id goes with the invitation.
 */
public class InvitationDurationsModel implements Parcelable {

	/**
	 * Android reads this static field by name to rebuild instances from a Parcel.
	 */
	public static final Parcelable.Creator<InvitationDurationsModel> CREATOR = new Parcelable.Creator<InvitationDurationsModel>()
	{
		@Override
		public InvitationDurationsModel createFromParcel(Parcel in) {
			return new InvitationDurationsModel(in);
		}

		@Override
		public InvitationDurationsModel[] newArray(int size) {
			return new InvitationDurationsModel[size];
		}
	};

	@Expose
	@SerializedName("id")
	private long id;
	@Expose
	@SerializedName("name")
	private String name;

	public InvitationDurationsModel() {
	}

	/**
	 * Reads id then name, the order writeToParcel writes them; the two must change together.
	 */
	protected InvitationDurationsModel(Parcel in) {
		id = in.readLong();
		name = in.readString();
	}

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	@Override
	public int describeContents() {
		// Zero, as the parcel holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(id);
		dest.writeString(name);
	}
}
