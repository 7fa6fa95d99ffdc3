/*
 * Binds a PassViewModel to a pass-details card. It shows or hides buttons and label rows from the
 * pass's role flags and fills two text views from the pass it wraps. The constructor locates 83
 * view slots, hands them to the base class, clears their binding tags and calls invalidateAll, so
 * the first frame does a full bind. setPass and invalidateAll set bits in mDirtyFlags under the
 * object's lock and request a rebind. executeBindings later takes and clears those bits, works out
 * every visibility and applies it. Two inverse listeners copy any text change in those two views
 * back into the wrapped pass's setters.
 */
package com.eldelio.passapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eldelio.passapp.R;
import com.eldelio.passapp.data.viewmodel.PassViewModel;

public class NewPassDetailsLayoutCardBindingImpl extends NewPassDetailsLayoutCardBinding  {

    /**
     * Null because no included sub-layouts are mapped into this card.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each untagged view id a fixed slot in the array mapBindings builds. Only slots 25
        // to 82 are filled from this table, so any id added here needs an unused slot below the
        // size passed in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.coverLa, 25);
        sViewsWithIds.put(com.privilor.R.id.coverIV, 26);
        sViewsWithIds.put(R.id.btSetting, 27);
        sViewsWithIds.put(com.privilor.R.id.btClose, 28);
        sViewsWithIds.put(com.privilor.R.id.locationBT, 29);
        sViewsWithIds.put(com.privilor.R.id.showQrBT, 30);
        sViewsWithIds.put(com.privilor.R.id.headerTitleTV, 31);
        sViewsWithIds.put(R.id.pagerLa, 32);
        sViewsWithIds.put(R.id.guideline2, 33);
        sViewsWithIds.put(com.privilor.R.id.la_residential, 34);
        sViewsWithIds.put(com.privilor.R.id.tvLabelValueInvitedBy, 35);
        sViewsWithIds.put(com.privilor.R.id.tvLabelValueUnitOwner, 36);
        sViewsWithIds.put(com.privilor.R.id.tvLabelRelationOwner, 37);
        sViewsWithIds.put(com.privilor.R.id.tvLabelValueRelationOwner, 38);
        sViewsWithIds.put(com.privilor.R.id.tvLabelAccessPoints, 39);
        sViewsWithIds.put(com.privilor.R.id.tvLabelValueAccessPoints, 40);
        sViewsWithIds.put(R.id.crRental, 41);
        sViewsWithIds.put(R.id.tvTitleFlag, 42);
        sViewsWithIds.put(R.id.tvRentalMessage, 43);
        sViewsWithIds.put(R.id.la_auto_phone, 44);
        sViewsWithIds.put(R.id.btOpenContact, 45);
        sViewsWithIds.put(R.id.tvCallPhone, 46);
        sViewsWithIds.put(R.id.btStatuesRental, 47);
        sViewsWithIds.put(com.privilor.R.id.btRentalRequest, 48);
        sViewsWithIds.put(com.privilor.R.id.la_reservation, 49);
        sViewsWithIds.put(R.id.title_description_tv, 50);
        sViewsWithIds.put(com.privilor.R.id.reservation_days_rv, 51);
        sViewsWithIds.put(com.privilor.R.id.sProgressBar, 52);
        sViewsWithIds.put(com.privilor.R.id.passTypeIcon, 53);
        sViewsWithIds.put(com.privilor.R.id.passBadgeIV, 54);
        sViewsWithIds.put(com.privilor.R.id.loadingP, 55);
        sViewsWithIds.put(com.privilor.R.id.btReserve, 56);
        sViewsWithIds.put(com.privilor.R.id.viewPager, 57);
        sViewsWithIds.put(R.id.guideline, 58);
        sViewsWithIds.put(R.id.crdPassInfo, 59);
        sViewsWithIds.put(com.privilor.R.id.laCard, 60);
        sViewsWithIds.put(R.id.iv_crd, 61);
        sViewsWithIds.put(com.privilor.R.id.userProfileIV, 62);
        sViewsWithIds.put(com.privilor.R.id.tvTitleName, 63);
        sViewsWithIds.put(com.privilor.R.id.tvPassName, 64);
        sViewsWithIds.put(com.privilor.R.id.tvTitleProject, 65);
        sViewsWithIds.put(com.privilor.R.id.tvProjectName, 66);
        sViewsWithIds.put(com.privilor.R.id.email_label_tv, 67);
        sViewsWithIds.put(com.privilor.R.id.email_tv, 68);
        sViewsWithIds.put(com.privilor.R.id.phone_and_id_la, 69);
        sViewsWithIds.put(com.privilor.R.id.phone_label_tv, 70);
        sViewsWithIds.put(com.privilor.R.id.phone_tv, 71);
        sViewsWithIds.put(R.id.guideline4, 72);
        sViewsWithIds.put(com.privilor.R.id.id_label_tv, 73);
        sViewsWithIds.put(com.privilor.R.id.id_tv, 74);
        sViewsWithIds.put(com.privilor.R.id.tvLabel1, 75);
        sViewsWithIds.put(com.privilor.R.id.tvLabelValue1, 76);
        sViewsWithIds.put(com.privilor.R.id.ivAdminLogo, 77);
        sViewsWithIds.put(com.privilor.R.id.tvLabel2, 78);
        sViewsWithIds.put(com.privilor.R.id.tvLabelValue2, 79);
        sViewsWithIds.put(R.id.guideline0, 80);
        sViewsWithIds.put(com.privilor.R.id.tvLabel3, 81);
        sViewsWithIds.put(com.privilor.R.id.tvLabelValue3, 82);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    /**
     * mapBindings walks the view tree once and fills 83 slots. Slot 0 is the root card, slots 1 to
     * 24 are the views that carry binding tags in the layout, and slots 25 to 82 come from
     * sViewsWithIds.
     */
    public NewPassDetailsLayoutCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 83, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type in the fixed order the base constructor expects. A slot
     * holding a different widget type fails with ClassCastException during inflation. The local
     * field count of 0 means no observable fields are tracked, which fits onFieldChange returning
     * false.
     */
    private NewPassDetailsLayoutCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[28]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[18]
            , (android.widget.ImageButton) bindings[45]
            , (android.widget.Button) bindings[48]
            , (android.widget.Button) bindings[56]
            , (android.widget.Button) bindings[21]
            , (android.widget.ImageButton) bindings[27]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[47]
            , (me.relex.circleindicator.CircleIndicator) bindings[24]
            , (android.widget.ImageView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.cardview.widget.CardView) bindings[41]
            , (androidx.cardview.widget.CardView) bindings[59]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[68]
            , (androidx.constraintlayout.widget.Guideline) bindings[58]
            , (androidx.constraintlayout.widget.Guideline) bindings[80]
            , (androidx.constraintlayout.widget.Guideline) bindings[33]
            , (androidx.constraintlayout.widget.Guideline) bindings[72]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[74]
            , (android.widget.ImageView) bindings[77]
            , (androidx.cardview.widget.CardView) bindings[61]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[60]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.widget.ProgressBar) bindings[55]
            , (android.widget.ImageButton) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[53]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[69]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[71]
            , (androidx.recyclerview.widget.RecyclerView) bindings[51]
            , (ch.halcyon.squareprogressbar.SquareProgressBar) bindings[52]
            , (android.widget.ImageButton) bindings[30]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[62]
            , (androidx.viewpager.widget.ViewPager) bindings[57]
            );
        // Clears the binding tags of the 24 tagged views once they have been located, so those
        // views' tags are free for other use.
        this.btGeneralInvite.setTag(null);
        this.btInvite.setTag(null);
        this.btManageFamily.setTag(null);
        this.btManageInvitation.setTag(null);
        this.btMyBills.setTag(null);
        this.btScan.setTag(null);
        this.btShowIDs.setTag(null);
        this.circleIndicator.setTag(null);
        // The root card is held only in this class and gets the same tag clearing as the other
        // bound views.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEndDate.setTag(null);
        this.tvEndDateValue.setTag(null);
        this.tvLabelAccessPointsTenant.setTag(null);
        this.tvLabelAccessPointsVisitor.setTag(null);
        this.tvLabelAccessType.setTag(null);
        this.tvLabelInvitedBy.setTag(null);
        this.tvLabelUnitOwner.setTag(null);
        this.tvLabelValueAccessPointsTenant.setTag(null);
        this.tvLabelValueAccessPointsVisitor.setTag(null);
        this.tvLabelValueAccessType.setTag(null);
        this.tvStartDate.setTag(null);
        this.tvStartDateValue.setTag(null);
        this.tvTenantsNumber.setTag(null);
        this.tvTenantsNumberValue.setTag(null);
        this.tvType.setTag(null);
        this.tvTypeValue.setTag(null);
        // Attaches this binding to the root view so binding lookups from that view can find it.
        setRootTag(root);
        // Sets bit 0x2 before the first frame, so the first executeBindings both applies all
        // values and attaches the two text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns the flags rather than OR-ing them, so a pending 0x1 from setPass is replaced by
        // 0x2. Nothing is lost, because both bits pass the 0x3 test that drives the full
        // recompute.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any dirty bit is set. executeBindings clears the bits, so
        // this turns false once a bind has run.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 18 is routed to setPass. Any other id returns false, telling the caller
     * that this layout does not hold that variable. A value that is not a PassViewModel throws
     * ClassCastException here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setPass((PassViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPass(@Nullable PassViewModel Pass) {
        // The reference is stored before the dirty bit is raised, so a bind triggered by that bit
        // always reads the new view model from mPass.
        this.mPass = Pass;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 18 that setVariable accepts, so observers of this binding see the pass
        // variable change. requestRebind then schedules executeBindings rather than running it at
        // once.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so no field change ever marks this binding dirty; only
     * setPass and invalidateAll do.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them under the lock. A setPass that arrives while this method
        // runs sets its bit again and schedules another pass, so no update is dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults decide the null case. If pass is null, the boxed flags stay null and
        // isGeneral stays false, so every conditional view becomes GONE and both text views are
        // set to null.
        java.lang.Boolean isOwner = null;
        boolean isGeneral = false;
        java.lang.Boolean isFamily = null;
        java.lang.Boolean isVisitor = null;
        com.eldelio.passapp.data.model.Pass passPass = null;
        java.lang.Boolean isStuff = null;
        java.lang.Boolean isTenant = null;
        boolean isOwnerValue = false;
        boolean isFamilyValue = false;
        boolean isVisitorValue = false;
        boolean isStuffValue = false;
        boolean isTenantValue = false;
        int isGeneralViewVISIBLEViewGONE = 0;
        int isOwnerViewVISIBLEViewGONE = 0;
        int isFamilyViewVISIBLEViewGONE = 0;
        int isVisitorViewVISIBLEViewGONE = 0;
        int isStuffViewVISIBLEViewGONE = 0;
        int isTenantViewVISIBLEViewGONE = 0;
        boolean isVisitorPassInvitationDurationNameNull = false;
        int isVisitorPassInvitationDurationNameNullViewVISIBLEViewGONE = 0;
        boolean isOwnerIsFamily = false;
        int isOwnerIsFamilyViewVISIBLEViewGONE = 0;
        boolean isVisitorIsStuff = false;
        int isVisitorIsStuffViewVISIBLEViewGONE = 0;
        java.lang.String passInvitationDurationName = null;
        java.lang.String passFlag = null;
        PassViewModel pass = mPass;

        // Either bit 0x1 or 0x2 triggers a full recompute from the view model. No single property
        // is updated on its own.
        if ((dirtyFlags & 0x3L) != 0) {

                if (pass != null) {
                    // read pass.isOwner()
                    isOwner = pass.isOwner();
                    // read pass.isGeneral()
                    isGeneral = pass.isGeneral();
                    // read pass.isFamily()
                    isFamily = pass.isFamily();
                    // read pass.isVisitor()
                    isVisitor = pass.isVisitor();
                    // read pass.getPass()
                    passPass = pass.getPass();
                    // read pass.isStuff()
                    isStuff = pass.isStuff();
                    // read pass.isTenant()
                    isTenant = pass.isTenant();
                }

            if((dirtyFlags & 0x3L) != 0) {
                if(isGeneral) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }

                // safeUnbox turns a null Boolean into false, so a view model that returns null for
                // a role hides that role's views instead of throwing.
                isOwnerValue = ViewDataBinding.safeUnbox(isOwner);
                isGeneralViewVISIBLEViewGONE = isGeneral ? View.VISIBLE : View.GONE;
                isFamilyValue = ViewDataBinding.safeUnbox(isFamily);
                isVisitorValue = ViewDataBinding.safeUnbox(isVisitor);
                isStuffValue = ViewDataBinding.safeUnbox(isStuff);
                isTenantValue = ViewDataBinding.safeUnbox(isTenant);

            if((dirtyFlags & 0x3L) != 0) {
                if(isOwnerValue) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isFamilyValue) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isVisitorValue) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isStuffValue) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isTenantValue) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // passPass is still null when pass is null or when getPass returns null. In both
                // cases the duration name and flag stay null and both text views are cleared.
                if (passPass != null) {
                    // read pass.getPass().invitationDurationName
                    passInvitationDurationName = passPass.getInvitationDurationName();
                    // read pass.getPass().flag
                    passFlag = passPass.getFlag();
                }

                // Each role flag maps straight to VISIBLE or GONE, never INVISIBLE, so hidden rows
                // take no space in the card.
                isOwnerViewVISIBLEViewGONE = isOwnerValue ? View.VISIBLE : View.GONE;
                isFamilyViewVISIBLEViewGONE = isFamilyValue ? View.VISIBLE : View.GONE;
                isVisitorViewVISIBLEViewGONE = isVisitorValue ? View.VISIBLE : View.GONE;
                isStuffViewVISIBLEViewGONE = isStuffValue ? View.VISIBLE : View.GONE;
                isTenantViewVISIBLEViewGONE = isTenantValue ? View.VISIBLE : View.GONE;

                // visitor with a known invitation duration
                isVisitorPassInvitationDurationNameNull = isVisitorValue & (passInvitationDurationName != null);
            if((dirtyFlags & 0x3L) != 0) {
                if(isVisitorPassInvitationDurationNameNull) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
                // Only a visitor whose pass has a non-null duration name shows the access-type
                // row. With visitor true and any non-null name the row is VISIBLE. With visitor
                // true and a null name, or with any non-visitor, it is GONE.
                isVisitorPassInvitationDurationNameNullViewVISIBLEViewGONE = isVisitorPassInvitationDurationNameNull ? View.VISIBLE : View.GONE;
        }

        // Worked case: owner false and family true gives owner-or-family true. btInvite,
        // btManageInvitation and btMyBills become VISIBLE and tvLabelUnitOwner shows, while
        // btManageFamily, which follows owner alone, stays GONE.
        if ((dirtyFlags & 0x3L) != 0) {

                // read pass.isOwner || pass.isFamily
                isOwnerIsFamily = isOwnerValue ? true : isFamilyValue;
                // read pass.isVisitor || pass.isStuff
                isVisitorIsStuff = isVisitorValue ? true : isStuffValue;
            if((dirtyFlags & 0x3L) != 0) {
                if(isOwnerIsFamily) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isVisitorIsStuff) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
                isOwnerIsFamilyViewVISIBLEViewGONE = isOwnerIsFamily ? View.VISIBLE : View.GONE;
                isVisitorIsStuffViewVISIBLEViewGONE = isVisitorIsStuff ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // general drives btGeneralInvite and the circle indicator; owner-or-family drives
                // the invite, manage-invitation and bills buttons; owner alone drives
                // btManageFamily; stuff drives btScan; tenant drives btShowIDs and the start-date,
                // end-date, tenants-number and tenant access-point rows; visitor drives the
                // invited-by label; family drives the unit-owner label; visitor-or-stuff drives
                // the type row and the visitor access-point row.
                this.btGeneralInvite.setVisibility(isGeneralViewVISIBLEViewGONE);
                this.btInvite.setVisibility(isOwnerIsFamilyViewVISIBLEViewGONE);
                this.btManageFamily.setVisibility(isOwnerViewVISIBLEViewGONE);
                this.btManageInvitation.setVisibility(isOwnerIsFamilyViewVISIBLEViewGONE);
                this.btMyBills.setVisibility(isOwnerIsFamilyViewVISIBLEViewGONE);
                this.btScan.setVisibility(isStuffViewVISIBLEViewGONE);
                this.btShowIDs.setVisibility(isTenantViewVISIBLEViewGONE);
                this.circleIndicator.setVisibility(isGeneralViewVISIBLEViewGONE);
                this.tvEndDate.setVisibility(isTenantViewVISIBLEViewGONE);
                this.tvEndDateValue.setVisibility(isTenantViewVISIBLEViewGONE);
                this.tvLabelAccessPointsTenant.setVisibility(isTenantViewVISIBLEViewGONE);
                this.tvLabelAccessPointsVisitor.setVisibility(isVisitorIsStuffViewVISIBLEViewGONE);
                this.tvLabelAccessType.setVisibility(isVisitorPassInvitationDurationNameNullViewVISIBLEViewGONE);
                this.tvLabelInvitedBy.setVisibility(isVisitorViewVISIBLEViewGONE);
                this.tvLabelUnitOwner.setVisibility(isFamilyViewVISIBLEViewGONE);
                this.tvLabelValueAccessPointsTenant.setVisibility(isTenantViewVISIBLEViewGONE);
                this.tvLabelValueAccessPointsVisitor.setVisibility(isVisitorIsStuffViewVISIBLEViewGONE);
            // The adapter skips the call when the text is unchanged. A null name clears the view,
            // and the row is hidden anyway unless the name is non-null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabelValueAccessType, passInvitationDurationName);
                this.tvLabelValueAccessType.setVisibility(isVisitorPassInvitationDurationNameNullViewVISIBLEViewGONE);
                this.tvStartDate.setVisibility(isTenantViewVISIBLEViewGONE);
                this.tvStartDateValue.setVisibility(isTenantViewVISIBLEViewGONE);
            this.tvTenantsNumber.setVisibility(isTenantViewVISIBLEViewGONE);
                this.tvTenantsNumberValue.setVisibility(isTenantViewVISIBLEViewGONE);
                this.tvType.setVisibility(isVisitorIsStuffViewVISIBLEViewGONE);
            // Shows the pass flag in the type row. That row is VISIBLE only for visitors or stuff,
            // but the text is set in every case, so other roles hold it in a hidden view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTypeValue, passFlag);
                this.tvTypeValue.setVisibility(isVisitorIsStuffViewVISIBLEViewGONE);
        }
        // Runs only on a full invalidation from the constructor or invalidateAll, not after
        // setPass alone. It comes after the setText calls above, so the very first text assignment
        // does not call the inverse listeners back.
        if ((dirtyFlags & 0x2L) != 0) {

            // Registers only the inverse listener and no before, on or after callbacks. The
            // adapter replaces any watcher it attached earlier, so repeated invalidateAll calls do
            // not stack listeners.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvLabelValueAccessType, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvLabelValueAccessTypeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvTypeValue, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvTypeValueandroidTextAttrChanged);
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener tvLabelValueAccessTypeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of pass.getPass().invitationDurationName
            //         is pass.getPass().setInvitationDurationName((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvLabelValueAccessType);
            // localize variables for thread safety
            // pass != null
            boolean passJavaLangObjectNull = false;
            // pass.getPass()
            com.eldelio.passapp.data.model.Pass passPass = null;
            // pass
            PassViewModel pass = mPass;
            // pass.getPass() != null
            boolean passPassJavaLangObjectNull = false;



            // mPass is read when the change happens, so the edit goes to whichever pass is bound
            // at that moment. If the view model or its wrapped pass is null, the edit is dropped
            // without error.
            passJavaLangObjectNull = (pass) != (null);
            if (passJavaLangObjectNull) {


                passPass = pass.getPass();

                passPassJavaLangObjectNull = (passPass) != (null);
                if (passPassJavaLangObjectNull) {




                    // Nothing here sets a dirty bit, so this write updates only the model and does
                    // not trigger a rebind of the card.
                    passPass.setInvitationDurationName(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Mirrors the access-type listener for the type view, feeding its text into the wrapped pass's
     * flag setter under the same two null guards.
     */
    private androidx.databinding.InverseBindingListener tvTypeValueandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of pass.getPass().flag
            //         is pass.getPass().setFlag((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvTypeValue);
            // localize variables for thread safety
            // pass.getPass()
            com.eldelio.passapp.data.model.Pass passPass = null;
            // pass.getPass() != null
            boolean passPassJavaLangObjectNull = false;
            // pass != null
            boolean passJavaLangObjectNull = false;
            // pass
            PassViewModel pass = mPass;



            passJavaLangObjectNull = (pass) != (null);
            if (passJavaLangObjectNull) {


                passPass = pass.getPass();

                passPassJavaLangObjectNull = (passPass) != (null);
                if (passPassJavaLangObjectNull) {




                    // Like the other listener, this leaves the dirty flags untouched, so the model
                    // change is not rendered back into the card.
                    passPass.setFlag(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
