/*
 * Carries one payment card both as a Gson JSON object and as an Android Parcelable. Each field is
 * mapped to a JSON key through SerializedName and marked with Expose. writeToParcel and the
 * protected Parcel constructor use the same fixed order: id first, then the six strings from
 * cardNumber to cvn.
 */
package com.eldelio.passapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentCard implements Parcelable {

    /**
     * Two-letter card type codes, the kind of value cardType holds.
     */
    public static final String CARD_TYPE_VISA_CARD = "VC";
    public static final String CARD_TYPE_MASTER_CARD = "MC";


    /**
     * On reading, Gson accepts the id under either "card_id" or "id"; on writing it always uses
     * "card_id".
     */
    @SerializedName(value = "card_id", alternate = {"id"})
    @Expose
    private long id;

    @SerializedName("card_number")
    @Expose
    private String cardNumber;

    @SerializedName("holder_name")
    @Expose
    private String holderName;

    /**
     * Stored separately from cardNumber; nothing in this class derives one from the other.
     */
    @SerializedName("masked_card_number")
    @Expose
    private String maskedCardNumber;

    @SerializedName("expiry_date")
    @Expose
    private String expiryDate;

    @SerializedName("card_type")
    @Expose
    private String cardType;

    @SerializedName("cvn")
    @Expose
    private String cvn;


    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCvn() {
        return cvn;
    }

    public void setCvn(String cvn) {
        this.cvn = cvn;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getHolderName() {
        return holderName;
    }

    public void setHolderName(String holderName) {
        this.holderName = holderName;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMaskedCardNumber() {
        return maskedCardNumber;
    }

    public void setMaskedCardNumber(String maskedCardNumber) {
        this.maskedCardNumber = maskedCardNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Changing this order requires the same change in the Parcel constructor, or every later
        // string lands in the wrong field.
        dest.writeLong(this.id);
        dest.writeString(this.cardNumber);
        dest.writeString(this.holderName);
        dest.writeString(this.maskedCardNumber);
        dest.writeString(this.expiryDate);
        dest.writeString(this.cardType);
        dest.writeString(this.cvn);
    }

    public PaymentCard() {
    }

    /**
     * Reads back in exactly the written order. A null string written by writeString is read back
     * as null.
     */
    protected PaymentCard(Parcel in) {
        this.id = in.readLong();
        this.cardNumber = in.readString();
        this.holderName = in.readString();
        this.maskedCardNumber = in.readString();
        this.expiryDate = in.readString();
        this.cardType = in.readString();
        this.cvn = in.readString();
    }

    /**
     * Android finds this static CREATOR by name to rebuild cards and card arrays from a Parcel.
     */
    public static final Creator<PaymentCard> CREATOR = new Creator<PaymentCard>() {
        @Override
        public PaymentCard createFromParcel(Parcel source) {
            return new PaymentCard(source);
        }

        @Override
        public PaymentCard[] newArray(int size) {
            return new PaymentCard[size];
        }
    };
}
