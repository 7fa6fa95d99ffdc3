/*
 * Binds the residential-rental screen's layout to a presenter, a click handler and a names
 * adapter. The constructor maps the layout's 29 views, hands them to the superclass, creates seven
 * numbered click callbacks and marks everything for a first bind. Setters and LiveData change
 * events OR bits into mDirtyFlags and request a rebind. executeBindings then takes and clears
 * those bits under the lock and refreshes only the views whose bits were set. Clicks reach the
 * handler through _internalCallbackOnClick by callback number, and text typed into four views
 * flows back into the presenter's LiveData through four inverse listeners.
 */
package com.eldelio.passapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldelio.passapp.R;

/**
 * Implements the click Listener so that each callback object passes its own number back to
 * _internalCallbackOnClick, which picks the handler method to call.
 */
public class ActivityResidentialRentalBindingImpl extends ActivityResidentialRentalBinding implements com.eldelio.passapp.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included layouts that carry their own bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps a view's resource id to its slot in the bindings array. Slots 11 to 28 are found by
        // id; slots 0 to 10 carry binding tags, which the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 11);
        sViewsWithIds.put(R.id.tv_gid, 12);
        sViewsWithIds.put(R.id.tvCountLabel, 13);
        sViewsWithIds.put(R.id.tvGuestsNamesLabel, 14);
        sViewsWithIds.put(R.id.tvIDs, 15);
        sViewsWithIds.put(R.id.tvGidIDs, 16);
        // Slots 17, 18, 19, 21 and 22 take their ids from another module's resource class. Each
        // slot number here must match the index the constructor casts, or the superclass receives
        // the wrong view.
        sViewsWithIds.put(com.privilor.R.id.laIdentityImage, 17);
        sViewsWithIds.put(com.privilor.R.id.ivFrontIdImg, 18);
        sViewsWithIds.put(com.privilor.R.id.tvFront, 19);
        sViewsWithIds.put(R.id.progressBarFronte, 20);
        sViewsWithIds.put(com.privilor.R.id.ivBackIdImg, 21);
        sViewsWithIds.put(com.privilor.R.id.tvBackImage, 22);
        sViewsWithIds.put(R.id.progressBarBack, 23);
        sViewsWithIds.put(R.id.laDates, 24);
        sViewsWithIds.put(R.id.tvEndDateLabel, 25);
        sViewsWithIds.put(R.id.tvStartDateLabel, 26);
        sViewsWithIds.put(R.id.tvPhoneNumLabel, 27);
        sViewsWithIds.put(R.id.la_auto_pick_phone, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The two cards have no public field. They are kept only so that click callbacks 2 and 3 can
     * be attached to them.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView4;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Each callback holds a fixed number that selects its branch in _internalCallbackOnClick; the
     * field suffix is that number.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings walks the root's view tree into an array of 29 slots (indices 0 to 28), using
     * sViewsWithIds for the views found by id.
     */
    public ActivityResidentialRentalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityResidentialRentalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed local fields, matching the LiveData registration slots 0
        // to 3 used in executeBindings and onFieldChange. The casts must follow the superclass
        // constructor's parameter order.
        super(bindingComponent, root, 4
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[10]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ProgressBar) bindings[23]
            , (android.widget.ProgressBar) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the binding tags that were used to locate these views during mapping.
        this.btClose.setTag(null);
        this.btEndDate.setTag(null);
        this.btNext.setTag(null);
        this.btOpenContact.setTag(null);
        this.btStartDate.setTag(null);
        this.etNumOfGuests.setTag(null);
        this.etVisitor.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.cardview.widget.CardView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.cardview.widget.CardView) bindings[5];
        this.mboundView5.setTag(null);
        this.rvNameOfGuests.setTag(null);
        // Stores this binding on the root view so that later lookups on that view find it.
        setRootTag(root);
        // listeners
        mCallback6 = new com.eldelio.passapp.generated.callback.OnClickListener(this, 6);
        // The listeners are created before invalidateAll so that the first executeBindings pass
        // has them to attach.
        mCallback2 = new com.eldelio.passapp.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.eldelio.passapp.generated.callback.OnClickListener(this, 5);
        mCallback1 = new com.eldelio.passapp.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.eldelio.passapp.generated.callback.OnClickListener(this, 4);
        mCallback7 = new com.eldelio.passapp.generated.callback.OnClickListener(this, 7);
        mCallback3 = new com.eldelio.passapp.generated.callback.OnClickListener(this, 3);
        // Sets flag 0x100 and schedules the first bind; that pass attaches listeners and reads
        // every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, and still refreshes everything, because 0x100 is part
                // of every mask in executeBindings. For example, 0x100 & 0x111 is non-zero, so
                // endDate is read and shown.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 20, 9, 17 and 18 are this binding's variable ids. An unknown id returns false so the
        // caller can report it. A value of the wrong type throws ClassCastException at the cast.
        if (20 == variableId) {
            setPresenter((com.eldelio.passapp.presenter.ResidentialInviteRentalPresenter) variable);
        }
        else if (9 == variableId) {
            setHandler((com.eldelio.passapp.view.ResidentialRentView) variable);
        }
        else if (17 == variableId) {
            setNamesAdapter((com.eldelio.passapp.adapter.RentalNamesAdapter) variable);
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
    public void setPresenter(@Nullable com.eldelio.passapp.presenter.ResidentialInviteRentalPresenter Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // Flag 0x10 is in all four LiveData masks, so a new presenter re-reads and
            // re-registers endDate, visitorPhoneNumber, numberOfVisitors and startDate.
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that property 20 changed, before the views are
        // refreshed.
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.eldelio.passapp.view.ResidentialRentView Handler) {
        this.handler = Handler;
        synchronized(this) {
            // No mask in executeBindings tests 0x20. The handler is read from the field only when
            // a click arrives.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setNamesAdapter(@Nullable com.eldelio.passapp.adapter.RentalNamesAdapter NamesAdapter) {
        this.namesAdapter = NamesAdapter;
        synchronized(this) {
            // Flag 0x40 falls under mask 0x140, so the next pass hands the new adapter to
            // rvNameOfGuests.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setPass(@Nullable com.eldelio.passapp.data.viewmodel.PassViewModel Pass) {
        // Stores the value only; it sets no dirty bit and requests no rebind.
        this.pass = Pass;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot given to updateLiveDataRegistration (0 to 3). A
        // true result tells the superclass to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterEndDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePresenterVisitorPhoneNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangePresenterNumberOfVisitors((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangePresenterStartDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterEndDate(androidx.lifecycle.MutableLiveData<java.lang.String> PresenterEndDate, int fieldId) {
        // fieldId 0 is the whole-value change that a LiveData update reports. Any other id is
        // ignored and returns false.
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
        // Copies and clears the flags under the lock, so a change arriving during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String presenterEndDateGetValue = null;
        com.eldelio.passapp.presenter.ResidentialInviteRentalPresenter presenter = this.presenter;
        java.lang.String presenterVisitorPhoneNumberGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> presenterVisitorPhoneNumber = null;
        java.lang.String presenterNumberOfVisitorsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> presenterEndDate = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> presenterNumberOfVisitors = null;
        com.eldelio.passapp.adapter.RentalNamesAdapter namesAdapter = this.namesAdapter;
        java.lang.String presenterStartDateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> presenterStartDate = null;

        // 0x1ff covers flags 0 to 8. If none is set, every LiveData read is skipped.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // This runs when endDate changed (0x1), the presenter changed (0x10) or everything was
            // invalidated (0x100). For example, a new presenter gives 0x10 & 0x111 = 0x10, which
            // is non-zero.
            if ((dirtyFlags & 0x111L) != 0) {

                    if (presenter != null) {
                        // read presenter.endDate
                        presenterEndDate = presenter.getEndDate();
                    }
                    // Registering slot 0 replaces the LiveData observed before. Passing null stops
                    // observing, so an old presenter's endDate no longer triggers rebinds.
                    updateLiveDataRegistration(0, presenterEndDate);


                    // A null presenter or null LiveData leaves the value null, and that null is
                    // passed to setText below.
                    if (presenterEndDate != null) {
                        // read presenter.endDate.getValue()
                        presenterEndDateGetValue = presenterEndDate.getValue();
                    }
            }
            if ((dirtyFlags & 0x112L) != 0) {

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
            if ((dirtyFlags & 0x114L) != 0) {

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
            if ((dirtyFlags & 0x118L) != 0) {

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
        // Runs only on a full invalidation, so listeners and text watchers are attached once per
        // invalidateAll rather than on every value change.
        if ((dirtyFlags & 0x100L) != 0) {

            this.btClose.setOnClickListener(mCallback1);
            this.btEndDate.setOnClickListener(mCallback4);
            // After each text change, the watcher calls the inverse listener, which pushes the
            // text into presenter.endDate. TextViewBindingAdapter.setText skips text equal to the
            // current text, which stops this two-way loop from repeating.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.btEndDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, btEndDateandroidTextAttrChanged);
            this.btNext.setOnClickListener(mCallback7);
            this.btOpenContact.setOnClickListener(mCallback6);
            this.btStartDate.setOnClickListener(mCallback5);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.btStartDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, btStartDateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNumOfGuests, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNumOfGuestsandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etVisitor, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etVisitorandroidTextAttrChanged);
            this.mboundView4.setOnClickListener(mCallback2);
            this.mboundView5.setOnClickListener(mCallback3);
        }
        // Each view-update mask equals its read mask, so a view is written only in a pass that
        // read its value.
        if ((dirtyFlags & 0x111L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btEndDate, presenterEndDateGetValue);
        }
        if ((dirtyFlags & 0x118L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btStartDate, presenterStartDateGetValue);
        }
        if ((dirtyFlags & 0x114L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNumOfGuests, presenterNumberOfVisitorsGetValue);
        }
        if ((dirtyFlags & 0x112L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etVisitor, presenterVisitorPhoneNumberGetValue);
        }
        // Mask 0x140 means the adapter changed or everything was invalidated.
        if ((dirtyFlags & 0x140L) != 0) {

            this.rvNameOfGuests.setAdapter(namesAdapter);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.eldelio.passapp.view.ResidentialRentView handler = this.handler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // The handler is read once into a local. A null handler turns every click into a no-op.
        handlerJavaLangObjectNull = (handler) != (null);
        // Callback numbers: 1 is the close button, 2 and 3 are the front and back ID cards, 4 and
        // 5 are the end and start date buttons, 6 is the contact button and 7 is the next button.
        switch(sourceId) {
            case 1: {
                if (handlerJavaLangObjectNull) {
                    handler.close();
                }
                break;
            }
            case 6: {
                if (handlerJavaLangObjectNull) {
                    handler.navigateToSelectContacts();
                }
                break;
            }
            case 2: {
                if (handlerJavaLangObjectNull) {
                    handler.pickFrontId();
                }
                break;
            }
            case 5: {
                if (handlerJavaLangObjectNull) {
                    handler.setStartDate();
                }
                break;
            }
            case 4: {
                if (handlerJavaLangObjectNull) {
                    handler.setEndDate();
                }
                break;
            }
            case 7: {
                if (handlerJavaLangObjectNull) {
                    handler.rent();
                }
                break;
            }
            case 3: {
                if (handlerJavaLangObjectNull) {
                    handler.picBackId();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener btEndDateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies btEndDate's current text into presenter.endDate. Nothing happens when the
        // presenter or its endDate LiveData is null.
        @Override
        public void onChange() {
            // Inverse of presenter.endDate.getValue()
            //         is presenter.endDate.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(btEndDate);
            // localize variables for thread safety
            // presenter.endDate
            androidx.lifecycle.MutableLiveData<java.lang.String> presenterEndDate = null;
            // presenter
            com.eldelio.passapp.presenter.ResidentialInviteRentalPresenter presenter = ActivityResidentialRentalBindingImpl.this.presenter;
            // presenter != null
            boolean presenterJavaLangObjectNull = false;
            // presenter.endDate != null
            boolean presenterEndDateJavaLangObjectNull = false;



            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {


                presenterEndDate = presenter.getEndDate();

                presenterEndDateJavaLangObjectNull = (presenterEndDate) != (null);
                if (presenterEndDateJavaLangObjectNull) {




                    // setValue notifies observers, so onChangePresenterEndDate sets flag 0x1. The
                    // next pass sets the same text back, which setText skips because it is
                    // unchanged.
                    presenterEndDate.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path as the end-date listener, for btStartDate and presenter.startDate (flag 0x8).
     */
    private androidx.databinding.InverseBindingListener btStartDateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of presenter.startDate.getValue()
            //         is presenter.startDate.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(btStartDate);
            // localize variables for thread safety
            // presenter
            com.eldelio.passapp.presenter.ResidentialInviteRentalPresenter presenter = ActivityResidentialRentalBindingImpl.this.presenter;
            // presenter.startDate
            androidx.lifecycle.MutableLiveData<java.lang.String> presenterStartDate = null;
            // presenter != null
            boolean presenterJavaLangObjectNull = false;
            // presenter.startDate != null
            boolean presenterStartDateJavaLangObjectNull = false;



            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {


                presenterStartDate = presenter.getStartDate();

                presenterStartDateJavaLangObjectNull = (presenterStartDate) != (null);
                if (presenterStartDateJavaLangObjectNull) {




                    presenterStartDate.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path for etNumOfGuests and presenter.numberOfVisitors. The count is stored as the raw
     * text string, unparsed, so it can be empty or non-numeric.
     */
    private androidx.databinding.InverseBindingListener etNumOfGuestsandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of presenter.numberOfVisitors.getValue()
            //         is presenter.numberOfVisitors.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etNumOfGuests);
            // localize variables for thread safety
            // presenter.numberOfVisitors != null
            boolean presenterNumberOfVisitorsJavaLangObjectNull = false;
            // presenter.numberOfVisitors
            androidx.lifecycle.MutableLiveData<java.lang.String> presenterNumberOfVisitors = null;
            // presenter
            com.eldelio.passapp.presenter.ResidentialInviteRentalPresenter presenter = ActivityResidentialRentalBindingImpl.this.presenter;
            // presenter != null
            boolean presenterJavaLangObjectNull = false;



            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {


                presenterNumberOfVisitors = presenter.getNumberOfVisitors();

                presenterNumberOfVisitorsJavaLangObjectNull = (presenterNumberOfVisitors) != (null);
                if (presenterNumberOfVisitorsJavaLangObjectNull) {




                    presenterNumberOfVisitors.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path for etVisitor and presenter.visitorPhoneNumber (flag 0x2).
     */
    private androidx.databinding.InverseBindingListener etVisitorandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of presenter.visitorPhoneNumber.getValue()
            //         is presenter.visitorPhoneNumber.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etVisitor);
            // localize variables for thread safety
            // presenter
            com.eldelio.passapp.presenter.ResidentialInviteRentalPresenter presenter = ActivityResidentialRentalBindingImpl.this.presenter;
            // presenter != null
            boolean presenterJavaLangObjectNull = false;
            // presenter.visitorPhoneNumber
            androidx.lifecycle.MutableLiveData<java.lang.String> presenterVisitorPhoneNumber = null;
            // presenter.visitorPhoneNumber != null
            boolean presenterVisitorPhoneNumberJavaLangObjectNull = false;



            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {


                presenterVisitorPhoneNumber = presenter.getVisitorPhoneNumber();

                presenterVisitorPhoneNumberJavaLangObjectNull = (presenterVisitorPhoneNumber) != (null);
                if (presenterVisitorPhoneNumberJavaLangObjectNull) {




                    presenterVisitorPhoneNumber.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter.endDate
        flag 1 (0x2L): presenter.visitorPhoneNumber
        flag 2 (0x4L): presenter.numberOfVisitors
        flag 3 (0x8L): presenter.startDate
        flag 4 (0x10L): presenter
        flag 5 (0x20L): handler
        flag 6 (0x40L): namesAdapter
        flag 8 (0x100L): null
    flag mapping end*/
}
