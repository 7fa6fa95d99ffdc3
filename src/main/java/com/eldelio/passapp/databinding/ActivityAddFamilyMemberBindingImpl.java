/*
 * Implements the add-family-member binding. It routes the close and contact clicks to the handler
 * and hands the relations adapter to the RecyclerView. It also keeps three EditTexts in two-way
 * sync with the presenter's name, national id and phone LiveData. Setters and LiveData change
 * callbacks only set bits in mDirtyFlags and request a rebind; executeBindings later takes and
 * clears those bits under the lock and pushes only the values whose bits are set. Text the user
 * types flows back through the three InverseBindingListeners into the presenter's LiveData.
 */
package com.eldelio.passapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldelio.passapp.R;

public class ActivityAddFamilyMemberBindingImpl extends ActivityAddFamilyMemberBinding implements com.eldelio.passapp.generated.callback.OnClickListener.Listener {

    /**
     * With sIncludes null, mapBindings resolves only plain views and no nested layout bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids that carry no binding expression to slots 7 through 25 of the bindings
        // array. Slots 0 to 6 hold the root ScrollView, the two buttons, the three EditTexts and
        // the RecyclerView, which are found by their layout tags. That is why the public
        // constructor sizes the array at 26.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.tv_gid, 8);
        sViewsWithIds.put(R.id.tvOpenContact, 9);
        sViewsWithIds.put(R.id.ivContact, 10);
        sViewsWithIds.put(R.id.viewGide, 11);
        sViewsWithIds.put(com.privilor.R.id.tvNationalId, 12);
        sViewsWithIds.put(com.privilor.R.id.tvNameLable, 13);
        sViewsWithIds.put(com.privilor.R.id.tv_phone_num_lable, 14);
        sViewsWithIds.put(R.id.tv_relation, 15);
        sViewsWithIds.put(com.privilor.R.id.tvSubjectsMenu, 16);
        sViewsWithIds.put(R.id.tv_upload_img, 17);
        sViewsWithIds.put(com.privilor.R.id.laIdentityImage, 18);
        sViewsWithIds.put(com.privilor.R.id.ivFrontIdImg, 19);
        sViewsWithIds.put(com.privilor.R.id.tvFront, 20);
        sViewsWithIds.put(com.privilor.R.id.progressBarFrontId, 21);
        sViewsWithIds.put(com.privilor.R.id.ivBackIdImg, 22);
        sViewsWithIds.put(com.privilor.R.id.tvBackImage, 23);
        sViewsWithIds.put(com.privilor.R.id.progressBarBackId, 24);
        sViewsWithIds.put(R.id.btAdd, 25);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Both click listeners are created once in the constructor with source ids 1 and 2; each
     * routes back into _internalCallbackOnClick with its id, and the id picks the handler method.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public ActivityAddFamilyMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the bindings array length, one slot for each index 0 to 25 used by the private
        // constructor's casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityAddFamilyMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches the LiveData slots registered in executeBindings (0 national id, 1 name, 2
        // phone); each argument's array index must agree with sViewsWithIds or with the tag index
        // of that view.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[25]
            , (android.widget.ImageButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ProgressBar) bindings[24]
            , (android.widget.ProgressBar) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[11]
            );
        // The views found through layout tags have those tags reset to null once their references
        // are stored in fields.
        this.btClose.setTag(null);
        this.btOpenContact.setTag(null);
        this.etName.setTag(null);
        this.etNationalId.setTag(null);
        this.etVisitor.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.rvSubjects.setTag(null);
        // Stores this binding on the root view so a later lookup for that view returns this
        // instance rather than building another.
        setRootTag(root);
        // listeners
        mCallback8 = new com.eldelio.passapp.generated.callback.OnClickListener(this, 1);
        mCallback9 = new com.eldelio.passapp.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones initial flags with the invalidate-all bit, so the first
        // executeBindings installs listeners and text watchers and reads every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            setRelations((com.eldelio.passapp.adapter.InvitationFamilyRelationAdapter) variable);
        }
        else if (20 == variableId) {
            setPresenter((com.eldelio.passapp.presenter.InvitationFamilyMemberPresenter) variable);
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
    public void setRelations(@Nullable com.eldelio.passapp.adapter.InvitationFamilyRelationAdapter Relations) {
        this.relations = Relations;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.eldelio.passapp.presenter.InvitationFamilyMemberPresenter Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.eldelio.passapp.view.ResidentialINviteView Handler) {
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setPass(@Nullable com.eldelio.passapp.data.viewmodel.PassViewModel Pass) {
        this.pass = Pass;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenterVisitorNationalId((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePresenterNameOfVisitor((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangePresenterVisitorPhoneNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterVisitorNationalId(androidx.lifecycle.MutableLiveData<java.lang.String> PresenterVisitorNationalId, int fieldId) {
        // Only fieldId 0 counts as a change; bit 0x1 selects just the 0x91 branch, so the next
        // pass re-reads only the national id value and rewrites only etNationalId.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterNameOfVisitor(androidx.lifecycle.MutableLiveData<java.lang.String> PresenterNameOfVisitor, int fieldId) {
        // Same pattern for slot 1: bit 0x2 drives only the 0x92 branch, which rewrites etName.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterVisitorPhoneNumber(androidx.lifecycle.MutableLiveData<java.lang.String> PresenterVisitorPhoneNumber, int fieldId) {
        // Same pattern for slot 2: bit 0x4 drives only the 0x94 branch, which rewrites etVisitor
        // with the phone number.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one synchronized step, so a setter or LiveData change
            // arriving while this pass runs sets fresh bits for a following pass instead of being
            // wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String presenterVisitorNationalIdGetValue = null;
        // The fields are copied to locals once, so the whole pass works with one presenter and one
        // adapter even if a setter replaces them meanwhile.
        com.eldelio.passapp.adapter.InvitationFamilyRelationAdapter relations = this.relations;
        androidx.lifecycle.MutableLiveData<java.lang.String> presenterVisitorNationalId = null;
        java.lang.String presenterVisitorPhoneNumberGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> presenterNameOfVisitor = null;
        com.eldelio.passapp.presenter.InvitationFamilyMemberPresenter presenter = this.presenter;
        java.lang.String presenterNameOfVisitorGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> presenterVisitorPhoneNumber = null;

        // 0x97 is the union of the three per-field masks. Example: after setRelations alone,
        // dirtyFlags is 0x8 and 0x8 & 0x97 is 0, so this block is skipped and only the adapter
        // branch below runs.
        if ((dirtyFlags & 0x97L) != 0) {


            if ((dirtyFlags & 0x91L) != 0) {

                    if (presenter != null) {
                        // read presenter.getVisitorNationalId()
                        presenterVisitorNationalId = presenter.getVisitorNationalId();
                    }
                    // Registers even a null LiveData, which clears whatever slot 0 observed
                    // before; a non-null value makes its later changes arrive in onFieldChange
                    // with slot 0.
                    updateLiveDataRegistration(0, presenterVisitorNationalId);


                    // A null presenter or null LiveData leaves the value null, and setText below
                    // receives that null.
                    if (presenterVisitorNationalId != null) {
                        // read presenter.getVisitorNationalId().getValue()
                        presenterVisitorNationalIdGetValue = presenterVisitorNationalId.getValue();
                    }
            }
            if ((dirtyFlags & 0x92L) != 0) {

                    if (presenter != null) {
                        // read presenter.getNameOfVisitor()
                        presenterNameOfVisitor = presenter.getNameOfVisitor();
                    }
                    updateLiveDataRegistration(1, presenterNameOfVisitor);


                    if (presenterNameOfVisitor != null) {
                        // read presenter.getNameOfVisitor().getValue()
                        presenterNameOfVisitorGetValue = presenterNameOfVisitor.getValue();
                    }
            }
            if ((dirtyFlags & 0x94L) != 0) {

                    if (presenter != null) {
                        // read presenter.getVisitorPhoneNumber()
                        presenterVisitorPhoneNumber = presenter.getVisitorPhoneNumber();
                    }
                    updateLiveDataRegistration(2, presenterVisitorPhoneNumber);


                    if (presenterVisitorPhoneNumber != null) {
                        // read presenter.getVisitorPhoneNumber().getValue()
                        presenterVisitorPhoneNumberGetValue = presenterVisitorPhoneNumber.getValue();
                    }
            }
        }
        // Runs only when the invalidate bit is set, at construction or on a later invalidateAll;
        // click listeners and text watchers are installed here and stay on the views between
        // passes.
        if ((dirtyFlags & 0x80L) != 0) {

            this.btClose.setOnClickListener(mCallback8);
            this.btOpenContact.setOnClickListener(mCallback9);
            // Only the inverse listener is passed; the three null callbacks leave the before, on
            // and after text events unhooked. The listener copies the typed text back into the
            // presenter.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNationalId, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNationalIdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etVisitor, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etVisitorandroidTextAttrChanged);
        }
        // Each EditText is written only when its own LiveData bit, the presenter bit or the
        // invalidate bit is set, so a change to one field does not rewrite the other two.
        if ((dirtyFlags & 0x92L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, presenterNameOfVisitorGetValue);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNationalId, presenterVisitorNationalIdGetValue);
        }
        if ((dirtyFlags & 0x94L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etVisitor, presenterVisitorPhoneNumberGetValue);
        }
        // 0x88 covers setRelations and a full invalidate; a null relations value is handed to
        // setAdapter unchanged.
        if ((dirtyFlags & 0x88L) != 0) {

            this.rvSubjects.setAdapter(relations);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.eldelio.passapp.view.ResidentialINviteView handler = this.handler;



                handlerJavaLangObjectNull = (handler) != (null);
                // A click that arrives while no handler is set does nothing.
                if (handlerJavaLangObjectNull) {



                    handler.closeInvite();
                }
                break;
            }
            case 2: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.eldelio.passapp.view.ResidentialINviteView handler = this.handler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.navigateToSelectContacts();
                }
                break;
            }
        }
    }
    /**
     * Reads the current etName text and stores it in presenter.getNameOfVisitor(). If presenter or
     * that LiveData is null, the text is not stored anywhere. setValue requires the main thread,
     * which holds because text change events are delivered there.
     */
    private androidx.databinding.InverseBindingListener etNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String etNameandroidTextAttr = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            // presenter.getNameOfVisitor()
            androidx.lifecycle.MutableLiveData<java.lang.String> presenterNameOfVisitor = null;
            // presenter != null
            boolean presenterJavaLangObjectNull = false;
            // presenter.nameOfVisitor != null
            boolean presenterNameOfVisitorJavaLangObjectNull = false;
            // presenter
            com.eldelio.passapp.presenter.InvitationFamilyMemberPresenter presenter = ActivityAddFamilyMemberBindingImpl.this.presenter;



            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {


                presenterNameOfVisitor = presenter.getNameOfVisitor();

                presenterNameOfVisitorJavaLangObjectNull = (presenterNameOfVisitor) != (null);
                if (presenterNameOfVisitorJavaLangObjectNull) {

                    presenterNameOfVisitor.setValue(((java.lang.String) etNameandroidTextAttr));
                }
            }
        }
    };
    /**
     * Same flow for etNationalId: its text goes into presenter.getVisitorNationalId(), and it is
     * dropped when either is null.
     */
    private androidx.databinding.InverseBindingListener etNationalIdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String etNationalIdandroidTextAttr = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etNationalId);
            // presenter.visitorNationalId != null
            boolean presenterVisitorNationalIdJavaLangObjectNull = false;
            // presenter.getVisitorNationalId()
            androidx.lifecycle.MutableLiveData<java.lang.String> presenterVisitorNationalId = null;
            // presenter
            com.eldelio.passapp.presenter.InvitationFamilyMemberPresenter presenter = ActivityAddFamilyMemberBindingImpl.this.presenter;
            // presenter != null
            boolean presenterJavaLangObjectNull = false;



            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {


                presenterVisitorNationalId = presenter.getVisitorNationalId();

                presenterVisitorNationalIdJavaLangObjectNull = (presenterVisitorNationalId) != (null);
                if (presenterVisitorNationalIdJavaLangObjectNull) {

                    presenterVisitorNationalId.setValue(((java.lang.String) etNationalIdandroidTextAttr));
                }
            }
        }
    };
    /**
     * Same flow for etVisitor: its text goes into presenter.getVisitorPhoneNumber(), so this field
     * holds the phone number.
     */
    private androidx.databinding.InverseBindingListener etVisitorandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String etVisitorandroidTextAttr = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etVisitor);
            // presenter.visitorPhoneNumber != null
            boolean presenterVisitorPhoneNumberJavaLangObjectNull = false;
            // presenter.getVisitorPhoneNumber()
            androidx.lifecycle.MutableLiveData<java.lang.String> presenterVisitorPhoneNumber = null;
            // presenter
            com.eldelio.passapp.presenter.InvitationFamilyMemberPresenter presenter = ActivityAddFamilyMemberBindingImpl.this.presenter;
            // presenter != null
            boolean presenterJavaLangObjectNull = false;



            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {


                presenterVisitorPhoneNumber = presenter.getVisitorPhoneNumber();

                presenterVisitorPhoneNumberJavaLangObjectNull = (presenterVisitorPhoneNumber) != (null);
                if (presenterVisitorPhoneNumberJavaLangObjectNull) {

                    presenterVisitorPhoneNumber.setValue(((java.lang.String) etVisitorandroidTextAttr));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter.visitorNationalId
        flag 1 (0x2L): presenter.nameOfVisitor
        flag 2 (0x4L): presenter.visitorPhoneNumber
        flag 3 (0x8L): relations
        flag 4 (0x10L): presenter
        flag 5 (0x20L): handler
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
