/*
 * Describes the colours, images and logo for the front and back faces of a pass. Each is a string
 * that Gson reads from JSON, that a ColumnInfo annotation gives a column name matching its JSON
 * key, and that is carried in an Android Parcel. The getters and setters pass values through
 * unchanged, with no parsing of colours or image references. writeToParcel and the Parcel
 * constructor share one fixed order: the long id first, then the front fields, then the back
 * fields.
 */
package com.eldelio.passapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Supports both Java serialization and Android parcelling; the two paths are independent, so a new
 * field must be handled for the Parcel explicitly.
 */
public class CustomDesign implements Serializable, Parcelable {
	@Expose
	@SerializedName("id")
	@ColumnInfo(name = "id")
	private long id;
	@Expose
	@SerializedName("front_background_color")
	@ColumnInfo(name = "front_background_color")
	private String frontBackgroundColor;
	@Expose
	@SerializedName("front_text_color")
	@ColumnInfo(name = "front_text_color")
	private String frontTextColor;
	@Expose
	@SerializedName("front_image")
	@ColumnInfo(name = "front_image")
	private String frontImage;
	@Expose
	@SerializedName("front_elements_color")
	@ColumnInfo(name = "front_elements_color")
	private String frontElementsColor;
	@Expose
	@SerializedName("back_background_color")
	@ColumnInfo(name = "back_background_color")
	private String backBackgroundColor;
	@Expose
	@SerializedName("back_text_color")
	@ColumnInfo(name = "back_text_color")
	private String backTextColor;
	@Expose
	@SerializedName("back_image")
	@ColumnInfo(name = "back_image")
	private String backImage;
	@Expose
	@SerializedName("back_logo")
	@ColumnInfo(name = "back_logo")
	private String backLogo;
	
	/**
	 * Creator the platform uses to rebuild instances from a Parcel through the protected
	 * constructor.
	 */
	public static final Parcelable.Creator<CustomDesign> CREATOR = new Parcelable.Creator<CustomDesign>()
	{
		@Override
		public CustomDesign createFromParcel(Parcel in) {
			return new CustomDesign(in);
		}
		
		@Override
		public CustomDesign[] newArray(int size) {
			return new CustomDesign[size];
		}
	};
	
	/**
	 * Leaves every string null and the id 0 until setters or a deserializer fill them.
	 */
	public CustomDesign() {
	}
	
	public String getBackBackgroundColor() {
		return backBackgroundColor;
	}
	
	public String getBackImage() {
		return backImage;
	}
	
	public String getBackLogo() {
		return backLogo;
	}
	
	public String getBackTextColor() {
		return backTextColor;
	}
	
	public String getFrontBackgroundColor() {
		return frontBackgroundColor;
	}
	
	public String getFrontElementsColor() {
		return frontElementsColor;
	}
	
	public String getFrontImage() {
		return frontImage;
	}
	
	public String getFrontTextColor() {
		return frontTextColor;
	}
	
	public long getId() {
		return id;
	}
	
	public void setBackBackgroundColor(String backBackgroundColor) {
		this.backBackgroundColor = backBackgroundColor;
	}
	
	public void setBackImage(String backImage) {
		this.backImage = backImage;
	}
	
	public void setBackLogo(String backLogo) {
		this.backLogo = backLogo;
	}
	
	public void setBackTextColor(String backTextColor) {
		this.backTextColor = backTextColor;
	}
	
	public void setFrontBackgroundColor(String frontBackgroundColor) {
		this.frontBackgroundColor = frontBackgroundColor;
	}
	
	public void setFrontElementsColor(String frontElementsColor) {
		this.frontElementsColor = frontElementsColor;
	}
	
	public void setFrontImage(String frontImage) {
		this.frontImage = frontImage;
	}
	
	public void setFrontTextColor(String frontTextColor) {
		this.frontTextColor = frontTextColor;
	}
	
	public void setId(long id) {
		this.id = id;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order here (id; front background, text, image, elements; back background, text,
		// image, logo) is the contract the Parcel constructor reads back.
		dest.writeLong(id);
		dest.writeString(frontBackgroundColor);
		dest.writeString(frontTextColor);
		dest.writeString(frontImage);
		dest.writeString(frontElementsColor);
		dest.writeString(backBackgroundColor);
		dest.writeString(backTextColor);
		dest.writeString(backImage);
		dest.writeString(backLogo);
	}
	
	/**
	 * Reads by position, so a field added to writeToParcel must be read here at the same place.
	 */
	protected CustomDesign(Parcel in) {
		id = in.readLong();
		frontBackgroundColor = in.readString();
		frontTextColor = in.readString();
		frontImage = in.readString();
		frontElementsColor = in.readString();
		backBackgroundColor = in.readString();
		backTextColor = in.readString();
		backImage = in.readString();
		backLogo = in.readString();
	}
}
