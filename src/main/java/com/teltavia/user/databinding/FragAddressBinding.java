/*
 * Connects the frag_address layout to a UserBasicDetails object through the Android data binding
 * library. The constructor finds the views once. The setter and the field-change callbacks record
 * what changed as bits in mDirtyFlags, and executeBindings later copies the changed strings into
 * the name, pin code and company views. The name view also writes back: its inverse listener
 * pushes edited text into the bound object through setStrCustomerName. Flag updates happen under
 * the instance lock, and executeBindings takes and clears the flags in one step, so a change that
 * arrives during a pass is kept for the next one.
 */
package com.teltavia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.teltavia.user.CallService.model.UserBasicDetails;
import com.teltavia.user.R;
import com.teltavia.user.viewModel.FragHDFCBasicDetailViewModel;

public class FragAddressBinding extends ViewDataBinding  {

    /**
     * Stays null because the layout pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the IDs of views that have an ID but no bound value to their slots (5 to 9) in the
     * array that mapBindings returns.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.Button buttonProceed;
    @NonNull
    public final com.teltavia.user.activity.FloatLabelEditTextView editTextCompany;
    @NonNull
    public final com.teltavia.user.activity.FloatLabelEditTextView editTextName;
    @NonNull
    public final com.teltavia.user.activity.FloatLabelEditTextView editTextPinCode;
    @NonNull
    public final com.teltavia.user.activity.FloatLabelEditTextView editTextSalary;
    /**
     * The root layout is held only so its lookup tag can be cleared in the constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.RadioButton radioButtonHome;
    @NonNull
    public final android.widget.RadioButton radioButtonOther;
    @NonNull
    public final android.widget.RadioButton radioButtonWork;
    // variables
    @Nullable
    private UserBasicDetails mUserBasicDetails;
    @Nullable
    private FragHDFCBasicDetailViewModel mViewModel;
    // Inverse Binding Event Handlers
    private InverseBindingListener editTextNameeditCustomTextAttrChanged = new InverseBindingListener() {
        // Runs when editTextName reports an edit. Reads the current text back from the view and
        // stores it on whichever object is bound at that moment.
        @Override
        public void onChange() {
            // Inverse of userBasicDetails.strCustomerName
            //         is userBasicDetails.setStrCustomerName((String) callbackArg_0)
            String callbackArg_0 = com.teltavia.user.activity.FloatLabelEditTextView.getEditCustomText(editTextName);
            // localize variables for thread safety
            // userBasicDetails != null
            boolean userBasicDetailsJavaLangObjectNull = false;
            // userBasicDetails
            UserBasicDetails userBasicDetails = mUserBasicDetails;



            // With no object bound, the edited text is dropped and nothing is stored.
            userBasicDetailsJavaLangObjectNull = (userBasicDetails) != (null);
            if (userBasicDetailsJavaLangObjectNull) {


                userBasicDetails.setStrCustomerName(((String) (callbackArg_0)));
            }
        }
    };
    // General variables
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 4 come from tags in the layout. These entries add the views that only need
        // lookup, so the array size of 10 used below must cover slot 9.
        sViewsWithIds.put(R.id.edit_text_salary, 5);
        sViewsWithIds.put(R.id.radio_button_home, 6);
        sViewsWithIds.put(R.id.radio_button_work, 7);
        sViewsWithIds.put(R.id.radio_button_other, 8);
        sViewsWithIds.put(R.id.button_proceed, 9);
    }

    /**
     * The 1 passed to super is the number of observed objects, matching the single registration
     * slot 0 used by setUserBasicDetails.
     */
    public FragAddressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Walks the view tree once and returns 10 views indexed by slot number.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.buttonProceed = (android.widget.Button) bindings[9];
        this.editTextCompany = (com.teltavia.user.activity.FloatLabelEditTextView) bindings[4];
        // Bound views have their lookup tags cleared once they are found; views taken from
        // sViewsWithIds are left untouched.
        this.editTextCompany.setTag(null);
        this.editTextName = (com.teltavia.user.activity.FloatLabelEditTextView) bindings[2];
        this.editTextName.setTag(null);
        this.editTextPinCode = (com.teltavia.user.activity.FloatLabelEditTextView) bindings[3];
        this.editTextPinCode.setTag(null);
        this.editTextSalary = (com.teltavia.user.activity.FloatLabelEditTextView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.radioButtonHome = (android.widget.RadioButton) bindings[6];
        this.radioButtonOther = (android.widget.RadioButton) bindings[8];
        this.radioButtonWork = (android.widget.RadioButton) bindings[7];
        // Stores this binding on the root so a later lookup on the same view can find it.
        setRootTag(root);
        // Starts with every bit set, so the first pass fills all three views and attaches the
        // inverse listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is included in every mask that executeBindings tests, so this single bit
                // forces every read and every view write.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending. The starting value of -1 makes this true before
            // the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 3 or 20, so the caller can tell that the variable
        // does not belong to this layout.
        boolean variableSet = true;
        if (3 == variableId) {
            setUserBasicDetails((UserBasicDetails) variable);
        }
        else if (20 == variableId) {
            setViewModel((FragHDFCBasicDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserBasicDetails(@Nullable UserBasicDetails userBasicDetails) {
        // Stops observing the previous object and observes the new one in slot 0, so its property
        // changes arrive at onFieldChange with localFieldId 0.
        updateRegistration(0, userBasicDetails);
        this.mUserBasicDetails = userBasicDetails;
        synchronized(this) {
            // 0x1 is part of every read mask, so a newly assigned object has all three strings
            // read again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public UserBasicDetails getUserBasicDetails() {
        return mUserBasicDetails;
    }
    public void setViewModel(@Nullable FragHDFCBasicDetailViewModel viewModel) {
        this.mViewModel = viewModel;
    }
    @Nullable
    public FragHDFCBasicDetailViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered object, so every other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeUserBasicDetails((UserBasicDetails) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserBasicDetails(UserBasicDetails userBasicDetails, int fieldId) {
        // fieldId 0 means all properties changed, so it sets the same 0x1 bit as a new assignment.
        // Each branch returns true to request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // strCustomerName
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // strPincode
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // strCompanyname
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Property ids without a bit here cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the lock together, so bits set by another thread
            // during this pass survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // userBasicDetails.strCompanyname
        String userBasicDetailsStrCompanyname = null;
        // userBasicDetails
        UserBasicDetails userBasicDetails = mUserBasicDetails;
        // userBasicDetails.strPincode
        String userBasicDetailsStrPincode = null;
        // userBasicDetails.strCustomerName
        String userBasicDetailsStrCustomerName = null;



        // 0x3d is 0x1, 0x4, 0x8, 0x10 and 0x20 together. For example, a strPincode change alone
        // sets 0x8, so only the 0x29 test below passes and only editTextPinCode is read and
        // written.
        if ((dirtyFlags & 0x3dL) != 0) {



                // When the object is null, the strings stay null and the views receive null.
                if ((dirtyFlags & 0x25L) != 0 && userBasicDetails != null) {
                    // read userBasicDetails.strCustomerName
                    userBasicDetailsStrCustomerName = userBasicDetails.getStrCustomerName();
                }
                if ((dirtyFlags & 0x29L) != 0 && userBasicDetails != null) {
                    // read userBasicDetails.strPincode
                    userBasicDetailsStrPincode = userBasicDetails.getStrPincode();
                }
                if ((dirtyFlags & 0x31L) != 0 && userBasicDetails != null) {
                    // read userBasicDetails.strCompanyname
                    userBasicDetailsStrCompanyname = userBasicDetails.getStrCompanyname();
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.teltavia.user.activity.FloatLabelEditTextView.setEditCustomText(this.editTextCompany, userBasicDetailsStrCompanyname);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            com.teltavia.user.activity.FloatLabelEditTextView.setEditCustomText(this.editTextName, userBasicDetailsStrCustomerName);
        }
        // The inverse listener is attached only on a full invalidation, such as the first pass;
        // later field changes leave it in place.
        if ((dirtyFlags & 0x20L) != 0) {

            com.teltavia.user.activity.FloatLabelEditTextView.editCustomTextAttrChanged(this.editTextName, editTextNameeditCustomTextAttrChanged);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            com.teltavia.user.activity.FloatLabelEditTextView.setEditCustomText(this.editTextPinCode, userBasicDetailsStrPincode);
        }
    }

    @NonNull
    public static FragAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragAddressBinding)DataBindingUtil.<FragAddressBinding>inflate(inflater, com.teltavia.user.R.layout.frag_address, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the tag check still applies.
        return bind(inflater.inflate(com.teltavia.user.R.layout.frag_address, null, false), bindingComponent);
    }
    @NonNull
    public static FragAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragAddressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag that marks this layout; any other view, or a view with no
        // tag, throws.
        if (!"layout/frag_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragAddressBinding(bindingComponent, view);
    }
    /* flag mapping
        0x1L: userBasicDetails
        0x4L: userBasicDetails.strCustomerName
        0x8L: userBasicDetails.strPincode
        0x10L: userBasicDetails.strCompanyname
        0x20L: invalidateAll
    flag mapping end*/
}
