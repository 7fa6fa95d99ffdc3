/*
 * Turns a single Pass into display-ready values for a pass screen: formatted start and end dates,
 * design colors, place labels, payment-status text, and yes/no checks on the pass's flag, business
 * category, clone settings and invitation settings. Every getter except getYear reads the current
 * pass, so a pass must be supplied through the two-argument constructor or setPass before those
 * getters run. Resources supply both the date patterns and the localized payment-status strings,
 * which PaymentStatus.toString maps from the raw status codes. The payment getters branch on the
 * pass's passable type string and cast the passable attributes to the matching ticket or boarding
 * class.
 */
package com.eldelio.passapp.data.viewmodel;

import android.content.res.Resources;
import android.graphics.Color;
import android.util.Log;

import com.eldelio.passapp.R;
import com.eldelio.passapp.data.model.AccessPoint;
import com.eldelio.passapp.data.model.BoardingPassable;
import com.eldelio.passapp.data.model.Pass;
import com.eldelio.passapp.data.model.TicketPassable;
import com.eldelio.passapp.data.model.User;
import com.eldelio.passapp.data.model.enums.PaymentStatus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PassViewModel {

    private final String RESIDENTIAL = "Residential";
    private final String GENERAL = "General";
    private final String RESERVATIONS = "Reservations";
    public final String RESERVATIONS_ATTENDANCE = "Attendance";
    public final String RESERVATIONS_PARKING = "Parking";
    public final String RESERVATIONS_TRANSPORTATION = "Transportation";
    /**
     * Stays null after the one-argument constructor until setPass is called.
     */
    private Pass pass;
    /**
     * Source of the date-format patterns and the payment-status strings used by the getters.
     */
    private Resources resources;

    public PassViewModel(Resources resources) {
        this.resources = resources;
    }
    public PassViewModel(Pass pass, Resources resources) {
        this.pass = pass;
        this.resources = resources;
    }


    /**
     * Patterns come from string resources, but formatting always uses Locale.ENGLISH, so month
     * names stay English whatever the device language. A new formatter is built on each call, so
     * no SimpleDateFormat instance is shared between calls.
     */
    private String getMonth(Date date) {
        return new SimpleDateFormat(resources.getString(R.string.format_month), Locale.ENGLISH).format(date);
    }
    /**
     * Joins access point names with the first one bare, the last after " and ", and any middle
     * ones after a comma with no space. For A, B, C this yields "A,B and C"; for two points it
     * yields "A and B"; an empty list yields an empty string. Each element is cast to AccessPoint.
     */
    public String getAccessPoints(){
        StringBuilder aps= new StringBuilder();
        for (int i=0;i<pass.getAccessPoints().size();i++){
            if(i==0)
                aps.append(((AccessPoint) pass.getAccessPoints().get(i)).getName());
            else if(i==pass.getAccessPoints().size()-1)
                aps.append(" and ").append(((AccessPoint) pass.getAccessPoints().get(i)).getName());
            else
                aps.append(",").append(((AccessPoint) pass.getAccessPoints().get(i)).getName());
        }
        return aps.toString();
    }

    /**
     * Falls back to black when the pass has no metadata or no custom design; the label and value
     * colors below follow the same rule.
     */
    public int getBackgroundColor() {
        return pass.getMetaData() == null || pass.getMetaData().getCustomDesign() == null
                ? Color.BLACK : pass.getMetaData().getCustomDesign().getBackgroundColorInt();
    }

    public int getCloneCount(){
        return pass.getCloneCount();
    }

    public String getCloneRelation(){
        return pass.getClonedRelationship();
    }

    public String getCloneType(){
        return pass.getCloneType();
    }

    /**
     * Formats the end time with the format_date resource pattern; unlike getStartDateMonthYear,
     * any formatting exception propagates to the caller.
     */
    public String getEndDate() {
        return new SimpleDateFormat(resources.getString(R.string.format_date), Locale.ENGLISH).format(pass.getEndsAt()) ;
    }

    public String getEndDateDay() {
        return new SimpleDateFormat(resources.getString(R.string.format_date_day), Locale.ENGLISH).format(pass.getEndsAt()) ;
    }

    public String getEndDateMonthYear() {
        return new SimpleDateFormat(resources.getString(R.string.format_date_month_year), Locale.ENGLISH).format(pass.getEndsAt()) ;
    }

    public String getEndMonth() {
        return getMonth(pass.getEndsAt());
    }

    public String getEndTime() {
        return new SimpleDateFormat(resources.getString(R.string.format_time), Locale.ENGLISH).format(pass.getEndsAt());
    }

    public String getEndYear() {
        return getYear(pass.getEndsAt());
    }

    public int getInvitationCount(){
        return pass.getInvitationCount();
    }

    public String getInvitationType(){
        return pass.getInvitationType();
    }

    public int getLabelColor() {
        return pass.getMetaData() == null || pass.getMetaData().getCustomDesign() == null
                ? Color.BLACK : pass.getMetaData().getCustomDesign().getLabelColorInt();
    }

    public String getMerchantLogo(){
        return pass.getAdmin().getLogo();
    }

    public String getMerchantName(){
        return pass.getAdmin().getName();
    }

    public int getMultiplier(){
        return pass.getMultiplier();
    }

    public User getOwner(){
        return pass.getOwner();
    }

    public Pass getPass() {
        return pass;
    }

    /**
     * getPassName, getPassTitle and getTitle all return the same pass title.
     */
    public String getPassName(){
        return pass.getPassTitle();
    }

    public String getPassTitle(){
        return pass.getPassTitle();
    }

    /**
     * Switching on a String requires a non-null passable type. Ticket and Boarding cast the
     * passable attributes to their own class, so the attributes must match the type. For example,
     * a Ticket with status "not_paid" yields the unpaid resource string. Membership, Invitation
     * and any other type return null.
     */
    public String getPaymentStatus() {
        String client_value = null;
        switch (pass.getPassableType()) {
            case "Ticket":
                TicketPassable passObjectTicket = ((TicketPassable) pass.getPassableAttributes());
                client_value = PaymentStatus.toString(resources,  passObjectTicket.getPaymentStatus());
                break;
            case "Boarding":
                BoardingPassable pass_object = ((BoardingPassable) pass.getPassableAttributes());
                client_value = PaymentStatus.toString(resources, pass_object.getPaymentStatus());
                break;
            case "Membership":
                break;
            case "Invitation":
                break;
        }
        return client_value;
    }
    /**
     * Appends a qualifier in parentheses to the admin name. A residential pass with flag "owner"
     * gives "Name (owner)", and a Reservations pass whose admin category is "Work Spaces" gives
     * the template name instead. The residential check runs first, so a flagged residential pass
     * never reaches the second branch.
     */
    public String getPlace(){
        if(isResidential()&& pass.getFlag()!=null)
            return  getPlaceName() +" ("+ pass.getFlag() +")";
        else if(isPassTypeReservation(pass.getPassType()) &&
                "Work Spaces".equals(pass.getAdmin().getBusinessCategory()) )
            return getPlaceName() +" ("+ pass.getTemplateName() +")";
        return getPlaceName();
    }

    public String getPlaceAddress(){
        return pass.getPlaceAddress();
    }

    /**
     * Reads the admin's name field directly; getPlace builds its label on this value.
     */
    public String getPlaceName(){
        return pass.getAdmin().name;
    }

    public String getSerial() {
        return pass.getSerial();
    }

    public String getStartDate() {
        return new SimpleDateFormat(resources.getString(R.string.format_date), Locale.ENGLISH).format(pass.getStartsAt());
    }

    public String getStartDateDay() {
        return new SimpleDateFormat(resources.getString(R.string.format_date_day), Locale.ENGLISH).format(pass.getStartsAt());
    }

    public String getStartDateFullDate() {
        return new SimpleDateFormat(resources.getString(R.string.format_full_date), Locale.ENGLISH).format(pass.getStartsAt());
    }

    /**
     * The only date getter that absorbs errors: any exception while building the formatter or
     * formatting the start date returns an empty string.
     */
    public String getStartDateMonthYear() {
        try {
            return new SimpleDateFormat(resources.getString(R.string.format_date_month_year), Locale.ENGLISH).format(pass.getStartsAt());
        } catch (Exception e){
            return "";
        }
    }

    public String getStartMonth() {
        return getMonth(pass.getStartsAt());
    }

    public String getStartTime() {
        return new SimpleDateFormat(resources.getString(R.string.format_time), Locale.ENGLISH).format(pass.getStartsAt());
    }

    public String getStartYear() {
        return getYear(pass.getStartsAt());
    }


    /**
     * Logs the template name at debug level, writing "null" when it is missing, then returns it
     * unchanged.
     */
    public String getTempName(){
        Log.d("tempName",String.valueOf(pass.getTemplateName()));
        return  pass.getTemplateName();
    }
    public String getTitle(){
        return pass.getPassTitle();
    }

    public String getUserName(){
        return pass.getUser().getName();
    }

    public int getValueColor() {
        return pass.getMetaData() == null || pass.getMetaData().getCustomDesign() == null
                ? Color.BLACK : pass.getMetaData().getCustomDesign().getValueColorInt();
    }

    /**
     * Uses the same design value color as getValueColor but falls back to white, not black, when
     * no custom design exists.
     */
    public int getValueLabelColor() {
        return pass.getMetaData() == null || pass.getMetaData().getCustomDesign() == null
                ? Color.WHITE : pass.getMetaData().getCustomDesign().getValueColorInt();
    }

    /**
     * Public helper that needs only resources, not a pass, so it works even before a pass is set.
     */
    public String getYear(Date date) {
        return new SimpleDateFormat(resources.getString(R.string.format_year), Locale.ENGLISH).format(date);
    }

    /**
     * True only when the admin name exactly matches the literal; equals is called on the name, so
     * the name must be non-null.
     */
    public Boolean isAlmaza(){
        if(pass.getAdmin().getName().equals("Sunset Cove"))
            return true;
        else return false;
    }

    public boolean isCloneType(){
        return pass.getCloneType()!=null;
    }

    public boolean isExpired() {
        return pass.isExpired();
    }

    /**
     * A null flag gives false; otherwise the flag is logged at error level and compared
     * case-sensitively to "family". The other flag checks below follow the same null and
     * exact-match rule without logging.
     */
    public Boolean isFamily(){
        if(pass.getFlag()!=null) {
            Log.e("isFamily", pass.getFlag());
            return pass.getFlag().equals("family");
        }
        return false;
    }

    /**
     * A null category gives false; the match against GENERAL is exact and case-sensitive, and
     * isResidential applies the same rule with RESIDENTIAL.
     */
    public boolean isGeneral(){
        if(pass.getAdmin().businessCategory != null) {
            return pass.getAdmin().businessCategory.equals(GENERAL) ;
        } else {
            return  false;
        }
    }

    /**
     * Same exact-match rule on the admin name as isAlmaza, against a different literal.
     */
    public Boolean isHacienda(){
        if(pass.getAdmin().getName().equals("Palm Villas"))
            return true;
        else return false;
    }

    public boolean isInvitationType(){
        return pass.getInvitationType()!=null;
    }

    /**
     * Calls equals on the invitation type, so the type must be non-null; isInvitationType tells
     * whether one is set.
     */
    public Boolean isLimited(){
        return pass.getInvitationType().equals("limited");
    }

    public Boolean isOwner(){
        if(pass.getFlag()!=null)
            return pass.getFlag().equals("owner");
        else
            return false;
    }

    public boolean isRemoteAccess(){
        return  pass.isRemoteAccess();
    }

    /**
     * A null type counts as not a reservation; otherwise the match against RESERVATIONS is exact.
     */
    public boolean isPassTypeReservation(String type){
        if(type != null) {
            return type.equals(RESERVATIONS);
        }
        return false;
    }


    public boolean isResidential() {
        if(pass.getAdmin().businessCategory != null) {
            return pass.getAdmin().businessCategory.equals(RESIDENTIAL);
        } else {
            return  false;
        }
    }

    public Boolean isStuff(){
        if(pass.getFlag()!=null)
            return pass.getFlag().equals("staff");
        else
            return false;
    }

    public Boolean isTenant(){
        if(pass.getFlag()!=null)
            return pass.getFlag().equals("rental");
        else
            return false;
    }

    /**
     * Needs a non-null clone type, since equals is called on it; isCloneType tells whether one is
     * set.
     */
    public boolean isUnLimitedClone(){
        return pass.getCloneType().equals("unlimited");
    }

    public Boolean isVisitor(){
        if(pass.getFlag()!=null)
            return pass.getFlag().equals("visitor");
        else
            return false;
    }

    /**
     * Replaces the pass in place, so one view model can serve several passes in turn.
     */
    public void setPass(Pass pass) {
        this.pass = pass;
    }

    /**
     * True only for Ticket or Boarding passes whose raw status is exactly "not_paid"; paid or free
     * passes, and Membership and Invitation passes, give false. As in getPaymentStatus, the type
     * must be non-null and the attributes must match it.
     */
    public boolean showPaymentStatus() {
        switch (pass.getPassableType()) {
            case "Ticket":
                TicketPassable ticket_passable = (TicketPassable) pass.getPassableAttributes();
                return "not_paid".equals(ticket_passable.getPaymentStatus());
            case "Boarding":
                BoardingPassable boarding_passable = (BoardingPassable) pass.getPassableAttributes();
                return "not_paid".equals(boarding_passable.getPaymentStatus());
            case "Invitation":
                break;
            case "Membership":
                break;
        }
        return false;
    }
}
