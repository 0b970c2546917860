/*
 * Binds the views of the frag_education layout to typed fields and copies four string properties
 * of a UserBasicDetails object into FloatLabelEditTextView fields. The constructor pulls views out
 * of the inflated tree by slot. setUserBasicDetails stores the object and registers it for change
 * callbacks, and onFieldChange turns each reported property into a bit of dirtyFlags.
 * executeBindings runs after requestRebind: it takes and clears those bits under a lock and
 * re-reads only the getters whose bit is set. The static inflate and bind methods build an
 * instance.
 */
package com.teltavia.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltavia.user.CallService.model.UserBasicDetails;
import com.teltavia.user.R;
import com.teltavia.user.activity.FloatLabelEditTextView;

public class FragEducationBinding extends ViewDataBinding {
	private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
	/**
	 * Maps view ids to slots 12 to 23 of the array that mapBindings fills. Slots 0 to 11 are the
	 * views the layout marks with binding tags, and the constructor clears the tag on each of them
	 * after lookup.
	 */
	private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
	static {
		VIEWS_WITH_IDS.put(R.id.edit_text_mobile_no, 12);
		VIEWS_WITH_IDS.put(R.id.linear_layout, 13);
		VIEWS_WITH_IDS.put(R.id.edit_text_employment, 14);
		VIEWS_WITH_IDS.put(R.id.edit_text_gender, 15);
		VIEWS_WITH_IDS.put(R.id.edit_text_dob, 16);
		VIEWS_WITH_IDS.put(R.id.edit_text_address_line_1, 17);
		VIEWS_WITH_IDS.put(R.id.edit_text_address_line_2, 18);
		VIEWS_WITH_IDS.put(R.id.edit_text_state, 19);
		VIEWS_WITH_IDS.put(R.id.edit_text_address_pin, 20);
		VIEWS_WITH_IDS.put(R.id.linear_layout_attachment, 21);
		VIEWS_WITH_IDS.put(R.id.image_view_attachment, 22);
		VIEWS_WITH_IDS.put(R.id.button_proceed, 23);
	}
	@NonNull
	public final Button buttonProceed;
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
	public final FloatLabelEditTextView editTextDob;
	@NonNull
	public final FloatLabelEditTextView editTextEmail;
	@NonNull
	public final FloatLabelEditTextView editTextEmployment;
	@NonNull
	public final FloatLabelEditTextView editTextFirmName;
	@NonNull
	public final FloatLabelEditTextView editTextGender;
	@NonNull
	public final FloatLabelEditTextView editTextItr;
	@NonNull
	public final FloatLabelEditTextView editTextMobileNo;
	@NonNull
	public final FloatLabelEditTextView editTextName;
	@NonNull
	public final FloatLabelEditTextView editTextNature;
	@NonNull
	public final FloatLabelEditTextView editTextPan;
	@NonNull
	public final FloatLabelEditTextView editTextPinCode;
	@NonNull
	public final FloatLabelEditTextView editTextState;
	@NonNull
	public final FloatLabelEditTextView editTextfirmType;
	@NonNull
	public final ImageView imageViewAttachment;
	@NonNull
	public final LinearLayout linearLayout;
	@NonNull
	public final LinearLayout linearLayoutAttachment;
	@NonNull
	public final LinearLayout linearLayoutRoot;
	@NonNull
	private final LinearLayout rootChildLayout;
	/**
	 * Source of the four strings read in executeBindings. It may be null, in which case every
	 * bound field is handed null text.
	 */
	@Nullable
	private UserBasicDetails userBasicDetails;

	/**
	 * Bit set of pending work. 0x1 is set by setUserBasicDetails and by field id 0. 0x2, 0x4 and
	 * 0x8 come from field ids 2, 15 and 8. 0x10 is a full refresh from invalidateAll. The start
	 * value of -1 counts every bit as dirty until the constructor runs.
	 */
	private long dirtyFlags = -1;
	public FragEducationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// The 1 gives the base class one observable slot, local field 0, which setUserBasicDetails
		// fills.
		super(bindingComponent, root, 1);
		// 24 slots: the 12 tagged views plus the 12 id entries above.
		final Object[] bindings = mapBindings(bindingComponent, root, 24, INCLUDES, VIEWS_WITH_IDS);
		this.buttonProceed = (Button) bindings[23];
		this.editTextAadhaar = (FloatLabelEditTextView) bindings[5];
		this.editTextAadhaar.setTag(null);
		this.editTextAddressLine1 = (FloatLabelEditTextView) bindings[17];
		this.editTextAddressLine2 = (FloatLabelEditTextView) bindings[18];
		this.editTextAddressPin = (FloatLabelEditTextView) bindings[20];
		this.editTextAmt = (FloatLabelEditTextView) bindings[2];
		this.editTextAmt.setTag(null);
		this.editTextDob = (FloatLabelEditTextView) bindings[16];
		this.editTextEmail = (FloatLabelEditTextView) bindings[10];
		this.editTextEmail.setTag(null);
		this.editTextEmployment = (FloatLabelEditTextView) bindings[14];
		this.editTextFirmName = (FloatLabelEditTextView) bindings[6];
		this.editTextFirmName.setTag(null);
		this.editTextGender = (FloatLabelEditTextView) bindings[15];
		this.editTextItr = (FloatLabelEditTextView) bindings[11];
		this.editTextItr.setTag(null);
		this.editTextMobileNo = (FloatLabelEditTextView) bindings[12];
		this.editTextName = (FloatLabelEditTextView) bindings[3];
		this.editTextName.setTag(null);
		this.editTextNature = (FloatLabelEditTextView) bindings[8];
		this.editTextNature.setTag(null);
		this.editTextPan = (FloatLabelEditTextView) bindings[4];
		this.editTextPan.setTag(null);
		this.editTextPinCode = (FloatLabelEditTextView) bindings[9];
		this.editTextPinCode.setTag(null);
		this.editTextState = (FloatLabelEditTextView) bindings[19];
		this.editTextfirmType = (FloatLabelEditTextView) bindings[7];
		this.editTextfirmType.setTag(null);
		this.imageViewAttachment = (ImageView) bindings[22];
		this.linearLayout = (LinearLayout) bindings[13];
		this.linearLayoutAttachment = (LinearLayout) bindings[21];
		this.linearLayoutRoot = (LinearLayout) bindings[0];
		this.linearLayoutRoot.setTag(null);
		this.rootChildLayout = (LinearLayout) bindings[1];
		this.rootChildLayout.setTag(null);
		// Stores this binding on the root view so the view can be mapped back to it.
		setRootTag(root);
		// Schedules the first pass, so the fields are written even before any object is set.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Assigning rather than OR-ing loses nothing, because 0x10 lies inside every mask
				// in executeBindings: all four getters are re-read and all ten bound fields are
				// written.
				dirtyFlags = 0x10L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
        // 3 is the only variable id this binding accepts; any other id changes nothing and returns
        // false.
        if (3 == variableId) {
            setUserBasicDetails((UserBasicDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
	}

    public void setUserBasicDetails(@Nullable UserBasicDetails userBasicDetails) {
		// Moves change observation from the previous object to the new one under local field 0
		// before the field is replaced; with null, no object is observed afterwards.
		updateRegistration(0, userBasicDetails);
        this.userBasicDetails = userBasicDetails;
        synchronized(this) {
            // 0x1 falls inside every mask, so a new object re-reads all four getters.
            dirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable 3 changed; requestRebind then schedules
        // executeBindings instead of running it inline.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public UserBasicDetails getUserBasicDetails() {
        return userBasicDetails;
    }

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeUserBasicDetails((UserBasicDetails) object, fieldId);
		}
		return false;
	}
	/**
	 * Turns a changed property id into a dirty bit. For example, field id 15 sets 0x4, and in
	 * executeBindings 0x4 matches only the 0x15 mask, so only the pin code field is rewritten. Ids
	 * other than 0, 2, 15 and 8 set nothing and return false. No id maps to the PAN read, so a PAN
	 * change reaches the views only through field id 0, a new object or invalidateAll.
	 */
	private boolean onChangeUserBasicDetails(UserBasicDetails UserBasicDetails, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					dirtyFlags |= 0x1L;
			}
			return true;
		}
		else if (fieldId == 2) {
			synchronized(this) {
					dirtyFlags |= 0x2L;
			}
			return true;
		}
		else if (fieldId == 15) {
			synchronized(this) {
					dirtyFlags |= 0x4L;
			}
			return true;
		}
		else if (fieldId == 8) {
			synchronized(this) {
					dirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// The flags are taken and cleared under the same lock the setters use. A change that
		// arrives while views are being written therefore sets fresh bits and triggers another
		// pass instead of being lost.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		java.lang.String strPan = null;
		java.lang.String strEmailId = null;
		java.lang.String strPincode = null;
		java.lang.String strCustomerName = null;
		// Local copy, so one pass reads one object even if the setter runs meanwhile.
		com.teltavia.user.CallService.model.UserBasicDetails userBasicDetails = this.userBasicDetails;

		// 0x1f is the union of all five bits. Each inner mask is 0x11 plus the one property bit
		// its getter depends on; for example, 0x19 = 0x10 | 0x8 | 0x1 for the e-mail getter.
		if ((dirtyFlags & 0x1fL) != 0) {


			if (((dirtyFlags & 0x11L) != 0)) {
					// With a null object the string stays null, and null is still passed to the
					// views below.
					if (userBasicDetails != null) {
						// read userBasicDetails.strPan
						strPan = userBasicDetails.getStrPan();
					}
			}
			if (((dirtyFlags & 0x19L) != 0)) {
					if (userBasicDetails != null) {
						// read userBasicDetails.strEmailId
						strEmailId = userBasicDetails.getStremailid();
					}
			}
			if (((dirtyFlags & 0x15L) != 0)) {
					if (userBasicDetails != null) {
						// read userBasicDetails.strPincode
						strPincode = userBasicDetails.getStrPincode();
					}
			}
			if (((dirtyFlags & 0x13L) != 0)) {
					if (userBasicDetails != null) {
						// read userBasicDetails.strCustomerName
						strCustomerName = userBasicDetails.getStrCustomerName();
					}
			}
		}
		// The writes use the same masks as the reads, so a view is touched only when its source
		// value was re-read in this pass.
		if ((dirtyFlags & 0x19L) != 0) {

			com.teltavia.user.activity.FloatLabelEditTextView.setEditCustomText(this.editTextEmail, strEmailId);
			com.teltavia.user.activity.FloatLabelEditTextView.setEditCustomText(this.editTextItr, strEmailId);
		}
		if ((dirtyFlags & 0x15L) != 0) {

			com.teltavia.user.activity.FloatLabelEditTextView.setEditCustomText(this.editTextPinCode, strPincode);
		}
		if ((dirtyFlags & 0x13L) != 0) {

			com.teltavia.user.activity.FloatLabelEditTextView.setEditCustomText(this.editTextAmt, strCustomerName);
			com.teltavia.user.activity.FloatLabelEditTextView.setEditCustomText(this.editTextName, strCustomerName);
		}
		// The PAN value has no property bit of its own, so this block runs only for 0x1 or 0x10.
		if ((dirtyFlags & 0x11L) != 0) {

			com.teltavia.user.activity.FloatLabelEditTextView.setEditCustomText(this.editTextAadhaar, strPan);
			com.teltavia.user.activity.FloatLabelEditTextView.setEditCustomText(this.editTextFirmName, strPan);
			com.teltavia.user.activity.FloatLabelEditTextView.setEditCustomText(this.editTextNature, strPan);
			com.teltavia.user.activity.FloatLabelEditTextView.setEditCustomText(this.editTextPan, strPan);
			com.teltavia.user.activity.FloatLabelEditTextView.setEditCustomText(this.editTextfirmType, strPan);
		}
	}
    @NonNull
	public static FragEducationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
    @NonNull
	public static FragEducationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
		return androidx.databinding.DataBindingUtil.<FragEducationBinding>inflate(inflater, com.teltavia.user.R.layout.frag_education, root, attachToRoot, bindingComponent);
	}
    @NonNull
	public static FragEducationBinding inflate(@NonNull android.view.LayoutInflater inflater) {
		return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
    @NonNull
	public static FragEducationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
		// Inflates with no parent, so no parent layout params are applied, then checks the tag and
		// binds the tree.
		return bind(inflater.inflate(com.teltavia.user.R.layout.frag_education, null, false), bindingComponent);
	}
    @NonNull
	public static FragEducationBinding bind(@NonNull android.view.View view) {
		return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
    @NonNull
	public static FragEducationBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
		// The root of frag_education carries this tag. Any other view, including the root of a
		// different layout, throws before the constructor would cast its children.
		if (!"layout/frag_education_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new FragEducationBinding(bindingComponent, view);
	}
}
