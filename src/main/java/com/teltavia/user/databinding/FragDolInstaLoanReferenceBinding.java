/*
 * Binds the frag_dol_insta_loan_reference layout to typed view fields. The static id table assigns
 * each view a slot, the constructor has mapBindings fill a 15-slot array, and it casts each slot
 * into a field. The static inflate and bind overloads build instances, and each path checks the
 * root tag first. A UserBasicDetails and a FragHDFCBasicDetailViewModel can be set directly or
 * through setVariable. mDirtyFlags records pending work: invalidateAll and
 * onChangeUserBasicDetails set it, and executeBindings clears it, each under the instance lock.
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

public class FragDolInstaLoanReferenceBinding extends ViewDataBinding {
    /**
     * Null means the layout has no included layouts, so mapBindings resolves views only from the
     * id table and the layout tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the constructor's array; slots 0 and 1 are absent because
     * the two LinearLayouts are found by tag, not by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppCompatButton buttonProceed;
    @NonNull
    public final FloatLabelEditTextView editTextLoanAddress;
    @NonNull
    public final FloatLabelEditTextView editTextLoanAddress2;
    @NonNull
    public final FloatLabelEditTextView editTextLoanCategory;
    @NonNull
    public final FloatLabelEditTextView editTextLoanCategory2;
    @NonNull
    public final FloatLabelEditTextView editTextLoanMobile;
    @NonNull
    public final FloatLabelEditTextView editTextLoanMobile2;
    @NonNull
    public final FloatLabelEditTextView editTextLoanName;
    @NonNull
    public final FloatLabelEditTextView editTextLoanName2;
    @NonNull
    public final FloatLabelEditTextView editTextLoanRelation;
    @NonNull
    public final FloatLabelEditTextView editTextLoanRelation2;
    @NonNull
    public final FloatLabelEditTextView editTextLoanReligion;
    @NonNull
    public final FloatLabelEditTextView editTextLoanReligion2;
    @NonNull
    public final LinearLayout linearLayoutRoot;
    @NonNull
    private final LinearLayout layoutInner;
    /**
     * Bit set of pending rebind work: it starts at -1 (all bits set), the constructor's
     * invalidateAll replaces that with 4, onChangeUserBasicDetails ORs in 1, and executeBindings
     * resets it to 0.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private UserBasicDetails mUserBasicDetails;
    @Nullable
    private FragHDFCBasicDetailViewModel mViewModel;

    /**
     * Only stores the reference; it sets no dirty bit and requests no rebind.
     */
    public void setUserBasicDetails(@Nullable final UserBasicDetails userBasicDetails) {
        this.mUserBasicDetails = userBasicDetails;
    }

    @Nullable
    public UserBasicDetails getUserBasicDetails() {
        return this.mUserBasicDetails;
    }

    public void setViewModel(@Nullable final FragHDFCBasicDetailViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Nullable
    public FragHDFCBasicDetailViewModel getViewModel() {
        return this.mViewModel;
    }

    static {
        // Thirteen entries fill slots 2 through 14, matching the twelve input fields and the
        // button cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_text_loan_name, 2);
        sViewsWithIds.put(R.id.edit_text_loan_mobile, 3);
        sViewsWithIds.put(R.id.edit_text_loan_relation, 4);
        sViewsWithIds.put(R.id.edit_text_loan_religion, 5);
        sViewsWithIds.put(R.id.edit_text_loan_category, 6);
        sViewsWithIds.put(R.id.edit_text_loan_address, 7);
        sViewsWithIds.put(R.id.edit_text_loan_name2, 8);
        sViewsWithIds.put(R.id.edit_text_loan_mobile2, 9);
        sViewsWithIds.put(R.id.edit_text_loan_relation2, 10);
        sViewsWithIds.put(R.id.edit_text_loan_religion2, 11);
        sViewsWithIds.put(R.id.edit_text_loan_category2, 12);
        sViewsWithIds.put(R.id.edit_text_loan_address2, 13);
        sViewsWithIds.put(R.id.button_proceed, 14);
    }

    public FragDolInstaLoanReferenceBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 1 is the count of observable local fields; local field 0 is the one onFieldChange
        // routes to onChangeUserBasicDetails.
        super(bindingComponent, root, 1);
        // Returns 15 slots: 0 is the root, 1 the inner layout, 2 to 14 the views listed in
        // sViewsWithIds; a slot whose view is not found stays null, and so does its field.
        final Object[] mapBindings = mapBindings(bindingComponent, root, 15, FragDolInstaLoanReferenceBinding.sIncludes, FragDolInstaLoanReferenceBinding.sViewsWithIds);
        this.buttonProceed = (AppCompatButton) mapBindings[14];
        this.editTextLoanAddress = (FloatLabelEditTextView) mapBindings[7];
        this.editTextLoanAddress2 = (FloatLabelEditTextView) mapBindings[13];
        this.editTextLoanCategory = (FloatLabelEditTextView) mapBindings[6];
        this.editTextLoanCategory2 = (FloatLabelEditTextView) mapBindings[12];
        this.editTextLoanMobile = (FloatLabelEditTextView) mapBindings[3];
        this.editTextLoanMobile2 = (FloatLabelEditTextView) mapBindings[9];
        this.editTextLoanName = (FloatLabelEditTextView) mapBindings[2];
        this.editTextLoanName2 = (FloatLabelEditTextView) mapBindings[8];
        this.editTextLoanRelation = (FloatLabelEditTextView) mapBindings[4];
        this.editTextLoanRelation2 = (FloatLabelEditTextView) mapBindings[10];
        this.editTextLoanReligion = (FloatLabelEditTextView) mapBindings[5];
        this.editTextLoanReligion2 = (FloatLabelEditTextView) mapBindings[11];
        this.linearLayoutRoot = (LinearLayout) mapBindings[0];
        // Clears the tag mapBindings read, since mapping is finished for this view.
        this.linearLayoutRoot.setTag((Object) null);
        this.layoutInner = (LinearLayout) mapBindings[1];
        this.layoutInner.setTag((Object) null);
        // Ties this binding to the root view so it can be looked up from that view later.
        this.setRootTag(root);
        // Sets the flags to 4 and schedules the first rebind, so a fresh binding reports pending
        // work until executeBindings runs.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    /**
     * True from construction until executeBindings clears the flags, and again after invalidateAll
     * or a user-details change.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Routes variable id 3 to the user details and id 20 to the view model; any other id returns
     * false so the caller knows it was not taken, and an object of the wrong type throws
     * ClassCastException at the cast.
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
     * Only local field 0 is handled; changes reported for any other local field return false.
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
     * Field id 0 sets bit 1 and returns true, e.g. flags 4 become 5; any other field id leaves the
     * flags alone and returns false.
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
     * Reads and clears the flags in one locked step so a change arriving meanwhile is either taken
     * now or left for the next pass; afterwards hasPendingBindings is false.
     */
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * Uses the default component and delegates; with b true the inflated layout is attached to
     * viewGroup.
     */
    @NonNull
    public static FragDolInstaLoanReferenceBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout resource and returns the binding it builds for it, which
     * is why the cast to this class holds.
     */
    @NonNull
    public static FragDolInstaLoanReferenceBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        return (FragDolInstaLoanReferenceBinding) DataBindingUtil.inflate(layoutInflater, R.layout.frag_dol_insta_loan_reference, viewGroup, b, dataBindingComponent);
    }

    /**
     * Inflates with no parent, so the returned root is unattached.
     */
    @NonNull
    public static FragDolInstaLoanReferenceBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached and passes the root to bind, which checks its tag.
     */
    @NonNull
    public static FragDolInstaLoanReferenceBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        return bind(layoutInflater.inflate(R.layout.frag_dol_insta_loan_reference, (ViewGroup) null, false), dataBindingComponent);
    }

    @NonNull
    public static FragDolInstaLoanReferenceBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts the view only when its tag equals the layout tag ending in _0; a null or other tag
     * throws RuntimeException naming it, e.g. "view tag isn't correct on view:null".
     */
    @NonNull
    public static FragDolInstaLoanReferenceBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        if ("layout/frag_dol_insta_loan_reference_0".equals(view.getTag())) {
            return new FragDolInstaLoanReferenceBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
