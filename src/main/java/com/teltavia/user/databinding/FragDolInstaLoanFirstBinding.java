/*
 * Connects the first loan-form layout to typed view fields and to two nullable bound objects.
 * inflate or bind leads to the constructor, which calls ViewDataBinding.mapBindings to gather 22
 * views into an array and assigns each slot to a read-only field. A long dirty mask, accessed
 * under synchronized(this), is the only state the methods share. invalidateAll and the
 * details-change handler set bits in it, hasPendingBindings tests it, and executeBindings empties
 * it without writing any view.
 */
package com.teltavia.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teltavia.user.R;

public class FragDolInstaLoanFirstBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each entry gives a view ID its slot in the bindings array, covering slots 2 to 21; the table
     * is filled once in the static block below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The root (slot 0) and the inner LinearLayout (slot 1) are found through binding tags,
        // which is why the table starts at 2.
        sViewsWithIds.put(R.id.edit_text_loan_amt, 2);
        sViewsWithIds.put(R.id.edit_text_loan_employment, 3);
        sViewsWithIds.put(R.id.edit_text_loan_purpose, 4);
        sViewsWithIds.put(R.id.edit_text_loan_tenure, 5);
        sViewsWithIds.put(R.id.edit_text_loan_gender, 6);
        sViewsWithIds.put(R.id.edit_text_loan_name, 7);
        sViewsWithIds.put(R.id.edit_text_loan_middle_name, 8);
        sViewsWithIds.put(R.id.edit_text_loan_last_name, 9);
        sViewsWithIds.put(R.id.edit_text_loan_mother_name, 10);
        sViewsWithIds.put(R.id.edit_text_loan_mobile, 11);
        sViewsWithIds.put(R.id.edit_text_loan_Email, 12);
        sViewsWithIds.put(R.id.edit_text_loan_PAN, 13);
        sViewsWithIds.put(R.id.edit_text_loan_Aadhar, 14);
        sViewsWithIds.put(R.id.edit_text_loan_bank_name, 15);
        sViewsWithIds.put(R.id.edit_text_loan_bank_account, 16);
        sViewsWithIds.put(R.id.edit_text_loan_ifsc, 17);
        sViewsWithIds.put(R.id.edit_text_loan_dbo, 18);
        sViewsWithIds.put(R.id.edit_text_loan_departments, 19);
        sViewsWithIds.put(R.id.edit_text_loan_education, 20);
        sViewsWithIds.put(R.id.button_proceed, 21);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton buttonProceed;
    @NonNull
    public final com.teltavia.user.activity.FloatLabelEditTextView editTextLoanAadhar;
    @NonNull
    public final com.teltavia.user.activity.FloatLabelEditTextView editTextLoanAmt;
    @NonNull
    public final com.teltavia.user.activity.FloatLabelEditTextView editTextLoanBankAccount;
    @NonNull
    public final com.teltavia.user.activity.FloatLabelEditTextView editTextLoanBankName;
    @NonNull
    public final com.teltavia.user.activity.FloatLabelEditTextView editTextLoanDbo;
    @NonNull
    public final com.teltavia.user.activity.FloatLabelEditTextView editTextLoanDepartments;
    @NonNull
    public final com.teltavia.user.activity.FloatLabelEditTextView editTextLoanEducation;
    @NonNull
    public final com.teltavia.user.activity.FloatLabelEditTextView editTextLoanEmail;
    @NonNull
    public final com.teltavia.user.activity.FloatLabelEditTextView editTextLoanEmployment;
    @NonNull
    public final com.teltavia.user.activity.FloatLabelEditTextView editTextLoanGender;
    @NonNull
    public final com.teltavia.user.activity.FloatLabelEditTextView editTextLoanIfsc;
    @NonNull
    public final com.teltavia.user.activity.FloatLabelEditTextView editTextLoanLastName;
    @NonNull
    public final com.teltavia.user.activity.FloatLabelEditTextView editTextLoanMiddleName;
    @NonNull
    public final com.teltavia.user.activity.FloatLabelEditTextView editTextLoanMobile;
    @NonNull
    public final com.teltavia.user.activity.FloatLabelEditTextView editTextLoanMotherName;
    @NonNull
    public final com.teltavia.user.activity.FloatLabelEditTextView editTextLoanName;
    @NonNull
    public final com.teltavia.user.activity.FloatLabelEditTextView editTextLoanPAN;
    @NonNull
    public final com.teltavia.user.activity.FloatLabelEditTextView editTextLoanPurpose;
    @NonNull
    public final com.teltavia.user.activity.FloatLabelEditTextView editTextLoanTenure;
    @NonNull
    public final android.widget.LinearLayout linearLayoutRoot;
    /**
     * Held only so its tag can be cleared in the constructor; no other method uses it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // variables
    @Nullable
    private com.teltavia.user.CallService.model.UserBasicDetails mUserBasicDetails;
    /**
     * Set by setViewModel or setVariable with id 20; no binding logic here reads it.
     */
    @Nullable
    private com.teltavia.user.viewModel.FragHDFCBasicDetailViewModel mViewModel;
    // runtime
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Passing 1 to super reserves one observable local field, the one handled as case 0 in
     * onFieldChange.
     */
    public FragDolInstaLoanFirstBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // The size 22 is the highest slot, 21 (the proceed button), plus one.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.buttonProceed = (androidx.appcompat.widget.AppCompatButton) bindings[21];
        // Example: R.id.edit_text_loan_Aadhar maps to 14, so bindings[14] becomes this field; the
        // order of these assignments does not matter because each reads its own slot.
        this.editTextLoanAadhar = (com.teltavia.user.activity.FloatLabelEditTextView) bindings[14];
        this.editTextLoanAmt = (com.teltavia.user.activity.FloatLabelEditTextView) bindings[2];
        this.editTextLoanBankAccount = (com.teltavia.user.activity.FloatLabelEditTextView) bindings[16];
        this.editTextLoanBankName = (com.teltavia.user.activity.FloatLabelEditTextView) bindings[15];
        this.editTextLoanDbo = (com.teltavia.user.activity.FloatLabelEditTextView) bindings[18];
        this.editTextLoanDepartments = (com.teltavia.user.activity.FloatLabelEditTextView) bindings[19];
        this.editTextLoanEducation = (com.teltavia.user.activity.FloatLabelEditTextView) bindings[20];
        this.editTextLoanEmail = (com.teltavia.user.activity.FloatLabelEditTextView) bindings[12];
        this.editTextLoanEmployment = (com.teltavia.user.activity.FloatLabelEditTextView) bindings[3];
        this.editTextLoanGender = (com.teltavia.user.activity.FloatLabelEditTextView) bindings[6];
        this.editTextLoanIfsc = (com.teltavia.user.activity.FloatLabelEditTextView) bindings[17];
        this.editTextLoanLastName = (com.teltavia.user.activity.FloatLabelEditTextView) bindings[9];
        this.editTextLoanMiddleName = (com.teltavia.user.activity.FloatLabelEditTextView) bindings[8];
        this.editTextLoanMobile = (com.teltavia.user.activity.FloatLabelEditTextView) bindings[11];
        this.editTextLoanMotherName = (com.teltavia.user.activity.FloatLabelEditTextView) bindings[10];
        this.editTextLoanName = (com.teltavia.user.activity.FloatLabelEditTextView) bindings[7];
        this.editTextLoanPAN = (com.teltavia.user.activity.FloatLabelEditTextView) bindings[13];
        this.editTextLoanPurpose = (com.teltavia.user.activity.FloatLabelEditTextView) bindings[4];
        this.editTextLoanTenure = (com.teltavia.user.activity.FloatLabelEditTextView) bindings[5];
        this.linearLayoutRoot = (android.widget.LinearLayout) bindings[0];
        // Tags on slots 0 and 1 are removed once mapBindings has consumed them.
        this.linearLayoutRoot.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // setRootTag must come before invalidateAll so the scheduled rebind is attached to a
        // complete binding.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Replaces the mask with 0x4 instead of adding to it, which discards the all-ones value the
     * field starts with.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The rebind request is issued after the lock is released.
        requestRebind();
    }
    /**
     * A non-zero mask means work is pending; right after construction the mask is 0x4, so this
     * returns true.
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
     * Accepts ids 3 and 20 only; a value whose type does not match the target field throws at the
     * cast.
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
            // For an unknown id nothing is stored and false is returned.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the object without marking the mask dirty or requesting a rebind.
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
     * Local field 0 is the only observed slot; every other id returns false.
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
     * Field id 0 ORs in 0x1 and returns true; other ids leave the mask alone and return false.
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
     * Reads and zeroes the mask in one locked step, so a bit set concurrently either lands in this
     * pass or stays for the next.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Delegates with the default component.
     */
    @NonNull
    public static FragDolInstaLoanFirstBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil does the inflation and returns the binding for this layout, then it is cast
     * to this class.
     */
    @NonNull
    public static FragDolInstaLoanFirstBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return (FragDolInstaLoanFirstBinding)androidx.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.teltavia.user.R.layout.frag_dol_insta_loan_first, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragDolInstaLoanFirstBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached from any parent, then goes through bind, so the tag check guards this path
     * too.
     */
    @NonNull
    public static FragDolInstaLoanFirstBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.teltavia.user.R.layout.frag_dol_insta_loan_first, null, false), bindingComponent);
    }
    @NonNull
    public static FragDolInstaLoanFirstBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws RuntimeException when the root tag does not equal the expected layout tag, including
     * when the tag is null; otherwise builds a new binding.
     */
    @NonNull
    public static FragDolInstaLoanFirstBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/frag_dol_insta_loan_first_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragDolInstaLoanFirstBinding(bindingComponent, view);
    }
}
