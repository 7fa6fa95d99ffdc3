/*
 * Turns a layout resource id plus an inflated root view into the matching binding object for this
 * app's data-bound layouts. It also answers two reverse questions: which layout a root tag names,
 * and which name a numeric binding id stands for. Three static tables drive it:
 * INTERNAL_LAYOUT_ID_LOOKUP narrows resource ids to small local ids for the switch in
 * getDataBinder, InnerLayoutIdLookup maps root tag strings back to resource ids, and InnerBrLookup
 * maps binding ids to names. The tables and the switch cases must stay in step, since a layout
 * present in one but not another either yields null or throws. collectDependencies supplies the
 * library's base adapters mapper alongside this one.
 */
package com.eldelio.passapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldelio.passapp.databinding.ActivityAddFamilyMemberBindingImpl;
import com.eldelio.passapp.databinding.ActivityBillFlowBindingImpl;
import com.eldelio.passapp.databinding.ActivityEventBindingImpl;
import com.eldelio.passapp.databinding.ActivityMembershipFrontBindingImpl;
import com.eldelio.passapp.databinding.ActivityPassDetailsBindingImpl;
import com.eldelio.passapp.databinding.ActivityPhotoViewBindingImpl;
import com.eldelio.passapp.databinding.ActivityResidentialFamilyBindingImpl;
import com.eldelio.passapp.databinding.ActivityResidentialInviteBindingImpl;
import com.eldelio.passapp.databinding.ActivityResidentialInvitesMangerBindingImpl;
import com.eldelio.passapp.databinding.ActivityResidentialRentalBindingImpl;
import com.eldelio.passapp.databinding.ActivityScannedPassDetailsBindingImpl;
import com.eldelio.passapp.databinding.FragmentBarcodeDialogBindingImpl;
import com.eldelio.passapp.databinding.FragmentBillsBindingImpl;
import com.eldelio.passapp.databinding.FragmentBluetoothPassDialogBindingImpl;
import com.eldelio.passapp.databinding.FragmentInvoiceBindingImpl;
import com.eldelio.passapp.databinding.FragmentInvoiceDetailsBindingImpl;
import com.eldelio.passapp.databinding.FragmentPassDateTimeBindingImpl;
import com.eldelio.passapp.databinding.FragmentPassDescriptionBindingImpl;
import com.eldelio.passapp.databinding.FragmentPassLocationBindingImpl;
import com.eldelio.passapp.databinding.FragmentPassTermsConditionsBindingImpl;
import com.eldelio.passapp.databinding.FragmentReservationInfoBindingImpl;
import com.eldelio.passapp.databinding.ItemBillHistoryBindingImpl;
import com.eldelio.passapp.databinding.ItemInvitationDurationsBindingImpl;
import com.eldelio.passapp.databinding.ItemInviteRelationBindingImpl;
import com.eldelio.passapp.databinding.ItemInvoicMetaDataBindingImpl;
import com.eldelio.passapp.databinding.ItemInvoicRecentPaymentBindingImpl;
import com.eldelio.passapp.databinding.ItemInvoiceBindingImpl;
import com.eldelio.passapp.databinding.ItemResidentialInvetationMangeBindingImpl;
import com.eldelio.passapp.databinding.ItemResidentialRentGuestNameBindingImpl;
import com.eldelio.passapp.databinding.ItemTotalBillsBindingImpl;
import com.eldelio.passapp.databinding.LayoutListItemNewPassBindingImpl;
import com.eldelio.passapp.databinding.NewPassDetailsLayoutCardBindingImpl;
import com.eldelio.passapp.databinding.ShoeIdsActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, so any number of instances behave alike; every lookup reads the static
 * table, the switch literals or the nested holder classes below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids run densely from 1 to 33, one per data-bound layout, and zero is never assigned.
     * SparseIntArray.get returns 0 for a missing key, so getDataBinder reads any result above 0 as
     * a known layout and 0 as unknown. A new layout needs the next free number here, a put in the
     * static block, a switch case and a tag entry in InnerLayoutIdLookup.
     */
    private static final int LAYOUT_ACTIVITYADDFAMILYMEMBER = 1;
    private static final int LAYOUT_ACTIVITYBILLFLOW = 2;
    private static final int LAYOUT_ACTIVITYEVENT = 3;
    private static final int LAYOUT_ACTIVITYMEMBERSHIPFRONT = 4;
    private static final int LAYOUT_ACTIVITYPASSDETAILS = 5;
    private static final int LAYOUT_ACTIVITYPHOTOVIEW = 6;
    private static final int LAYOUT_ACTIVITYRESIDENTIALFAMILY = 7;
    private static final int LAYOUT_ACTIVITYRESIDENTIALINVITE = 8;
    private static final int LAYOUT_ACTIVITYRESIDENTIALINVITESMANGER = 9;
    private static final int LAYOUT_ACTIVITYRESIDENTIALRENTAL = 10;
    private static final int LAYOUT_ACTIVITYSCANNEDPASSDETAILS = 11;
    private static final int LAYOUT_FRAGMENTBARCODEDIALOG = 12;
    private static final int LAYOUT_FRAGMENTBILLS = 13;
    private static final int LAYOUT_FRAGMENTBLUETOOTHPASSDIALOG = 14;
    private static final int LAYOUT_FRAGMENTINVOICE = 15;
    private static final int LAYOUT_FRAGMENTINVOICEDETAILS = 16;
    private static final int LAYOUT_FRAGMENTPASSDATETIME = 17;
    private static final int LAYOUT_FRAGMENTPASSDESCRIPTION = 18;
    private static final int LAYOUT_FRAGMENTPASSLOCATION = 19;
    private static final int LAYOUT_FRAGMENTPASSTERMSCONDITIONS = 20;
    private static final int LAYOUT_FRAGMENTRESERVATIONINFO = 21;
    private static final int LAYOUT_ITEMBILLHISTORY = 22;
    private static final int LAYOUT_ITEMINVITATIONDURATIONS = 23;
    private static final int LAYOUT_ITEMINVITERELATION = 24;
    private static final int LAYOUT_ITEMINVOICMETADATA = 25;
    private static final int LAYOUT_ITEMINVOICRECENTPAYMENT = 26;
    private static final int LAYOUT_ITEMINVOICE = 27;
    private static final int LAYOUT_ITEMRESIDENTIALINVETATIONMANGE = 28;
    private static final int LAYOUT_ITEMRESIDENTIALRENTGUESTNAME = 29;
    private static final int LAYOUT_ITEMTOTALBILLS = 30;
    private static final int LAYOUT_LAYOUTLISTITEMNEWPASS = 31;
    private static final int LAYOUT_NEWPASSDETAILSLAYOUTCARD = 32;
    private static final int LAYOUT_SHOEIDSACTIVITY = 33;
    /**
     * Keyed by the R.layout resource id and valued by the local id above. The initial capacity of
     * 33 equals the number of puts in the static block, so the array is sized for every entry
     * before it fills.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);
    static {
        // Each put pairs one layout resource with its local id. Order does not matter because
        // SparseIntArray keeps its keys sorted, and a repeated resource id would overwrite the
        // earlier entry.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_family_member, LAYOUT_ACTIVITYADDFAMILYMEMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bill_flow, LAYOUT_ACTIVITYBILLFLOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event, LAYOUT_ACTIVITYEVENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_membership_front, LAYOUT_ACTIVITYMEMBERSHIPFRONT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pass_details, LAYOUT_ACTIVITYPASSDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_view, LAYOUT_ACTIVITYPHOTOVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_residential_family, LAYOUT_ACTIVITYRESIDENTIALFAMILY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_residential_invite, LAYOUT_ACTIVITYRESIDENTIALINVITE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_residential_invites_manger, LAYOUT_ACTIVITYRESIDENTIALINVITESMANGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_residential_rental, LAYOUT_ACTIVITYRESIDENTIALRENTAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scanned_pass_details, LAYOUT_ACTIVITYSCANNEDPASSDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_barcode_dialog, LAYOUT_FRAGMENTBARCODEDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bills, LAYOUT_FRAGMENTBILLS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bluetooth_pass_dialog, LAYOUT_FRAGMENTBLUETOOTHPASSDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invoice, LAYOUT_FRAGMENTINVOICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invoice_details, LAYOUT_FRAGMENTINVOICEDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pass_date_time, LAYOUT_FRAGMENTPASSDATETIME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pass_description, LAYOUT_FRAGMENTPASSDESCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pass_location, LAYOUT_FRAGMENTPASSLOCATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pass_terms_conditions, LAYOUT_FRAGMENTPASSTERMSCONDITIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reservation_info, LAYOUT_FRAGMENTRESERVATIONINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bill_history, LAYOUT_ITEMBILLHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invitation_durations, LAYOUT_ITEMINVITATIONDURATIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invite_relation, LAYOUT_ITEMINVITERELATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invoic_meta_data, LAYOUT_ITEMINVOICMETADATA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invoic_recent_payment, LAYOUT_ITEMINVOICRECENTPAYMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invoice, LAYOUT_ITEMINVOICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_residential_invetation_mange, LAYOUT_ITEMRESIDENTIALINVETATIONMANGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_residential_rent_guest_name, LAYOUT_ITEMRESIDENTIALRENTGUESTNAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_total_bills, LAYOUT_ITEMTOTALBILLS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_list_item_new_pass, LAYOUT_LAYOUTLISTITEMNEWPASS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_pass_details_layout_card, LAYOUT_NEWPASSDETAILSLAYOUTCARD);
        // The static block runs once at class initialisation, so the table is complete before any
        // getDataBinder call can read it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shoe_ids_activity, LAYOUT_SHOEIDSACTIVITY);
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Any id not put in the static block comes back as 0, so the tag is never read and the
        // method ends in the null return below.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only for known layouts, so views of other layouts are never required
            // to carry one.
            final Object tag = view.getTag();
            if(tag == null) {
                // A known layout whose root has no tag cannot be matched to a binding. This fails
                // with an unchecked exception rather than returning null, which the caller would
                // read the same as an unknown layout.
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts exactly one tag: the layout name with the prefix layout/ and the
            // suffix _0. These strings must equal the keys in InnerLayoutIdLookup, which maps the
            // same tags back to resource ids.
            switch(localizedLayoutId) {
                // Case labels are the local ids produced by the table lookup, not R.layout values.
                case  LAYOUT_ACTIVITYADDFAMILYMEMBER: {
                    // Calling equals on the literal lets a tag of any other type, such as an
                    // Integer, simply fail the comparison and reach the throw below instead of
                    // raising a ClassCastException.
                    if ("layout/activity_add_family_member_0".equals(tag)) {
                        return new ActivityAddFamilyMemberBindingImpl(component, view);
                    }
                    // A tag that differs means the root view does not belong to the layout id
                    // passed in. The received tag goes into the message, and no binding is ever
                    // built over that view tree.
                    throw new IllegalArgumentException("The tag for activity_add_family_member is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYBILLFLOW: {
                    if ("layout/activity_bill_flow_0".equals(tag)) {
                        return new ActivityBillFlowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bill_flow is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYEVENT: {
                    if ("layout/activity_event_0".equals(tag)) {
                        return new ActivityEventBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_event is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMEMBERSHIPFRONT: {
                    if ("layout/activity_membership_front_0".equals(tag)) {
                        return new ActivityMembershipFrontBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_membership_front is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPASSDETAILS: {
                    if ("layout/activity_pass_details_0".equals(tag)) {
                        return new ActivityPassDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pass_details is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPHOTOVIEW: {
                    if ("layout/activity_photo_view_0".equals(tag)) {
                        return new ActivityPhotoViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_photo_view is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRESIDENTIALFAMILY: {
                    if ("layout/activity_residential_family_0".equals(tag)) {
                        return new ActivityResidentialFamilyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_residential_family is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRESIDENTIALINVITE: {
                    if ("layout/activity_residential_invite_0".equals(tag)) {
                        return new ActivityResidentialInviteBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_residential_invite is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRESIDENTIALINVITESMANGER: {
                    if ("layout/activity_residential_invites_manger_0".equals(tag)) {
                        return new ActivityResidentialInvitesMangerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_residential_invites_manger is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRESIDENTIALRENTAL: {
                    if ("layout/activity_residential_rental_0".equals(tag)) {
                        return new ActivityResidentialRentalBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_residential_rental is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSCANNEDPASSDETAILS: {
                    if ("layout/activity_scanned_pass_details_0".equals(tag)) {
                        return new ActivityScannedPassDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_scanned_pass_details is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTBARCODEDIALOG: {
                    if ("layout/fragment_barcode_dialog_0".equals(tag)) {
                        return new FragmentBarcodeDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_barcode_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTBILLS: {
                    if ("layout/fragment_bills_0".equals(tag)) {
                        return new FragmentBillsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_bills is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTBLUETOOTHPASSDIALOG: {
                    if ("layout/fragment_bluetooth_pass_dialog_0".equals(tag)) {
                        return new FragmentBluetoothPassDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_bluetooth_pass_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTINVOICE: {
                    if ("layout/fragment_invoice_0".equals(tag)) {
                        return new FragmentInvoiceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_invoice is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTINVOICEDETAILS: {
                    if ("layout/fragment_invoice_details_0".equals(tag)) {
                        return new FragmentInvoiceDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_invoice_details is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPASSDATETIME: {
                    if ("layout/fragment_pass_date_time_0".equals(tag)) {
                        return new FragmentPassDateTimeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pass_date_time is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPASSDESCRIPTION: {
                    if ("layout/fragment_pass_description_0".equals(tag)) {
                        return new FragmentPassDescriptionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pass_description is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPASSLOCATION: {
                    if ("layout/fragment_pass_location_0".equals(tag)) {
                        return new FragmentPassLocationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pass_location is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPASSTERMSCONDITIONS: {
                    if ("layout/fragment_pass_terms_conditions_0".equals(tag)) {
                        return new FragmentPassTermsConditionsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pass_terms_conditions is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTRESERVATIONINFO: {
                    if ("layout/fragment_reservation_info_0".equals(tag)) {
                        return new FragmentReservationInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_reservation_info is invalid. Received: " + tag);
                }
                // Item layouts follow the same pattern; every case in this switch accepts only the
                // _0 tag and has no alternative tag.
                case  LAYOUT_ITEMBILLHISTORY: {
                    if ("layout/item_bill_history_0".equals(tag)) {
                        return new ItemBillHistoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_bill_history is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMINVITATIONDURATIONS: {
                    if ("layout/item_invitation_durations_0".equals(tag)) {
                        return new ItemInvitationDurationsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_invitation_durations is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMINVITERELATION: {
                    if ("layout/item_invite_relation_0".equals(tag)) {
                        return new ItemInviteRelationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_invite_relation is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMINVOICMETADATA: {
                    if ("layout/item_invoic_meta_data_0".equals(tag)) {
                        return new ItemInvoicMetaDataBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_invoic_meta_data is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMINVOICRECENTPAYMENT: {
                    if ("layout/item_invoic_recent_payment_0".equals(tag)) {
                        return new ItemInvoicRecentPaymentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_invoic_recent_payment is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMINVOICE: {
                    if ("layout/item_invoice_0".equals(tag)) {
                        return new ItemInvoiceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_invoice is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMRESIDENTIALINVETATIONMANGE: {
                    if ("layout/item_residential_invetation_mange_0".equals(tag)) {
                        return new ItemResidentialInvetationMangeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_residential_invetation_mange is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMRESIDENTIALRENTGUESTNAME: {
                    if ("layout/item_residential_rent_guest_name_0".equals(tag)) {
                        return new ItemResidentialRentGuestNameBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_residential_rent_guest_name is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMTOTALBILLS: {
                    if ("layout/item_total_bills_0".equals(tag)) {
                        return new ItemTotalBillsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_total_bills is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTLISTITEMNEWPASS: {
                    if ("layout/layout_list_item_new_pass_0".equals(tag)) {
                        return new LayoutListItemNewPassBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_list_item_new_pass is invalid. Received: " + tag);
                }
                case  LAYOUT_NEWPASSDETAILSLAYOUTCARD: {
                    if ("layout/new_pass_details_layout_card_0".equals(tag)) {
                        return new NewPassDetailsLayoutCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for new_pass_details_layout_card is invalid. Received: " + tag);
                }
                // This is the last case. A local id with no case here would leave the switch
                // without returning and fall through to return null, so every constant declared
                // above needs its own case.
                case  LAYOUT_SHOEIDSACTIVITY: {
                    if ("layout/shoe_ids_activity_0".equals(tag)) {
                        return new ShoeIdsActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for shoe_ids_activity is invalid. Received: " + tag);
                }
            }
        }
        // Null tells the caller this mapper has no binding for the layout id. It is reached for
        // unknown ids, and for a known local id only if the switch lacks its case.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below always exists.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is examined. Like the single-view overload, it throws when
            // a known layout's first root carries no tag.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Once the tag check has passed, the result here is null for every layout, whether or not
        // the id is known.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null is answered directly, since HashMap.get accepts a null key but the table has none
        // to find; 0 is the same value an unknown tag produces.
        if (tag == null) {
            return 0;
        }
        // The boxed result is checked before unboxing, because unboxing the null from a missing
        // entry would throw NullPointerException.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single mapper added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * The binding id to name table sits in its own nested class. The JVM initialises that class on
     * first use, so the table is built only on the first convertBrIdToString call.
     */
    private static class InnerBrLookup {
        /**
         * Ids 0 to 25 are dense, and a capacity of 26 fits them exactly. After _all at 0 the names
         * follow alphabetical order, one id each.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(26);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "actionButtonText");
            sKeys.put(2, "actionImage");
            sKeys.put(3, "actionMessage");
            sKeys.put(4, "bottomSectionVisible");
            sKeys.put(5, "clickListener");
            sKeys.put(6, "countDownMessage");
            sKeys.put(7, "customColor");
            sKeys.put(8, "durationsAdapter");
            sKeys.put(9, "handler");
            sKeys.put(10, "hintMessage");
            sKeys.put(11, "hintMessageVisible");
            sKeys.put(12, "invoice");
            sKeys.put(13, "isReservation");
            sKeys.put(14, "item");
            sKeys.put(15, "mangeInvitationAdapter");
            sKeys.put(16, "mode");
            sKeys.put(17, "namesAdapter");
            sKeys.put(18, "pass");
            sKeys.put(19, "passInvitationsAdapter");
            sKeys.put(20, "presenter");
            sKeys.put(21, "relations");
            sKeys.put(22, "serial");
            sKeys.put(23, "serialType");
            sKeys.put(24, "showQRVisible");
            sKeys.put(25, "ticketsCount");
        }
    }

    /**
     * Tag string to resource id table, also in a nested class, so it is initialised on the first
     * getLayoutId call. Its keys repeat exactly the tag literals of the switch in getDataBinder.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Sized for the 33 tags put below.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

        static {
            // Each key is layout/ plus the layout name plus _0, and each value is that layout's
            // resource id. A tag missing here makes getLayoutId return 0 even though getDataBinder
            // accepts that tag.
            sKeys.put("layout/activity_add_family_member_0", R.layout.activity_add_family_member);
            sKeys.put("layout/activity_bill_flow_0", R.layout.activity_bill_flow);
            sKeys.put("layout/activity_event_0", R.layout.activity_event);
            sKeys.put("layout/activity_membership_front_0", R.layout.activity_membership_front);
            sKeys.put("layout/activity_pass_details_0", R.layout.activity_pass_details);
            sKeys.put("layout/activity_photo_view_0", R.layout.activity_photo_view);
            sKeys.put("layout/activity_residential_family_0", R.layout.activity_residential_family);
            sKeys.put("layout/activity_residential_invite_0", R.layout.activity_residential_invite);
            sKeys.put("layout/activity_residential_invites_manger_0", R.layout.activity_residential_invites_manger);
            sKeys.put("layout/activity_residential_rental_0", R.layout.activity_residential_rental);
            sKeys.put("layout/activity_scanned_pass_details_0", R.layout.activity_scanned_pass_details);
            sKeys.put("layout/fragment_barcode_dialog_0", R.layout.fragment_barcode_dialog);
            sKeys.put("layout/fragment_bills_0", R.layout.fragment_bills);
            sKeys.put("layout/fragment_bluetooth_pass_dialog_0", R.layout.fragment_bluetooth_pass_dialog);
            sKeys.put("layout/fragment_invoice_0", R.layout.fragment_invoice);
            sKeys.put("layout/fragment_invoice_details_0", R.layout.fragment_invoice_details);
            sKeys.put("layout/fragment_pass_date_time_0", R.layout.fragment_pass_date_time);
            sKeys.put("layout/fragment_pass_description_0", R.layout.fragment_pass_description);
            sKeys.put("layout/fragment_pass_location_0", R.layout.fragment_pass_location);
            sKeys.put("layout/fragment_pass_terms_conditions_0", R.layout.fragment_pass_terms_conditions);
            sKeys.put("layout/fragment_reservation_info_0", R.layout.fragment_reservation_info);
            sKeys.put("layout/item_bill_history_0", R.layout.item_bill_history);
            sKeys.put("layout/item_invitation_durations_0", R.layout.item_invitation_durations);
            sKeys.put("layout/item_invite_relation_0", R.layout.item_invite_relation);
            sKeys.put("layout/item_invoic_meta_data_0", R.layout.item_invoic_meta_data);
            sKeys.put("layout/item_invoic_recent_payment_0", R.layout.item_invoic_recent_payment);
            sKeys.put("layout/item_invoice_0", R.layout.item_invoice);
            sKeys.put("layout/item_residential_invetation_mange_0", R.layout.item_residential_invetation_mange);
            sKeys.put("layout/item_residential_rent_guest_name_0", R.layout.item_residential_rent_guest_name);
            sKeys.put("layout/item_total_bills_0", R.layout.item_total_bills);
            sKeys.put("layout/layout_list_item_new_pass_0", R.layout.layout_list_item_new_pass);
            sKeys.put("layout/new_pass_details_layout_card_0", R.layout.new_pass_details_layout_card);
            sKeys.put("layout/shoe_ids_activity_0", R.layout.shoe_ids_activity);
        }
    }
}
