/*
 * Connects the frag_car_loan layout to a UserBasicDetails object through the Android data binding
 * library, filling fifteen form fields from its strings. The constructor finds all 29 views once.
 * setUserBasicDetails and the property callbacks from the observed object set bits in mDirtyFlags,
 * and executeBindings turns those bits into reads and view writes. Only four properties have their
 * own bits. The other strings are refreshed only when the whole object is replaced, reported as
 * all-changed, or invalidated. No edits flow back: this class attaches no inverse listener, so
 * changes typed by the user stay in the views.
 */
package com.teltavia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltavia.user.CallService.model.UserBasicDetails;
import com.teltavia.user.R;

public class FragCarLoanBinding extends ViewDataBinding  {

    /**
     * Stays null because the layout pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Adds twelve views that need lookup but take no bound value, in slots 17 to 28. The array
     * size of 29 in the constructor must cover slot 28.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final com.sergivonavi.materialbanner.Banner banner;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton buttonProceed;
    @NonNull
    public final com.teltavia.user.activity.FloatLabelEditTextView editTextAadhaar;
    @NonNull
    public final com.teltavia.user.activity.FloatLabelEditTextView editTextAddressLine1;
    @NonNull
    public final com.teltavia.user.activity.FloatLabelEditTextView editTextAddressLine2;
    @NonNull
    public final com.teltavia.user.activity.FloatLabelEditTextView editTextAddressPin;
    @NonNull
    public final com.teltavia.user.activity.FloatLabelEditTextView editTextAmt;
    @NonNull
    public final com.teltavia.user.activity.FloatLabelEditTextView editTextBank;
    @NonNull
    public final android.widget.AutoCompleteTextView editTextCity;
    @NonNull
    public final com.teltavia.user.activity.FloatLabelEditTextView editTextDob;
    @NonNull
    public final com.teltavia.user.activity.FloatLabelEditTextView editTextEmail;
    @NonNull
    public final com.teltavia.user.activity.FloatLabelEditTextView editTextEmployment;
    @NonNull
    public final com.teltavia.user.activity.FloatLabelEditTextView editTextGender;
    @NonNull
    public final com.teltavia.user.activity.FloatLabelEditTextView editTextMobileNo;
    @NonNull
    public final com.teltavia.user.activity.FloatLabelEditTextView editTextMonthlyIncome;
    @NonNull
    public final com.teltavia.user.activity.FloatLabelEditTextView editTextName;
    @NonNull
    public final com.teltavia.user.activity.FloatLabelEditTextView editTextPan;
    @NonNull
    public final com.teltavia.user.activity.FloatLabelEditTextView editTextPinCode;
    @NonNull
    public final com.teltavia.user.activity.FloatLabelEditTextView editTextPreviousEmi;
    @NonNull
    public final com.teltavia.user.activity.FloatLabelEditTextView editTextState;
    @NonNull
    public final android.widget.ImageView imageViewAttachment;
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    @NonNull
    public final android.widget.LinearLayout linearLayoutAttachment;
    @NonNull
    public final android.widget.LinearLayout linearLayoutBanner;
    @NonNull
    public final android.widget.LinearLayout linearLayoutRoot;
    @NonNull
    public final android.widget.TextView textViewHint;
    @NonNull
    public final android.widget.TextView textViewProductTitle;
    /**
     * Bound only so its lookup tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * A bound field with no ID in the layout; it receives strCity.
     */
    @NonNull
    private final com.teltavia.user.activity.FloatLabelEditTextView mboundView15;
    // variables
    @Nullable
    private UserBasicDetails mUserBasicDetails;
    // General variables
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linear_layout_banner, 17);
        sViewsWithIds.put(R.id.text_view_product_title, 18);
        sViewsWithIds.put(R.id.banner, 19);
        sViewsWithIds.put(R.id.edit_text_amt, 20);
        sViewsWithIds.put(R.id.edit_text_mobile_no, 21);
        sViewsWithIds.put(R.id.linear_layout, 22);
        sViewsWithIds.put(R.id.text_view_hint, 23);
        sViewsWithIds.put(R.id.edit_text_city, 24);
        sViewsWithIds.put(R.id.edit_text_state, 25);
        sViewsWithIds.put(R.id.linear_layout_attachment, 26);
        sViewsWithIds.put(R.id.image_view_attachment, 27);
        sViewsWithIds.put(R.id.button_proceed, 28);
    }

    /**
     * The 1 passed to super is the number of observed objects, matching registration slot 0.
     */
    public FragCarLoanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Slots 0 to 16 are bound views found through their layout tags; 17 to 28 come from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.banner = (com.sergivonavi.materialbanner.Banner) bindings[19];
        this.buttonProceed = (androidx.appcompat.widget.AppCompatButton) bindings[28];
        this.editTextAadhaar = (com.teltavia.user.activity.FloatLabelEditTextView) bindings[5];
        // Lookup tags are cleared only on bound views; views that only need lookup keep theirs.
        this.editTextAadhaar.setTag(null);
        this.editTextAddressLine1 = (com.teltavia.user.activity.FloatLabelEditTextView) bindings[13];
        this.editTextAddressLine1.setTag(null);
        this.editTextAddressLine2 = (com.teltavia.user.activity.FloatLabelEditTextView) bindings[14];
        this.editTextAddressLine2.setTag(null);
        this.editTextAddressPin = (com.teltavia.user.activity.FloatLabelEditTextView) bindings[16];
        this.editTextAddressPin.setTag(null);
        this.editTextAmt = (com.teltavia.user.activity.FloatLabelEditTextView) bindings[20];
        this.editTextBank = (com.teltavia.user.activity.FloatLabelEditTextView) bindings[10];
        this.editTextBank.setTag(null);
        this.editTextCity = (android.widget.AutoCompleteTextView) bindings[24];
        this.editTextDob = (com.teltavia.user.activity.FloatLabelEditTextView) bindings[4];
        this.editTextDob.setTag(null);
        this.editTextEmail = (com.teltavia.user.activity.FloatLabelEditTextView) bindings[12];
        this.editTextEmail.setTag(null);
        this.editTextEmployment = (com.teltavia.user.activity.FloatLabelEditTextView) bindings[8];
        this.editTextEmployment.setTag(null);
        this.editTextGender = (com.teltavia.user.activity.FloatLabelEditTextView) bindings[3];
        this.editTextGender.setTag(null);
        this.editTextMobileNo = (com.teltavia.user.activity.FloatLabelEditTextView) bindings[21];
        this.editTextMonthlyIncome = (com.teltavia.user.activity.FloatLabelEditTextView) bindings[9];
        this.editTextMonthlyIncome.setTag(null);
        this.editTextName = (com.teltavia.user.activity.FloatLabelEditTextView) bindings[2];
        this.editTextName.setTag(null);
        this.editTextPan = (com.teltavia.user.activity.FloatLabelEditTextView) bindings[6];
        this.editTextPan.setTag(null);
        this.editTextPinCode = (com.teltavia.user.activity.FloatLabelEditTextView) bindings[7];
        this.editTextPinCode.setTag(null);
        this.editTextPreviousEmi = (com.teltavia.user.activity.FloatLabelEditTextView) bindings[11];
        this.editTextPreviousEmi.setTag(null);
        this.editTextState = (com.teltavia.user.activity.FloatLabelEditTextView) bindings[25];
        this.imageViewAttachment = (android.widget.ImageView) bindings[27];
        this.linearLayout = (android.widget.LinearLayout) bindings[22];
        this.linearLayoutAttachment = (android.widget.LinearLayout) bindings[26];
        this.linearLayoutBanner = (android.widget.LinearLayout) bindings[17];
        this.linearLayoutRoot = (android.widget.LinearLayout) bindings[0];
        this.linearLayoutRoot.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView15 = (com.teltavia.user.activity.FloatLabelEditTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.textViewHint = (android.widget.TextView) bindings[23];
        this.textViewProductTitle = (android.widget.TextView) bindings[18];
        // Stores this binding on the root so a later lookup on the same view can find it.
        setRootTag(root);
        // Sets every bit, so the first pass writes all fifteen bound fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 appears in every mask tested in executeBindings, so it alone forces every
                // read and write.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The starting value of -1 keeps this true until the first pass has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted here; any other id returns false.
        if (3 == variableId) {
            setUserBasicDetails((UserBasicDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserBasicDetails(@Nullable UserBasicDetails userBasicDetails) {
        // Moves observation from the previous object to the new one in slot 0, so its property
        // notifications reach onFieldChange.
        updateRegistration(0, userBasicDetails);
        this.mUserBasicDetails = userBasicDetails;
        synchronized(this) {
            // 0x1 is in every read mask, so a new object refreshes all fifteen fields.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public UserBasicDetails getUserBasicDetails() {
        return mUserBasicDetails;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered.
        switch (localFieldId) {
            case 0 :
                return onChangeUserBasicDetails((UserBasicDetails) object, fieldId);
        }
        return false;
    }
    /**
     * Maps property ids to bits. The bit values differ from FragAddressBinding (strCustomerName is
     * 0x2 here, not 0x4), so each class must be read against its own flag mapping at the end of
     * the file.
     */
    private boolean onChangeUserBasicDetails(UserBasicDetails userBasicDetails, int fieldId) {
        // fieldId 0 means all properties changed, so it sets the same bit as a new assignment.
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
        // strPincode
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // strCurrentEmployment
        else if (fieldId == 11) {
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
        // Any other property id, such as a change to strCity on its own, returns false and causes
        // no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the lock together, so bits set during this pass
            // are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // userBasicDetails.strAddressLineTwo
        String userBasicDetailsStrAddressLineTwo = null;
        // userBasicDetails.strPincode
        String userBasicDetailsStrPincode = null;
        // userBasicDetails.strCustomerName
        String userBasicDetailsStrCustomerName = null;
        // userBasicDetails.strGender
        String userBasicDetailsStrGender = null;
        // userBasicDetails.stremailid
        String userBasicDetailsStremailid = null;
        // userBasicDetails
        UserBasicDetails userBasicDetails = mUserBasicDetails;
        // userBasicDetails.strCurrentEmployment
        String userBasicDetailsStrCurrentEmployment = null;
        // userBasicDetails.strCity
        String userBasicDetailsStrCity = null;
        // userBasicDetails.strAddressLineOne
        String userBasicDetailsStrAddressLineOne = null;
        // userBasicDetails.strAadhar
        String userBasicDetailsStrAadhar = null;
        // userBasicDetails.strSalaryMode
        String userBasicDetailsStrSalaryMode = null;
        // userBasicDetails.strDOB
        String userBasicDetailsStrDOB = null;
        // userBasicDetails.strPan
        String userBasicDetailsStrPan = null;



        // 0x3f covers all six bits, so any pending change enters the read block.
        if ((dirtyFlags & 0x3fL) != 0) {



                // 0x21 is only the whole-object bit plus invalidateAll. These eight strings
                // therefore have no per-property trigger and are read only on a new object, an
                // all-changed notice or invalidation.
                if ((dirtyFlags & 0x21L) != 0 && userBasicDetails != null) {
                    // read userBasicDetails.strGender
                    userBasicDetailsStrGender = userBasicDetails.getStrGender();
                    // read userBasicDetails.strAddressLineTwo
                    userBasicDetailsStrAddressLineTwo = userBasicDetails.getStrAddressLineTwo();
                    // read userBasicDetails.strCity
                    userBasicDetailsStrCity = userBasicDetails.getStrCity();
                    // read userBasicDetails.strAddressLineOne
                    userBasicDetailsStrAddressLineOne = userBasicDetails.getStrAddressLineOne();
                    // read userBasicDetails.strAadhar
                    userBasicDetailsStrAadhar = userBasicDetails.getStrAadhar();
                    // read userBasicDetails.strSalaryMode
                    userBasicDetailsStrSalaryMode = userBasicDetails.getStrSalaryMode();
                    // read userBasicDetails.strDOB
                    userBasicDetailsStrDOB = userBasicDetails.getStrDOB();
                    // read userBasicDetails.strPan
                    userBasicDetailsStrPan = userBasicDetails.getStrPan();
                }
                // 0x29 adds the strCurrentEmployment bit 0x8 to the whole-object and invalidate
                // bits.
                if ((dirtyFlags & 0x29L) != 0 && userBasicDetails != null) {
                    // read userBasicDetails.strCurrentEmployment
                    userBasicDetailsStrCurrentEmployment = userBasicDetails.getStrCurrentEmployment();
                }
                // 0x23: a name change alone, bit 0x2, rereads only the name.
                if ((dirtyFlags & 0x23L) != 0 && userBasicDetails != null) {
                    // read userBasicDetails.strCustomerName
                    userBasicDetailsStrCustomerName = userBasicDetails.getStrCustomerName();
                }
                // 0x25 uses the strPincode bit 0x4.
                if ((dirtyFlags & 0x25L) != 0 && userBasicDetails != null) {
                    // read userBasicDetails.strPincode
                    userBasicDetailsStrPincode = userBasicDetails.getStrPincode();
                }
                // 0x31 uses the stremailid bit 0x10.
                if ((dirtyFlags & 0x31L) != 0 && userBasicDetails != null) {
                    // read userBasicDetails.stremailid
                    userBasicDetailsStremailid = userBasicDetails.getStremailid();
                }
        }
        // Writes ten views from the eight strings read under 0x21. editTextBank,
        // editTextMonthlyIncome and editTextPreviousEmi all receive the same strSalaryMode value.
        if ((dirtyFlags & 0x21L) != 0) {

            com.teltavia.user.activity.FloatLabelEditTextView.setEditCustomText(this.editTextAadhaar, userBasicDetailsStrAadhar);
            com.teltavia.user.activity.FloatLabelEditTextView.setEditCustomText(this.editTextAddressLine1, userBasicDetailsStrAddressLineOne);
            com.teltavia.user.activity.FloatLabelEditTextView.setEditCustomText(this.editTextAddressLine2, userBasicDetailsStrAddressLineTwo);
            com.teltavia.user.activity.FloatLabelEditTextView.setEditCustomText(this.editTextBank, userBasicDetailsStrSalaryMode);
            com.teltavia.user.activity.FloatLabelEditTextView.setEditCustomText(this.editTextDob, userBasicDetailsStrDOB);
            com.teltavia.user.activity.FloatLabelEditTextView.setEditCustomText(this.editTextGender, userBasicDetailsStrGender);
            com.teltavia.user.activity.FloatLabelEditTextView.setEditCustomText(this.editTextMonthlyIncome, userBasicDetailsStrSalaryMode);
            com.teltavia.user.activity.FloatLabelEditTextView.setEditCustomText(this.editTextPan, userBasicDetailsStrPan);
            com.teltavia.user.activity.FloatLabelEditTextView.setEditCustomText(this.editTextPreviousEmi, userBasicDetailsStrSalaryMode);
            com.teltavia.user.activity.FloatLabelEditTextView.setEditCustomText(this.mboundView15, userBasicDetailsStrCity);
        }
        // A single pin code read fills both editTextAddressPin and editTextPinCode.
        if ((dirtyFlags & 0x25L) != 0) {

            com.teltavia.user.activity.FloatLabelEditTextView.setEditCustomText(this.editTextAddressPin, userBasicDetailsStrPincode);
            com.teltavia.user.activity.FloatLabelEditTextView.setEditCustomText(this.editTextPinCode, userBasicDetailsStrPincode);
        }
        // With a null object the email view receives null, since the read above was skipped.
        if ((dirtyFlags & 0x31L) != 0) {

            com.teltavia.user.activity.FloatLabelEditTextView.setEditCustomText(this.editTextEmail, userBasicDetailsStremailid);
        }
        // For example, a strCurrentEmployment change sets 0x8, so dirtyFlags is 0x08. Only this
        // test and the 0x29 read pass, and editTextEmployment is the only view written.
        if ((dirtyFlags & 0x29L) != 0) {

            com.teltavia.user.activity.FloatLabelEditTextView.setEditCustomText(this.editTextEmployment, userBasicDetailsStrCurrentEmployment);
        }
        // Updates the name alone when only bit 0x2 is set.
        if ((dirtyFlags & 0x23L) != 0) {

            com.teltavia.user.activity.FloatLabelEditTextView.setEditCustomText(this.editTextName, userBasicDetailsStrCustomerName);
        }
    }

    @NonNull
    public static FragCarLoanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragCarLoanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragCarLoanBinding)DataBindingUtil.<FragCarLoanBinding>inflate(inflater, com.teltavia.user.R.layout.frag_car_loan, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragCarLoanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragCarLoanBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the tag check still applies.
        return bind(inflater.inflate(com.teltavia.user.R.layout.frag_car_loan, null, false), bindingComponent);
    }
    @NonNull
    public static FragCarLoanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragCarLoanBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag that marks this layout; a view with any other tag, or none,
        // throws.
        if (!"layout/frag_car_loan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragCarLoanBinding(bindingComponent, view);
    }
    /* flag mapping
        0x1L: userBasicDetails
        0x2L: userBasicDetails.strCustomerName
        0x4L: userBasicDetails.strPincode
        0x8L: userBasicDetails.strCurrentEmployment
        0x10L: userBasicDetails.stremailid
        0x20L: invalidateAll
    flag mapping end*/
}
