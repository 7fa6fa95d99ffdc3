/*
 * Defines the pass model, which one object carries through three forms. Gson maps it to and from
 * JSON by the @SerializedName keys. Room stores it as a row of the passes table, with user, owner,
 * event and admin embedded as prefixed columns. Android parcels flatten it field by field after
 * the superclass section. Derived checks such as isExpired, isPassScheduleValid and getPassTitle
 * read the stored fields together with the current clock. The custom design stays a raw JSON
 * element and is turned into a CustomDesign object on demand through GsonFactory, while
 * writeToParcel and the Parcel constructor must handle the same fields in the same order.
 */
package com.eldelio.passapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.IntDef;
import androidx.annotation.StringDef;
import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.Ignore;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.eldelio.passapp.data.gson.GsonFactory;
import com.eldelio.passapp.data.model.base.PassableAttributes;
import com.eldelio.passscan.model.Event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Room entity for the passes table. The superclass supplies getSerial and getSerialSignature, and
 * it writes and reads its own parcel section before this class's fields.
 */
@Entity(tableName = "passes")
public class Pass extends com.privilor.sdk.model.base.Pass {

    /**
     * Source retention means lint checks int arguments against the listed MODE values and nothing
     * of the annotation exists at runtime. The listing order differs from the numeric order, which
     * has no effect.
     */
    @IntDef({MODE_ALL_CATEGORY, MODE_ACCESS_AND_KEY,MODE_TRANSIT,
            MODE_ACCOMMODATION, MODE_MEMBERSHIP, MODE_EVENTS,
            MODE_INVITATION, MODE_COUPON_AND_LOYALITY, MODE_EXPIRED ,MODE_PENDING})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PassesMode {
    }

    /**
     * Filter modes numbered 0 to 9. A new mode needs a value no other mode uses and an entry in
     * PassesMode, or lint rejects it wherever PassesMode is applied.
     */
    public static final int MODE_ALL_CATEGORY = 0;
    public static final int MODE_TRANSIT = 1;
    public static final int MODE_ACCOMMODATION = 2;
    public static final int MODE_MEMBERSHIP = 3;
    public static final int MODE_INVITATION = 4;
    public static final int MODE_EVENTS = 5;
    public static final int MODE_ACCESS_AND_KEY = 6;
    public static final int MODE_COUPON_AND_LOYALITY = 7;
    public static final int MODE_EXPIRED = 8;
    public static final int MODE_PENDING = 9;

    /**
     * Limits PaymentStatus-annotated strings to the three payment constants below; lint flags any
     * other literal.
     */
    @StringDef({PAYMENT_STATUS_NOT_PAID, PAYMENT_STATUS_FREE, PAYMENT_STATUS_PAID})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PaymentStatus {
    }

    public static final String PAYMENT_STATUS_PAID = "paid";
    public static final String PAYMENT_STATUS_FREE = "free";
    public static final String PAYMENT_STATUS_NOT_PAID = "not_paid";

    /**
     * The two expiration strings that isExpired recognises by exact match.
     */
    @StringDef({EXPIRATION_TYPE_DATE, EXPIRATION_TYPE_CHECK_IN})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ExpirationType {
    }

    /**
     * isExpired compares expirationType against these by exact string equality. Any other value,
     * such as "Date" with a capital letter, matches neither case, so the pass counts as expired
     * once the flag and end-date checks have passed.
     */
    public static final String EXPIRATION_TYPE_DATE = "date";
    public static final String EXPIRATION_TYPE_CHECK_IN = "checkins";

    /**
     * Limits PassableType-annotated strings to the four passable type constants below.
     */
    @StringDef({PASSABLE_TYPE_TICKET, PASSABLE_TYPE_BOARDING,
            PASSABLE_TYPE_MEMBERSHIP, PASSABLE_TYPE_INVITATION})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PassableType {
    }

    /**
     * Case-sensitive values that getPassTitle and the Parcel constructor switch on. A lower-case
     * "ticket" matches no case, so the title comes back empty and parcel reading falls to the
     * default branch.
     */
    public static final String PASSABLE_TYPE_TICKET = "Ticket";
    public static final String PASSABLE_TYPE_BOARDING = "Boarding";
    public static final String PASSABLE_TYPE_MEMBERSHIP = "Membership";
    public static final String PASSABLE_TYPE_INVITATION = "Invitation";


    /**
     * The constructor sets this and updatedAt to the current time. writeToParcel calls getTime on
     * both, so JSON or a setter that replaces them must supply a non-null date.
     */
    @Expose
    @ColumnInfo(name = "created_at")
    @SerializedName("created_at")
    private Date createdAt;
    @Expose
    @ColumnInfo(name = "updated_at")
    @SerializedName("updated_at")
    private Date updatedAt;

    /**
     * Starts at -1 both here and in the constructor, and keeps that value unless JSON, a setter or
     * a parcel replaces it.
     */
    @Expose
    @ColumnInfo(name = "terms")
    @SerializedName("terms")
    private long terms = -1;

    @Expose
    @ColumnInfo(name = "parent")
    @SerializedName("parent")
    private long parent;
    /**
     * The user_ and owner_ prefixes keep the two embedded User objects from producing clashing
     * column names in the one table.
     */
    @Expose
    @Embedded(prefix = "user_")
    @SerializedName("user")
    private User user;
    @Expose
    @Embedded(prefix = "owner_")
    @SerializedName("owner")
    private User owner;
    @Expose
    @ColumnInfo(name = "image_url")
    @SerializedName("image_url")
    private String imageUrl;
    @Expose
    @ColumnInfo(name = "accepted")
    @SerializedName("accepted")
    private boolean accepted;
    @Expose
    @ColumnInfo(name = "expired")
    @SerializedName("expired")
    private boolean expired;
    /**
     * Gson accepts either "chargeable" or "pass_chargeable" when reading, but it always writes
     * "chargeable". The same holds for the other fields that declare an alternate key.
     */
    @Expose
    @ColumnInfo(name = "chargeable")
    @SerializedName(value = "chargeable", alternate = "pass_chargeable")
    private boolean chargeable;
    @Expose
    @ColumnInfo(name = "transferable")
    @SerializedName("transferable")
    private boolean transferable;
    /**
     * Together with checkInCount, this decides isExpired for the checkins expiration type.
     */
    @Expose
    @ColumnInfo(name = "checkin_maximum")
    @SerializedName("checkin_maximum")
    private int checkInMaximum;
    @Expose
    @ColumnInfo(name = "checkin_count")
    @SerializedName("checkin_count")
    private int checkInCount;
    /**
     * Room can keep a List in a single column only through a type converter. The same applies to
     * the other list columns, to passableAttributes and to customDesign.
     */
    @Expose
    @ColumnInfo(name = "schedule")
    @SerializedName("schedule")
    private List<Schedule> schedules;
    @Expose
    @ColumnInfo(name = "pass_requirements")
    @SerializedName("pass_requirements")
    private List<IdentityType> passRequirements;
    @Expose
    @ColumnInfo(name = "invation_durations")
    @SerializedName("invation_durations")
    private List<InvitationDurationsModel> invitationDurationsModels;
    /**
     * The JSON key and the column name are spelled differently. Each must stay as it is to keep
     * matching its own side, the server payload or the stored table.
     */
    @Expose
    @ColumnInfo(name = "optional_identities_ids")
    @SerializedName("optional_identites_ids")
    private List<IdentityType> optionalIdentitiesIds;
    @Expose
    @ColumnInfo(name = "places")
    @SerializedName("places")
    private List<Place> places;
    @Expose
    @Ignore
    @SerializedName("access_point_ids")
    private String accessPointIds;
    /**
     * This field is not a table column, yet it travels in parcels through writeTypedList.
     */
    @Expose
    @Ignore
    @SerializedName("access_points")
    private List<AccessPoint> accessPoints;
    @Expose
    @Embedded(prefix = "event_")
    @SerializedName("event")
    private Event event;
    @Expose
    @ColumnInfo(name = "passable_type")
    @SerializedName(value = "passable_type", alternate = "pass_passable_type")
    private String passableType;
    /**
     * Declared as the base type. The concrete subclass is expected to match passableType, because
     * getPassTitle casts by that string and the Parcel constructor picks a class loader by it.
     */
    @Expose
    @ColumnInfo(name = "passable_attributes")
    @SerializedName("passable_attributes")
    private PassableAttributes passableAttributes;
    @Expose
    @ColumnInfo(name = "place_name")
    @SerializedName("place_name")
    private String placeName;
    @Expose
    @ColumnInfo(name = "description")
    @SerializedName(value = "description", alternate = "pass_description")
    private String description;
    @Expose
    @ColumnInfo(name = "place_address")
    @SerializedName("place_address")
    private String placeAddress;
    @Expose
    @ColumnInfo(name = "flag")
    @SerializedName("flag")
    private String flag;
    @Expose
    @ColumnInfo(name = "status")
    @SerializedName("status")
    private String status;
    @Expose
    @ColumnInfo(name = "rent_status")
    @SerializedName("rent_status")
    private String rentStatus;
    @Expose
    @ColumnInfo(name = "invitation_duration_name")
    @SerializedName("invitation_duration_name")
    private String invitationDurationName;
    @Expose
    @ColumnInfo(name = "template_name")
    @SerializedName("template_name")
    private String templateName;
    @Expose
    @ColumnInfo(name = "cloned_relationship")
    @SerializedName("cloned_relationship")
    private String clonedRelationship;
    @Expose
    @ColumnInfo(name = "place_longitude")
    @SerializedName("place_longitude")
    private double placeLongitude;
    @Expose
    @ColumnInfo(name = "place_latitude")
    @SerializedName("place_latitude")
    private double placeLatitude;
    @Expose
    @ColumnInfo(name = "place_email")
    @SerializedName("place_email")
    private String placeEmail;
    @Expose
    @ColumnInfo(name = "place_website")
    @SerializedName("place_website")
    private String placeWebsite;
    @Expose
    @ColumnInfo(name = "place_phone")
    @SerializedName("place_phone")
    private String placePhone;
    @Expose
    @ColumnInfo(name = "place_twitter")
    @SerializedName("place_twitter")
    private String placeTwitter;
    @Expose
    @ColumnInfo(name = "place_facebook")
    @SerializedName("place_facebook")
    private String placeFacebook;
    @Expose
    @ColumnInfo(name = "message")
    @SerializedName("message")
    private String message;
    @Expose
    @Embedded(prefix = "admin_")
    @SerializedName("admin")
    private Admin admin;
    @Expose
    @ColumnInfo(name = "clone_count")
    @SerializedName("clone_count")
    private int cloneCount;
    @Expose
    @ColumnInfo(name = "clone_disabled")
    @SerializedName("clone_disabled")
    private boolean cloneDisabled;
    @Expose
    @ColumnInfo(name = "clone_type")
    @SerializedName("clone_type")
    private String cloneType;
    @Expose
    @ColumnInfo(name = "invitation_count")
    @SerializedName("invitation_count")
    private int invitationCount;
    @Expose
    @ColumnInfo(name = "invitation_type")
    @SerializedName("invitation_type")
    private String invitationType;
    @Expose
    @ColumnInfo(name = "invitation_disabled")
    @SerializedName("invitation_disabled")
    private boolean invitationDisabled;
    @Expose
    @ColumnInfo(name = "invitation_parent_id")
    @SerializedName("invitation_parent_id")
    private int invitationParentId;
    @Expose
    @ColumnInfo(name = "cloned_parent_id")
    @SerializedName("cloned_parent_id")
    private int clonedParentId;
    @Expose
    @ColumnInfo(name = "expiration_type")
    @SerializedName("expiration_type")
    private String expirationType;

    @Expose
    @ColumnInfo(name = "multiplier")
    @SerializedName("multiplier")
    private int multiplier;

    /**
     * Holds either a JSON object or a string primitive that contains JSON text;
     * getCustomDesignObject accepts both shapes.
     */
    @Expose
    @ColumnInfo(name = "custom_design")
    @SerializedName("custom_design")
    private JsonElement customDesign;

    @Expose
    @ColumnInfo(name = "pass_type")
    @SerializedName("pass_type")
    private String passType;

    @Expose
    @ColumnInfo(name = "archived")
    @SerializedName("archived")
    private boolean archived;

    @Expose
    @ColumnInfo(name = "identity_share_accepted")
    @SerializedName("identity_share_accepted")
    private boolean identityShareAccepted;

    /**
     * Boxed; writeToParcel writes a null value as false. The constructor starts it at false.
     */
    @Expose
    @ColumnInfo(name = "is_new_cloud")
    @SerializedName("is_new_cloud")
    private Boolean isNewCloud;

    @Expose
    @ColumnInfo(name = "meta_data")
    @SerializedName("meta_data")
    private PassMetaData metaData;

    @Ignore
    private boolean template;

    @Expose
    @SerializedName(value = "pass_price")
    @ColumnInfo(name = "pass_price")
    private float price;

    /**
     * Also read from the alternate key "form_pass_starts_at". A null value is parceled as -1.
     */
    @Expose
    @SerializedName(value = "starts_at", alternate = "form_pass_starts_at")
    @ColumnInfo(name = "starts_at")
    private Date startsAt;

    /**
     * isExpired reads this field directly, so it must be set before that call.
     */
    @Expose
    @SerializedName(value = "ends_at", alternate = "form_pass_ends_at")
    @ColumnInfo(name = "ends_at")
    private Date endsAt;

    @Expose
    @SerializedName(value = "suspend_at")
    @ColumnInfo(name = "suspend_at")
    private Date suspendAt;

    /**
     * Sets the starting state: isNewCloud false, both timestamps now and terms -1. startsAt,
     * endsAt and suspendAt stay null until assigned.
     */
    public Pass() {
        isNewCloud = false;
        createdAt = new Date();
        updatedAt = new Date();
        terms = -1;
    }

    public String getAccessPointIds() {
        return accessPointIds;
    }

    public List<AccessPoint> getAccessPoints() {
        return accessPoints;
    }

    /**
     * Returns true only for a non-null, non-empty list. isPassScheduleValid loops over
     * getSchedules directly, so callers can test this first.
     */
    public boolean hasSchedule() {
        return getSchedules() != null && getSchedules().size() != 0;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public long getTerms() {
        return terms;
    }

    public long getParent() {
        return parent;
    }

    public User getUser() {
        return user;
    }

    public User getOwner() {
        return owner;
    }

    /**
     * Folds an empty string into null, so callers need to test for null only.
     */
    public String getImageUrl() {
        if (imageUrl == null || imageUrl.length() == 0) {
            return null;
        } else {
            return imageUrl;
        }
    }

    public boolean isAccepted() {
        return accepted;
    }

    /**
     * Checks the causes of expiry in order: the server flag, then the end date, then the
     * expiration type. The first cause that holds returns true.
     */
    public boolean isExpired() {

        if (expired)
            return true;

        // Compares epoch milliseconds, so a pass whose endsAt lies even one millisecond in the
        // past counts as expired whatever its type. endsAt must be non-null here.
        if (endsAt.getTime() < System.currentTimeMillis())
            return true;

        // Switching on a String requires expirationType to be non-null.
        switch (getExpirationType()) {
            case Pass.EXPIRATION_TYPE_CHECK_IN: {
                // Expired once the count reaches the maximum. For example, count 5 with maximum 5
                // is expired and count 4 is not, while a maximum of 0 makes every count expired.
                return getCheckInCount() < getCheckInMaximum() ? false : true;
            }
            case Pass.EXPIRATION_TYPE_DATE: {
                return false;
            }
        }

        // Reached only when expirationType matches neither constant, and such a pass is reported
        // as expired.
        return true;
    }

    public boolean isChargeable() {
        return chargeable;
    }

    public boolean isTransferable() {
        return transferable;
    }

    public int getCheckInMaximum() {
        return checkInMaximum;
    }

    public int getCheckInCount() {
        return checkInCount;
    }

    public List<Schedule> getSchedules() {
        return schedules;
    }

    public List<IdentityType> getPassRequirements() {
        return passRequirements;
    }

    public List<InvitationDurationsModel> getInvitationDurationsModels() {
        return invitationDurationsModels;
    }

    public List<IdentityType> getOptionalIdentitiesIds() {
        return optionalIdentitiesIds;
    }

    public List<Place> getPlaces() {
        return places;
    }

    public Event getEvent() {
        return event;
    }

    public String getPassableType() {
        return passableType;
    }

    public boolean isPassableTypeNull() {
        return passableType == null;
    }

    public PassableAttributes getPassableAttributes() {
        return passableAttributes;
    }

    public String getPlaceName() {
        return placeName;
    }

    public String getDescription() {
        return description;
    }

    public String getPlaceAddress() {
        return placeAddress;
    }

    public String getFlag() {
        return flag;
    }

    public String getStatus() {
        return status;
    }

    public String getRentStatus() {
        return rentStatus;
    }

    public String getInvitationDurationName() {
        return invitationDurationName;
    }

    public String getTemplateName() {
        return templateName;
    }

    public String getClonedRelationship() {
        return clonedRelationship;
    }

    public double getPlaceLongitude() {
        return placeLongitude;
    }

    public double getPlaceLatitude() {
        return placeLatitude;
    }

    public String getPlaceEmail() {
        return placeEmail;
    }

    public String getPlaceWebsite() {
        return placeWebsite;
    }

    public String getPlacePhone() {
        return placePhone;
    }

    public String getPlaceTwitter() {
        return placeTwitter;
    }

    public String getPlaceFacebook() {
        return placeFacebook;
    }

    public String getMessage() {
        return message;
    }

    public Admin getAdmin() {
        return admin;
    }

    public int getCloneCount() {
        return cloneCount;
    }

    public boolean isCloneDisabled() {
        return cloneDisabled;
    }

    public String getCloneType() {
        return cloneType;
    }

    public int getInvitationCount() {
        return invitationCount;
    }

    /**
     * Reads the same field as getInvitationCount; setInvitationsNumber likewise writes
     * invitationCount.
     */
    public int getInvitationsNumber() {
        return invitationCount;
    }

    public String getInvitationType() {
        return invitationType;
    }

    public boolean isInvitationDisabled() {
        return invitationDisabled;
    }

    public int getInvitationParentId() {
        return invitationParentId;
    }

    public int getClonedParentId() {
        return clonedParentId;
    }

    public String getExpirationType() {
        return expirationType;
    }

    public int getMultiplier() {
        return multiplier;
    }

    /**
     * Returns an empty string instead of null when there is no owner, but passes through whatever
     * the owner's getAvatar returns.
     */
    public String getOwnerAvatar() {
        if (getOwner() != null)
            return getOwner().getAvatar();
        else
            return "";
    }

    public Boolean getIsNewCloud() {
        return isNewCloud;
    }

    /**
     * Builds a display title from the passable attributes, choosing the accessor by passableType.
     */
    public String getPassTitle() {
        if (getPassableAttributes() != null) {
            // passableType must be non-null whenever attributes are present, because switching on
            // a null String throws.
            switch (getPassableType()) {
                case Pass.PASSABLE_TYPE_BOARDING:
                    // Each cast assumes the attributes object matches the type string. A mismatch,
                    // such as a Ticket type holding membership attributes, throws
                    // ClassCastException.
                    BoardingPassable boardingPassable = (BoardingPassable) getPassableAttributes();
                    // Joins the origin name and the destination name with a hyphen and no spaces,
                    // for example origin-destination.
                    return boardingPassable.getOriginName() + "-" + boardingPassable.getDestinationName();
                case Pass.PASSABLE_TYPE_INVITATION:
                    return ((InvitationPassable) getPassableAttributes()).getTitle();
                case Pass.PASSABLE_TYPE_MEMBERSHIP:
                    return ((MembershipPassable) getPassableAttributes()).getName();
                case Pass.PASSABLE_TYPE_TICKET:
                    return ((TicketPassable) getPassableAttributes()).getTitle();
            }
        }
        // Returned both when there are no attributes and when the type matches no case.
        return "";
    }

    /**
     * Like getImageUrl, returns null for both an empty and a missing value.
     */
    public String getPassType() {
        if (passType == null || passType.length() == 0)
            return null;
        else
            return passType;
    }

    public boolean isArchived() {
        return archived;
    }

    public boolean isIdentityShareAccepted() {
        return identityShareAccepted;
    }

    /**
     * Both the serial and the signature from the superclass must be non-empty; null or "" in
     * either gives false.
     */
    public boolean isSerialValid() {
        return !TextUtils.isEmpty(getSerial()) && !TextUtils.isEmpty(getSerialSignature());
    }

    /**
     * Parses the stored element on every call. A JsonObject is re-parsed from its text; any other
     * element must be a string primitive that holds JSON text. Any failure, such as malformed text
     * or an array element, is printed and gives null. The returned object is new each time, so
     * changes to it are kept only if passed back through setCustomDesignObject.
     */
    public CustomDesign getCustomDesignObject() {
        try {
            if (customDesign != null) {
                if (customDesign instanceof JsonObject) {
                    return GsonFactory.getGsonInstance().fromJson(customDesign.toString(), CustomDesign.class);
                } else {
                    return GsonFactory.getGsonInstance().fromJson(customDesign.getAsString(),
                            CustomDesign.class);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return null;
    }

    public JsonElement getCustomDesign() {
        return customDesign;
    }

    public PassMetaData getMetaData() {
        return metaData;
    }

    public boolean isTemplate() {
        return template;
    }

    public float getPrice() {
        return price;
    }

    public Date getStartsAt() {
        return startsAt;
    }

    public Date getEndsAt() {
        return endsAt;
    }

    public Date getSuspendAt() {
        return suspendAt;
    }

    public void setAccepted(boolean accepted) {
        this.accepted = accepted;
    }

    public void setAccessPoints(List<AccessPoint> accessPoints) {
        this.accessPoints = accessPoints;
    }

    public void setAdmin(Admin admin) {
        this.admin = admin;
    }

    public void setArchived(boolean archived) {
        this.archived = archived;
    }

    public void setChargeable(boolean chargeable) {
        this.chargeable = chargeable;
    }

    public void setCheckInCount(int checkInCount) {
        this.checkInCount = checkInCount;
    }

    public void setCheckInMaximum(int checkInMaximum) {
        this.checkInMaximum = checkInMaximum;
    }

    public void setCloneCount(int cloneCount) {
        this.cloneCount = cloneCount;
    }

    public void setCloneDisabled(boolean cloneDisabled) {
        this.cloneDisabled = cloneDisabled;
    }

    public void setCloneType(String cloneType) {
        this.cloneType = cloneType;
    }

    public void setClonedParentId(int clonedParentId) {
        this.clonedParentId = clonedParentId;
    }

    public void setClonedRelationship(String clonedRelationship) {
        this.clonedRelationship = clonedRelationship;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setCustomDesign(JsonElement customDesign) {
        this.customDesign = customDesign;
    }

    public void setCustomDesignObject(CustomDesign customDesignObject) {
        // Stores the design as a JSON tree, so after this call customDesign is always a JsonObject
        // rather than a string. A null argument becomes Gson's JsonNull, and getCustomDesignObject
        // then yields null.
        customDesign = GsonFactory.getGsonInstance().toJsonTree(customDesignObject);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndsAt(Date endsAt) {
        this.endsAt = endsAt;
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    public void setExpirationType(String expirationType) {
        this.expirationType = expirationType;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setIdentityShareAccepted(boolean identityShareAccepted) {
        this.identityShareAccepted = identityShareAccepted;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setInvitationCount(int invitationCount) {
        this.invitationCount = invitationCount;
    }

    public void setInvitationsNumber(int invitationCount) {
        this.invitationCount = invitationCount;
    }

    public void setInvitationDisabled(boolean invitationDisabled) {
        this.invitationDisabled = invitationDisabled;
    }

    public void setInvitationDurationName(String invitationDurationName) {
        this.invitationDurationName = invitationDurationName;
    }

    public void setInvitationDurationsModels(List<InvitationDurationsModel> invitationDurationsModels) {
        this.invitationDurationsModels = invitationDurationsModels;
    }

    public void setInvitationParentId(int invitationParentId) {
        this.invitationParentId = invitationParentId;
    }

    public void setInvitationType(String invitationType) {
        this.invitationType = invitationType;
    }

    public void setIsNewCloud(Boolean newCloud) {
        isNewCloud = newCloud;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMetaData(PassMetaData metaData) {
        this.metaData = metaData;
    }

    public void setMultiplier(int multiplier) {
        this.multiplier = multiplier;
    }

    public void setOptionalIdentitiesIds(List<IdentityType> optionalIdentitiesIds) {
        this.optionalIdentitiesIds = optionalIdentitiesIds;
    }

    public void setOwner(User owner) {
        this.owner = owner;
    }

    public void setParent(long parent) {
        this.parent = parent;
    }

    public void setPassRequirements(List<IdentityType> passRequirements) {
        this.passRequirements = passRequirements;
    }

    public void setPassType(String passType) {
        this.passType = passType;
    }

    public void setPassableAttributes(PassableAttributes passableAttributes) {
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

    public void setPlaceFacebook(String placeFacebook) {
        this.placeFacebook = placeFacebook;
    }

    public void setPlaceLatitude(double placeLatitude) {
        this.placeLatitude = placeLatitude;
    }

    public void setPlaceLongitude(double placeLongitude) {
        this.placeLongitude = placeLongitude;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public void setPlacePhone(String placePhone) {
        this.placePhone = placePhone;
    }

    public void setPlaceTwitter(String placeTwitter) {
        this.placeTwitter = placeTwitter;
    }

    public void setPlaceWebsite(String placeWebsite) {
        this.placeWebsite = placeWebsite;
    }

    public void setPlaces(List<Place> places) {
        this.places = places;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setRentStatus(String rentStatus) {
        this.rentStatus = rentStatus;
    }

    public void setSchedules(List<Schedule> schedules) {
        this.schedules = schedules;
    }

    public void setStartsAt(Date startsAt) {
        this.startsAt = startsAt;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSuspendAt(Date suspendAt) {
        this.suspendAt = suspendAt;
    }

    public void setTemplate(boolean template) {
        this.template = template;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public void setTerms(long terms) {
        this.terms = terms;
    }

    public void setTransferable(boolean transferable) {
        this.transferable = transferable;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Both bounds are exclusive. A date equal to from or to gives false, for example now exactly
     * at 09:00 with from at 09:00, and a null in any argument also gives false.
     */
    public static boolean between(Date date, Date from, Date to) {
        if (date != null && from != null && to != null)
            return (date.after(from) && date.before(to));
        else {
            return false;
        }
    }

    /**
     * Returns true when at least one schedule entry names today's weekday and its from and to
     * times enclose the current moment.
     */
    public boolean isPassScheduleValid() {

        // The English locale yields names such as "Monday" regardless of the device language. The
        // lower-casing below also lets "monday" or "MONDAY" in the schedule match.
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        // A single snapshot of the clock serves for both the weekday and the time comparison, so
        // the two cannot disagree across midnight.
        Date currentDateTime = new Date(System.currentTimeMillis());
        String dayOfTheWeek = sdf.format(currentDateTime);

        boolean validSchedule = false;

        // valid if any schedule entry for today covers the current time
        for (Schedule schedule : getSchedules()) {

            String dayOfWeek = schedule.getDay();

            if (dayOfTheWeek.toLowerCase().equals(dayOfWeek.toLowerCase())) {
                Date fromTimeDay = schedule.getFromTime();
                Date toTimeDay = schedule.getToTime();

                // between compares complete instants, date included, not just the time of day. A
                // match therefore needs fromTime before now and toTime after now as absolute
                // times.
                if (between(currentDateTime, fromTimeDay, toTimeDay)) {
                    // There is no break, so later entries cannot turn a true result back to false.
                    validSchedule = true;
                }
            }
        }

        return validSchedule;
    }


    @Override
    public int describeContents() {
        // Zero signals that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass section goes first. Every write after it must appear at the same position
        // in the Parcel constructor, and adding a field means adding it at the same place in both.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.parent);
        dest.writeParcelable(this.user, flags);
        dest.writeParcelable(this.owner, flags);
        dest.writeString(this.imageUrl);
        dest.writeByte(this.accepted ? (byte) 1 : (byte) 0);
        dest.writeByte(this.expired ? (byte) 1 : (byte) 0);
        dest.writeByte(this.chargeable ? (byte) 1 : (byte) 0);
        dest.writeLong(this.terms);
        dest.writeByte(this.transferable ? (byte) 1 : (byte) 0);
        dest.writeInt(this.checkInMaximum);
        dest.writeInt(this.checkInCount);
        // writeTypedList records a null list as -1, and createTypedArrayList turns that back into
        // null, so null lists survive the round trip.
        dest.writeTypedList(this.schedules);
        dest.writeTypedList(this.passRequirements);
        dest.writeTypedList(this.invitationDurationsModels);
        dest.writeTypedList(this.optionalIdentitiesIds);
        dest.writeTypedList(this.places);
        dest.writeTypedList(this.accessPoints);
        dest.writeParcelable(this.event, flags);
        // Must precede passableAttributes, because the reading side uses this string to choose the
        // class loader for the attributes.
        dest.writeString(this.passableType);
        dest.writeParcelable(this.passableAttributes, flags);
        dest.writeString(this.placeName);
        dest.writeString(this.description);
        dest.writeString(this.placeAddress);
        dest.writeString(this.flag);
        dest.writeString(this.status);
        dest.writeString(this.rentStatus);
        dest.writeString(this.invitationDurationName);
        dest.writeString(this.templateName);
        dest.writeString(this.clonedRelationship);
        dest.writeDouble(this.placeLongitude);
        dest.writeDouble(this.placeLatitude);
        dest.writeString(this.placeEmail);
        dest.writeString(this.placeWebsite);
        dest.writeString(this.placePhone);
        dest.writeString(this.placeTwitter);
        dest.writeString(this.placeFacebook);
        dest.writeString(this.message);
        dest.writeParcelable(this.admin, flags);
        // The design is written as a parsed CustomDesign object, not as raw JSON. It is null when
        // there is no design or when the stored text does not parse.
        dest.writeParcelable(getCustomDesignObject(), flags);
        dest.writeInt(this.cloneCount);
        dest.writeByte(this.cloneDisabled ? (byte) 1 : (byte) 0);
        dest.writeString(this.cloneType);
        dest.writeInt(this.invitationCount);
        dest.writeString(this.invitationType);
        dest.writeByte(this.invitationDisabled ? (byte) 1 : (byte) 0);
        dest.writeInt(this.invitationParentId);
        dest.writeInt(this.clonedParentId);
        dest.writeString(this.expirationType);
        dest.writeInt(this.multiplier);
        dest.writeByte(this.archived ? (byte) 1 : (byte) 0);
        dest.writeByte(this.identityShareAccepted ? (byte) 1 : (byte) 0);
        // A null isNewCloud is written as false.
        dest.writeByte(Boolean.TRUE.equals(isNewCloud) ? (byte) 1 : (byte) 0);
        dest.writeParcelable(metaData, flags);
        // template travels in the parcel even though it is absent from the table.
        dest.writeByte(template ? (byte) 1 : (byte) 0);
        dest.writeFloat(price);
        // Dates are written as raw times. createdAt and updatedAt must be non-null; startsAt,
        // endsAt and suspendAt use -1 as a null marker.
        dest.writeLong(startsAt != null ? startsAt.getTime() : -1);
        dest.writeLong(endsAt != null ? endsAt.getTime() : -1);
        dest.writeLong(createdAt.getTime());
        dest.writeLong(updatedAt.getTime());
        dest.writeLong(suspendAt != null ? suspendAt.getTime() : -1);
    }

    protected Pass(Parcel in) {
        // Consumes the superclass section first, mirroring writeToParcel; every read below must
        // match the write order exactly.
        super(in);
        this.parent = in.readLong();
        // The class loader lets the parcel resolve the concrete Parcelable class recorded by
        // writeParcelable.
        this.user = in.readParcelable(User.class.getClassLoader());
        this.owner = in.readParcelable(User.class.getClassLoader());
        this.imageUrl = in.readString();
        this.accepted = in.readByte() != 0;
        this.expired = in.readByte() != 0;
        this.chargeable = in.readByte() != 0;
        this.terms = in.readLong();
        this.transferable = in.readByte() != 0;
        this.checkInMaximum = in.readInt();
        this.checkInCount = in.readInt();
        // Each list is rebuilt as a new ArrayList through the element type's CREATOR.
        this.schedules = in.createTypedArrayList(Schedule.CREATOR);
        this.passRequirements = in.createTypedArrayList(IdentityType.CREATOR);
        this.invitationDurationsModels = in.createTypedArrayList(InvitationDurationsModel.CREATOR);
        this.optionalIdentitiesIds = in.createTypedArrayList(IdentityType.CREATOR);
        this.places = in.createTypedArrayList(Place.CREATOR);
        this.accessPoints = in.createTypedArrayList(AccessPoint.CREATOR);
        this.event = in.readParcelable(Event.class.getClassLoader());
        this.passableType = in.readString();
        // The passable type read just before picks the class loader for the attributes, so
        // passableType must precede passableAttributes in the parcel. A null passableType takes
        // the default branch.
        switch (passableType != null ? passableType : "") {
            case Pass.PASSABLE_TYPE_BOARDING:
                this.passableAttributes = in.readParcelable(BoardingPassable.class.getClassLoader());
                break;
            case Pass.PASSABLE_TYPE_INVITATION:
                this.passableAttributes = in.readParcelable(InvitationPassable.class.getClassLoader());
                break;
            case Pass.PASSABLE_TYPE_MEMBERSHIP:
                this.passableAttributes = in.readParcelable(MembershipPassable.class.getClassLoader());
                break;
            case Pass.PASSABLE_TYPE_TICKET:
                this.passableAttributes = in.readParcelable(TicketPassable.class.getClassLoader());
                break;
            default:
                // A null or unlisted passableType reads the attributes with MembershipPassable's
                // class loader.
                this.passableAttributes = in.readParcelable(MembershipPassable.class.getClassLoader());
                break;
        }
        this.placeName = in.readString();
        this.description = in.readString();
        this.placeAddress = in.readString();
        this.flag = in.readString();
        this.status = in.readString();
        this.rentStatus = in.readString();
        this.invitationDurationName = in.readString();
        this.templateName = in.readString();
        this.clonedRelationship = in.readString();
        this.placeLongitude = in.readDouble();
        this.placeLatitude = in.readDouble();
        this.placeEmail = in.readString();
        this.placeWebsite = in.readString();
        this.placePhone = in.readString();
        this.placeTwitter = in.readString();
        this.placeFacebook = in.readString();
        this.message = in.readString();
        this.admin = in.readParcelable(Admin.class.getClassLoader());
        // The design comes back as a JSON tree through setCustomDesignObject. A design first
        // stored as a string is now a JsonObject, and a missing one becomes JsonNull.
        setCustomDesignObject((CustomDesign) in.readParcelable(CustomDesign.class.getClassLoader()));
        this.cloneCount = in.readInt();
        this.cloneDisabled = in.readByte() != 0;
        this.cloneType = in.readString();
        this.invitationCount = in.readInt();
        this.invitationType = in.readString();
        this.invitationDisabled = in.readByte() != 0;
        this.invitationParentId = in.readInt();
        this.clonedParentId = in.readInt();
        this.expirationType = in.readString();
        this.multiplier = in.readInt();
        this.archived = in.readByte() != 0;
        this.identityShareAccepted = in.readByte() != 0;
        // After a round trip isNewCloud is always a non-null Boolean.
        this.isNewCloud = in.readByte() != 0;
        this.metaData = in.readParcelable(PassMetaData.class.getClassLoader());
        this.template = in.readByte() != 0;
        this.price = in.readFloat();
        // Dates come back as new Date objects from raw times; -1 gives a null startsAt or endsAt.
        long startsAtTime = in.readLong();
        this.startsAt = startsAtTime != -1 ? new Date(startsAtTime) : null;
        long endsAtTime = in.readLong();
        this.endsAt = endsAtTime != -1 ? new Date(endsAtTime) : null;
        // The two timestamps are always non-null after reading, because writeToParcel wrote them
        // without a null marker.
        this.createdAt = new Date(in.readLong());
        this.updatedAt = new Date(in.readLong());
        // -1 marks a missing suspend date
        long suspendAtTime = in.readLong();
        this.suspendAt = suspendAtTime != -1 ? new Date(suspendAtTime) : null;
    }

    /**
     * Android calls createFromParcel to rebuild a Pass through the Parcel constructor, and
     * newArray to size typed arrays of passes.
     */
    public static final Parcelable.Creator<Pass> CREATOR = new Parcelable.Creator<Pass>() {
        @Override
        public Pass createFromParcel(Parcel source) {
            return new Pass(source);
        }

        @Override
        public Pass[] newArray(int size) {
            return new Pass[size];
        }
    };
}
