/*
 * Keeps the invite screen's views in step, in both directions, with four MutableLiveData text
 * values on a presenter and with a pass object. Setters and LiveData change callbacks each set a
 * bit in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under
 * the lock, reads only the values whose bits are set, and pushes them into the views. Text typed
 * into the date button and the three edit fields flows back through inverse listeners into the
 * same LiveData objects. Clicks arrive as numbered callbacks in _internalCallbackOnClick, which
 * forward to the handler or presenter only when they are non-null.
 */
package com.eldelio.passapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.eldelio.passapp.R;

/**
 * Implementing Listener lets each numbered OnClickListener created in the constructor call back
 * into _internalCallbackOnClick with its own source id.
 */
public class ActivityResidentialInviteBindingImpl extends ActivityResidentialInviteBinding implements com.eldelio.passapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views located by id rather than by binding
     * tag; sIncludes stays null, so no included layouts are registered.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 12 to 17 must match the casts in the private constructor: slot 12 becomes tvTitle,
        // 16 tvAccessTypeLabel and 17 tvDateLabel.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 12);
        sViewsWithIds.put(com.privilor.R.id.tvNameLable, 13);
        sViewsWithIds.put(com.privilor.R.id.tv_phone_num_lable, 14);
        sViewsWithIds.put(com.privilor.R.id.tvEmailLable, 15);
        sViewsWithIds.put(R.id.tvAccessTypeLabel, 16);
        sViewsWithIds.put(R.id.tvDateLabel, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private InverseBindingListener btDateandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when btDate's text changes and copies that text into presenter.startDate; if the
        // presenter or its LiveData is null, the text is simply dropped.
        @Override
        public void onChange() {
            // Inverse of presenter.startDate.getValue()
            String presenterStartDateGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(btDate);
            // presenter != null
            boolean presenterJavaLangObjectNull = false;
            // presenter
            com.eldelio.passapp.presenter.ResidentialInvitePresenter presenter = ActivityResidentialInviteBindingImpl.this.presenter;
            // presenter.startDate != null
            boolean presenterStartDateJavaLangObjectNull = false;
            // presenter.startDate
            androidx.lifecycle.MutableLiveData<java.lang.String> presenterStartDate = null;



            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {


                presenterStartDate = presenter.getStartDate();

                presenterStartDateJavaLangObjectNull = (presenterStartDate) != (null);
                if (presenterStartDateJavaLangObjectNull) {




                    // Setting the LiveData notifies this binding's observer for local field 3,
                    // which marks 0x8 and rebinds btDate with the same string;
                    // TextViewBindingAdapter.setText leaves a view alone when the text already
                    // matches, so no loop forms.
                    presenterStartDate.setValue(((java.lang.String) (presenterStartDateGetValue)));
                }
            }
        }
    };
    private InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern for etName, writing into presenter.nameOfVisitor, which is observed as
        // local field 0.
        @Override
        public void onChange() {
            // Inverse of presenter.nameOfVisitor.getValue()
            String presenterNameOfVisitorGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            // presenter != null
            boolean presenterJavaLangObjectNull = false;
            // presenter.nameOfVisitor != null
            boolean presenterNameOfVisitorJavaLangObjectNull = false;
            // presenter.nameOfVisitor
            androidx.lifecycle.MutableLiveData<java.lang.String> presenterNameOfVisitor = null;
            // presenter
            com.eldelio.passapp.presenter.ResidentialInvitePresenter presenter = ActivityResidentialInviteBindingImpl.this.presenter;



            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {


                presenterNameOfVisitor = presenter.getNameOfVisitor();

                presenterNameOfVisitorJavaLangObjectNull = (presenterNameOfVisitor) != (null);
                if (presenterNameOfVisitorJavaLangObjectNull) {




                    presenterNameOfVisitor.setValue(((java.lang.String) (presenterNameOfVisitorGetValue)));
                }
            }
        }
    };
    private InverseBindingListener etNumberOfVisitorsandroidTextAttrChanged = new InverseBindingListener() {
        // Copies etNumberOfVisitors into presenter.numberOfVisitors (local field 2); the value
        // stays a String and no number parsing happens here.
        @Override
        public void onChange() {
            // Inverse of presenter.numberOfVisitors.getValue()
            String presenterNumberOfVisitorsGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etNumberOfVisitors);
            // presenter.numberOfVisitors != null
            boolean presenterNumberOfVisitorsJavaLangObjectNull = false;
            // presenter.numberOfVisitors
            androidx.lifecycle.MutableLiveData<java.lang.String> presenterNumberOfVisitors = null;
            // presenter != null
            boolean presenterJavaLangObjectNull = false;
            // presenter
            com.eldelio.passapp.presenter.ResidentialInvitePresenter presenter = ActivityResidentialInviteBindingImpl.this.presenter;



            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {


                presenterNumberOfVisitors = presenter.getNumberOfVisitors();

                presenterNumberOfVisitorsJavaLangObjectNull = (presenterNumberOfVisitors) != (null);
                if (presenterNumberOfVisitorsJavaLangObjectNull) {




                    presenterNumberOfVisitors.setValue(((java.lang.String) (presenterNumberOfVisitorsGetValue)));
                }
            }
        }
    };
    private InverseBindingListener etVisitorandroidTextAttrChanged = new InverseBindingListener() {
        // Copies etVisitor into presenter.visitorPhoneNumber, observed as local field 1.
        @Override
        public void onChange() {
            // Inverse of presenter.visitorPhoneNumber.getValue()
            String presenterVisitorPhoneNumberGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etVisitor);
            // presenter.visitorPhoneNumber != null
            boolean presenterVisitorPhoneNumberJavaLangObjectNull = false;
            // presenter.visitorPhoneNumber
            androidx.lifecycle.MutableLiveData<java.lang.String> presenterVisitorPhoneNumber = null;
            // presenter != null
            boolean presenterJavaLangObjectNull = false;
            // presenter
            com.eldelio.passapp.presenter.ResidentialInvitePresenter presenter = ActivityResidentialInviteBindingImpl.this.presenter;



            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {


                presenterVisitorPhoneNumber = presenter.getVisitorPhoneNumber();

                presenterVisitorPhoneNumberJavaLangObjectNull = (presenterVisitorPhoneNumber) != (null);
                if (presenterVisitorPhoneNumberJavaLangObjectNull) {




                    presenterVisitorPhoneNumber.setValue(((java.lang.String) (presenterVisitorPhoneNumberGetValue)));
                }
            }
        }
    };
    /**
     * Starts as -1, so every bit is set, until the constructor's invalidateAll replaces it with
     * 0x100. The bits are: 0x1 nameOfVisitor, 0x2 visitorPhoneNumber, 0x4 numberOfVisitors, 0x8
     * startDate, 0x10 durationsAdapter, 0x20 presenter, 0x40 handler, 0x80 pass, and 0x100 full
     * refresh. Bits 0x200 to 0x4000 appear only in executeBindings' local copy, where they record
     * branch choices.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public ActivityResidentialInviteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an 18-slot array, indices 0 to 17, from
        // binding tags and from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityResidentialInviteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 declares four observable local fields, one per presenter LiveData; every cast
        // index must match the layout's slot numbering or a ClassCastException follows.
        super(bindingComponent, root, 4
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the tags that mapBindings used to locate these views, so the binding markers do
        // not stay on the views.
        this.btClose.setTag(null);
        this.btDate.setTag(null);
        this.btNext.setTag(null);
        this.btOpenContact.setTag(null);
        this.etName.setTag(null);
        this.etNumberOfVisitors.setTag(null);
        this.etVisitor.setTag(null);
        this.laAccessType.setTag(null);
        this.laAutoPickPhone.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvDurations.setTag(null);
        this.tvGid.setTag(null);
        // Links the root view to this binding so the binding can be found again from its root.
        setRootTag(root);
        // listeners
        mCallback11 = new com.eldelio.passapp.generated.callback.OnClickListener(this, 2);
        mCallback12 = new com.eldelio.passapp.generated.callback.OnClickListener(this, 3);
        mCallback13 = new com.eldelio.passapp.generated.callback.OnClickListener(this, 4);
        mCallback10 = new com.eldelio.passapp.generated.callback.OnClickListener(this, 1);
        // The callbacks are created before this first full refresh, because the 0x100 and 0x180
        // paths in executeBindings attach them to views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing. Dropping older bits is harmless because 0x100 appears
                // in, or leads to, every mask that executeBindings tests.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one for a variable that updates no view, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 8, 20, 9 and 18 select adapter, presenter, handler and pass; any other id leaves
        // everything untouched and returns false. A value of the wrong type makes the cast throw.
        boolean variableSet = true;
        if (8 == variableId) {
            setDurationsAdapter((com.eldelio.passapp.adapter.InvitationDurationsAdapter) variable);
        }
        else if (20 == variableId) {
            setPresenter((com.eldelio.passapp.presenter.ResidentialInvitePresenter) variable);
        }
        else if (9 == variableId) {
            setHandler((com.eldelio.passapp.view.ResidentialINviteView) variable);
        }
        else if (18 == variableId) {
            setPass((com.eldelio.passapp.data.viewmodel.PassViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDurationsAdapter(@Nullable com.eldelio.passapp.adapter.InvitationDurationsAdapter DurationsAdapter) {
        // Bits accumulate, so several setter calls made before the rebind runs share one
        // executeBindings pass; notifyPropertyChanged uses the same id that setVariable maps.
        this.durationsAdapter = DurationsAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.eldelio.passapp.presenter.ResidentialInvitePresenter Presenter) {
        // Bit 0x20 is part of masks 0x121 to 0x128, so all four LiveData values are re-read and
        // re-observed from the new presenter on the next pass.
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.eldelio.passapp.view.ResidentialINviteView Handler) {
        // No mask in executeBindings tests 0x40, because the handler is only read when a click
        // arrives; setting it changes no view.
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setPass(@Nullable com.eldelio.passapp.data.viewmodel.PassViewModel Pass) {
        // Bit 0x80 drives the whole 0x180 path: input enabling, click wiring and the tvGid text.
        this.pass = Pass;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids match the updateLiveDataRegistration calls: 0 name, 1 phone, 2
        // visitor count, 3 start date. Any other id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterNameOfVisitor((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePresenterVisitorPhoneNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangePresenterNumberOfVisitors((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangePresenterStartDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterNameOfVisitor(androidx.lifecycle.MutableLiveData<java.lang.String> PresenterNameOfVisitor, int fieldId) {
        // Field id 0 is the whole-value change reported for LiveData; returning true makes the
        // base class request a rebind for the bit just set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterVisitorPhoneNumber(androidx.lifecycle.MutableLiveData<java.lang.String> PresenterVisitorPhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterNumberOfVisitors(androidx.lifecycle.MutableLiveData<java.lang.String> PresenterNumberOfVisitors, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterStartDate(androidx.lifecycle.MutableLiveData<java.lang.String> PresenterStartDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshotting and zeroing the bits under the lock means a change arriving mid-pass sets
        // fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // durationsAdapter
        com.eldelio.passapp.adapter.InvitationDurationsAdapter durationsAdapter = this.durationsAdapter;
        // presenter
        com.eldelio.passapp.presenter.ResidentialInvitePresenter presenter = this.presenter;
        // pass
        com.eldelio.passapp.data.viewmodel.PassViewModel pass = this.pass;
        // presenter.nameOfVisitor
        androidx.lifecycle.MutableLiveData<java.lang.String> presenterNameOfVisitor = null;
        // presenter.nameOfVisitor.getValue()
        java.lang.String presenterNameOfVisitorGetValue = null;
        // presenter.visitorPhoneNumber
        androidx.lifecycle.MutableLiveData<java.lang.String> presenterVisitorPhoneNumber = null;
        // presenter.visitorPhoneNumber.getValue()
        java.lang.String presenterVisitorPhoneNumberGetValue = null;
        // presenter.numberOfVisitors
        androidx.lifecycle.MutableLiveData<java.lang.String> presenterNumberOfVisitors = null;
        // presenter.numberOfVisitors.getValue()
        java.lang.String presenterNumberOfVisitorsGetValue = null;
        // presenter.startDate
        androidx.lifecycle.MutableLiveData<java.lang.String> presenterStartDate = null;
        // presenter.startDate.getValue()
        java.lang.String presenterStartDateGetValue = null;
        // pass.invitationCount
        int passInvitationCount = 0;
        // pass.isLimited()
        java.lang.Boolean passIsLimited = null;
        // safeUnbox(pass.isLimited())
        boolean passIsLimitedUnboxed = false;
        // pass.invitationCount == 0
        boolean passInvitationCount0 = false;
        // pass.invitationCount != 0
        boolean inputEnabled = false;
        // safeUnbox(pass.isAlmaza())
        boolean passIsAlmaza = false;
        // tvGid.getResources().getString(R.string.left_invitations, pass.invitationCount)
        java.lang.String leftInvitationsText = null;
        // tvGid.getResources().getString(R.string.left_invitations_almaza, pass.invitationCount)
        java.lang.String leftInvitationsAlmazaText = null;
        // text shown in tvGid
        java.lang.String tvGidText = null;

        // 0x12f covers full refresh, presenter and the four LiveData bits; each inner block then
        // re-reads only the value whose own bit, presenter bit or full-refresh bit is set.
        if ((dirtyFlags & 0x12fL) != 0) {
            if ((dirtyFlags & 0x121L) != 0) {

                if (presenter != null) {
                    // read presenter.nameOfVisitor
                    presenterNameOfVisitor = presenter.getNameOfVisitor();
                }
                // Passing null here, as when the presenter is null, drops the observer held for
                // slot 0; the value then stays null and etName is cleared.
                updateLiveDataRegistration(0, presenterNameOfVisitor);


                if (presenterNameOfVisitor != null) {
                    // read presenter.nameOfVisitor.getValue()
                    presenterNameOfVisitorGetValue = presenterNameOfVisitor.getValue();
                }
            }
            if ((dirtyFlags & 0x122L) != 0) {

                if (presenter != null) {
                    // read presenter.visitorPhoneNumber
                    presenterVisitorPhoneNumber = presenter.getVisitorPhoneNumber();
                }
                updateLiveDataRegistration(1, presenterVisitorPhoneNumber);


                if (presenterVisitorPhoneNumber != null) {
                    // read presenter.visitorPhoneNumber.getValue()
                    presenterVisitorPhoneNumberGetValue = presenterVisitorPhoneNumber.getValue();
                }
            }
            if ((dirtyFlags & 0x124L) != 0) {

                if (presenter != null) {
                    // read presenter.numberOfVisitors
                    presenterNumberOfVisitors = presenter.getNumberOfVisitors();
                }
                updateLiveDataRegistration(2, presenterNumberOfVisitors);


                if (presenterNumberOfVisitors != null) {
                    // read presenter.numberOfVisitors.getValue()
                    presenterNumberOfVisitorsGetValue = presenterNumberOfVisitors.getValue();
                }
            }
            if ((dirtyFlags & 0x128L) != 0) {

                if (presenter != null) {
                    // read presenter.startDate
                    presenterStartDate = presenter.getStartDate();
                }
                updateLiveDataRegistration(3, presenterStartDate);


                if (presenterStartDate != null) {
                    // read presenter.startDate.getValue()
                    presenterStartDateGetValue = presenterStartDate.getValue();
                }
            }
        }
        // A null pass leaves isLimited null, which safeUnbox turns into false, and leaves the
        // count at 0. The screen then shows the unlimited text but keeps its inputs disabled.
        if ((dirtyFlags & 0x180L) != 0) {


                if (pass != null) {
                    // read pass.isLimited()
                    passIsLimited = pass.isLimited();
                    // read pass.invitationCount
                    passInvitationCount = pass.getInvitationCount();
                }


                // read safeUnbox(pass.isLimited())
                passIsLimitedUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(passIsLimited);


                // read pass.invitationCount == 0
                passInvitationCount0 = (passInvitationCount) == (0);
            // The limited case sets 0x400, which the Almaza and text steps below depend on. The
            // count check records 0x1000 for zero and 0x800 otherwise.
            if((dirtyFlags & 0x180L) != 0) {
                if(passIsLimitedUnboxed) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x180L) != 0) {
                if(passInvitationCount0) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // inputs stay enabled while invitations are left
                inputEnabled = !passInvitationCount0;
        }
        // isAlmaza is consulted only for limited passes; for a null pass safeUnbox yields false,
        // which selects the plain left_invitations text.
        if ((dirtyFlags & 0x400L) != 0) {

                // read safeUnbox(pass.isAlmaza())
                passIsAlmaza = androidx.databinding.ViewDataBinding.safeUnbox((pass != null) ? pass.isAlmaza() : null);
            if((dirtyFlags & 0x400L) != 0) {
                if(passIsAlmaza) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }

        // The count is read again so the formatted string uses the pass's current value. For
        // example, a limited pass that is not Almaza with a count of 3 sets 0x2000 and formats
        // left_invitations with 3.
        if ((dirtyFlags & 0x6000L) != 0) {
            if (pass != null) {
                // read pass.invitationCount
                passInvitationCount = pass.getInvitationCount();
            }
            if((dirtyFlags & 0x2000L) != 0) {
                // read tvGid.getResources().getString(R.string.left_invitations, pass.invitationCount)
                leftInvitationsText = tvGid.getResources().getString(R.string.left_invitations, passInvitationCount);
            }
            if((dirtyFlags & 0x4000L) != 0) {
                // read tvGid.getResources().getString(R.string.left_invitations_almaza, pass.invitationCount)
                leftInvitationsAlmazaText = tvGid.getResources().getString(R.string.left_invitations_almaza, passInvitationCount);
            }
        }

        if ((dirtyFlags & 0x400L) != 0) {
            // Picks one of the two formatted strings; only the one whose bit was set above is
            // non-null.
            tvGidText = passIsAlmaza ? leftInvitationsAlmazaText : leftInvitationsText;
        }
        // For unlimited passes the unlimited string replaces any limited text. The null in the
        // else branch is never shown, since tvGid is updated only under 0x180.
        if ((dirtyFlags & 0x180L) != 0) {
            if (!passIsLimitedUnboxed) {
                // read tvGid.getResources().getString(R.string.left_invitations_un_limited)
                tvGidText = tvGid.getResources().getString(R.string.left_invitations_un_limited);
            }
        } else {
            tvGidText = null;
        }

        // Runs only on a full refresh, so the close listener and the four text watchers are
        // installed once rather than on every change. btClose is not tied to inputEnabled, so
        // closing still works after invitations run out.
        if ((dirtyFlags & 0x100L) != 0) {

            this.btClose.setOnClickListener(mCallback10);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.btDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, btDateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNumberOfVisitors, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNumberOfVisitorsandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etVisitor, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etVisitorandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x128L) != 0) {

            // Writes startDate into the date button; a null value clears its text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btDate, presenterStartDateGetValue);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // setOnClick installs each listener and sets clickability from inputEnabled. For
            // example, with a count of 0, date, next and contact buttons are made non-clickable,
            // the three fields are disabled, and tvGid still shows its text.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.btDate, mCallback12, inputEnabled);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.btNext, mCallback13, inputEnabled);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.btOpenContact, mCallback11, inputEnabled);
            this.etName.setEnabled(inputEnabled);
            this.etNumberOfVisitors.setEnabled(inputEnabled);
            this.etVisitor.setEnabled(inputEnabled);
            this.laAccessType.setClickable(inputEnabled);
            this.laAutoPickPhone.setClickable(inputEnabled);
            this.rvDurations.setClickable(inputEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGid, tvGidText);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            // Triggered by the name LiveData, the presenter or a full refresh; the inverse watcher
            // on etName then sees this text and writes back an equal value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, presenterNameOfVisitorGetValue);
        }
        if ((dirtyFlags & 0x124L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNumberOfVisitors, presenterNumberOfVisitorsGetValue);
        }
        if ((dirtyFlags & 0x122L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etVisitor, presenterVisitorPhoneNumberGetValue);
        }
        // 0x110 means the adapter changed or a full refresh is running; a null adapter is passed
        // through to the RecyclerView.
        if ((dirtyFlags & 0x110L) != 0) {

            this.rvDurations.setAdapter(durationsAdapter);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match the constructor's callbacks. Each case reads the current field at click
        // time, so variables set after binding still take effect.
        switch(sourceId) {
            case 4: {
                // presenter
                com.eldelio.passapp.presenter.ResidentialInvitePresenter presenter = this.presenter;
                // pass
                com.eldelio.passapp.data.viewmodel.PassViewModel pass = this.pass;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // pass != null
                boolean passJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                passJavaLangObjectNull = (pass) != (null);
                // Next needs both presenter and pass; if either is null the click does nothing.
                // Otherwise pass.getPass() is handed to invitePass.
                if (presenterJavaLangObjectNull && passJavaLangObjectNull) {



                    presenter.invitePass(pass.getPass());
                }
                break;
            }
            case 3: {
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.eldelio.passapp.view.ResidentialINviteView handler = this.handler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    // Tapping the date button asks the handler to set the start date; nothing
                    // happens while no handler is set.
                    handler.setStartDate();
                }
                break;
            }
            case 2: {
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.eldelio.passapp.view.ResidentialINviteView handler = this.handler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    // The contact button hands off to the handler's contact selection; ignored
                    // when no handler is set.
                    handler.navigateToSelectContacts();
                }
                break;
            }
            case 1: {
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.eldelio.passapp.view.ResidentialINviteView handler = this.handler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    // Close forwards to the handler. It stays clickable even when inputs are
                    // disabled, because its listener is attached without the enabled flag.
                    handler.closeInvite();
                }
                break;
            }
        }
    }
}
