/*
 * Holds one boarding pass (origin, destination, price, payment status, vehicle code, direction,
 * trip number and a seating map), which Gson fills from JSON keys and Android carries as a Parcel.
 * writeToParcel and the Parcel constructor list the same fields in the same order, because a
 * Parcel is read back by position. Two lookups turn stored codes into UI values: the vehicle code
 * becomes a drawable id or a Drawable, and the direction code becomes a localised string. The
 * passable type is always reported as "Boarding", whatever the serialized field holds.
 */
package com.eldelio.passapp.data.model;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringDef;
import androidx.core.content.ContextCompat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.eldelio.passapp.R;
import com.eldelio.passapp.data.model.base.PassableAttributes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

public class BoardingPassable extends PassableAttributes
{
	/**
	 * Vehicle codes matched by both getVehicleTypeResource overloads; any other code gives 0 or
	 * null there.
	 */
	public static final String BOARDING_VEHICLE_TYPE_FERRY = "ferry";
	public static final String BOARDING_VEHICLE_TYPE_FLIGHT = "flight";
	public static final String BOARDING_VEHICLE_TYPE_TRAIN = "train";
	public static final String BOARDING_VEHICLE_TYPE_TAXI = "taxi";
	public static final String BOARDING_VEHICLE_TYPE_BUS = "bus";
	/**
	 * Direction codes read by getDirectionResource.
	 */
	public static final String BOARDING_DIRECTION_ONE_WAY = "one_way";
	public static final String BOARDING_DIRECTION_ROUND_TRIP = "round_trip";
	/**
	 * The initializer sets "Boarding" on every construction path, unparcelling included, even
	 * though this field is never written to the Parcel.
	 */
	@Expose
	@SerializedName("passable_type")
	private String passableType = "Boarding";
	@Expose
	@SerializedName("origin_abbr")
	private String originAbbreviation;
	@Expose
	@SerializedName("origin_name")
	private String originName;
	
	/**
	 * Rebuilds instances through the protected Parcel constructor; the platform finds it by this
	 * exact static name.
	 */
	public static final Parcelable.Creator<BoardingPassable> CREATOR = new Parcelable.Creator<BoardingPassable>()
	{
		@Override
		public BoardingPassable createFromParcel(Parcel in) {
			return new BoardingPassable(in);
		}
		
		@Override
		public BoardingPassable[] newArray(int size) {
			return new BoardingPassable[size];
		}
	};
	@Expose
	@SerializedName("destination_abbr")
	private String destinationAbbreviation;
	@Expose
	@SerializedName("destination_name")
	private String destinationName;
	@Expose
	@SerializedName("price")
	private String price;
	@Expose
	@SerializedName("payment_status")
	private String paymentStatus;
	/**
	 * Stored under the JSON key "icon" but compared against the BOARDING_VEHICLE_TYPE_ codes by
	 * both icon lookups.
	 */
	@Expose
	@SerializedName("icon")
	private String boardingVehicleType;
	@Expose
	@SerializedName("direction")
	private String direction;
	@Expose
	@SerializedName("trip_number")
	private String tripNumber;
	@Expose
	@SerializedName("seating_info")
	private Map<String, String> seatingInfo;

	/**
	 * Reads fields in the order writeToParcel writes them; moving or adding a field in only one of
	 * the two shifts every later value.
	 */
	protected BoardingPassable(Parcel in) {
		originAbbreviation = in.readString();
		originName = in.readString();
		destinationAbbreviation = in.readString();
		destinationName = in.readString();
		price = in.readString();
		paymentStatus = in.readString();
		boardingVehicleType = in.readString();
		direction = in.readString();
		tripNumber = in.readString();
		// A fresh HashMap is filled and assigned, so seatingInfo is never null after unparcelling.
		Map<String, String> map = new HashMap<>();
		in.readMap(map, String.class.getClassLoader());
		seatingInfo = map;
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(originAbbreviation);
		dest.writeString(originName);
		dest.writeString(destinationAbbreviation);
		dest.writeString(destinationName);
		dest.writeString(price);
		dest.writeString(paymentStatus);
		dest.writeString(boardingVehicleType);
		dest.writeString(direction);
		dest.writeString(tripNumber);
		dest.writeMap(seatingInfo);
	}
	
	/**
	 * Returns the constant rather than the passableType field, so a different JSON value does not
	 * change what callers see.
	 */
	@Override
	public String getPassableType() {
		return "Boarding";
	}
	
	/**
	 * Maps the vehicle code to a drawable id, for example "ferry" gives R.drawable.ic_ferry, and
	 * an unknown code gives 0, which names no resource. A null code throws NullPointerException,
	 * because a switch on a String calls its hashCode.
	 */
	@DrawableRes
	public int getVehicleTypeResource() {
		switch (boardingVehicleType) {
			case BoardingPassable.BOARDING_VEHICLE_TYPE_BUS:
				return R.drawable.ic_bus;
			case BoardingPassable.BOARDING_VEHICLE_TYPE_FERRY:
				return R.drawable.ic_ferry;
			case BoardingPassable.BOARDING_VEHICLE_TYPE_FLIGHT:
				return R.drawable.ic_flight;
			case BoardingPassable.BOARDING_VEHICLE_TYPE_TAXI:
				return R.drawable.ic_taxi;
			case BoardingPassable.BOARDING_VEHICLE_TYPE_TRAIN:
				return R.drawable.ic_directions_transit_36dp;
			default: return 0;
		}
	}
	
	public String getBoardingVehicleType() {
		return boardingVehicleType;
	}
	
	public String getDestinationAbbreviation() {
		return destinationAbbreviation;
	}
	
	public String getDestinationName() {
		return destinationName;
	}
	
	public String getDirection() {
		return direction;
	}
	
	/**
	 * Resolves "one_way" or "round_trip" to a localised string through the Context; other codes
	 * give null, and a null direction throws from the switch.
	 */
	public CharSequence getDirectionResource(Context context) {
		switch (direction) {
			case BOARDING_DIRECTION_ONE_WAY:
				return context.getString(R.string.one_way_trip);
			case BOARDING_DIRECTION_ROUND_TRIP:
				return context.getString(R.string.round_trip);
			default:
				return null;
		}
	}
	
	public String getOriginAbbreviation() {
		return originAbbreviation;
	}
	
	public String getOriginName() {
		return originName;
	}
	
	public String getPaymentStatus() {
		return paymentStatus;
	}
	
	public String getPrice() {
		return price;
	}
	
	public Map<String, String> getSeatingInfo() {
		return seatingInfo;
	}
	
	public String getTripNumber() {
		return tripNumber;
	}
	
	public void setBoardingVehicleType(String boardingVehicleType) {
		this.boardingVehicleType = boardingVehicleType;
	}
	
	public void setDestinationAbbreviation(String destinationAbbreviation) {
		this.destinationAbbreviation = destinationAbbreviation;
	}
	
	public void setDestinationName(String destinationName) {
		this.destinationName = destinationName;
	}
	
	public void setDirection(String direction) {
		this.direction = direction;
	}
	
	public void setOriginAbbreviation(String originAbbreviation) {
		this.originAbbreviation = originAbbreviation;
	}
	
	public void setOriginName(String originName) {
		this.originName = originName;
	}
	
	public void setPaymentStatus(String paymentStatus) {
		this.paymentStatus = paymentStatus;
	}
	
	public void setPrice(String price) {
		this.price = price;
	}
	
	public void setSeatingInfo(Map<String, String> seatingInfo) {
		this.seatingInfo = seatingInfo;
	}
	
	public void setTripNumber(String tripNumber) {
		this.tripNumber = tripNumber;
	}
	
	/**
	 * Uses the same code-to-icon table as getVehicleTypeResource() but loads the Drawable through
	 * ContextCompat, giving null for unknown codes; when a vehicle type is added, both switches
	 * need the new case.
	 */
	public Drawable getVehicleTypeResource(Context context) {
		switch (boardingVehicleType) {
			case BoardingPassable.BOARDING_VEHICLE_TYPE_BUS:
				return ContextCompat.getDrawable(context, R.drawable.ic_bus);
			case BoardingPassable.BOARDING_VEHICLE_TYPE_FERRY:
				return ContextCompat.getDrawable(context, R.drawable.ic_ferry);
			case BoardingPassable.BOARDING_VEHICLE_TYPE_FLIGHT:
				return ContextCompat.getDrawable(context, R.drawable.ic_flight);
			case BoardingPassable.BOARDING_VEHICLE_TYPE_TAXI:
				return ContextCompat.getDrawable(context, R.drawable.ic_taxi);
			case BoardingPassable.BOARDING_VEHICLE_TYPE_TRAIN:
				return ContextCompat.getDrawable(context, R.drawable.ic_directions_transit_36dp);
			default:
				return null;
		}
	}
	/**
	 * Source-retained lint annotation listing the allowed vehicle codes; it does nothing at
	 * runtime.
	 */
	@StringDef({BOARDING_VEHICLE_TYPE_BUS, BOARDING_VEHICLE_TYPE_FERRY, BOARDING_VEHICLE_TYPE_TAXI,
		BOARDING_VEHICLE_TYPE_FLIGHT, BOARDING_VEHICLE_TYPE_TRAIN})
	@Retention(RetentionPolicy.SOURCE)
	@interface BoardingVehicleType {
		
	}
	
	@StringDef({BOARDING_DIRECTION_ONE_WAY,
		BOARDING_DIRECTION_ROUND_TRIP})
	@Retention(RetentionPolicy.SOURCE)
	@interface BoardingDirection {
		
	}
}
