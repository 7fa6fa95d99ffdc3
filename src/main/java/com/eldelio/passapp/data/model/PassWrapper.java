/*
 * Holds one pass as a mutable bean: owner and admin, access points and places, check-in counters,
 * a serial with its signature, clone and invitation counts, and several flags. Besides the plain
 * accessors it keeps one derived rule: the pass is marked expired once the check-in count reaches
 * the maximum under check-in based expiry. It can also look up one of its access points by id or
 * by serial. update copies most fields from a fresher instance onto the same object. The
 * Parcelable code writes fields in a fixed order, and the protected Parcel constructor reads them
 * back in that same order.
 */
package com.eldelio.passapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.belvelor.util.BootstrapLogr;

import java.util.List;

public class PassWrapper implements Parcelable {

    private Admin admin;
    private long parent;
    private boolean accepted;
    private List<AccessPoint> accessPoints;
    private List<Place> places;
    private int checkInCount;
    private int checkInMaximum;
    private long id;
    private boolean expired;
    private boolean remoteAccess;
    private String serial;
    private String serialSignature;
    /**
     * Starts at -1 rather than 0, so a pass whose terms were never set still holds -1, and that
     * value is written to and read from the Parcel as is.
     */
    private long terms = -1;
    private User user;
    private boolean transferable;
    private String unlockMode;
    private long startsAt;
    private boolean cloneDisabled;
    private int cloneCount;
    private int invitationCount;
    /**
     * Starts empty rather than null, so an unset type is parceled as an empty string and never
     * matches "checkins" in setCheckInCount.
     */
    private String expirationType = "";
    private int cloneType;
    private boolean archived;
    private List<IdentityType> passRequirements;
    private List<IdentityType> optionalIdentitesIds;

    /**
     * Logs each construction at debug level; objects rebuilt from a Parcel go through the
     * protected constructor and are not logged.
     */
    public PassWrapper() {
        Log.d("PassWrapper", "created");
    }

    public boolean isIdentityShareAccepted() {
        return identityShareAccepted;
    }

    public List<IdentityType> getOptionalIdentitesIds() {
        return optionalIdentitesIds;
    }

    public void setOptionalIdentitesIds(List<IdentityType> optionalIdentitesIds) {
        this.optionalIdentitesIds = optionalIdentitesIds;
    }

    public void setIdentityShareAccepted(boolean identityShareAccepted) {
        this.identityShareAccepted = identityShareAccepted;
    }

    /**
     * Copied by update and carried as the last byte of the Parcel.
     */
    private boolean identityShareAccepted;

    public List<IdentityType> getPassRequirements() {
        return passRequirements;
    }

    public void setPassRequirements(List<IdentityType> passRequirements) {
        this.passRequirements = passRequirements;
    }

    public boolean isArchived() {
        return archived;
    }

    public void setArchived(boolean archived) {
        this.archived = archived;
    }

    public int getCloneType() {
        return cloneType;
    }

    public void setCloneType(int cloneType) {
        this.cloneType = cloneType;
    }

    public int getCloneCount() {
        return cloneCount;
    }


    public void setCloneCount(int cloneCount) {
        this.cloneCount = cloneCount;
    }

    public String getExpirationType() {
        return expirationType;
    }

    public void setExpirationType(String expirationType) {
        this.expirationType = expirationType;
    }

    public int getInvitationCount() {
        return invitationCount;
    }

    public void setInvitationCount(int invitationCount) {
        this.invitationCount = invitationCount;
    }

    public long getStartsAt() {
        return startsAt;
    }

    public void setStartsAt(long startsAt) {
        this.startsAt = startsAt;
    }

    public boolean isCloneDisabled() {
        return cloneDisabled;
    }

    public void setCloneDisabled(boolean cloneDisabled) {
        this.cloneDisabled = cloneDisabled;
    }

    public String getUnlockMode() {
        return unlockMode;
    }

    public void setUnlockMode(String unlockMode) {
        this.unlockMode = unlockMode;
    }

    public List<Place> getPlaces() {
        return places;
    }

    public void setPlaces(List<Place> places) {
        this.places = places;
    }

    public boolean isTransferable() {
        return transferable;
    }

    public void setTransferable(boolean transferable) {
        this.transferable = transferable;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public long getTerms() {
        return terms;
    }

    public void setTerms(long terms) {
        this.terms = terms;
    }




    public boolean isAccepted() {
        return accepted;
    }

    public void setAccepted(boolean accepted) {
        this.accepted = accepted;
    }

    public List<AccessPoint> getAccessPoints() {
        return accessPoints;
    }

    public void setAccessPoints(List<AccessPoint> accessPoints) {
        this.accessPoints = accessPoints;
    }

    public int getCheckInCount() {
        return checkInCount;
    }

    /**
     * Besides storing the count, applies the check-in expiry rule; it can only set expired to true
     * and never clears it.
     */
    public void setCheckInCount(int checkInCount) {

        this.checkInCount = checkInCount;
        // The comparison uses whatever checkInMaximum is at call time, so set the maximum first.
        // Example: maximum 5 with type "checkins" gives expired at count 5 but not at 4. With the
        // default maximum of 0, any count expires a "checkins" pass.
        if (checkInCount >= this.checkInMaximum && "checkins".equals(getExpirationType())) {
            BootstrapLogr.e(PassWrapper.class.getSimpleName(), "setCheckInCount expired");
            this.setExpired(true);
        }
    }

    public int getCheckInMaximum() {
        return checkInMaximum;
    }

    /**
     * Does not rerun the expiry check, so lowering the maximum below the current count leaves
     * expired unchanged until setCheckInCount is called again.
     */
    public void setCheckInMaximum(int checkInMaximum) {
        this.checkInMaximum = checkInMaximum;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isExpired() {
        return expired;
    }

    /**
     * Plain assignment with no check, so it can clear a flag that setCheckInCount set.
     */
    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public boolean isRemoteAccess() {
        return remoteAccess;
    }

    public void setRemoteAccess(boolean remoteAccess) {
        this.remoteAccess = remoteAccess;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getSerialSignature() {
        return serialSignature;
    }

    public void setSerialSignature(String serialSignature) {
        this.serialSignature = serialSignature;
    }

    public Admin getAdmin() {
        return admin;
    }

    public void setAdmin(Admin admin) {
        this.admin = admin;
    }

    public long getParent() {
        return parent;
    }

    public void setParent(long parent) {
        this.parent = parent;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both the serial and its signature must be
     * present and non-empty.
     */
    public boolean isSerialValid() {
        return !TextUtils.isEmpty(this.serial) && !TextUtils.isEmpty(this.serialSignature);
    }

    /**
     * Looks up the pass's access point with the provided id
     *
     * @param id id of the access point
     * @return the matching access point, or null if the pass has none
     */
    public AccessPoint hasAccessPointOfId(long id) {

        if (this.getAccessPoints() == null) {
            return null;
        }
        // Linear scan that returns the first access point whose id matches. It also returns null
        // when the list is non-null but has no match, including when the list is empty.
        for (AccessPoint accessPoint : this.getAccessPoints()) {
            if (accessPoint.getId() == id) {
                return accessPoint;
            }
        }
        return null;
    }


    /**
     * Returns the first access point whose serial matches, ignoring case, or null when the list is
     * null or nothing matches. Each access point's serial number must be non-null, because it is
     * the receiver of equalsIgnoreCase. A null argument simply matches nothing.
     */
    public AccessPoint hasAccessPointOfSerial(String serial) {
        if (this.getAccessPoints() == null) {
            return null;
        }

        for (AccessPoint accessPoint : this.getAccessPoints()) {
            if (accessPoint.getSerialNumber().equalsIgnoreCase(serial)) {
                Log.d("BluetoothPresenter", "deviceSerial " + serial + " pass accessPoint serial " + accessPoint.getSerialNumber());
                return accessPoint;
            }
        }
        return null;
    }

    /**
     * Copies field by field onto this instance rather than replacing it. The lists, user and admin
     * are assigned by reference, so after the copy both passes share them. expirationType and
     * optionalIdentitesIds are not copied and keep this object's values.
     */
    public void update(PassWrapper newPass) {
        this.setId(newPass.getId());
        this.setParent(newPass.getParent());
        this.setAccepted(newPass.isAccepted());
        this.setAccessPoints(newPass.getAccessPoints());
        this.setPlaces(newPass.getPlaces());
        this.setAdmin(newPass.getAdmin());
        // This runs before setCheckInMaximum, so its expiry check compares the new count with the
        // maximum this object held before the update.
        this.setCheckInCount(newPass.getCheckInCount());
        this.setCheckInMaximum(newPass.getCheckInMaximum());
        BootstrapLogr.e(PassWrapper.class.getSimpleName(), "update expire: " + newPass.isExpired());
        // Runs after setCheckInCount, so newPass's expired flag replaces any value that check set.
        this.setExpired(newPass.isExpired());
        this.setRemoteAccess(newPass.isRemoteAccess());
        this.setSerial(newPass.getSerial());
        this.setSerialSignature(newPass.getSerialSignature());
        this.setTerms(newPass.getTerms());
        this.setUser(newPass.getUser());
        this.setTransferable(newPass.isTransferable());
        this.setUnlockMode(newPass.getUnlockMode());
        this.setStartsAt(newPass.getStartsAt());
        this.setCloneCount(newPass.getCloneCount());
        this.setInvitationCount(newPass.getInvitationCount());
        this.setCloneDisabled(newPass.isCloneDisabled());
        this.setCloneType(newPass.getCloneType());
        this.setArchived(newPass.isArchived());
        this.setPassRequirements(newPass.getPassRequirements());
        this.setIdentityShareAccepted(newPass.isIdentityShareAccepted());

    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor exactly.
        // Adding, removing or reordering a field on only one side shifts every later read.
        // passRequirements and optionalIdentitesIds are not written, so a copy rebuilt from a
        // Parcel has them null.
        dest.writeLong(this.id);
        dest.writeLong(this.parent);
        // writeParcelable records a null user or admin as null, and readParcelable then returns
        // null.
        dest.writeParcelable(this.user, flags);
        dest.writeParcelable(this.admin, flags);
        // Booleans travel as one byte each, 1 or 0, and are read back as "not zero".
        dest.writeByte(this.accepted ? (byte) 1 : (byte) 0);
        dest.writeByte(this.expired ? (byte) 1 : (byte) 0);
        dest.writeLong(this.terms);
        dest.writeByte(this.transferable ? (byte) 1 : (byte) 0);
        dest.writeString(this.serial);
        dest.writeInt(this.checkInMaximum);
        dest.writeInt(this.checkInCount);
        dest.writeString(this.serialSignature);
        dest.writeByte(this.remoteAccess ? (byte) 1 : (byte) 0);
        dest.writeString(this.unlockMode);
        dest.writeString(this.expirationType);
        // writeTypedList records a null list so that createTypedArrayList returns null again.
        // Elements are written through their own writeToParcel.
        dest.writeTypedList(this.accessPoints);
        dest.writeLong(this.startsAt);
        dest.writeInt(this.cloneCount);
        dest.writeByte(this.cloneDisabled ? (byte) 1 : (byte) 0);
        dest.writeInt(this.cloneType);
        dest.writeInt(this.invitationCount);
        dest.writeByte(this.archived ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.places);
        dest.writeByte(this.identityShareAccepted ? (byte) 1 : (byte) 0);
    }

    /**
     * Mirrors writeToParcel field by field. The class loaders for User and Admin let
     * readParcelable find those classes.
     */
    protected PassWrapper(Parcel in) {
        this.id = in.readLong();
        this.parent = in.readLong();
        this.user = in.readParcelable(User.class.getClassLoader());
        this.admin = in.readParcelable(Admin.class.getClassLoader());
        this.accepted = in.readByte() != 0;
        this.expired = in.readByte() != 0;
        this.terms = in.readLong();
        this.transferable = in.readByte() != 0;
        this.serial = in.readString();
        this.checkInMaximum = in.readInt();
        this.checkInCount = in.readInt();
        this.serialSignature = in.readString();
        this.remoteAccess = in.readByte() != 0;
        this.unlockMode = in.readString();
        this.expirationType = in.readString();
        // Each element is rebuilt through AccessPoint.CREATOR, so AccessPoint's own read and write
        // order must also match.
        this.accessPoints = in.createTypedArrayList(AccessPoint.CREATOR);
        this.startsAt = in.readLong();
        this.cloneCount = in.readInt();
        this.cloneDisabled = in.readByte() != 0;
        this.cloneType = in.readInt();
        this.invitationCount = in.readInt();
        this.archived = in.readByte() != 0;
        this.places = in.createTypedArrayList(Place.CREATOR);
        this.identityShareAccepted = in.readByte() != 0;
    }

    /**
     * Android uses this static CREATOR to rebuild passes and pass arrays from a Parcel; it must
     * keep this exact name.
     */
    public static final Creator<PassWrapper> CREATOR = new Creator<PassWrapper>() {
        @Override
        public PassWrapper createFromParcel(Parcel source) {
            return new PassWrapper(source);
        }

        @Override
        public PassWrapper[] newArray(int size) {
            return new PassWrapper[size];
        }
    };
}
