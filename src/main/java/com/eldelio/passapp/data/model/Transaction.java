/*
 * Gson-mapped record of one money transfer: an amount and currency, the sending and receiving
 * users with their types, and a creation time. Each field maps to a snake_case or short JSON key.
 * It holds data only, with no logic beyond getters and setters.
 */
package com.eldelio.passapp.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Transaction {

    /**
     * The amount is a whole-number long here, unlike the Double amount in TransactionTo.
     */
    @Expose
    @SerializedName("amount")
    private long amount;

    /**
     * Gson turns created_at into a Date; which text form it accepts depends on the date format of
     * the Gson instance doing the parsing.
     */
    @Expose
    @SerializedName("created_at")
    private Date createdAt;

    @Expose
    @SerializedName("currency")
    private String currency;

    @Expose
    @SerializedName("id")
    private long id;

    @Expose
    @SerializedName("recipient_type")
    private String recipientType;

    @Expose
    @SerializedName("sender_type")
    private String senderType;

    /**
     * The JSON keys "from" and "to" hold nested user objects, which are parsed with User's own
     * field mapping, including its "avatar"/"logo" alternative.
     */
    @Expose
    @SerializedName("from")
    private User userFrom;

    @Expose
    @SerializedName("to")
    private User userTo;

    public long getAmount() {
        return amount;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public String getCurrency() {
        return currency;
    }

    public long getId() {
        return id;
    }

    public String getRecipientType() {
        return recipientType;
    }

    public String getSenderType() {
        return senderType;
    }

    public User getUserFrom() {
        return userFrom;
    }

    public User getUserTo() {
        return userTo;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setRecipientType(String recipientType) {
        this.recipientType = recipientType;
    }

    public void setSenderType(String senderType) {
        this.senderType = senderType;
    }

    public void setUserFrom(User userFrom) {
        this.userFrom = userFrom;
    }

    public void setUserTo(User userTo) {
        this.userTo = userTo;
    }

}
