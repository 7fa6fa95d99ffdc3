/*
 * Colors the pass description and shows or hides four link icons from a PassViewModel. An icon is
 * visible only when its string on the pass's Pass model is non-null and non-empty; otherwise it is
 * set to GONE. setPass and invalidateAll set bit 0x1 or 0x2 in mDirtyFlags and request a rebind.
 * executeBindings clears those bits and, when either was set, recomputes every view. Bits 0x4
 * through 0x20000 exist only in the method's local copy of the flags. They record which side of
 * each null or empty test was taken, and that record decides whether isEmpty is called.
 */
package com.eldelio.passapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldelio.passapp.data.model.Pass;

@SuppressWarnings("unchecked")
public class FragmentPassDescriptionBindingImpl extends FragmentPassDescriptionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentPassDescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the number of bound views, indices 0 to 5: the root layout, the description text
        // and the four link icons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPassDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts assume index 1 is a TextView and indices 2 to 5 are ImageViews; a different
        // layout throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        // Clears the tag each view carried so mapBindings could place it in the array.
        this.description.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.passSecondPageLink.setTag(null);
        this.passSecondPageLink2.setTag(null);
        this.passSecondPageLink3.setTag(null);
        this.passSecondPageLink4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough, because executeBindings tests 0x1 and 0x2 together
                // with the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 18, the id setPass also reports, and returns false for any other id so
        // the caller knows the value was not used.
        if (18 == variableId) {
            setPass((com.eldelio.passapp.data.viewmodel.PassViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPass(@Nullable com.eldelio.passapp.data.viewmodel.PassViewModel Pass) {
        this.pass = Pass;
        synchronized(this) {
            // An OR keeps any pending invalidate bit alongside the new pass bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setPass during this bind triggers
        // another rebind rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String placeFacebook = null;
        java.lang.String placePhone = null;
        int labelColor = 0;
        boolean placeFacebookEnable = false;
        boolean placePhoneIsNull = false;
        int valueColor = 0;
        boolean placeTwitterEnable = false;
        boolean placePhoneEnable = false;
        java.lang.String placeWebsite = null;
        java.lang.String placeTwitter = null;
        // Reading the field once gives the whole bind a single, consistent model even if setPass
        // runs concurrently.
        com.eldelio.passapp.data.viewmodel.PassViewModel pass = this.pass;
        boolean placeWebsiteEnable = false;
        boolean placeTwitterIsNull = false;
        boolean placeWebsiteIsNull = false;
        Pass passPass = null;
        boolean placeFacebookIsNull = false;
        boolean placePhoneGone = false;
        boolean placeFacebookGone = false;
        boolean placeTwitterGone = false;
        boolean placeWebsiteGone = false;
        int placePhoneIsNullViewGONEViewVISIBLE = 0;
        int placeTwitterIsNullViewGONEViewVISIBLE = 0;
        int placeWebsiteIsNullViewGONEViewVISIBLE = 0;
        int placeFacebookIsNullViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null pass, passPass stays null, all four strings stay null and both
                // colors stay 0. Every icon then ends GONE, and the description color is 0, which
                // is fully transparent as an ARGB int.
                if (pass != null) {
                    // read Pass.labelColor
                    labelColor = pass.getLabelColor();
                    // read Pass.pass
                    passPass = pass.getPass();
                    // read Pass.valueColor
                    valueColor = pass.getValueColor();
                }


                // A pass whose getPass returns null is treated like a null pass for the four link
                // strings.
                if (passPass != null) {
                    // read Pass.placePhone
                    placePhone = passPass.getPlacePhone();
                    // read Pass.placeFacebook
                    placeFacebook = passPass.getPlaceFacebook();
                    // read Pass.placeTwitter
                    placeTwitter = passPass.getPlaceTwitter();
                    // read Pass.placeWebsite
                    placeWebsite = passPass.getPlaceWebsite();
                }


                // read Pass.placePhone == null
                placePhoneIsNull = placePhone == null;
                // read Pass.placeFacebook == null
                placeFacebookIsNull = placeFacebook == null;
                // read Pass.placeTwitter == null
                placeTwitterIsNull = placeTwitter == null;
                // read Pass.placeWebsite == null
                placeWebsiteIsNull = placeWebsite == null;
            // These branch bits go only into the local dirtyFlags. For example, a null placePhone
            // sets 0x800, while a non-null one sets 0x400, which lets the isEmpty check below run.
            if((dirtyFlags & 0x3L) != 0) {
                if(placePhoneIsNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(placeFacebookIsNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(placeTwitterIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(placeWebsiteIsNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }

        // isEmpty() is only read for values that are not null
        if ((dirtyFlags & 0x10L) != 0) {
                // Bit 0x10 is set only when placeTwitter is non-null. placeTwitterEnable receives
                // isEmpty(), so true here means an empty string, which later hides the icon.
                if (placeTwitter != null) {
                    // read Pass.placeTwitter.isEmpty()
                    placeTwitterEnable = placeTwitter.isEmpty();
                }
        }
        // Same pattern for placeFacebook, gated by bit 0x1000 from the non-null branch.
        if ((dirtyFlags & 0x1000L) != 0) {
                if (placeFacebook != null) {
                    // read Pass.placeFacebook.isEmpty()
                    placeFacebookEnable = placeFacebook.isEmpty();
                }
        }
        // Same pattern for placeWebsite, gated by bit 0x100.
        if ((dirtyFlags & 0x100L) != 0) {
                if (placeWebsite != null) {
                    // read Pass.placeWebsite.isEmpty()
                    placeWebsiteEnable = placeWebsite.isEmpty();
                }
        }
        // Same pattern for placePhone, gated by bit 0x400.
        if ((dirtyFlags & 0x400L) != 0) {
                if (placePhone != null) {
                    // read Pass.placePhone.isEmpty()
                    placePhoneEnable = placePhone.isEmpty();
                }
        }

        // Each gone value is true for a null or empty string. For example, placeWebsite null gives
        // true, an empty string gives true through isEmpty, and any non-empty string gives false.
        if ((dirtyFlags & 0x3L) != 0) {

                // read Pass.placeTwitter == null ? true : Pass.placeTwitter.isEmpty()
                placeTwitterGone = ((placeTwitterIsNull) ? (true) : (placeTwitterEnable));
                // read Pass.placeWebsite == null ? true : Pass.placeWebsite.isEmpty()
                placeWebsiteGone = ((placeWebsiteIsNull) ? (true) : (placeWebsiteEnable));
                // read Pass.placePhone == null ? true : Pass.placePhone.isEmpty()
                placePhoneGone = ((placePhoneIsNull) ? (true) : (placePhoneEnable));
                // read Pass.placeFacebook == null ? true : Pass.placeFacebook.isEmpty()
                placeFacebookGone = ((placeFacebookIsNull) ? (true) : (placeFacebookEnable));
            if((dirtyFlags & 0x3L) != 0) {
                if(placeTwitterGone) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(placeWebsiteGone) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(placePhoneGone) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(placeFacebookGone) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // A true gone value maps to GONE, so a hidden icon also takes no space; false maps
                // to VISIBLE.
                placeTwitterIsNullViewGONEViewVISIBLE = ((placeTwitterGone) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                placeWebsiteIsNullViewGONEViewVISIBLE = ((placeWebsiteGone) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                placePhoneIsNullViewGONEViewVISIBLE = ((placePhoneGone) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                placeFacebookIsNullViewGONEViewVISIBLE = ((placeFacebookGone) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // Only the description's text color is set in this method; its text is not written
            // here.
            this.description.setTextColor(valueColor);
            // Icon order is fixed: passSecondPageLink follows placeFacebook, passSecondPageLink2
            // follows placeTwitter, passSecondPageLink3 follows placeWebsite and
            // passSecondPageLink4 follows placePhone.
            this.passSecondPageLink.setVisibility(placeFacebookIsNullViewGONEViewVISIBLE);
            this.passSecondPageLink2.setVisibility(placeTwitterIsNullViewGONEViewVISIBLE);
            this.passSecondPageLink3.setVisibility(placeWebsiteIsNullViewGONEViewVISIBLE);
            this.passSecondPageLink4.setVisibility(placePhoneIsNullViewGONEViewVISIBLE);
            // ImageView.setImageTintList exists only from API 21, so on older devices the icons
            // keep their untinted drawables.
            if(getBuildSdkInt() >= 21) {

                // convertColorToColorStateList wraps the single labelColor in a ColorStateList, so
                // the icon has that tint in every state.
                this.passSecondPageLink.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(labelColor));
                this.passSecondPageLink2.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(labelColor));
                this.passSecondPageLink3.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(labelColor));
                this.passSecondPageLink4.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(labelColor));
            }
        }
    }
   /* flags mDirtyFlags
    flag mapping
        flag 0 (0x1L): pass
        flag 1 (0x2L): null
        flag 2 (0x4L): placeWebsiteGone == false
        flag 3 (0x8L): placeWebsiteGone == true
        flag 4 (0x10L): placeTwitter != null
        flag 5 (0x20L): placeTwitter == null
        flag 6 (0x40L): placeTwitterGone == false
        flag 7 (0x80L): placeTwitterGone == true
        flag 8 (0x100L): placeWebsite != null
        flag 9 (0x200L): placeWebsite == null
        flag 10 (0x400L): placePhone != null
        flag 11 (0x800L): placePhone == null
        flag 12 (0x1000L): placeFacebook != null
        flag 13 (0x2000L): placeFacebook == null
        flag 14 (0x4000L): placeFacebookGone == false
        flag 15 (0x8000L): placeFacebookGone == true
        flag 16 (0x10000L): placePhoneGone == false
        flag 17 (0x20000L): placePhoneGone == true
    flag mapping end*/
}
