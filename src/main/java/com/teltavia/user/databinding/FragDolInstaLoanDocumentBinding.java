/*
 * Ties one inflated loan-form layout to typed, read-only view fields and to two nullable bound
 * objects. A static or instance call to bind or inflate builds the object: the constructor has
 * ViewDataBinding.mapBindings collect 26 views into an array, casts each slot into its field and
 * then marks the whole binding dirty. The state shared between methods is the long bit mask
 * mDirtyFlags, guarded by synchronized(this). invalidateAll and onChangeUserBasicDetails set bits
 * in it, and hasPendingBindings reads it. executeBindings takes the mask and clears it without
 * touching any view.
 */
package com.teltavia.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teltavia.user.R;

public class FragDolInstaLoanDocumentBinding extends ViewDataBinding {
    /**
     * Null means the layout declares no included sub-layouts, so mapBindings builds no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout view ID to its slot in the bindings array; slots 2 to 25 come from this
     * table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 0 and 1 are absent from the table because mapBindings reaches the root and the
        // inner LinearLayout through their binding tags, not their IDs.
        sViewsWithIds.put(R.id.edit_text_loan_preferred_mail, 2);
        sViewsWithIds.put(R.id.edit_text_loan_ownership, 3);
        sViewsWithIds.put(R.id.edit_text_loan_address_since, 4);
        sViewsWithIds.put(R.id.edit_text_loan_city_since, 5);
        sViewsWithIds.put(R.id.edit_text_loan_address_line_1, 6);
        sViewsWithIds.put(R.id.edit_text_loan_address_line_2, 7);
        sViewsWithIds.put(R.id.edit_text_loan_landmark, 8);
        sViewsWithIds.put(R.id.edit_text_loan_state, 9);
        sViewsWithIds.put(R.id.edit_text_loan_pincode, 10);
        sViewsWithIds.put(R.id.edit_text_loan_mobile, 11);
        sViewsWithIds.put(R.id.checkBoxPermanent, 12);
        sViewsWithIds.put(R.id.edit_text_loan_address_line_1_permanent, 13);
        sViewsWithIds.put(R.id.edit_text_loan_address_line_2_permanent, 14);
        sViewsWithIds.put(R.id.edit_text_loan_landmark_permanent, 15);
        sViewsWithIds.put(R.id.edit_text_loan_state_permanent, 16);
        sViewsWithIds.put(R.id.edit_text_loan_pincode_permanent, 17);
        sViewsWithIds.put(R.id.edit_text_loan_mobile_permanent, 18);
        sViewsWithIds.put(R.id.linear_layout_attachment, 19);
        sViewsWithIds.put(R.id.image_view_attachment, 20);
        sViewsWithIds.put(R.id.button_proceed, 21);
        // The ViewPager is picked up by ID like the form fields; this class sets no adapter or
        // page on it.
        sViewsWithIds.put(R.id.pager, 22);
        sViewsWithIds.put(R.id.edit_text_loan_amt, 23);
        sViewsWithIds.put(R.id.edit_text_loan_employment, 24);
        sViewsWithIds.put(R.id.edit_text_loan_purpose, 25);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton buttonProceed;
    @NonNull
    public final android.widget.CheckBox checkBoxPermanent;
    @NonNull
    public final com.teltavia.user.activity.FloatLabelEditTextView editTextLoanAddressLine1;
    @NonNull
    public final com.teltavia.user.activity.FloatLabelEditTextView editTextLoanAddressLine1Permanent;
    @NonNull
    public final com.teltavia.user.activity.FloatLabelEditTextView editTextLoanAddressLine2;
    @NonNull
    public final com.teltavia.user.activity.FloatLabelEditTextView editTextLoanAddressLine2Permanent;
    @NonNull
    public final com.teltavia.user.activity.FloatLabelEditTextView editTextLoanAddressSince;
    @NonNull
    public final com.teltavia.user.activity.FloatLabelEditTextView editTextLoanAmt;
    @NonNull
    public final com.teltavia.user.activity.FloatLabelEditTextView editTextLoanCitySince;
    @NonNull
    public final com.teltavia.user.activity.FloatLabelEditTextView editTextLoanEmployment;
    @NonNull
    public final com.teltavia.user.activity.FloatLabelEditTextView editTextLoanLandmark;
    @NonNull
    public final com.teltavia.user.activity.FloatLabelEditTextView editTextLoanLandmarkPermanent;
    @NonNull
    public final com.teltavia.user.activity.FloatLabelEditTextView editTextLoanMobile;
    @NonNull
    public final com.teltavia.user.activity.FloatLabelEditTextView editTextLoanMobilePermanent;
    @NonNull
    public final com.teltavia.user.activity.FloatLabelEditTextView editTextLoanOwnership;
    @NonNull
    public final com.teltavia.user.activity.FloatLabelEditTextView editTextLoanPincode;
    @NonNull
    public final com.teltavia.user.activity.FloatLabelEditTextView editTextLoanPincodePermanent;
    @NonNull
    public final com.teltavia.user.activity.FloatLabelEditTextView editTextLoanPreferredMail;
    @NonNull
    public final com.teltavia.user.activity.FloatLabelEditTextView editTextLoanPurpose;
    @NonNull
    public final com.teltavia.user.activity.FloatLabelEditTextView editTextLoanState;
    @NonNull
    public final com.teltavia.user.activity.FloatLabelEditTextView editTextLoanStatePermanent;
    @NonNull
    public final android.widget.ImageView imageViewAttachment;
    @NonNull
    public final android.widget.LinearLayout linearLayoutAttachment;
    @NonNull
    public final android.widget.LinearLayout linearLayoutRoot;
    /**
     * This field is private and only has its tag cleared in the constructor; no method here writes
     * to it afterwards.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    public final androidx.viewpager.widget.ViewPager pager;
    // variables
    @Nullable
    private com.teltavia.user.CallService.model.UserBasicDetails mUserBasicDetails;
    /**
     * Like mUserBasicDetails, this field is only stored and returned by its accessors;
     * executeBindings reads neither one.
     */
    @Nullable
    private com.teltavia.user.viewModel.FragHDFCBasicDetailViewModel mViewModel;
    // runtime
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * The third super argument, 1, is the number of observable local fields; it matches the single
     * case 0 in onFieldChange.
     */
    public FragDolInstaLoanDocumentBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // The array length 26 must be one more than the highest slot index, 25, or the casts below
        // would go out of bounds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        // Example: R.id.button_proceed was mapped to 21 above, so bindings[21] is cast to the
        // proceed button; if the layout type of a view changes, its cast here throws
        // ClassCastException.
        this.buttonProceed = (androidx.appcompat.widget.AppCompatButton) bindings[21];
        this.checkBoxPermanent = (android.widget.CheckBox) bindings[12];
        this.editTextLoanAddressLine1 = (com.teltavia.user.activity.FloatLabelEditTextView) bindings[6];
        this.editTextLoanAddressLine1Permanent = (com.teltavia.user.activity.FloatLabelEditTextView) bindings[13];
        this.editTextLoanAddressLine2 = (com.teltavia.user.activity.FloatLabelEditTextView) bindings[7];
        this.editTextLoanAddressLine2Permanent = (com.teltavia.user.activity.FloatLabelEditTextView) bindings[14];
        this.editTextLoanAddressSince = (com.teltavia.user.activity.FloatLabelEditTextView) bindings[4];
        this.editTextLoanAmt = (com.teltavia.user.activity.FloatLabelEditTextView) bindings[23];
        this.editTextLoanCitySince = (com.teltavia.user.activity.FloatLabelEditTextView) bindings[5];
        this.editTextLoanEmployment = (com.teltavia.user.activity.FloatLabelEditTextView) bindings[24];
        this.editTextLoanLandmark = (com.teltavia.user.activity.FloatLabelEditTextView) bindings[8];
        this.editTextLoanLandmarkPermanent = (com.teltavia.user.activity.FloatLabelEditTextView) bindings[15];
        this.editTextLoanMobile = (com.teltavia.user.activity.FloatLabelEditTextView) bindings[11];
        this.editTextLoanMobilePermanent = (com.teltavia.user.activity.FloatLabelEditTextView) bindings[18];
        this.editTextLoanOwnership = (com.teltavia.user.activity.FloatLabelEditTextView) bindings[3];
        this.editTextLoanPincode = (com.teltavia.user.activity.FloatLabelEditTextView) bindings[10];
        this.editTextLoanPincodePermanent = (com.teltavia.user.activity.FloatLabelEditTextView) bindings[17];
        this.editTextLoanPreferredMail = (com.teltavia.user.activity.FloatLabelEditTextView) bindings[2];
        this.editTextLoanPurpose = (com.teltavia.user.activity.FloatLabelEditTextView) bindings[25];
        this.editTextLoanState = (com.teltavia.user.activity.FloatLabelEditTextView) bindings[9];
        this.editTextLoanStatePermanent = (com.teltavia.user.activity.FloatLabelEditTextView) bindings[16];
        this.imageViewAttachment = (android.widget.ImageView) bindings[20];
        this.linearLayoutAttachment = (android.widget.LinearLayout) bindings[19];
        this.linearLayoutRoot = (android.widget.LinearLayout) bindings[0];
        // The binding tags on the root and slot 1 have been used by mapBindings and are cleared,
        // so these views keep no leftover tag.
        this.linearLayoutRoot.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.pager = (androidx.viewpager.widget.ViewPager) bindings[22];
        // The root is tagged with this binding before invalidateAll, so a rebind request finds a
        // fully wired object.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * invalidateAll overwrites the whole mask with one bit rather than OR-ing, which also drops
     * the all-ones start value set at the field.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all bit; after the constructor, hasPendingBindings returns true
                // until executeBindings clears it.
                mDirtyFlags = 0x4L;
        }
        // requestRebind is called outside the lock, so scheduling a rebind never runs while the
        // monitor is held.
        requestRebind();
    }
    /**
     * Returns true if any bit is set, whether it came from invalidateAll (0x4) or from a change on
     * the details object (0x1).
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
     * Generic setter keyed by variable id; 3 and 20 are the only ids accepted here, and a value of
     * the wrong type fails at the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setUserBasicDetails((com.teltavia.user.CallService.model.UserBasicDetails) variable);
        }
        else if (20 == variableId) {
            setViewModel((com.teltavia.user.viewModel.FragHDFCBasicDetailViewModel) variable);
        }
        else {
            // Any other id leaves both fields unchanged and reports false so the caller knows the
            // variable is not part of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference; it sets no dirty bit and requests no rebind, so the views are not
     * refreshed by this call.
     */
    public void setUserBasicDetails(@Nullable com.teltavia.user.CallService.model.UserBasicDetails UserBasicDetails) {
        this.mUserBasicDetails = UserBasicDetails;
    }
    @Nullable
    public com.teltavia.user.CallService.model.UserBasicDetails getUserBasicDetails() {
        return mUserBasicDetails;
    }
    public void setViewModel(@Nullable com.teltavia.user.viewModel.FragHDFCBasicDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Nullable
    public com.teltavia.user.viewModel.FragHDFCBasicDetailViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Routes a change from observed local field 0 to its handler; any other local field id returns
     * false, meaning no rebind is needed.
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
     * Only field id 0 sets bit 0x1 and returns true; changes to any other field id are ignored and
     * return false.
     */
    private boolean onChangeUserBasicDetails(com.teltavia.user.CallService.model.UserBasicDetails UserBasicDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Swaps the mask out under the lock, so flags set by another thread after this point are kept
     * for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Once this runs, hasPendingBindings turns false until invalidateAll or a field change
            // sets a bit again.
            mDirtyFlags = 0;
        }
    }
    /**
     * Uses the default component and hands off to the four-argument overload.
     */
    @NonNull
    public static FragDolInstaLoanDocumentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout under the given parent and returns the binding it
     * creates, which is then cast to this class.
     */
    @NonNull
    public static FragDolInstaLoanDocumentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return (FragDolInstaLoanDocumentBinding)androidx.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.teltavia.user.R.layout.frag_dol_insta_loan_document, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragDolInstaLoanDocumentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attachment, then passes the result to bind, so the layout tag
     * check below applies.
     */
    @NonNull
    public static FragDolInstaLoanDocumentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.teltavia.user.R.layout.frag_dol_insta_loan_document, null, false), bindingComponent);
    }
    @NonNull
    public static FragDolInstaLoanDocumentBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Checks the root tag before building, so a view from a different layout fails early instead
     * of at a cast inside the constructor.
     */
    @NonNull
    public static FragDolInstaLoanDocumentBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // A view with no tag also fails this check, because equals(null) is false, and the message
        // then ends with "null".
        if (!"layout/frag_dol_insta_loan_document_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragDolInstaLoanDocumentBinding(bindingComponent, view);
    }
}
