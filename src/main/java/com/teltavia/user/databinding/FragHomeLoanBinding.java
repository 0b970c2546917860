/*
 * Keeps a loan form's input views filled from a UserBasicDetails model. It tracks which model
 * properties have changed in a bitmask and copies only those values into the form fields when a
 * rebind runs. The constructor maps the inflated view tree into a 31-slot array, stores each view
 * in a field, and marks everything for a first full rebind. setUserBasicDetails and the
 * property-change callbacks set bits in mDirtyFlags. executeBindings takes and clears that mask
 * under the object lock, then calls only the getters and view writes whose bits are set. The
 * static inflate and bind methods create an instance, either from the layout resource or from a
 * view that is already inflated.
 */
package com.teltavia.user.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teltavia.user.R;
import com.teltavia.user.activity.FloatLabelEditTextView;

public class FragHomeLoanBinding extends ViewDataBinding {
    /**
     * This layout has no included layouts, so mapBindings gets null in this place.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry an id but no bound expression to their slot in the bindings
     * array. Slots 18 to 30 come from this table, while slots 0 to 17 hold the views that have
     * bound expressions.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linear_layout_banner, 18);
        sViewsWithIds.put(R.id.text_view_product_title, 19);
        sViewsWithIds.put(R.id.banner, 20);
        sViewsWithIds.put(R.id.edit_text_amt, 21);
        sViewsWithIds.put(R.id.edit_text_mobile_no, 22);
        sViewsWithIds.put(R.id.linear_layout, 23);
        sViewsWithIds.put(R.id.edit_textfirm_type, 24);
        sViewsWithIds.put(R.id.text_view_hint, 25);
        sViewsWithIds.put(R.id.edit_text_city, 26);
        sViewsWithIds.put(R.id.edit_text_state, 27);
        sViewsWithIds.put(R.id.linear_layout_attachment, 28);
        sViewsWithIds.put(R.id.image_view_attachment, 29);
        sViewsWithIds.put(R.id.button_proceed, 30);
    }
    // views
    @androidx.annotation.NonNull
    public final com.sergivonavi.materialbanner.Banner banner;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatButton buttonProceed;
    @androidx.annotation.NonNull
    public final FloatLabelEditTextView editTextAadhaar;
    @androidx.annotation.NonNull
    public final FloatLabelEditTextView editTextAddressLine1;
    @androidx.annotation.NonNull
    public final FloatLabelEditTextView editTextAddressLine2;
    @androidx.annotation.NonNull
    public final FloatLabelEditTextView editTextAddressPin;
    @androidx.annotation.NonNull
    public final FloatLabelEditTextView editTextAmt;
    @androidx.annotation.NonNull
    public final FloatLabelEditTextView editTextBank;
    @androidx.annotation.NonNull
    public final AutoCompleteTextView editTextCity;
    @androidx.annotation.NonNull
    public final FloatLabelEditTextView editTextDob;
    @androidx.annotation.NonNull
    public final FloatLabelEditTextView editTextEmail;
    @androidx.annotation.NonNull
    public final FloatLabelEditTextView editTextEmployment;
    @androidx.annotation.NonNull
    public final FloatLabelEditTextView editTextFirmName;
    @androidx.annotation.NonNull
    public final FloatLabelEditTextView editTextGender;
    @androidx.annotation.NonNull
    public final FloatLabelEditTextView editTextMobileNo;
    @androidx.annotation.NonNull
    public final FloatLabelEditTextView editTextMonthlyIncome;
    @androidx.annotation.NonNull
    public final FloatLabelEditTextView editTextName;
    @androidx.annotation.NonNull
    public final FloatLabelEditTextView editTextPan;
    @androidx.annotation.NonNull
    public final FloatLabelEditTextView editTextPinCode;
    @androidx.annotation.NonNull
    public final FloatLabelEditTextView editTextPreviousEmi;
    @androidx.annotation.NonNull
    public final FloatLabelEditTextView editTextState;
    @androidx.annotation.NonNull
    public final FloatLabelEditTextView editTextfirmType;
    @androidx.annotation.NonNull
    public final android.widget.ImageView imageViewAttachment;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout linearLayout;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout linearLayoutAttachment;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout linearLayoutBanner;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout linearLayoutRoot;
    @androidx.annotation.NonNull
    public final android.widget.TextView textViewHint;
    @androidx.annotation.NonNull
    public final android.widget.TextView textViewProductTitle;
    // variables
    @Nullable
    private com.teltavia.user.CallService.model.UserBasicDetails mUserBasicDetails;

    /**
     * The 1 passed to super is the number of observable locals. It matches the single registration
     * slot 0 that setUserBasicDetails uses through updateRegistration.
     */
    public FragHomeLoanBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        super(bindingComponent, root, 1);
        // 31 is the array length, covering slots 0 through 30. Every index read below and every
        // value in sViewsWithIds must stay under it, or the cast reads fail.
        final Object[] bindings = mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds);
        this.banner = (com.sergivonavi.materialbanner.Banner) bindings[20];
        this.buttonProceed = (androidx.appcompat.widget.AppCompatButton) bindings[30];
        this.editTextAadhaar = (FloatLabelEditTextView) bindings[6];
        // Clearing the tag removes the marker that let mapBindings find this bound view. Views
        // reached only through sViewsWithIds, such as editTextAmt or banner, keep their tag, which
        // is why they have no setTag call.
        this.editTextAadhaar.setTag(null);
        this.editTextAddressLine1 = (FloatLabelEditTextView) bindings[14];
        this.editTextAddressLine1.setTag(null);
        this.editTextAddressLine2 = (FloatLabelEditTextView) bindings[15];
        this.editTextAddressLine2.setTag(null);
        this.editTextAddressPin = (FloatLabelEditTextView) bindings[17];
        this.editTextAddressPin.setTag(null);
        this.editTextAmt = (FloatLabelEditTextView) bindings[21];
        this.editTextBank = (FloatLabelEditTextView) bindings[9];
        this.editTextBank.setTag(null);
        this.editTextCity = (AutoCompleteTextView) bindings[26];
        this.editTextDob = (FloatLabelEditTextView) bindings[4];
        this.editTextDob.setTag(null);
        this.editTextEmail = (FloatLabelEditTextView) bindings[13];
        this.editTextEmail.setTag(null);
        this.editTextEmployment = (FloatLabelEditTextView) bindings[7];
        this.editTextEmployment.setTag(null);
        this.editTextFirmName = (FloatLabelEditTextView) bindings[11];
        this.editTextFirmName.setTag(null);
        this.editTextGender = (FloatLabelEditTextView) bindings[3];
        this.editTextGender.setTag(null);
        this.editTextMobileNo = (FloatLabelEditTextView) bindings[22];
        this.editTextMonthlyIncome = (FloatLabelEditTextView) bindings[8];
        this.editTextMonthlyIncome.setTag(null);
        this.editTextName = (FloatLabelEditTextView) bindings[2];
        this.editTextName.setTag(null);
        this.editTextPan = (FloatLabelEditTextView) bindings[5];
        this.editTextPan.setTag(null);
        this.editTextPinCode = (FloatLabelEditTextView) bindings[12];
        this.editTextPinCode.setTag(null);
        this.editTextPreviousEmi = (FloatLabelEditTextView) bindings[10];
        this.editTextPreviousEmi.setTag(null);
        this.editTextState = (FloatLabelEditTextView) bindings[27];
        this.editTextfirmType = (FloatLabelEditTextView) bindings[24];
        this.imageViewAttachment = (android.widget.ImageView) bindings[29];
        this.linearLayout = (android.widget.LinearLayout) bindings[23];
        this.linearLayoutAttachment = (android.widget.LinearLayout) bindings[28];
        this.linearLayoutBanner = (android.widget.LinearLayout) bindings[18];
        this.linearLayoutRoot = (android.widget.LinearLayout) bindings[0];
        this.linearLayoutRoot.setTag(null);
        // mboundView1 and mboundView16 are private fields rather than public ones. They sit in
        // bound slots 1 and 16, and mboundView16 receives the city value in executeBindings.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView16 = (FloatLabelEditTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.textViewHint = (android.widget.TextView) bindings[25];
        this.textViewProductTitle = (android.widget.TextView) bindings[19];
        // Tags the root view with this binding so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Schedules the first rebind, so every field shows the model's values (or is cleared)
        // before the screen is drawn.
        invalidateAll();
    }

    /**
     * Assigns flag 5 (0x20) instead of ORing it in. Every mask tested in executeBindings includes
     * 0x20, so this one bit already covers any bits it overwrites and forces a refresh of all
     * model-backed fields.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set. This binding has no child bindings to
     * consult.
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

    /**
     * Accepts only variable id 3, which is userBasicDetails. Any other id returns false, so a
     * caller can tell that the variable does not belong to this layout. A wrongly typed object for
     * id 3 fails at the cast.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3: userBasicDetails
        if (3 == variableId) {
            setUserBasicDetails((com.teltavia.user.CallService.model.UserBasicDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration(0, …) starts observing the new object in slot 0 and stops observing the
     * previous one; with null, nothing is observed. Setting bit 0x1 is enough to refresh every
     * field, because each mask in executeBindings includes bit 0. notifyPropertyChanged(3) informs
     * listeners of this binding, and requestRebind schedules executeBindings.
     */
    public void setUserBasicDetails(@Nullable com.teltavia.user.CallService.model.UserBasicDetails UserBasicDetails) {
        updateRegistration(0, UserBasicDetails);
        this.mUserBasicDetails = UserBasicDetails;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public com.teltavia.user.CallService.model.UserBasicDetails getUserBasicDetails() {
        return mUserBasicDetails;
    }

    /**
     * Called when the object observed in slot 0 reports a change. Returning true makes the
     * framework schedule a rebind; false ignores the change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserBasicDetails((com.teltavia.user.CallService.model.UserBasicDetails) object, fieldId);
        }
        return false;
    }
    /**
     * Maps model property ids to dirty bits: 0 (the whole object) sets 0x1, 2 sets 0x2, 11 sets
     * 0x4, 15 sets 0x8 and 8 sets 0x10. Any other id returns false. That means fields such as
     * gender or PAN refresh only when bit 0 or bit 5 is set, not when their own property fires
     * alone.
     */
    private boolean onChangeUserBasicDetails(com.teltavia.user.CallService.model.UserBasicDetails UserBasicDetails, int fieldId) {
        // 0: whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // strCustomerName
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // strCurrentEmployment
        else if (fieldId == 11) {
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
        // stremailid
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and then zeroed inside one lock. A change that arrives during this
        // pass therefore sets fresh bits and triggers another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model reference is read once, so every getter in this pass uses the same object even
        // if setUserBasicDetails swaps it on another thread.
        com.teltavia.user.CallService.model.UserBasicDetails userBasicDetails = mUserBasicDetails;
        java.lang.String strCustomerName = null;
        java.lang.String strAddressLineTwo = null;
        java.lang.String strPincode = null;
        java.lang.String strAadhar = null;
        java.lang.String strGender = null;
        java.lang.String stremailid = null;
        java.lang.String strSalaryMode = null;
        java.lang.String strAddressLineOne = null;
        java.lang.String strEmployment = null;
        java.lang.String strDOB = null;
        java.lang.String strPan = null;
        java.lang.String strCity = null;
        java.lang.String strFirmName = null;

        // 0x3f covers all six flags, so this guard skips every read only when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x21 is flags 0 and 5. The properties read here have no bit of their own, so they
            // are re-read only when the whole model is replaced or invalidateAll runs.
            if ((dirtyFlags & 0x21L) != 0) {

                // With a null model, the locals stay null and the writes below pass null to every
                // field.
                if (userBasicDetails != null) {
                    // read userBasicDetails.strGender
                    strGender = userBasicDetails.getStrGender();
                    // read userBasicDetails.strAddressLineTwo
                    strAddressLineTwo = userBasicDetails.getStrAddressLineTwo();
                    // read userBasicDetails.strCity
                    strCity = userBasicDetails.getStrCity();
                    // read userBasicDetails.strAddressLineOne
                    strAddressLineOne = userBasicDetails.getStrAddressLineOne();
                    // read userBasicDetails.strFirmName
                    strFirmName = userBasicDetails.getStrFirmName();
                    // read userBasicDetails.strAadhar
                    strAadhar = userBasicDetails.getStrAadhar();
                    // read userBasicDetails.strSalaryMode
                    strSalaryMode = userBasicDetails.getStrSalaryMode();
                    // read userBasicDetails.strDOB
                    strDOB = userBasicDetails.getStrDOB();
                    // read userBasicDetails.strPan
                    strPan = userBasicDetails.getStrPan();
                }
            }
            // 0x25 is flags 0, 2 and 5. For example, if only strCurrentEmployment fired,
            // dirtyFlags is 0x4. Then 0x4 & 0x25 = 0x4, so the employment value is read, while 0x4
            // & 0x21 = 0, so the block above is skipped.
            if ((dirtyFlags & 0x25L) != 0) {

                if (userBasicDetails != null) {
                    // read userBasicDetails.strCurrentEmployment
                    strEmployment = userBasicDetails.getStrCurrentEmployment();
                }
            }
            // 0x23 is flags 0, 1 and 5. A customer-name change alone (0x2) reaches only this read.
            if ((dirtyFlags & 0x23L) != 0) {

                if (userBasicDetails != null) {
                    // read userBasicDetails.strCustomerName
                    strCustomerName = userBasicDetails.getStrCustomerName();
                }
            }
            // 0x29 is flags 0, 3 and 5, for the pincode property.
            if ((dirtyFlags & 0x29L) != 0) {

                if (userBasicDetails != null) {
                    // read userBasicDetails.strPincode
                    strPincode = userBasicDetails.getStrPincode();
                }
            }
            // 0x31 is flags 0, 4 and 5, for the email property.
            if ((dirtyFlags & 0x31L) != 0) {

                if (userBasicDetails != null) {
                    // read userBasicDetails.stremailid
                    stremailid = userBasicDetails.getStremailid();
                }
            }
        }
        // Each write block uses the same mask as its read block. A view is therefore written only
        // with a value read in this pass and never with a null that was merely left unread.
        if ((dirtyFlags & 0x21L) != 0) {

            com.teltavia.user.activity.FloatLabelEditTextView.setEditCustomText(this.editTextAadhaar, strAadhar);
            com.teltavia.user.activity.FloatLabelEditTextView.setEditCustomText(this.editTextAddressLine1, strAddressLineOne);
            com.teltavia.user.activity.FloatLabelEditTextView.setEditCustomText(this.editTextAddressLine2, strAddressLineTwo);
            com.teltavia.user.activity.FloatLabelEditTextView.setEditCustomText(this.editTextBank, strSalaryMode);
            com.teltavia.user.activity.FloatLabelEditTextView.setEditCustomText(this.editTextDob, strDOB);
            com.teltavia.user.activity.FloatLabelEditTextView.setEditCustomText(this.editTextFirmName, strFirmName);
            com.teltavia.user.activity.FloatLabelEditTextView.setEditCustomText(this.editTextGender, strGender);
            com.teltavia.user.activity.FloatLabelEditTextView.setEditCustomText(this.editTextMonthlyIncome, strSalaryMode);
            com.teltavia.user.activity.FloatLabelEditTextView.setEditCustomText(this.editTextPan, strPan);
            com.teltavia.user.activity.FloatLabelEditTextView.setEditCustomText(this.editTextPreviousEmi, strSalaryMode);
            // The city value goes to the unnamed bound view in slot 16, not to editTextCity, which
            // is reached only by id.
            com.teltavia.user.activity.FloatLabelEditTextView.setEditCustomText(this.mboundView16, strCity);
        }
        // One pincode value fills two fields, so both change together whenever bit 3 fires.
        if ((dirtyFlags & 0x29L) != 0) {

            com.teltavia.user.activity.FloatLabelEditTextView.setEditCustomText(this.editTextAddressPin, strPincode);
            com.teltavia.user.activity.FloatLabelEditTextView.setEditCustomText(this.editTextPinCode, strPincode);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.teltavia.user.activity.FloatLabelEditTextView.setEditCustomText(this.editTextEmail, stremailid);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            com.teltavia.user.activity.FloatLabelEditTextView.setEditCustomText(this.editTextEmployment, strEmployment);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            com.teltavia.user.activity.FloatLabelEditTextView.setEditCustomText(this.editTextName, strCustomerName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userBasicDetails
        flag 1 (0x2L): userBasicDetails.strCustomerName
        flag 2 (0x4L): userBasicDetails.strCurrentEmployment
        flag 3 (0x8L): userBasicDetails.strPincode
        flag 4 (0x10L): userBasicDetails.stremailid
        flag 5 (0x20L): null
    flag mapping end*/
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final FloatLabelEditTextView mboundView16;

    /**
     * Uses the default binding component, so any custom adapters must be registered globally.
     */
    @NonNull
    public static FragHomeLoanBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragHomeLoanBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and finds this binding class for it. When
        // attachToRoot is false, root only supplies layout parameters.
        return androidx.databinding.DataBindingUtil.<FragHomeLoanBinding>inflate(inflater, com.teltavia.user.R.layout.frag_home_loan, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragHomeLoanBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragHomeLoanBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout parameters that depend on a parent are not applied,
        // and then binds the resulting view.
        return bind(inflater.inflate(com.teltavia.user.R.layout.frag_home_loan, null, false), bindingComponent);
    }
    @NonNull
    public static FragHomeLoanBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragHomeLoanBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from another layout, or one without that
        // tag, gets a RuntimeException that includes the tag it actually found.
        if (!"layout/frag_home_loan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call constructs a new binding, which re-maps the views and schedules a full rebind.
        return new FragHomeLoanBinding(bindingComponent, view);
    }
}
