package com.eldelio.passapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.eldelio.passapp.enums.IDType;

/**
 * A kind of identity document (embedded in Identity, listed as a pass requirement). The id is the
 * ordinal of the local IDType enum; sides is 1 or 2 images.
 */
public class IdentityType implements Parcelable {

	public static final Parcelable.Creator<IdentityType> CREATOR = new Parcelable.Creator<IdentityType>()
	{
		@Override
		public IdentityType createFromParcel(Parcel in) {
			return new IdentityType(in);
		}

		@Override
		public IdentityType[] newArray(int size) {
			return new IdentityType[size];
		}
	};

	@Expose
	@SerializedName("id")
	private long id;
	@Expose
	@SerializedName("name")
	private String name;
	@Expose
	@SerializedName("icon")
	private String icon;
	@Expose
	@SerializedName("sides")
	private int sides;

	public IdentityType() {
	}

	protected IdentityType(Parcel in) {
		id = in.readLong();
		name = in.readString();
		icon = in.readString();
		sides = in.readInt();
	}

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getIcon() {
		return icon;
	}

	public int getSides() {
		return sides;
	}

	/**
	 * The local enum constant of this type, as Identity.getIDType() gives it for an identity.
	 */
	public IDType getType() {
		return IDType.values()[(int) id];
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setSides(int sides) {
		this.sides = sides;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(id);
		dest.writeString(name);
		dest.writeString(icon);
		dest.writeInt(sides);
	}
}
