/*
 * Carries the fields of a pass as Gson maps them to and from JSON keys, with plain getters and
 * setters and no other logic. Most values are kept as strings exactly as received, including
 * counts such as cloneCount and invitationCount and the startsAt and endsAt times, so any parsing
 * happens in the caller. The only computed accessor is isAccepted. Three fields start with
 * defaults that hold when the JSON leaves out their keys.
 */
package com.eldelio.passapp.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * There is no explicit constructor, so Gson builds the object through the implicit no-argument
 * constructor, which runs the field initializers below before any JSON value is set.
 */
public class PassCreation {

    @SerializedName("clone_type")
    @Expose
    private String cloneType;

    /**
     * Primitive, so an absent "expired" key reads as false, whereas accepted below is a Boolean
     * that can stay null.
     */
    @SerializedName("expired")
    @Expose
    private boolean expired;

    @SerializedName("accepted")
    @Expose
    private Boolean accepted;

    @SerializedName("serial_type")
    @Expose
    private String serialType;

    /**
     * Stored and returned as the same list reference with no copy, so a caller that changes the
     * returned list changes this object.
     */
    @SerializedName("access_point_ids")
    @Expose
    private List<String> accessPointIds;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("owner_phone")
    @Expose
    private String ownerPhone;

    /**
     * Kept as text; no numeric check is made on it in this class.
     */
    @SerializedName("clone_count")
    @Expose
    private String cloneCount;

    @SerializedName("description")
    @Expose
    private String description;

    /**
     * Nested object mapped from the "passable_attributes" JSON object; it stays null when the key
     * is missing.
     */
    @SerializedName("passable_attributes")
    @Expose
    private MembershipPassable passableAttributes;

    @SerializedName("invitation_type")
    @Expose
    private String invitationType;

    @SerializedName("starts_at")
    @Expose
    private String startsAt;

    @SerializedName("image_url")
    @Expose
    private String imageUrl;

    @SerializedName("user_phone")
    @Expose
    private String userPhone;

    /**
     * checkinMaximum and checkinCount are primitive ints, so an absent key leaves 0, and the two
     * are not compared anywhere in this class.
     */
    @SerializedName("checkin_maximum")
    @Expose
    private int checkinMaximum;

    @SerializedName("checkin_count")
    @Expose
    private int checkinCount;
    @SerializedName("passable_type")
    @Expose
    private String passableType;

    /**
     * The explicit null matches the default and no empty list is created, so callers must handle
     * null when the key is absent.
     */
    @SerializedName("details")
    @Expose
    private List<Details> details = null;

    @SerializedName("place_address")
    @Expose
    private String placeAddress;

    @SerializedName("expiration_type")
    @Expose
    private String expirationType;

    /**
     * Coordinates are Double rather than double, so an absent key stays null instead of reading as
     * 0.0, which would be a real position.
     */
    @SerializedName("place_latitude")
    @Expose
    private Double placeLatitude;

    @SerializedName("place_name")
    @Expose
    private String placeName;

    /**
     * transferable, remoteAccess and unlockMode start as true, true and "auto". Because these
     * initializers run before Gson sets values, a payload without these keys keeps the defaults,
     * while one that includes them overwrites them.
     */
    @SerializedName("transferable")
    @Expose
    private boolean transferable = true;

    @SerializedName("remote_access")
    @Expose
    private boolean remoteAccess = true;

    @SerializedName("unlock_mode")
    @Expose
    private String unlockMode = "auto";

    @SerializedName("place_longitude")
    @Expose
    private Double placeLongitude;

    @SerializedName("place_email")
    @Expose
    private String placeEmail;

    @SerializedName("place_website")
    @Expose
    private String placeWebsite;

    @SerializedName("place_phone")
    @Expose
    private String placePhone;

    @SerializedName("invitation_count")
    @Expose
    private String invitationCount;

    @SerializedName("ends_at")
    @Expose
    private String endsAt;

    public boolean isAccepted() {
        // Treats a missing value as not accepted: null gives false and Boolean.TRUE gives true.
        // The null check comes first, so unboxing never meets null.
        return accepted != null && accepted;
    }

    public boolean isExpired() {
        return expired;
    }

    public boolean isTransferable() {
        return transferable;
    }

    public Boolean getRemoteAccess() {
        // Returns the primitive field boxed, so the result is never null.
        return remoteAccess;
    }

    public String getUnlockMode() {
        return unlockMode;
    }

    public List<String> getAccessPointIds() {
        return accessPointIds;
    }

    public int getCheckinCount() {
        return checkinCount;
    }

    public int getCheckinMaximum() {
        return checkinMaximum;
    }

    public String getCloneCount() {
        return cloneCount;
    }

    public String getCloneType() {
        return cloneType;
    }

    public String getDescription() {
        return description;
    }

    public List<Details> getDetails() {
        return details;
    }

    public String getEndsAt() {
        return endsAt;
    }

    public String getExpirationType() {
        return expirationType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getInvitationCount() {
        return invitationCount;
    }

    public String getInvitationType() {
        return invitationType;
    }

    public String getMessage() {
        return message;
    }

    public String getOwnerPhone() {
        return ownerPhone;
    }

    public MembershipPassable getPassableAttributes() {
        return passableAttributes;
    }

    public String getPassableType() {
        return passableType;
    }

    public String getPlaceAddress() {
        return placeAddress;
    }

    public String getPlaceEmail() {
        return placeEmail;
    }

    public Double getPlaceLatitude() {
        return placeLatitude;
    }

    public Double getPlaceLongitude() {
        return placeLongitude;
    }

    public String getPlaceName() {
        return placeName;
    }

    public String getPlacePhone() {
        return placePhone;
    }

    public String getPlaceWebsite() {
        return placeWebsite;
    }

    public String getSerialType() {
        return serialType;
    }

    public String getStartsAt() {
        return startsAt;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setAccepted(boolean accepted) {
        // Boxes the argument, so after any call accepted is non-null and isAccepted returns
        // exactly the value passed.
        this.accepted = accepted;
    }

    public void setAccessPointIds(List<String> accessPointIds) {
        this.accessPointIds = accessPointIds;
    }

    public void setCheckinCount(int checkinCount) {
        this.checkinCount = checkinCount;
    }

    public void setCheckinMaximum(int checkinMaximum) {
        this.checkinMaximum = checkinMaximum;
    }

    public void setCloneCount(String cloneCount) {
        this.cloneCount = cloneCount;
    }

    public void setCloneType(String cloneType) {
        this.cloneType = cloneType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDetails(List<Details> details) {
        this.details = details;
    }

    public void setEndsAt(String endsAt) {
        this.endsAt = endsAt;
    }

    public void setExpirationType(String expirationType) {
        this.expirationType = expirationType;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setInvitationCount(String invitationCount) {
        this.invitationCount = invitationCount;
    }

    public void setInvitationType(String invitationType) {
        this.invitationType = invitationType;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOwnerPhone(String ownerPhone) {
        this.ownerPhone = ownerPhone;
    }

    public void setPassableAttributes(MembershipPassable passableAttributes) {
        this.passableAttributes = passableAttributes;
    }

    public void setPassableType(String passableType) {
        this.passableType = passableType;
    }

    public void setPlaceAddress(String placeAddress) {
        this.placeAddress = placeAddress;
    }

    public void setPlaceEmail(String placeEmail) {
        this.placeEmail = placeEmail;
    }

    public void setPlaceLatitude(Double placeLatitude) {
        this.placeLatitude = placeLatitude;
    }

    public void setPlaceLongitude(Double placeLongitude) {
        this.placeLongitude = placeLongitude;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public void setPlacePhone(String placePhone) {
        this.placePhone = placePhone;
    }

    public void setPlaceWebsite(String placeWebsite) {
        this.placeWebsite = placeWebsite;
    }

    public void setRemoteAccess(Boolean remoteAccess) {
        // The argument is unboxed into the primitive field, so it must not be null; a null
        // argument throws NullPointerException here.
        this.remoteAccess = remoteAccess;
    }

    public void setSerialType(String serialType) {
        this.serialType = serialType;
    }

    public void setStartsAt(String startsAt) {
        this.startsAt = startsAt;
    }

    public void setTransferable(boolean transferable) {
        this.transferable = transferable;
    }

    public void setUnlockMode(String unlockMode) {
        this.unlockMode = unlockMode;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

}
