/*
 * Describes a ticket-type passable, read from JSON by Gson and moved between Android components as
 * a Parcelable. A Parcel is filled by writeToParcel and read back by the protected constructor, so
 * both must handle the same fields in the same order. The passable type is fixed to "Ticket" both
 * in the field's initial value and in its getter.
 */
package com.eldelio.passapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.eldelio.passapp.data.model.base.PassableAttributes;

import java.util.HashMap;
import java.util.Map;

public class TicketPassable extends PassableAttributes {



    /**
     * Android rebuilds instances from a Parcel through this CREATOR, which hands each Parcel to
     * the protected constructor.
     */
    public static final Parcelable.Creator<TicketPassable> CREATOR = new Parcelable.Creator<TicketPassable>() {
        @Override
        public TicketPassable createFromParcel(Parcel in) {
            return new TicketPassable(in);
        }

        @Override
        public TicketPassable[] newArray(int size) {
            return new TicketPassable[size];
        }
    };

    /**
     * The JSON key is "passable_type". This field is not written to the parcel, so an unparcelled
     * instance keeps the initial value "Ticket".
     */
    @Expose
    @SerializedName("passable_type")
    private String passableType = "Ticket";

    @Expose
    private String title;

    /**
     * The price is kept as text, in whatever form the JSON gives it, and is not parsed into a
     * number here.
     */
    @Expose
    private String price;


    @Expose
    private String currency;

    @Expose
    private String paymentStatus;


    @Expose
    private String icon;

    @Expose
    private String eventName;

    @Expose
    private Map<String,String> seatingInfo;

    /**
     * Reads the six strings in exactly the order writeToParcel writes them; reordering either side
     * would shift values into the wrong fields. The seating map is created empty first because
     * readMap fills an existing map, and String's class loader is given for its entries.
     */
    protected TicketPassable(Parcel in) {
        title = in.readString();
        price = in.readString();
        currency = in.readString();
        paymentStatus = in.readString();
        icon = in.readString();
        eventName = in.readString();
        seatingInfo = new HashMap<>();
        in.readMap(seatingInfo,String.class.getClassLoader());

    }

    public String getCurrency() {
        return currency;
    }

    public String getEventName() {
        return eventName;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * Returns the constant rather than the field, so the result stays "Ticket" even if Gson has
     * set passableType to some other value.
     */
    @Override
    public String getPassableType() {
        return "Ticket";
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

    public String getTitle() {
        return title;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setIcon(String icon) {
        this.icon = icon;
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

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes title, price, currency, payment status, icon and event name, then the seating map,
     * matching the read order of the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(price);
        dest.writeString(currency);
        dest.writeString(paymentStatus);
        dest.writeString(icon);
        dest.writeString(eventName);
        dest.writeMap(seatingInfo);
    }
}
