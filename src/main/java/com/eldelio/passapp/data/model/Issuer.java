/*
 * Represents a pass issuer as a Parcelable with public fields and matching accessors: contact
 * details, social handles, category, statistics, a store item count, an icon code and its access
 * points. writeToParcel and the Parcel constructor move all sixteen fields in one fixed order.
 * PassStats is nested as a Parcelable, and the access points travel as a typed list rebuilt with
 * AccessPoint.CREATOR. Two getters add fallbacks: GetIconResource maps the icon code to a drawable
 * with a default for anything else, and getName gives "an admin" when no name is set.
 */
package com.eldelio.passapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.eldelio.passapp.R;

import java.util.List;

public class Issuer implements Parcelable {
	public static final Parcelable.Creator<Issuer> CREATOR = new Parcelable.Creator<Issuer>() {
		@Override
		public Issuer createFromParcel(Parcel in) {
			return new Issuer(in);
		}

		@Override
		public Issuer[] newArray(int size) {
			return new Issuer[size];
		}
	};
	/**
	 * The fields are public, so callers can bypass the setters; no value is checked on either
	 * path.
	 */
	public long id;
	public String name;
	public String email;
	public String logo;
	public String address;
	public String country;
	public String website;
	public String twitter;
	public String facebook;
	public String brief;
	public String businessCategory;
	public PassStats stats;
	public int numberOfStoreItems;
	public String phone_number;
	public String icon;
	public List<AccessPoint> accessPoints;

	public Issuer() {
	}

	/**
	 * Reads in the exact order writeToParcel writes; stats needs the PassStats class loader and
	 * the access points need AccessPoint.CREATOR to rebuild the nested objects.
	 */
	protected Issuer(Parcel in) {
		id = in.readLong();
		name = in.readString();
		email = in.readString();
		logo = in.readString();
		address = in.readString();
		country = in.readString();
		website = in.readString();
		twitter = in.readString();
		facebook = in.readString();
		brief = in.readString();
		businessCategory = in.readString();
		stats = in.readParcelable(PassStats.class.getClassLoader());
		numberOfStoreItems = in.readInt();
		phone_number = in.readString();
		icon = in.readString();
		// Builds a new list of AccessPoint through its CREATOR, pairing with writeTypedList in
		// writeToParcel.
		accessPoints = in.createTypedArrayList(AccessPoint.CREATOR);
	}

	/**
	 * Returns the office or home drawable only for those exact lowercase codes; null, "Office" or
	 * any other value gets R.drawable.ic_default_no_img.
	 */
	public int GetIconResource() {
		if (icon != null) {
			switch (icon) {
				case "office":
					return R.drawable.ic_business_project_icon;
				case "home":
					return R.drawable.ic_home_project_icon;
			}
		}
		return R.drawable.ic_default_no_img;
	}

	public List<AccessPoint> getAccessPoints() {
		return accessPoints;
	}

	public String getAddress() {
		return address;
	}

	public String getBrief() {
		return brief;
	}

	public String getBusinessCategory() {
		return businessCategory;
	}

	public String getCountry() {
		return country;
	}

	public String getEmail() {
		return email;
	}

	public String getFacebook() {
		return facebook;
	}

	public String getIcon() {
		return icon;
	}

	public long getId() {
		return id;
	}

	public String getLogo() {
		return logo;
	}

	public String getName() {
		// TextUtils.isEmpty treats null and "" alike, so in either case callers get the
		// placeholder "an admin" instead of a blank name.
		if (TextUtils.isEmpty(name)) {
			return "an admin";
		}
		return name;
	}

	public int getNumberOfStoreItems() {
		return numberOfStoreItems;
	}

	public String getPhone_number() {
		return phone_number;
	}

	public PassStats getStats() {
		return stats;
	}

	public String getTwitter() {
		return twitter;
	}

	public String getWebsite() {
		return website;
	}

	public void setAccessPoints(List<AccessPoint> accessPoints) {
		this.accessPoints = accessPoints;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setBrief(String brief) {
		this.brief = brief;
	}

	public void setBusinessCategory(String businessCategory) {
		this.businessCategory = businessCategory;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setFacebook(String facebook) {
		this.facebook = facebook;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNumberOfStoreItems(int numberOfStoreItems) {
		this.numberOfStoreItems = numberOfStoreItems;
	}

	public void setPhone_number(String phone_number) {
		this.phone_number = phone_number;
	}

	public void setStats(PassStats stats) {
		this.stats = stats;
	}

	public void setTwitter(String twitter) {
		this.twitter = twitter;
	}

	public void setWebsite(String website) {
		this.website = website;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Order must stay identical to the Parcel constructor; the long id first, then strings,
		// stats, the int count, two more strings and the typed list.
		dest.writeLong(id);
		dest.writeString(name);
		dest.writeString(email);
		dest.writeString(logo);
		dest.writeString(address);
		dest.writeString(country);
		dest.writeString(website);
		dest.writeString(twitter);
		dest.writeString(facebook);
		dest.writeString(brief);
		dest.writeString(businessCategory);
		dest.writeParcelable(stats, flags);
		dest.writeInt(numberOfStoreItems);
		dest.writeString(phone_number);
		dest.writeString(icon);
		dest.writeTypedList(accessPoints);
	}
}
