/*
 * Binds the frag_dol_insta_loan_second layout, with its twenty-one input fields and a proceed
 * button, to typed fields. Construction goes through one of the static inflate or bind overloads,
 * then the tag check in bind. The constructor then uses the id table and mapBindings to fill a
 * 24-slot array and casts each slot into its field. Two nullable variables are stored through
 * setters or setVariable. A single dirty-flag word shared under the instance lock tracks pending
 * work between invalidateAll, the user-details change callback and executeBindings.
 */
package com.teltavia.user.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltavia.user.CallService.model.UserBasicDetails;
import com.teltavia.user.R;
import com.teltavia.user.activity.FloatLabelEditTextView;
import com.teltavia.user.viewModel.FragHDFCBasicDetailViewModel;

public class FragDolInstaLoanSecondBinding extends ViewDataBinding {
    /**
     * No included layouts, so every slot comes from the root, the inner layout's tag or the id
     * table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Twenty-two id entries fill slots 2 through 23; slot 0 (root) and slot 1 (inner layout) are
     * absent since they are reached by tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppCompatButton buttonProceed;
    @NonNull
    public final FloatLabelEditTextView editTextLoanAddressLine1;
    @NonNull
    public final FloatLabelEditTextView editTextLoanAddressLine2;
    @NonNull
    public final FloatLabelEditTextView editTextLoanCity;
    @NonNull
    public final FloatLabelEditTextView editTextLoanCompanyName;
    @NonNull
    public final FloatLabelEditTextView editTextLoanDepartment;
    @NonNull
    public final FloatLabelEditTextView editTextLoanDesignation;
    @NonNull
    public final FloatLabelEditTextView editTextLoanEmail;
    @NonNull
    public final FloatLabelEditTextView editTextLoanEmployment;
    @NonNull
    public final FloatLabelEditTextView editTextLoanExperience;
    @NonNull
    public final FloatLabelEditTextView editTextLoanJoining;
    @NonNull
    public final FloatLabelEditTextView editTextLoanLandmark;
    @NonNull
    public final FloatLabelEditTextView editTextLoanLastMonth;
    @NonNull
    public final FloatLabelEditTextView editTextLoanMonthlyGross;
    @NonNull
    public final FloatLabelEditTextView editTextLoanMonthlyTakeHome;
    @NonNull
    public final FloatLabelEditTextView editTextLoanOfficeLandline;
    @NonNull
    public final FloatLabelEditTextView editTextLoanPincode;
    @NonNull
    public final FloatLabelEditTextView editTextLoanPurpose;
    @NonNull
    public final FloatLabelEditTextView editTextLoanSecondLastMonth;
    @NonNull
    public final FloatLabelEditTextView editTextLoanState;
    @NonNull
    public final FloatLabelEditTextView editTextLoanStd;
    @NonNull
    public final FloatLabelEditTextView editTextLoanThirdMonth;
    /**
     * Slot 0 of the mapped array, the root view passed to the constructor.
     */
    @NonNull
    public final LinearLayout linearLayoutRoot;
    /**
     * Slot 1; kept private and used here only to clear its tag.
     */
    @NonNull
    private final LinearLayout layoutInner;
    /**
     * Pending-work bits: -1 before the constructor body runs, 4 after invalidateAll, bit 1 added
     * when the user details report field 0, back to 0 after executeBindings.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private UserBasicDetails mUserBasicDetails;
    @Nullable
    private FragHDFCBasicDetailViewModel mViewModel;

    /**
     * Stores the details only; nothing here observes them or marks the flags.
     */
    public void setUserBasicDetails(@Nullable final UserBasicDetails userBasicDetails) {
        this.mUserBasicDetails = userBasicDetails;
    }

    @Nullable
    public UserBasicDetails getUserBasicDetails() {
        return this.mUserBasicDetails;
    }

    /**
     * Stores the view model only; no flag is set and no rebind is requested.
     */
    public void setViewModel(@Nullable final FragHDFCBasicDetailViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Nullable
    public FragHDFCBasicDetailViewModel getViewModel() {
        return this.mViewModel;
    }

    static {
        // Each slot number here must match the index cast in the constructor, or a field receives
        // the wrong view or the cast throws ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_text_loan_employment, 2);
        sViewsWithIds.put(R.id.edit_text_loan_purpose, 3);
        sViewsWithIds.put(R.id.edit_text_loan_experience, 4);
        sViewsWithIds.put(R.id.edit_text_loan_company_name, 5);
        sViewsWithIds.put(R.id.edit_text_loan_department, 6);
        sViewsWithIds.put(R.id.edit_text_loan_designation, 7);
        sViewsWithIds.put(R.id.edit_text_loan_joining, 8);
        sViewsWithIds.put(R.id.edit_text_loan_email, 9);
        sViewsWithIds.put(R.id.edit_text_loan_monthly_gross, 10);
        sViewsWithIds.put(R.id.edit_text_loan_monthly_take_home, 11);
        sViewsWithIds.put(R.id.edit_text_loan_last_month, 12);
        sViewsWithIds.put(R.id.edit_text_loan_second_last_month, 13);
        sViewsWithIds.put(R.id.edit_text_loan_third_month, 14);
        sViewsWithIds.put(R.id.edit_text_loan_address_line_1, 15);
        sViewsWithIds.put(R.id.edit_text_loan_address_line_2, 16);
        sViewsWithIds.put(R.id.edit_text_loan_landmark, 17);
        sViewsWithIds.put(R.id.edit_text_loan_state, 18);
        sViewsWithIds.put(R.id.edit_text_loan_city, 19);
        sViewsWithIds.put(R.id.edit_text_loan_pincode, 20);
        sViewsWithIds.put(R.id.edit_text_loan_std, 21);
        sViewsWithIds.put(R.id.edit_text_loan_office_landline, 22);
        sViewsWithIds.put(R.id.button_proceed, 23);
    }

    public FragDolInstaLoanSecondBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // One observable local field, index 0, the user details handled by onFieldChange.
        super(bindingComponent, root, 1);
        // Size 24 covers slots 0 to 23; e.g. R.id.edit_text_loan_city maps to 19, so
        // mapBindings[19] becomes editTextLoanCity.
        final Object[] mapBindings = mapBindings(bindingComponent, root, 24, FragDolInstaLoanSecondBinding.sIncludes, FragDolInstaLoanSecondBinding.sViewsWithIds);
        this.buttonProceed = (AppCompatButton) mapBindings[23];
        this.editTextLoanAddressLine1 = (FloatLabelEditTextView) mapBindings[15];
        this.editTextLoanAddressLine2 = (FloatLabelEditTextView) mapBindings[16];
        this.editTextLoanCity = (FloatLabelEditTextView) mapBindings[19];
        this.editTextLoanCompanyName = (FloatLabelEditTextView) mapBindings[5];
        this.editTextLoanDepartment = (FloatLabelEditTextView) mapBindings[6];
        this.editTextLoanDesignation = (FloatLabelEditTextView) mapBindings[7];
        this.editTextLoanEmail = (FloatLabelEditTextView) mapBindings[9];
        this.editTextLoanEmployment = (FloatLabelEditTextView) mapBindings[2];
        this.editTextLoanExperience = (FloatLabelEditTextView) mapBindings[4];
        this.editTextLoanJoining = (FloatLabelEditTextView) mapBindings[8];
        this.editTextLoanLandmark = (FloatLabelEditTextView) mapBindings[17];
        this.editTextLoanLastMonth = (FloatLabelEditTextView) mapBindings[12];
        this.editTextLoanMonthlyGross = (FloatLabelEditTextView) mapBindings[10];
        this.editTextLoanMonthlyTakeHome = (FloatLabelEditTextView) mapBindings[11];
        this.editTextLoanOfficeLandline = (FloatLabelEditTextView) mapBindings[22];
        this.editTextLoanPincode = (FloatLabelEditTextView) mapBindings[20];
        this.editTextLoanPurpose = (FloatLabelEditTextView) mapBindings[3];
        this.editTextLoanSecondLastMonth = (FloatLabelEditTextView) mapBindings[13];
        this.editTextLoanState = (FloatLabelEditTextView) mapBindings[18];
        this.editTextLoanStd = (FloatLabelEditTextView) mapBindings[21];
        this.editTextLoanThirdMonth = (FloatLabelEditTextView) mapBindings[14];
        // Root and inner layout tags are cleared after mapping, since mapBindings has already used
        // them.
        this.linearLayoutRoot = (LinearLayout) mapBindings[0];
        this.linearLayoutRoot.setTag((Object) null);
        this.layoutInner = (LinearLayout) mapBindings[1];
        this.layoutInner.setTag((Object) null);
        // Records this binding on the root so it can be fetched from the view afterwards.
        this.setRootTag(root);
        // Runs last, after every field is assigned, so the rebind it schedules sees a fully built
        // binding.
        this.invalidateAll();
    }

    /**
     * Replaces whatever bits are set with 4 rather than OR-ing into them, then asks for a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    /**
     * Read under the same lock the writers use, so the long is never seen half-written.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Id 3 goes to setUserBasicDetails and id 20 to setViewModel, and true means the id belongs to
     * this binding; unknown ids return false, and null is accepted for both.
     */
    public boolean setVariable(final int n, @Nullable final Object o) {
        if (3 == n) {
            this.setUserBasicDetails((UserBasicDetails) o);
            return true;
        }
        if (20 == n) {
            this.setViewModel((FragHDFCBasicDetailViewModel) o);
            return true;
        }
        return false;
    }

    /**
     * The third argument is the field id inside the observed object; only local field 0 is passed
     * on.
     */
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeUserBasicDetails((UserBasicDetails) o, n2);
            }
        }
    }

    /**
     * Only field id 0 counts: flags go from 0 to 1 or from 4 to 5 and true is returned; other ids
     * return false with no flag change.
     */
    private boolean onChangeUserBasicDetails(final UserBasicDetails basicDetails, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Captures then zeroes the flags inside one lock; hasPendingBindings reports false from here
     * until invalidateAll or a user-details change marks flags again.
     */
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * Uses the default component; b decides whether the root is added to viewGroup.
     */
    @NonNull
    public static FragDolInstaLoanSecondBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds because DataBindingUtil builds the binding registered for this layout
     * resource.
     */
    @NonNull
    public static FragDolInstaLoanSecondBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        return (FragDolInstaLoanSecondBinding) DataBindingUtil.inflate(layoutInflater, R.layout.frag_dol_insta_loan_second, viewGroup, b, dataBindingComponent);
    }

    /**
     * Detached inflation with the default component.
     */
    @NonNull
    public static FragDolInstaLoanSecondBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and no attach, then relies on bind's tag check.
     */
    @NonNull
    public static FragDolInstaLoanSecondBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        return bind(layoutInflater.inflate(R.layout.frag_dol_insta_loan_second, (ViewGroup) null, false), dataBindingComponent);
    }

    @NonNull
    public static FragDolInstaLoanSecondBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The tag must equal layout/frag_dol_insta_loan_second_0 exactly; calling equals on the
     * constant makes a null tag fail the check instead of throwing NullPointerException, so it
     * ends in the RuntimeException below.
     */
    @NonNull
    public static FragDolInstaLoanSecondBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        if ("layout/frag_dol_insta_loan_second_0".equals(view.getTag())) {
            return new FragDolInstaLoanSecondBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
