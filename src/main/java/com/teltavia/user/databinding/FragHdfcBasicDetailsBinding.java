/*
 * Binds the views of the frag_hdfc_basic_details layout to a UserBasicDetails object, copying its
 * customer name, mobile number, PAN, pincode, employment, salary, company and email strings into
 * FloatLabelEditTextView fields. A setter call or a property change on the observed object sets
 * bits in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and
 * rewrites only the fields whose bits are set. A view model reference is stored and returned but
 * never read by executeBindings. Instances come from the static inflate and bind factories, and
 * bind checks the root view's layout tag before building one.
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
import com.teltavia.user.viewModel.FragHDFCBasicDetailViewModel;

public class FragHdfcBasicDetailsBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get slots 11 to 16 of the bindings
        // array; slots 0 to 10 belong to the root and the views that carry bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear_layout, 11);
        sViewsWithIds.put(R.id.radio_button, 12);
        sViewsWithIds.put(R.id.checkBox, 13);
        sViewsWithIds.put(R.id.text_view_link, 14);
        sViewsWithIds.put(R.id.text_view, 15);
        sViewsWithIds.put(R.id.button_proceed, 16);
    }
    // views
    @NonNull
    public final Button buttonProceed;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final FloatLabelEditTextView editTextCompany;
    @NonNull
    public final FloatLabelEditTextView editTextEmail;
    @NonNull
    public final FloatLabelEditTextView editTextEmployment;
    @NonNull
    public final FloatLabelEditTextView editTextMobileNo;
    @NonNull
    public final FloatLabelEditTextView editTextName;
    @NonNull
    public final FloatLabelEditTextView editTextNameOnCard;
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
    public final TextView textView;
    @NonNull
    public final TextView textViewLink;
    // variables
    @Nullable
    private UserBasicDetails mUserBasicDetails;
    @Nullable
    private FragHDFCBasicDetailViewModel mViewModel;

    public FragHdfcBasicDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // mapBindings walks the view tree once and fills all 17 slots. Tagged views land at their
        // own index, and the ids in sViewsWithIds land at the mapped index.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.buttonProceed = (Button) bindings[16];
        this.checkBox = (CheckBox) bindings[13];
        this.editTextCompany = (FloatLabelEditTextView) bindings[8];
        // Each bound view's tag is set to null once it has been found, because the tag only served
        // to locate it. Views found through sViewsWithIds keep their tags.
        this.editTextCompany.setTag(null);
        this.editTextEmail = (FloatLabelEditTextView) bindings[10];
        this.editTextEmail.setTag(null);
        this.editTextEmployment = (FloatLabelEditTextView) bindings[7];
        this.editTextEmployment.setTag(null);
        this.editTextMobileNo = (FloatLabelEditTextView) bindings[4];
        this.editTextMobileNo.setTag(null);
        this.editTextName = (FloatLabelEditTextView) bindings[2];
        this.editTextName.setTag(null);
        this.editTextNameOnCard = (FloatLabelEditTextView) bindings[3];
        this.editTextNameOnCard.setTag(null);
        this.editTextPan = (FloatLabelEditTextView) bindings[5];
        this.editTextPan.setTag(null);
        this.editTextPinCode = (FloatLabelEditTextView) bindings[6];
        this.editTextPinCode.setTag(null);
        this.editTextSalary = (FloatLabelEditTextView) bindings[9];
        this.editTextSalary.setTag(null);
        this.linearLayout = (LinearLayout) bindings[11];
        this.linearLayoutRoot = (LinearLayout) bindings[0];
        this.linearLayoutRoot.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.radioButton = (RadioButton) bindings[12];
        this.textView = (TextView) bindings[15];
        this.textViewLink = (TextView) bindings[14];
        // setRootTag stores this binding on the root view, so DataBindingUtil.getBinding(root) can
        // return it later.
        setRootTag(root);
        // Marking everything dirty here makes the first pass fill every field before any setter
        // has been called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 is the full-refresh bit. Every mask in executeBindings includes it, so
                // the next pass rewrites all nine fields.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit set by a setter, a property change or invalidateAll is still
            // waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setUserBasicDetails((UserBasicDetails) variable);
        }
        else if (20 == variableId) {
            setViewModel((FragHDFCBasicDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserBasicDetails(@Nullable UserBasicDetails UserBasicDetails) {
        // updateRegistration under local field id 0 moves the change listener from any previous
        // object to this one, so that object's property changes reach onFieldChange. Bit 0x1 is in
        // every field mask, so a new object, or null, refreshes all fields.
        updateRegistration(0, UserBasicDetails);
        this.mUserBasicDetails = UserBasicDetails;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that variable id 3 has changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public UserBasicDetails getUserBasicDetails() {
        return mUserBasicDetails;
    }
    public void setViewModel(@Nullable FragHDFCBasicDetailViewModel ViewModel) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, so no view
        // changes because of this call.
        this.mViewModel = ViewModel;
    }
    @Nullable
    public FragHDFCBasicDetailViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the only registration, matching the one observed field declared to
        // the super constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeUserBasicDetails((UserBasicDetails) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property id to its own dirty bit and returns true to ask for a rebind; unknown ids
     * return false and are ignored. Id 0 marks the whole object changed and sets 0x1, which
     * refreshes every field. For example, id 17 sets 0x8, which only the 0x109 mask reads, so only
     * the mobile number field is rewritten.
     */
    private boolean onChangeUserBasicDetails(UserBasicDetails UserBasicDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the lock. A change that arrives while the views
            // are being updated therefore sets fresh bits and causes another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userBasicDetailsStrMonthlyIncome = null;
        java.lang.String userBasicDetailsStrMobileNo = null;
        java.lang.String userBasicDetailsStrPincode = null;
        com.teltavia.user.CallService.model.UserBasicDetails userBasicDetails = mUserBasicDetails;
        java.lang.String userBasicDetailsStrPan = null;
        java.lang.String userBasicDetailsStremailid = null;
        java.lang.String userBasicDetailsStrCompanyname = null;
        java.lang.String userBasicDetailsStrCustomerName = null;
        java.lang.String userBasicDetailsStrCurrentEmployment = null;

        // 0x1fd is the union of all field masks below, so no getter runs when none of those bits
        // is set.
        if ((dirtyFlags & 0x1fdL) != 0) {

            // Each mask combines 0x100 (full refresh), 0x1 (new object or whole-object change)
            // and, for most fields, one property bit; for example 0x109 adds 0x8 for the mobile
            // number. The 0x101 mask has no property bit, so PAN and salary update only on a full
            // refresh or a new object.
            if ((dirtyFlags & 0x101L) != 0) {

                    // With no object set, every string stays null and the matching fields receive
                    // null.
                    if (userBasicDetails != null) {
                        // read userBasicDetails.strMonthlyIncome
                        userBasicDetailsStrMonthlyIncome = userBasicDetails.getStrMonthlyIncome();
                        // read userBasicDetails.strPan
                        userBasicDetailsStrPan = userBasicDetails.getStrPan();
                    }
            }
            if ((dirtyFlags & 0x109L) != 0) {


                    if (userBasicDetails != null) {
                        // read userBasicDetails.strMobileNo
                        userBasicDetailsStrMobileNo = userBasicDetails.getStrMobileNo();
                    }
            }
            if ((dirtyFlags & 0x111L) != 0) {


                    if (userBasicDetails != null) {
                        // read userBasicDetails.strPincode
                        userBasicDetailsStrPincode = userBasicDetails.getStrPincode();
                    }
            }
            if ((dirtyFlags & 0x181L) != 0) {


                    if (userBasicDetails != null) {
                        // read userBasicDetails.stremailid
                        userBasicDetailsStremailid = userBasicDetails.getStremailid();
                    }
            }
            if ((dirtyFlags & 0x141L) != 0) {


                    if (userBasicDetails != null) {
                        // read userBasicDetails.strCompanyname
                        userBasicDetailsStrCompanyname = userBasicDetails.getStrCompanyname();
                    }
            }
            if ((dirtyFlags & 0x105L) != 0) {


                    if (userBasicDetails != null) {
                        // read userBasicDetails.strCustomerName
                        userBasicDetailsStrCustomerName = userBasicDetails.getStrCustomerName();
                    }
            }
            if ((dirtyFlags & 0x121L) != 0) {


                    if (userBasicDetails != null) {
                        // read userBasicDetails.strCurrentEmployment
                        userBasicDetailsStrCurrentEmployment = userBasicDetails.getStrCurrentEmployment();
                    }
            }
        }
        // The view updates use the same masks as the reads, so each view only receives a value
        // that was read in this pass.
        if ((dirtyFlags & 0x141L) != 0) {

            FloatLabelEditTextView.setEditCustomText(this.editTextCompany, userBasicDetailsStrCompanyname);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            FloatLabelEditTextView.setEditCustomText(this.editTextEmail, userBasicDetailsStremailid);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            FloatLabelEditTextView.setEditCustomText(this.editTextEmployment, userBasicDetailsStrCurrentEmployment);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            FloatLabelEditTextView.setEditCustomText(this.editTextMobileNo, userBasicDetailsStrMobileNo);
        }
        // The customer name fills both the name field and the name-on-card field.
        if ((dirtyFlags & 0x105L) != 0) {

            FloatLabelEditTextView.setEditCustomText(this.editTextName, userBasicDetailsStrCustomerName);
            FloatLabelEditTextView.setEditCustomText(this.editTextNameOnCard, userBasicDetailsStrCustomerName);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            FloatLabelEditTextView.setEditCustomText(this.editTextPan, userBasicDetailsStrPan);
            FloatLabelEditTextView.setEditCustomText(this.editTextSalary, userBasicDetailsStrMonthlyIncome);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            FloatLabelEditTextView.setEditCustomText(this.editTextPinCode, userBasicDetailsStrPincode);
        }
    }

    @NonNull
    public static FragHdfcBasicDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragHdfcBasicDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate uses the given parent for layout parameters and attaches the
        // view only when attachToRoot is true.
        return (FragHdfcBasicDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.frag_hdfc_basic_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragHdfcBasicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragHdfcBasicDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then binds the new root view.
        return bind(inflater.inflate(R.layout.frag_hdfc_basic_details, null, false), bindingComponent);
    }

    @NonNull
    public static FragHdfcBasicDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragHdfcBasicDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag. Any other view throws, so a view from a
        // different layout cannot be bound here.
        if (!"layout/frag_hdfc_basic_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragHdfcBasicDetailsBinding(bindingComponent, view);
    }

    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
