/*
 * Stores an identity document as a Room row in "identities", a Gson-mapped JSON object and a
 * Parcelable: its type, front and back images and a verification status. The embedded IdentityType
 * supplies both a name and a numeric id, and the id is turned into an IDType by position in the
 * enum. getIDDisplayName chooses between them: when the record's own id is 0 it uses the fixed
 * English label for the IDType, otherwise the name carried by the embedded type. getStatusResolved
 * folds the status string into one of three string resources.
 */
package com.eldelio.passapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.StringRes;
import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.eldelio.passapp.R;
import com.eldelio.passapp.enums.IDType;

@Entity(tableName = "identities")
public class Identity implements Parcelable {

	public static final String STATUS_PENDING = "pending";
	public static final String STATUS_MATCHED = "matched";
	public static final String STATUS_MISMATCHED = "not matched";
	/**
	 * Room primary key; getIDDisplayName treats 0 as the case where the label must come from the
	 * IDType enum.
	 */
	@Expose
	@SerializedName("id")
	@PrimaryKey
	private int id;
	/**
	 * Columns for the embedded type are prefixed "type_". This field is parcelled after the id.
	 */
	@Expose
	@SerializedName("identity_type")
	@Embedded(prefix = "type_")
	private IdentityType identityType;
	@Expose
	@SerializedName("front_image")
	@ColumnInfo(name = "front_image")
	private String frontImage;
	@Expose
	@SerializedName("back_image")
	@ColumnInfo(name = "back_image")
	private String backImage;
	@Expose
	@SerializedName("status")
	@ColumnInfo(name = "status")
	private String status;

	public static final Parcelable.Creator<Identity> CREATOR = new Parcelable.Creator<Identity>()
	{
		@Override
		public Identity createFromParcel(Parcel in) {
			return new Identity(in);
		}

		@Override
		public Identity[] newArray(int size) {
			return new Identity[size];
		}
	};

	public Identity() {
	}

	/**
	 * Reads id, type and then the three strings, matching writeToParcel; the embedded type is
	 * itself a Parcelable and is nested whole.
	 */
	protected Identity(Parcel in) {
		id = in.readInt();
		identityType = in.readParcelable(IdentityType.class.getClassLoader());
		frontImage = in.readString();
		backImage = in.readString();
		status = in.readString();
	}

	public String getIDDisplayName() {
		// Both branches dereference identityType, so it must be set before this is called.
		if (id == 0) {
			return getIDDisplayName(getIDType());
		} else {
			return identityType.getName();
		}
	}

	/**
	 * Maps each IDType constant to an English label. A constant without a case here falls through
	 * to the empty string, and a null type throws NullPointerException.
	 */
	public static String getIDDisplayName(IDType type) {
		switch (type) {
			case PassPort:
				return "Passport";
			case National_ID:
				return "National ID";
			case Driver_License:
				return "Driving License";
			case Car_License:
				return "Car License";
			case Student_ID:
				return "Student ID";
			case Club_ID:
				return "Club ID";
			case Fan_ID:
				return "Fan ID";
			case GENERIC:
				return "Generic";
		}
		return "";
	}

	public String getBackImage() {
		return backImage;
	}

	public String getFrontImage() {
		return frontImage;
	}

	public IDType getIDType() {
		// Uses the type id as an index into IDType.values(), so id 2 gives the third declared
		// constant. Ids outside 0 to values().length - 1 throw ArrayIndexOutOfBoundsException, and
		// reordering IDType changes every mapping.
		return IDType.values()[(int) identityType.getId()];
	}

	public int getId() {
		return id;
	}

	public IdentityType getIdentityType() {
		return identityType;
	}

	public String getStatus() {
		return status;
	}

	@StringRes
	public int getStatusResolved() {
		// Only "matched" and "pending" have their own strings; "not matched", null and any unknown
		// status all resolve to R.string.mismatched.
		if (STATUS_MATCHED.equals(status)) {
			return R.string.matched;
		} else if (STATUS_PENDING.equals(status)) {
			return R.string.pending;
		} else {
			return R.string.mismatched;
		}
	}

	/**
	 * Returns the same field as getIdentityType().
	 */
	public IdentityType getType() {
		return identityType;
	}

	public void setBackImage(String backImage) {
		this.backImage = backImage;
	}

	public void setFrontImage(String frontImage) {
		this.frontImage = frontImage;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIdentityType(IdentityType identityType) {
		this.identityType = identityType;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeParcelable(identityType, flags);
		dest.writeString(frontImage);
		dest.writeString(backImage);
		dest.writeString(status);
	}
}
