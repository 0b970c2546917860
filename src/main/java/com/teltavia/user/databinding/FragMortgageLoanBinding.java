/*
 * Binds the mortgage loan form layout to a UserBasicDetails object, holding typed references to
 * its views and copying the object's string properties into the form's text fields. Callers
 * inflate or bind through the static factory methods, which build the binding over a tagged root
 * view. The constructor resolves every view into fields and marks everything dirty. Setting the
 * details object registers it for observation, and its property-change callbacks set bits in a
 * shared dirty mask guarded by the binding's monitor. executeBindings later consumes that mask,
 * reads only the changed properties and pushes them into the matching views.
 */
package com.teltavia.user.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltavia.user.CallService.model.UserBasicDetails;
import com.teltavia.user.R;
import com.teltavia.user.activity.FloatLabelEditTextView;
import com.sergivonavi.materialbanner.Banner;

public class FragMortgageLoanBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the resource ids of views that carry no binding expression to their slots, 16 through
     * 28, in the bindings array; slots 0 through 15 hold the tagged views, which are located by
     * tag instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.linear_layout_banner, 16);
        sViewsWithIds.put(R.id.text_view_product_title, 17);
        sViewsWithIds.put(R.id.banner, 18);
        sViewsWithIds.put(R.id.edit_text_amt, 19);
        sViewsWithIds.put(R.id.edit_text_mobile_no, 20);
        sViewsWithIds.put(R.id.linear_layout, 21);
        sViewsWithIds.put(R.id.edit_text_bank, 22);
        sViewsWithIds.put(R.id.text_view_hint, 23);
        sViewsWithIds.put(R.id.edit_text_city, 24);
        sViewsWithIds.put(R.id.edit_text_state, 25);
        sViewsWithIds.put(R.id.linear_layout_attachment, 26);
        sViewsWithIds.put(R.id.image_view_attachment, 27);
        sViewsWithIds.put(R.id.button_proceed, 28);
    }

    @NonNull
    public final Banner banner;
    @NonNull
    public final AppCompatButton buttonProceed;
    @NonNull
    public final FloatLabelEditTextView editTextAadhaar;
    @NonNull
    public final FloatLabelEditTextView editTextAddressLine1;
    @NonNull
    public final FloatLabelEditTextView editTextAddressLine2;
    @NonNull
    public final FloatLabelEditTextView editTextAddressPin;
    @NonNull
    public final FloatLabelEditTextView editTextAmt;
    @NonNull
    public final FloatLabelEditTextView editTextBank;
    @NonNull
    public final AutoCompleteTextView editTextCity;
    @NonNull
    public final FloatLabelEditTextView editTextDob;
    @NonNull
    public final FloatLabelEditTextView editTextEmail;
    @NonNull
    public final FloatLabelEditTextView editTextEmployment;
    @NonNull
    public final FloatLabelEditTextView editTextGender;
    @NonNull
    public final FloatLabelEditTextView editTextMobileNo;
    @NonNull
    public final FloatLabelEditTextView editTextMonthlyIncome;
    @NonNull
    public final FloatLabelEditTextView editTextName;
    @NonNull
    public final FloatLabelEditTextView editTextPan;
    @NonNull
    public final FloatLabelEditTextView editTextPinCode;
    @NonNull
    public final FloatLabelEditTextView editTextPreviousEmi;
    @NonNull
    public final FloatLabelEditTextView editTextState;
    @NonNull
    public final ImageView imageViewAttachment;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final LinearLayout linearLayoutAttachment;
    @NonNull
    public final LinearLayout linearLayoutBanner;
    @NonNull
    public final LinearLayout linearLayoutRoot;
    @NonNull
    public final TextView textViewHint;
    @NonNull
    public final TextView textViewProductTitle;
    @NonNull
    private final LinearLayout linearLayoutContainer;
    /**
     * Bound view at slot 14 that receives the city string; it is distinct from the public
     * editTextCity auto-complete view at slot 24, which executeBindings does not touch.
     */
    @NonNull
    private final FloatLabelEditTextView editTextCityBound;
    @Nullable
    private UserBasicDetails mUserBasicDetails;
    /**
     * Bit mask of pending changes: 0x1 is the whole details object; 0x2, 0x4, 0x8 and 0x10 are
     * single properties reported with field ids 2, 15, 11 and 8; 0x20 is a full invalidation. It
     * starts at -1 until the constructor's invalidateAll replaces it with 0x20, and every later
     * read or write happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public FragMortgageLoanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument, 1, reserves one observable slot, index 0, which setUserBasicDetails
        // fills.
        super(bindingComponent, root, 1);
        // Resolves 29 slots from the view tree: tagged views by their tag index, the rest through
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.banner = (Banner) bindings[18];
        this.buttonProceed = (AppCompatButton) bindings[28];
        this.editTextAadhaar = (FloatLabelEditTextView) bindings[5];
        // Each view that receives a bound value has its lookup tag cleared once it has been found.
        this.editTextAadhaar.setTag(null);
        this.editTextAddressLine1 = (FloatLabelEditTextView) bindings[12];
        this.editTextAddressLine1.setTag(null);
        this.editTextAddressLine2 = (FloatLabelEditTextView) bindings[13];
        this.editTextAddressLine2.setTag(null);
        this.editTextAddressPin = (FloatLabelEditTextView) bindings[15];
        this.editTextAddressPin.setTag(null);
        this.editTextAmt = (FloatLabelEditTextView) bindings[19];
        this.editTextBank = (FloatLabelEditTextView) bindings[22];
        this.editTextCity = (AutoCompleteTextView) bindings[24];
        this.editTextDob = (FloatLabelEditTextView) bindings[4];
        this.editTextDob.setTag(null);
        this.editTextEmail = (FloatLabelEditTextView) bindings[11];
        this.editTextEmail.setTag(null);
        this.editTextEmployment = (FloatLabelEditTextView) bindings[8];
        this.editTextEmployment.setTag(null);
        this.editTextGender = (FloatLabelEditTextView) bindings[3];
        this.editTextGender.setTag(null);
        this.editTextMobileNo = (FloatLabelEditTextView) bindings[20];
        this.editTextMonthlyIncome = (FloatLabelEditTextView) bindings[9];
        this.editTextMonthlyIncome.setTag(null);
        this.editTextName = (FloatLabelEditTextView) bindings[2];
        this.editTextName.setTag(null);
        this.editTextPan = (FloatLabelEditTextView) bindings[6];
        this.editTextPan.setTag(null);
        this.editTextPinCode = (FloatLabelEditTextView) bindings[7];
        this.editTextPinCode.setTag(null);
        this.editTextPreviousEmi = (FloatLabelEditTextView) bindings[10];
        this.editTextPreviousEmi.setTag(null);
        this.editTextState = (FloatLabelEditTextView) bindings[25];
        this.imageViewAttachment = (ImageView) bindings[27];
        this.linearLayout = (LinearLayout) bindings[21];
        this.linearLayoutAttachment = (LinearLayout) bindings[26];
        this.linearLayoutBanner = (LinearLayout) bindings[16];
        this.linearLayoutRoot = (LinearLayout) bindings[0];
        this.linearLayoutRoot.setTag(null);
        this.linearLayoutContainer = (LinearLayout) bindings[1];
        this.linearLayoutContainer.setTag(null);
        this.editTextCityBound = (FloatLabelEditTextView) bindings[14];
        this.editTextCityBound.setTag(null);
        this.textViewHint = (TextView) bindings[23];
        this.textViewProductTitle = (TextView) bindings[17];
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Marks all bindings dirty so the first executeBindings pass fills every bound field, even
        // while no details object is set.
        invalidateAll();
    }

    /**
     * Uses the default component; the four-argument overload lets DataBindingUtil inflate the
     * layout and create the binding in one step.
     */
    @NonNull
    public static FragMortgageLoanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragMortgageLoanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (FragMortgageLoanBinding) DataBindingUtil.<FragMortgageLoanBinding>inflate(inflater, R.layout.frag_mortgage_loan, root, attachToRoot, component);
    }

    /**
     * This path inflates without a parent and without attaching, then validates and wraps the new
     * root through bind.
     */
    @NonNull
    public static FragMortgageLoanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragMortgageLoanBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.frag_mortgage_loan, null, false), component);
    }

    @NonNull
    public static FragMortgageLoanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragMortgageLoanBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The root must carry the tag for variant 0 of this layout; any other tag, including null,
        // means the view came from a different layout and is rejected with a RuntimeException.
        if (!"layout/frag_mortgage_loan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragMortgageLoanBinding(component, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x20 matches every mask tested in executeBindings, so any
            // pending single-property bits would add nothing.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including a lone property bit, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3: userBasicDetails variable id
        if (3 == variableId) {
            setUserBasicDetails((UserBasicDetails) variable);
        } else {
            // Returning false for any other id tells the caller this layout does not declare that
            // variable.
            variableSet = false;
        }
        return variableSet;
    }

    public void setUserBasicDetails(@Nullable UserBasicDetails UserBasicDetails) {
        // Moves observation slot 0 to the new object, so its later property changes arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, UserBasicDetails);
        this.mUserBasicDetails = UserBasicDetails;
        synchronized (this) {
            // Bit 0x1 is part of every mask in executeBindings, so a new object, or null,
            // refreshes all fourteen bound views.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that property 3, the same id accepted by setVariable,
        // has changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public UserBasicDetails getUserBasicDetails() {
        return mUserBasicDetails;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other slot yields false.
        switch (localFieldId) {
            case 0:
                return onChangeUserBasicDetails((UserBasicDetails) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUserBasicDetails(UserBasicDetails UserBasicDetails, int fieldId) {
        // fieldId 0 means every property changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 2) {
                // Field id 2 is read only for the customer name, so it sets bit 0x2, which appears
                // only in mask 0x23.
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        else if (fieldId == 15) {
                // Field id 15 drives only the pincode, so bit 0x4 appears only in mask 0x25.
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        else if (fieldId == 11) {
                // Field id 11 drives only the current employment value, so bit 0x8 appears only in
                // mask 0x29.
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        else if (fieldId == 8) {
                // Field id 8 drives only the email, so bit 0x10 appears only in mask 0x31.
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        // Any other field id leaves the mask unchanged, so the remaining views update only when
        // the whole object changes or all bindings are invalidated.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change reported while the views are being
            // written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String strGender = null;
        java.lang.String strCustomerName = null;
        java.lang.String strAddressLineTwo = null;
        java.lang.String strPincode = null;
        java.lang.String strCity = null;
        java.lang.String strAddressLineOne = null;
        java.lang.String strAadhar = null;
        java.lang.String strSalaryMode = null;
        java.lang.String strDob = null;
        java.lang.String stremailid = null;
        java.lang.String strCurrentEmployment = null;
        java.lang.String strPan = null;
        // Read once into a local so the whole pass works on one object, even if the setter runs
        // during the pass.
        UserBasicDetails userBasicDetails = mUserBasicDetails;

        // 0x3f is the union of all six bits; each inner test pairs 0x1 and 0x20 with at most one
        // property bit.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x21 holds no property bit, so these eight values are refreshed only for a new
            // object or a full invalidation.
            if (((dirtyFlags & 0x21L) != 0)) {

                    // With a null object every local stays null, and the views below are written
                    // with null.
                    if (userBasicDetails != null) {
                        // read userBasicDetails.strGender
                        strGender = userBasicDetails.getStrGender();
                        // read userBasicDetails.strAddressLineTwo
                        strAddressLineTwo = userBasicDetails.getStrAddressLineTwo();
                        // read userBasicDetails.strCity
                        strCity = userBasicDetails.getStrCity();
                        // read userBasicDetails.strAddressLineOne
                        strAddressLineOne = userBasicDetails.getStrAddressLineOne();
                        // read userBasicDetails.strAadhar
                        strAadhar = userBasicDetails.getStrAadhar();
                        // read userBasicDetails.strSalaryMode
                        strSalaryMode = userBasicDetails.getStrSalaryMode();
                        // read userBasicDetails.strDOB
                        strDob = userBasicDetails.getStrDOB();
                        // read userBasicDetails.strPan
                        strPan = userBasicDetails.getStrPan();
                    }
            }
            if (((dirtyFlags & 0x29L) != 0)) {

                    if (userBasicDetails != null) {
                        // read userBasicDetails.strCurrentEmployment
                        strCurrentEmployment = userBasicDetails.getStrCurrentEmployment();
                    }
            }
            // Worked case: a fieldId 2 change leaves dirtyFlags at 0x2; 0x2 & 0x23 is nonzero,
            // while 0x2 & 0x21, 0x25, 0x29 and 0x31 are all zero, so only the name is read and
            // written.
            if (((dirtyFlags & 0x23L) != 0)) {

                    if (userBasicDetails != null) {
                        // read userBasicDetails.strCustomerName
                        strCustomerName = userBasicDetails.getStrCustomerName();
                    }
            }
            if (((dirtyFlags & 0x25L) != 0)) {

                    if (userBasicDetails != null) {
                        // read userBasicDetails.strPincode
                        strPincode = userBasicDetails.getStrPincode();
                    }
            }
            if (((dirtyFlags & 0x31L) != 0)) {

                    if (userBasicDetails != null) {
                        // read userBasicDetails.stremailid
                        stremailid = userBasicDetails.getStremailid();
                    }
            }
        }
        // Each write block repeats the mask that loaded its values, so a view never receives a
        // local that stayed null only because its read was skipped.
        if ((dirtyFlags & 0x21L) != 0) {
            FloatLabelEditTextView.setEditCustomText(this.editTextAadhaar, strAadhar);
            FloatLabelEditTextView.setEditCustomText(this.editTextAddressLine1, strAddressLineOne);
            FloatLabelEditTextView.setEditCustomText(this.editTextAddressLine2, strAddressLineTwo);
            FloatLabelEditTextView.setEditCustomText(this.editTextDob, strDob);
            FloatLabelEditTextView.setEditCustomText(this.editTextGender, strGender);
            FloatLabelEditTextView.setEditCustomText(this.editTextMonthlyIncome, strSalaryMode);
            FloatLabelEditTextView.setEditCustomText(this.editTextPan, strPan);
            FloatLabelEditTextView.setEditCustomText(this.editTextPreviousEmi, strSalaryMode);
            FloatLabelEditTextView.setEditCustomText(this.editTextCityBound, strCity);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // One pincode value feeds both the address pin field and the applicant pin code field.
            FloatLabelEditTextView.setEditCustomText(this.editTextAddressPin, strPincode);
            FloatLabelEditTextView.setEditCustomText(this.editTextPinCode, strPincode);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            FloatLabelEditTextView.setEditCustomText(this.editTextEmail, stremailid);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // Runs on 0x8, 0x1 or 0x20, matching the read guarded by the same mask above.
            FloatLabelEditTextView.setEditCustomText(this.editTextEmployment, strCurrentEmployment);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // Runs on 0x2, 0x1 or 0x20, so a customer-name change alone updates only this view.
            FloatLabelEditTextView.setEditCustomText(this.editTextName, strCustomerName);
        }
    }
}
