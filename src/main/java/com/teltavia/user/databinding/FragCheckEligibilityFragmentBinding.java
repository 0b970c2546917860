/*
 * Ties the views of the frag_check_eligibility_fragment layout to typed fields and holds two
 * binding variables: a user-details object and a view model. The static table gives each view
 * found by id a slot in the array that mapBindings fills, and the constructor reads its fields out
 * of those slots. State is shared through mDirtyFlags, guarded by the instance lock. invalidateAll
 * and field-change callbacks set bits in it, hasPendingBindings reads it, and executeBindings
 * takes and clears it. Callers get an instance through inflate or bind, and every path ends in the
 * constructor.
 */
package com.teltavia.user.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltavia.user.CallService.model.UserBasicDetails;
import com.teltavia.user.R;
import com.teltavia.user.activity.FloatLabelEditTextView;
import com.teltavia.user.fragments.FragCheckEligibilityViewModel;

public class FragCheckEligibilityFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button buttonProceed;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final FloatLabelEditTextView editTextCompany;
    @NonNull
    public final FloatLabelEditTextView editTextDate;
    @NonNull
    public final FloatLabelEditTextView editTextEmail;
    @NonNull
    public final FloatLabelEditTextView editTextEmployment;
    @NonNull
    public final FloatLabelEditTextView editTextName;
    @NonNull
    public final FloatLabelEditTextView editTextPan;
    @NonNull
    public final FloatLabelEditTextView editTextPinCode;
    @NonNull
    public final FloatLabelEditTextView editTextSalary;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final LinearLayout linearLayoutRoot;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    public final RadioButton radioButton;
    @NonNull
    public final TextView textViewLink;
    @Nullable
    private UserBasicDetails mUserBasicDetails;
    @Nullable
    private FragCheckEligibilityViewModel mViewModel;
    private long mDirtyFlags;

    static {
        // The layout includes no other layouts, so mapBindings receives null here.
        sIncludes = null;
        // Views found by resource id use slots 2 to 14. Slots 0 and 1 hold the root and an inner
        // layout, which are matched through layout tags, so the table must not reuse those
        // numbers. The array size of 15 passed to mapBindings must also stay above the largest
        // slot index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_text_name, 2);
        sViewsWithIds.put(R.id.edit_text_date, 3);
        sViewsWithIds.put(R.id.edit_text_pan, 4);
        sViewsWithIds.put(R.id.edit_text_pin_code, 5);
        sViewsWithIds.put(R.id.linear_layout, 6);
        sViewsWithIds.put(R.id.edit_text_employment, 7);
        sViewsWithIds.put(R.id.edit_text_company, 8);
        sViewsWithIds.put(R.id.edit_text_salary, 9);
        sViewsWithIds.put(R.id.edit_text_email, 10);
        sViewsWithIds.put(R.id.radio_button, 11);
        sViewsWithIds.put(R.id.checkBox, 12);
        sViewsWithIds.put(R.id.text_view_link, 13);
        sViewsWithIds.put(R.id.button_proceed, 14);
    }

    public FragCheckEligibilityFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument reserves one observable field slot, which onFieldChange addresses as
        // local field id 0.
        super(bindingComponent, root, 1);
        // This value is replaced by invalidateAll at the end of the constructor, which sets only
        // bit 0x4.
        this.mDirtyFlags = -1;
        // Walks the view tree once and returns an array indexed by slot. Each cast below must
        // match the view type the layout declares for that slot, or a ClassCastException is
        // thrown.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.buttonProceed = (Button) bindings[14];
        this.checkBox = (CheckBox) bindings[12];
        this.editTextCompany = (FloatLabelEditTextView) bindings[8];
        this.editTextDate = (FloatLabelEditTextView) bindings[3];
        this.editTextEmail = (FloatLabelEditTextView) bindings[10];
        this.editTextEmployment = (FloatLabelEditTextView) bindings[7];
        this.editTextName = (FloatLabelEditTextView) bindings[2];
        this.editTextPan = (FloatLabelEditTextView) bindings[4];
        this.editTextPinCode = (FloatLabelEditTextView) bindings[5];
        this.editTextSalary = (FloatLabelEditTextView) bindings[9];
        this.linearLayout = (LinearLayout) bindings[6];
        this.linearLayoutRoot = (LinearLayout) bindings[0];
        // Removes the layout tag this view was located by once mapping is done; mboundView1 gets
        // the same treatment.
        this.linearLayoutRoot.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.radioButton = (RadioButton) bindings[11];
        this.textViewLink = (TextView) bindings[13];
        // Stores this binding on the root view so DataBindingUtil can look it up from the view
        // later.
        setRootTag(root);
        // Marks the binding dirty and schedules a first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock makes this write visible to hasPendingBindings and executeBindings, which read
        // the flags under the same monitor.
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        // Schedules executeBindings to run later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until executeBindings clears the flags, and again
            // after any callback sets a bit.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 3 is the user details and id 20 is the view model. Any other id returns
        // false, which tells the caller the variable does not belong to this layout. A value of
        // the wrong type for a known id throws ClassCastException.
        if (3 == variableId) {
            this.setUserBasicDetails((UserBasicDetails) variable);
            return true;
        }
        if (20 != variableId) {
            return false;
        }
        this.setViewModel((FragCheckEligibilityViewModel) variable);
        return true;
    }

    /**
     * Only stores the reference. No observer is registered, no bit is set and no rebind is
     * requested.
     */
    public void setUserBasicDetails(@Nullable UserBasicDetails userBasicDetails) {
        this.mUserBasicDetails = userBasicDetails;
    }

    @Nullable
    public UserBasicDetails getUserBasicDetails() {
        return this.mUserBasicDetails;
    }

    public void setViewModel(@Nullable FragCheckEligibilityViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Nullable
    public FragCheckEligibilityViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed slot, so a callback for any other slot reports no
        // change.
        switch (localFieldId) {
            case 0:
                return this.onChangeUserBasicDetails((UserBasicDetails) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeUserBasicDetails(UserBasicDetails userBasicDetails, int fieldId) {
        // Only property id 0 sets bit 0x1 and returns true; every other property id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reads and zeroes the flags under the lock, so hasPendingBindings turns false and bits
        // set by later callbacks start a new pass. No view is written here.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragCheckEligibilityFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default binding component.
        return FragCheckEligibilityFragmentBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragCheckEligibilityFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and constructs this binding, adding the view to root
        // only when attachToRoot is true.
        return (FragCheckEligibilityFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.frag_check_eligibility_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragCheckEligibilityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return FragCheckEligibilityFragmentBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragCheckEligibilityFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then sends the view through the tag check
        // in bind.
        return FragCheckEligibilityFragmentBinding.bind(inflater.inflate(R.layout.frag_check_eligibility_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static FragCheckEligibilityFragmentBinding bind(@NonNull View view) {
        return FragCheckEligibilityFragmentBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragCheckEligibilityFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout root carries this tag. A view from any other layout, or a view with no tag,
        // makes this throw a RuntimeException that reports the tag it found.
        if (!"layout/frag_check_eligibility_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragCheckEligibilityFragmentBinding(bindingComponent, view);
    }
}
