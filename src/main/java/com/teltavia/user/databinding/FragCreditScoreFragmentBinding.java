/*
 * Fills six text fields of the frag_credit_score_fragment layout from an observable user-details
 * object and keeps them current as its properties change. setUserBasicDetails registers the object
 * as local field 0, so its property changes arrive in onFieldChange, which turns each known
 * property id into its own bit in mDirtyFlags. executeBindings takes and clears those bits under
 * the instance lock. It calls only the getters whose bits are set and writes the results into the
 * matching fields through FloatLabelEditTextView.setEditCustomText. Bit 0x20 comes from
 * invalidateAll and bit 0x1 from replacing the whole object, and either one refreshes every bound
 * field.
 */
package com.teltavia.user.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltavia.user.CallService.model.UserBasicDetails;
import com.teltavia.user.R;
import com.teltavia.user.activity.FloatLabelEditTextView;

public class FragCreditScoreFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button buttonProceed;
    @NonNull
    public final FloatLabelEditTextView editTextAddressLine1;
    @NonNull
    public final FloatLabelEditTextView editTextAddressLine2;
    @NonNull
    public final FloatLabelEditTextView editTextDob;
    @NonNull
    public final FloatLabelEditTextView editTextEmail;
    @NonNull
    public final FloatLabelEditTextView editTextGender;
    @NonNull
    public final FloatLabelEditTextView editTextMobileNo;
    @NonNull
    public final FloatLabelEditTextView editTextName;
    @NonNull
    public final FloatLabelEditTextView editTextPan;
    @NonNull
    public final FloatLabelEditTextView editTextPinCode;
    @NonNull
    public final LinearLayout linearLayoutRoot;
    @NonNull
    private final LinearLayout mboundView1;
    @Nullable
    private UserBasicDetails mUserBasicDetails;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Only the four views with no binding expression are found by id, in slots 8 to 11. Slots
        // 0 to 7 are matched through layout tags, and the six text fields among them are the ones
        // executeBindings writes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_text_gender, 8);
        sViewsWithIds.put(R.id.edit_text_address_line_1, 9);
        sViewsWithIds.put(R.id.edit_text_address_line_2, 10);
        sViewsWithIds.put(R.id.button_proceed, 11);
    }

    public FragCreditScoreFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable field slot, local id 0, holds the user-details object.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // Twelve slots, indices 0 to 11, one for each view the constructor keeps.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.buttonProceed = (Button) bindings[11];
        this.editTextAddressLine1 = (FloatLabelEditTextView) bindings[9];
        this.editTextAddressLine2 = (FloatLabelEditTextView) bindings[10];
        this.editTextDob = (FloatLabelEditTextView) bindings[3];
        // Bound views lose the layout tag they were located by. Views found only by id, such as
        // gender and the address lines, keep theirs.
        this.editTextDob.setTag(null);
        this.editTextEmail = (FloatLabelEditTextView) bindings[7];
        this.editTextEmail.setTag(null);
        this.editTextGender = (FloatLabelEditTextView) bindings[8];
        this.editTextMobileNo = (FloatLabelEditTextView) bindings[4];
        this.editTextMobileNo.setTag(null);
        this.editTextName = (FloatLabelEditTextView) bindings[2];
        this.editTextName.setTag(null);
        this.editTextPan = (FloatLabelEditTextView) bindings[5];
        this.editTextPan.setTag(null);
        this.editTextPinCode = (FloatLabelEditTextView) bindings[6];
        this.editTextPinCode.setTag(null);
        this.linearLayoutRoot = (LinearLayout) bindings[0];
        this.linearLayoutRoot.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x20 sits above the five property bits and is part of every mask in
            // executeBindings, so it forces a full refresh.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted and any other id returns false. A value for id 3 that is
        // not a UserBasicDetails throws ClassCastException.
        if (3 == variableId) {
            this.setUserBasicDetails((UserBasicDetails) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUserBasicDetails(@Nullable UserBasicDetails userBasicDetails) {
        // Moves the observer from the previous object to the new one so the new object's property
        // changes reach onFieldChange. This happens before the field is assigned.
        this.updateRegistration(0, userBasicDetails);
        this.mUserBasicDetails = userBasicDetails;
        synchronized (this) {
            // Bit 0x1 means the whole object changed, and every mask in executeBindings includes
            // it.
            this.mDirtyFlags |= 1;
        }
        // Tells observers of this binding that variable 3 changed, then schedules a rebind.
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public UserBasicDetails getUserBasicDetails() {
        return this.mUserBasicDetails;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeUserBasicDetails((UserBasicDetails) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeUserBasicDetails(UserBasicDetails userBasicDetails, int fieldId) {
        // Each property id maps to one bit: 0 to 0x1, 2 to 0x2, 17 to 0x4, 15 to 0x8 and 8 to
        // 0x10. executeBindings masks with these bits. Any other id returns false and leaves the
        // views as they are.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        if (fieldId == 2) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        if (fieldId == 17) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        if (fieldId == 15) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        if (fieldId == 8) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        UserBasicDetails userBasicDetails;
        String userBasicDetailsMobileNo = null;
        String userBasicDetailsCustomerName = null;
        String userBasicDetailsDOB = null;
        String userBasicDetailsPan = null;
        String userBasicDetailstremailid = null;
        String userBasicDetailsPincode = null;
        // The flags are taken and zeroed under the lock, so a change that arrives during this pass
        // sets new bits and is handled by a later pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        userBasicDetails = this.mUserBasicDetails;
        // 0x3f covers every bit this class sets, so the getters run only when something is
        // pending.
        if ((0x3fL & dirtyFlags) != 0) {
            // Each mask is one property bit plus 0x21, which is the object-replaced bit and the
            // invalidate bit together. Example: a change with property id 15 leaves dirtyFlags at
            // 0x8. Then 0x8 & 0x29 is nonzero, so the pin code is read and written. 0x8 masked
            // with 0x25, 0x23, 0x21 or 0x31 gives zero, so the other fields are untouched.
            if ((dirtyFlags & 0x25L) != 0) {
                // If the object is null, the string stays null and null is what the field
                // receives.
                if (userBasicDetails != null) {
                    userBasicDetailsMobileNo = userBasicDetails.getStrMobileNo();
                }
            }
            if ((dirtyFlags & 0x23L) != 0) {
                if (userBasicDetails != null) {
                    userBasicDetailsCustomerName = userBasicDetails.getStrCustomerName();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (userBasicDetails != null) {
                    userBasicDetailsPincode = userBasicDetails.getStrPincode();
                }
            }
            // The getStrDOB and getStrPan values have no property bit of their own, so they
            // refresh only on 0x1 or 0x20.
            if ((dirtyFlags & 0x21L) != 0) {
                if (userBasicDetails != null) {
                    userBasicDetailsDOB = userBasicDetails.getStrDOB();
                    userBasicDetailsPan = userBasicDetails.getStrPan();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (userBasicDetails != null) {
                    userBasicDetailstremailid = userBasicDetails.getStremailid();
                }
            }
        }
        // Writes use the same masks as the reads above, so a view is written only when its value
        // was just read in this pass.
        if ((0x21L & dirtyFlags) != 0) {
            FloatLabelEditTextView.setEditCustomText(this.editTextDob, userBasicDetailsDOB);
            FloatLabelEditTextView.setEditCustomText(this.editTextPan, userBasicDetailsPan);
        }
        if ((0x31L & dirtyFlags) != 0) {
            FloatLabelEditTextView.setEditCustomText(this.editTextEmail, userBasicDetailstremailid);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            FloatLabelEditTextView.setEditCustomText(this.editTextMobileNo, userBasicDetailsMobileNo);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            FloatLabelEditTextView.setEditCustomText(this.editTextName, userBasicDetailsCustomerName);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            FloatLabelEditTextView.setEditCustomText(this.editTextPinCode, userBasicDetailsPincode);
        }
    }

    @NonNull
    public static FragCreditScoreFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return FragCreditScoreFragmentBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragCreditScoreFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding, attaching it to root only
        // when attachToRoot is true.
        return (FragCreditScoreFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.frag_credit_score_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragCreditScoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return FragCreditScoreFragmentBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragCreditScoreFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then sends the view through the tag check in bind.
        return FragCreditScoreFragmentBinding.bind(inflater.inflate(R.layout.frag_credit_score_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static FragCreditScoreFragmentBinding bind(@NonNull View view) {
        return FragCreditScoreFragmentBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragCreditScoreFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's marker, including a view with no tag, makes bind
        // throw a RuntimeException.
        if (!"layout/frag_credit_score_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragCreditScoreFragmentBinding(bindingComponent, view);
    }
}
