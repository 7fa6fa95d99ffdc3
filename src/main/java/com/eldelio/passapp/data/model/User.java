/*
 * A user that is stored as a Room entity in the "users" table, parsed from JSON by Gson and passed
 * between Android components as a Parcelable. In a Parcel, the nullable balance is preceded by a
 * presence byte, and the phone number travels as international-format text that is parsed back on
 * reading. writeToParcel and the Parcel constructor must stay in step field by field.
 */
package com.eldelio.passapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

@Entity(tableName = "users")
public class User implements Parcelable {

  @Expose
  @SerializedName("id")
  @PrimaryKey
  private long id;

  @Expose
  @SerializedName("name")
  @ColumnInfo(name = "name")
  private String name;

  /**
   * Gson accepts either "avatar" or "logo" for this field; when both appear, the one later in the
   * JSON wins.
   */
  @Expose
  @SerializedName(value = "avatar", alternate = "logo")
  @ColumnInfo(name = "avatar")
  private String avatar;

  @Expose
  @SerializedName("status")
  @ColumnInfo(name = "status")
  private String status;

  @Expose
  @SerializedName("credit")
  @ColumnInfo(name = "credit")
  private int credit;

  /**
   * A boxed Double so the balance can be absent; the parcel code writes a presence byte to carry
   * that null.
   */
  @Expose
  @SerializedName("balance")
  @ColumnInfo(name = "balance")
  private Double balance;

  @Expose
  @SerializedName("currency")
  @ColumnInfo(name = "currency")
  private String currency;

  /**
   * The JSON key "hashId" is stored in the column "hash_id".
   */
  @Expose
  @SerializedName("hashId")
  @ColumnInfo(name = "hash_id")
  private String hashId;

  @Expose
  @SerializedName("id_verified")
  @ColumnInfo(name = "id_verified")
  private boolean idVerified;

  @Expose
  @SerializedName("phone")
  @ColumnInfo(name = "phone")
  private Phonenumber.PhoneNumber phone;

  /**
   * Fields start at their defaults: id and credit 0, idVerified false, and all object fields null.
   */
  public User() {
  }

  public String getAvatar() {
    return avatar;
  }

  public Double getBalance() {
    return balance;
  }

  public int getCredit() {
    return credit;
  }

  public String getCurrency() {
    return currency;
  }

  public String getHashId() {
    return hashId;
  }

  public long getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public Phonenumber.PhoneNumber getPhone() {
    return phone;
  }

  public String getStatus() {
    return status;
  }

  public boolean isIdVerified() {
    return idVerified;
  }

  public void setAvatar(String avatar) {
    this.avatar = avatar;
  }

  public void setBalance(Double balance) {
    this.balance = balance;
  }

  public void setCredit(int credit) {
    this.credit = credit;
  }

  public void setCurrency(String currency) {
    this.currency = currency;
  }

  public void setHashId(String hashId) {
    this.hashId = hashId;
  }

  public void setId(long id) {
    this.id = id;
  }

  public void setIdVerified(boolean idVerified) {
    this.idVerified = idVerified;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setPhone(Phonenumber.PhoneNumber phone) {
    this.phone = phone;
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
    dest.writeLong(id);
    dest.writeString(name);
    dest.writeString(avatar);
    dest.writeString(status);
    dest.writeInt(credit);
    // presence flag so the reader knows whether a balance follows
    dest.writeByte((byte) (balance != null ? 1 : 0));
    if (balance != null)
      dest.writeDouble(balance);
    dest.writeString(currency);
    dest.writeString(hashId);
    // Written as 1 for true and 0 for false; the reader treats any nonzero byte as true.
    dest.writeByte((byte) (idVerified ? 1 : 0));
    // The phone number is written as text in INTERNATIONAL format, which begins with a plus sign
    // and the country code. A null phone is written as a null string.
    dest.writeString(phone != null
        ? PhoneNumberUtil.getInstance().format(phone, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
        : null);
  }

  protected User(Parcel in) {
    id = in.readLong();
    name = in.readString();
    avatar = in.readString();
    status = in.readString();
    credit = in.readInt();
    // The balance is read only when the presence byte is nonzero; otherwise it stays null, just as
    // it was on the writing side.
    if (in.readByte() != 0)
      balance = in.readDouble();
    currency = in.readString();
    hashId = in.readString();
    idVerified = in.readByte() != 0;

    // A null string means no phone was written, so phone stays null.
    String phoneText = in.readString();
    if (phoneText != null) {
      try {
        // The "US" region applies only to text without a leading plus sign; the international text
        // written above carries its own country code, so that code is kept. If parsing fails, the
        // stack trace is printed and phone stays null.
        phone = PhoneNumberUtil.getInstance().parse(phoneText, "US");
      } catch (NumberParseException e) {
        e.printStackTrace();
      }
    }

  }

  /**
   * Android rebuilds users from a Parcel through this CREATOR, which delegates to the protected
   * constructor.
   */
  public static final Creator<User> CREATOR = new Creator<User>() {
    @Override
    public User createFromParcel(Parcel in) {
      return new User(in);
    }

    @Override
    public User[] newArray(int size) {
      return new User[size];
    }
  };
}
