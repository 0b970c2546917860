/*
 * Binds the personal-loan form layout to its views and copies text from one observable
 * UserBasicDetails object into the form's edit fields. The constructor maps all 31 views once and
 * marks everything dirty. Later, setUserBasicDetails or a property change on the held object ORs
 * bits into mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits
 * and rewrites only the views whose mask matches. Views reached only by id, such as the amount,
 * mobile, bank, city, state, banner, button and attachment views, are exposed to the caller but
 * never written here.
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

public class FragPersonalLoanBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.linear_layout_banner, 18);
        sViewsWithIds.put(R.id.text_view_product_title, 19);
        sViewsWithIds.put(R.id.banner, 20);
        sViewsWithIds.put(R.id.edit_text_amt, 21);
        sViewsWithIds.put(R.id.edit_text_mobile_no, 22);
        sViewsWithIds.put(R.id.linear_layout, 23);
        sViewsWithIds.put(R.id.edit_text_bank, 24);
        sViewsWithIds.put(R.id.text_view_hint, 25);
        sViewsWithIds.put(R.id.edit_text_city, 26);
        sViewsWithIds.put(R.id.edit_text_state, 27);
        sViewsWithIds.put(R.id.linear_layout_attachment, 28);
        sViewsWithIds.put(R.id.image_view_attachment, 29);
        sViewsWithIds.put(R.id.button_proceed, 30);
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
    public final FloatLabelEditTextView editTextCompnyName;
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
    public final FloatLabelEditTextView editTextSalaryBank;
    @NonNull
    public final FloatLabelEditTextView editTextSalaryType;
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
    /**
     * Held object whose getters feed executeBindings; may be null, in which case every bound field
     * is given null.
     */
    @Nullable
    private UserBasicDetails mUserBasicDetails;
    @NonNull
    private final LinearLayout linearLayoutContainer;
    /**
     * Pending-work bits, read and written only inside synchronized(this). The -1 set in the
     * constructor lasts only until invalidateAll replaces it with 64.
     */
    private long mDirtyFlags;

    public FragPersonalLoanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable slots. Slot 0 holds UserBasicDetails, matching
        // updateRegistration(0, ...) and case 0 of onFieldChange.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // The array has 31 entries, slots 0 to 30. Every index used below and in sViewsWithIds
        // must stay inside that range.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds);
        this.banner = (Banner) bindings[20];
        this.buttonProceed = (AppCompatButton) bindings[30];
        this.editTextAadhaar = (FloatLabelEditTextView) bindings[5];
        // Each tagged view has its binding tag cleared once it is mapped. Views found by id, such
        // as editTextAmt below, are left as they are.
        this.editTextAadhaar.setTag((Object) null);
        this.editTextAddressLine1 = (FloatLabelEditTextView) bindings[15];
        this.editTextAddressLine1.setTag((Object) null);
        this.editTextAddressLine2 = (FloatLabelEditTextView) bindings[16];
        this.editTextAddressLine2.setTag((Object) null);
        this.editTextAddressPin = (FloatLabelEditTextView) bindings[17];
        this.editTextAddressPin.setTag((Object) null);
        this.editTextAmt = (FloatLabelEditTextView) bindings[21];
        this.editTextBank = (FloatLabelEditTextView) bindings[24];
        this.editTextCity = (AutoCompleteTextView) bindings[26];
        this.editTextCompnyName = (FloatLabelEditTextView) bindings[8];
        this.editTextCompnyName.setTag((Object) null);
        this.editTextDob = (FloatLabelEditTextView) bindings[4];
        this.editTextDob.setTag((Object) null);
        this.editTextEmail = (FloatLabelEditTextView) bindings[14];
        this.editTextEmail.setTag((Object) null);
        this.editTextEmployment = (FloatLabelEditTextView) bindings[9];
        this.editTextEmployment.setTag((Object) null);
        this.editTextGender = (FloatLabelEditTextView) bindings[3];
        this.editTextGender.setTag((Object) null);
        this.editTextMobileNo = (FloatLabelEditTextView) bindings[22];
        this.editTextMonthlyIncome = (FloatLabelEditTextView) bindings[10];
        this.editTextMonthlyIncome.setTag((Object) null);
        this.editTextName = (FloatLabelEditTextView) bindings[2];
        this.editTextName.setTag((Object) null);
        this.editTextPan = (FloatLabelEditTextView) bindings[6];
        this.editTextPan.setTag((Object) null);
        this.editTextPinCode = (FloatLabelEditTextView) bindings[7];
        this.editTextPinCode.setTag((Object) null);
        this.editTextPreviousEmi = (FloatLabelEditTextView) bindings[13];
        this.editTextPreviousEmi.setTag((Object) null);
        this.editTextSalaryBank = (FloatLabelEditTextView) bindings[11];
        this.editTextSalaryBank.setTag((Object) null);
        this.editTextSalaryType = (FloatLabelEditTextView) bindings[12];
        this.editTextSalaryType.setTag((Object) null);
        this.editTextState = (FloatLabelEditTextView) bindings[27];
        this.imageViewAttachment = (ImageView) bindings[29];
        this.linearLayout = (LinearLayout) bindings[23];
        this.linearLayoutAttachment = (LinearLayout) bindings[28];
        this.linearLayoutBanner = (LinearLayout) bindings[18];
        this.linearLayoutRoot = (LinearLayout) bindings[0];
        this.linearLayoutRoot.setTag((Object) null);
        this.linearLayoutContainer = (LinearLayout) bindings[1];
        this.linearLayoutContainer.setTag((Object) null);
        this.textViewHint = (TextView) bindings[25];
        this.textViewProductTitle = (TextView) bindings[19];
        // Registers this binding on the root view, so the library can find it from that view
        // later.
        this.setRootTag(root);
        // Sets bit 6, so the first executeBindings pass writes every bound view.
        this.invalidateAll();
    }

    @NonNull
    public static FragPersonalLoanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragPersonalLoanBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and without attaching, then goes through bind, so the tag check
        // there still applies.
        return bind(inflater.inflate(R.layout.frag_personal_loan, (ViewGroup) null, false), component);
    }

    @NonNull
    public static FragPersonalLoanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragPersonalLoanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (FragPersonalLoanBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.frag_personal_loan, root, attachToRoot, component);
    }

    @NonNull
    public static FragPersonalLoanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragPersonalLoanBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a root inflated from frag_personal_loan carries this tag. Any other view, including
        // one with a null tag, raises RuntimeException before any view is mapped.
        if (!"layout/frag_personal_loan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragPersonalLoanBinding(component, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 6 already covers every group any pending bit
            // could select.
            this.mDirtyFlags = 64L;
        }
        // Schedules executeBindings instead of running it here.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings pass, and again after
            // any set or property change.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 3 is the only one handled, and the same 3 is passed to
        // notifyPropertyChanged. Any other id returns false. A non-null value of another type
        // fails the cast with ClassCastException.
        if (3 == variableId) {
            this.setUserBasicDetails((UserBasicDetails) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUserBasicDetails(@Nullable UserBasicDetails userBasicDetails) {
        // Moves the change listener of slot 0 from the previous object to this one, so later
        // property changes of the new object reach onFieldChange.
        this.updateRegistration(0, userBasicDetails);
        this.mUserBasicDetails = userBasicDetails;
        synchronized (this) {
            // Bit 0 is part of every mask in executeBindings, so replacing the object rewrites all
            // bound views.
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public UserBasicDetails getUserBasicDetails() {
        return this.mUserBasicDetails;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, and only slot 0 exists here.
        switch (localFieldId) {
            case 0:
                return this.onChangeUserBasicDetails((UserBasicDetails) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeUserBasicDetails(UserBasicDetails userBasicDetails, int fieldId) {
        // Maps each recognised property id to one bit: 0 to 1, 2 to 2, 15 to 4, 16 to 8, 11 to 16
        // and 8 to 32. Returning true tells the base class a rebind is needed. Any other id
        // returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 2) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 15) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 16) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == 11) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        } else if (fieldId == 8) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        String strAadhaar = null;
        String strAddLineOne = null;
        String strAddLineTwo = null;
        String strGender = null;
        String strPan = null;
        String strSalaryMode = null;
        String strDob = null;
        String strSalaryBank = null;
        String strPincode = null;
        String strCustomerName = null;
        String strEmp = null;
        String strCompanyName = null;
        String strEmail = null;
        // Flags are copied and cleared under the lock before any view is touched. A change
        // arriving during the writes therefore sets fresh bits for another pass instead of being
        // wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once into a local. If it is null, every string stays null, and each dirty group
        // below still calls its setter with null.
        UserBasicDetails userBasicDetails = this.mUserBasicDetails;
        // Bit 0 marks the whole object, bits 1-5 single properties, bit 6 a full invalidation.
        if ((dirtyFlags & 127L) != 0L) {
            // Mask 65 is bit 6 plus bit 0. These eight values have no property bit of their own,
            // so they are refreshed only on a full invalidation or a new object.
            if ((dirtyFlags & 65L) != 0L && userBasicDetails != null) {
                strGender = userBasicDetails.getStrGender();
                strAddLineTwo = userBasicDetails.getStrAddressLineTwo();
                strAddLineOne = userBasicDetails.getStrAddressLineOne();
                strAadhaar = userBasicDetails.getStrAadhar();
                strSalaryMode = userBasicDetails.getStrSalaryMode();
                strDob = userBasicDetails.getStrDOB();
                strSalaryBank = userBasicDetails.getStrSalaryBank();
                strPan = userBasicDetails.getStrPan();
            }
            // Each remaining mask adds one property bit to 65: 81 adds 16 (id 11), 67 adds 2 (id
            // 2), 69 adds 4 (id 15), 73 adds 8 (id 16) and 97 adds 32 (id 8).
            if ((dirtyFlags & 81L) != 0L && userBasicDetails != null) {
                strEmp = userBasicDetails.getStrCurrentEmployment();
            }
            if ((dirtyFlags & 67L) != 0L && userBasicDetails != null) {
                strCustomerName = userBasicDetails.getStrCustomerName();
            }
            if ((dirtyFlags & 69L) != 0L && userBasicDetails != null) {
                strPincode = userBasicDetails.getStrPincode();
            }
            if ((dirtyFlags & 73L) != 0L && userBasicDetails != null) {
                strCompanyName = userBasicDetails.getStrCompanyname();
            }
            if ((dirtyFlags & 97L) != 0L && userBasicDetails != null) {
                strEmail = userBasicDetails.getStremailid();
            }
        }
        // Writes use the same masks as the reads, so a view is set only when its value was just
        // read. For example, a change with id 15 leaves dirtyFlags at 4. Then 4 & 65 = 0 skips
        // this block, 4 & 69 = 4 runs the pincode block, and every other mask gives 0.
        if ((dirtyFlags & 65L) != 0L) {
            FloatLabelEditTextView.setEditCustomText(this.editTextAadhaar, strAadhaar);
            FloatLabelEditTextView.setEditCustomText(this.editTextAddressLine1, strAddLineOne);
            FloatLabelEditTextView.setEditCustomText(this.editTextAddressLine2, strAddLineTwo);
            FloatLabelEditTextView.setEditCustomText(this.editTextDob, strDob);
            FloatLabelEditTextView.setEditCustomText(this.editTextGender, strGender);
            FloatLabelEditTextView.setEditCustomText(this.editTextPan, strPan);
            FloatLabelEditTextView.setEditCustomText(this.editTextSalaryBank, strSalaryBank);
            FloatLabelEditTextView.setEditCustomText(this.editTextSalaryType, strSalaryMode);
        }
        if ((dirtyFlags & 69L) != 0L) {
            // A single pincode value fills both the address-pin field and the pin-code field.
            FloatLabelEditTextView.setEditCustomText(this.editTextAddressPin, strPincode);
            FloatLabelEditTextView.setEditCustomText(this.editTextPinCode, strPincode);
        }
        if ((dirtyFlags & 73L) != 0L) {
            FloatLabelEditTextView.setEditCustomText(this.editTextCompnyName, strCompanyName);
        }
        if ((dirtyFlags & 97L) != 0L) {
            FloatLabelEditTextView.setEditCustomText(this.editTextEmail, strEmail);
        }
        if ((dirtyFlags & 81L) != 0L) {
            FloatLabelEditTextView.setEditCustomText(this.editTextEmployment, strEmp);
        }
        if ((dirtyFlags & 67L) != 0L) {
            FloatLabelEditTextView.setEditCustomText(this.editTextName, strCustomerName);
        }
    }
}
