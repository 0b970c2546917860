/*
 * Binds the personal-details layout's views to a UserPersonalInfo model. Construction maps the
 * inflated view tree into typed fields. Changes to the model are recorded as bits in mDirtyFlags:
 * setUserPersonalInfo and the model's property callbacks set those bits, and executeBindings uses
 * them to write the strDOB, strSalariedBank, strPanNo and strOfficePinCode values into four
 * FloatLabelEditTextView fields. Every read and write of mDirtyFlags happens while holding a lock
 * on the binding. The static inflate and bind methods are the entry points, and bind rejects a
 * root view whose tag does not name this layout.
 */
package com.teltavia.user.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltavia.user.CallService.model.UserPersonalInfo;
import com.teltavia.user.R;
import com.teltavia.user.activity.FloatLabelEditTextView;

/**
 * Holds one final field per view with an id or binding in the layout. Only four of these fields
 * receive model values; the others are exposed for callers to use directly.
 */
public class FragHdfcPersonalDetailsBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Keys are layout view ids and values are slots in the 25-entry array that mapBindings
        // fills. Slots 6 to 24 are views found only by id, while slots 0 to 5 are the root and the
        // views located through binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_text_gender, 6);
        sViewsWithIds.put(R.id.auto_city, 7);
        sViewsWithIds.put(R.id.edit_text_material_status, 8);
        sViewsWithIds.put(R.id.edit_text_education, 9);
        sViewsWithIds.put(R.id.linear_layout, 10);
        sViewsWithIds.put(R.id.edit_text_employment, 11);
        sViewsWithIds.put(R.id.edit_text_designation, 12);
        sViewsWithIds.put(R.id.edit_text_department, 13);
        sViewsWithIds.put(R.id.edit_text_company, 14);
        sViewsWithIds.put(R.id.edit_text_salary, 15);
        sViewsWithIds.put(R.id.edit_text_itr_amt, 16);
        sViewsWithIds.put(R.id.edit_text_office_email_address, 17);
        sViewsWithIds.put(R.id.edit_text_address_line_1, 18);
        sViewsWithIds.put(R.id.edit_text_address_line_2, 19);
        sViewsWithIds.put(R.id.edit_text_city_1, 20);
        sViewsWithIds.put(R.id.edit_text_pin_1, 21);
        sViewsWithIds.put(R.id.edit_text_state, 22);
        sViewsWithIds.put(R.id.button_proceed, 23);
        sViewsWithIds.put(R.id.fragment, 24);
    }
    // views
    @NonNull
    public final AutoCompleteTextView autoCity;
    @NonNull
    public final Button buttonProceed;
    @NonNull
    public final FloatLabelEditTextView editTextAddressLine1;
    @NonNull
    public final FloatLabelEditTextView editTextAddressLine2;
    @NonNull
    public final FloatLabelEditTextView editTextBank;
    @NonNull
    public final FloatLabelEditTextView editTextCity1;
    @NonNull
    public final FloatLabelEditTextView editTextCompany;
    @NonNull
    public final FloatLabelEditTextView editTextDate;
    @NonNull
    public final FloatLabelEditTextView editTextDepartment;
    @NonNull
    public final FloatLabelEditTextView editTextDesignation;
    @NonNull
    public final FloatLabelEditTextView editTextEducation;
    @NonNull
    public final FloatLabelEditTextView editTextEmployment;
    @NonNull
    public final FloatLabelEditTextView editTextGender;
    @NonNull
    public final FloatLabelEditTextView editTextItrAmt;
    @NonNull
    public final FloatLabelEditTextView editTextMaterialStatus;
    @NonNull
    public final FloatLabelEditTextView editTextOfficeEmailAddress;
    @NonNull
    public final FloatLabelEditTextView editTextPan;
    @NonNull
    public final FloatLabelEditTextView editTextPin1;
    @NonNull
    public final FloatLabelEditTextView editTextPinCode;
    @NonNull
    public final FloatLabelEditTextView editTextSalary;
    @NonNull
    public final FloatLabelEditTextView editTextState;
    @NonNull
    public final LinearLayout fragment;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final LinearLayout linearLayoutRoot;
    @NonNull
    private final LinearLayout mboundView1;
    // variables
    @Nullable
    private UserPersonalInfo mUserPersonalInfo;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the value to 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragHdfcPersonalDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, slot 0, which updateRegistration and
        // onFieldChange both use for the UserPersonalInfo.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.autoCity = (AutoCompleteTextView) bindings[7];
        this.buttonProceed = (Button) bindings[23];
        this.editTextAddressLine1 = (FloatLabelEditTextView) bindings[18];
        this.editTextAddressLine2 = (FloatLabelEditTextView) bindings[19];
        this.editTextBank = (FloatLabelEditTextView) bindings[3];
        // Views located by tag during mapping have that tag cleared once their field is assigned;
        // the same happens below for the date, PAN, pin code, root and mboundView1 views.
        this.editTextBank.setTag(null);
        this.editTextCity1 = (FloatLabelEditTextView) bindings[20];
        this.editTextCompany = (FloatLabelEditTextView) bindings[14];
        this.editTextDate = (FloatLabelEditTextView) bindings[2];
        this.editTextDate.setTag(null);
        this.editTextDepartment = (FloatLabelEditTextView) bindings[13];
        this.editTextDesignation = (FloatLabelEditTextView) bindings[12];
        this.editTextEducation = (FloatLabelEditTextView) bindings[9];
        this.editTextEmployment = (FloatLabelEditTextView) bindings[11];
        this.editTextGender = (FloatLabelEditTextView) bindings[6];
        this.editTextItrAmt = (FloatLabelEditTextView) bindings[16];
        this.editTextMaterialStatus = (FloatLabelEditTextView) bindings[8];
        this.editTextOfficeEmailAddress = (FloatLabelEditTextView) bindings[17];
        this.editTextPan = (FloatLabelEditTextView) bindings[5];
        this.editTextPan.setTag(null);
        this.editTextPin1 = (FloatLabelEditTextView) bindings[21];
        this.editTextPinCode = (FloatLabelEditTextView) bindings[4];
        this.editTextPinCode.setTag(null);
        this.editTextSalary = (FloatLabelEditTextView) bindings[15];
        this.editTextState = (FloatLabelEditTextView) bindings[22];
        this.fragment = (LinearLayout) bindings[24];
        this.linearLayout = (LinearLayout) bindings[10];
        this.linearLayoutRoot = (LinearLayout) bindings[0];
        this.linearLayoutRoot.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so the four bound views are written even before any
        // model is set; they receive null values in that case.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x10 is part of every mask executeBindings
                // tests, so this bit alone forces all four views to refresh.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit means executeBindings still has work to do.
     */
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
        // Only id 19 is handled. Any other id returns false and leaves the binding unchanged, and
        // passing an object that is not a UserPersonalInfo for id 19 throws ClassCastException.
        if (19 == variableId) {
            setUserPersonalInfo((UserPersonalInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserPersonalInfo(@Nullable UserPersonalInfo UserPersonalInfo) {
        // Moves the change listener in slot 0 from the previous model to this one, so field
        // changes on the new object reach onFieldChange.
        updateRegistration(0, UserPersonalInfo);
        this.mUserPersonalInfo = UserPersonalInfo;
        synchronized(this) {
            // Bit 0x1 appears in all three masks used by executeBindings, so setting a new model
            // refreshes every bound view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Nullable
    public UserPersonalInfo getUserPersonalInfo() {
        return mUserPersonalInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, so changes reported for any other slot return
                // false.
                return onChangeUserPersonalInfo((UserPersonalInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserPersonalInfo(UserPersonalInfo UserPersonalInfo, int fieldId) {
        // fieldId 0 means the whole object changed. Ids 13, 10 and 14 set the bits for strDOB,
        // strSalariedBank and strOfficePinCode listed in the flag mapping. Any other id returns
        // false, so the library requests no rebind for it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the flags under the lock, so a change that arrives while
            // views are being updated sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userPersonalInfoStrDOB = null;
        java.lang.String userPersonalInfoStrOfficePinCode = null;
        java.lang.String userPersonalInfoStrSalariedBank = null;
        java.lang.String userPersonalInfoStrPanNo = null;
        com.teltavia.user.CallService.model.UserPersonalInfo userPersonalInfo = mUserPersonalInfo;

        // 0x1f covers every defined bit; when no bit is set, nothing is read or written.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Each mask combines the value's own bit with 0x1 and 0x10. For a strDOB change only
            // 0x2 is set: 0x2 & 0x13 is nonzero while 0x2 & 0x19 and 0x2 & 0x15 are zero, so only
            // the date view is read and written.
            if ((dirtyFlags & 0x13L) != 0) {

                // With no model the local stays null, and null is what gets passed to the view
                // below.
                if (userPersonalInfo != null) {
                    // read userPersonalInfo.strDOB
                    userPersonalInfoStrDOB = userPersonalInfo.getStrDOB();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                if (userPersonalInfo != null) {
                    // read userPersonalInfo.strOfficePinCode
                    userPersonalInfoStrOfficePinCode = userPersonalInfo.getStrOfficePinCode();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {

                // The PAN value has no bit of its own and shares bit 0x4 with strSalariedBank, so
                // both are read here and written together below.
                if (userPersonalInfo != null) {
                    // read userPersonalInfo.strSalariedBank
                    userPersonalInfoStrSalariedBank = userPersonalInfo.getStrSalariedBank();
                    // read userPersonalInfo.strPanNo
                    userPersonalInfoStrPanNo = userPersonalInfo.getStrPanNo();
                }
            }
        }
        // Uses the same masks as the reads, so a view is written only in a pass where its value
        // was just read.
        if ((dirtyFlags & 0x15L) != 0) {

            FloatLabelEditTextView.setEditCustomText(this.editTextBank, userPersonalInfoStrSalariedBank);
            FloatLabelEditTextView.setEditCustomText(this.editTextPan, userPersonalInfoStrPanNo);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            FloatLabelEditTextView.setEditCustomText(this.editTextDate, userPersonalInfoStrDOB);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            FloatLabelEditTextView.setEditCustomText(this.editTextPinCode, userPersonalInfoStrOfficePinCode);
        }
    }

    @NonNull
    public static FragHdfcPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragHdfcPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil constructs this binding class from the layout id; attachToRoot decides
        // whether the inflated view is added to root.
        return (FragHdfcPersonalDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.frag_hdfc_personal_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragHdfcPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragHdfcPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // still applies.
        return bind(inflater.inflate(R.layout.frag_hdfc_personal_details, null, false), bindingComponent);
    }

    @NonNull
    public static FragHdfcPersonalDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragHdfcPersonalDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must match this layout's name. Any other tag, including null, throws
        // RuntimeException before any views are mapped.
        if (!"layout/frag_hdfc_personal_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps the views and schedules the first binding pass.
        return new FragHdfcPersonalDetailsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): userPersonalInfo
        flag 1 (0x2L): userPersonalInfo.strDOB
        flag 2 (0x4L): userPersonalInfo.strSalariedBank
        flag 3 (0x8L): userPersonalInfo.strOfficePinCode
        flag 4 (0x10L): null
    flag mapping end*/
}
