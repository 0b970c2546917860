/*
 * Binds the views of the frag_hdfc_address_details layout to typed fields with no data variables:
 * the constructor pulls 22 views out of the inflated tree by slot, and callers use them directly.
 * No object is observed, so the dirty flags only record whether the initial pass has run.
 * executeBindings clears that flag without writing to any view. The static inflate and bind
 * methods build an instance.
 */
package com.teltavia.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltavia.user.R;
import com.teltavia.user.activity.FloatLabelEditTextView;

public class FragHdfcAddressDetailsBinding extends ViewDataBinding {
	private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
	/**
	 * Id-to-slot map for slots 2 to 21. Slots 0 and 1, the root and rootChildLayout, are the only
	 * tagged views, and the constructor clears their tags.
	 */
	private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
	static {
		VIEWS_WITH_IDS.put(R.id.text_view_address, 2);
		VIEWS_WITH_IDS.put(R.id.button_address, 3);
		VIEWS_WITH_IDS.put(R.id.edit_text_residence_type, 4);
		VIEWS_WITH_IDS.put(R.id.edit_text_address_line_1, 5);
		VIEWS_WITH_IDS.put(R.id.edit_text_address_line_2, 6);
		VIEWS_WITH_IDS.put(R.id.edit_text_city_1, 7);
		VIEWS_WITH_IDS.put(R.id.edit_text_pin_1, 8);
		VIEWS_WITH_IDS.put(R.id.edit_text_state_one, 9);
		VIEWS_WITH_IDS.put(R.id.checkBoxPermanent, 10);
		VIEWS_WITH_IDS.put(R.id.edit_text_address_per_line_1, 11);
		VIEWS_WITH_IDS.put(R.id.edit_text_address_per_line_2, 12);
		VIEWS_WITH_IDS.put(R.id.edit_text_address_per_city, 13);
		VIEWS_WITH_IDS.put(R.id.edit_text_address_per_pin, 14);
		VIEWS_WITH_IDS.put(R.id.edit_text_state_two, 15);
		VIEWS_WITH_IDS.put(R.id.edit_text_select_communication_address, 16);
		VIEWS_WITH_IDS.put(R.id.check_box_international, 17);
		VIEWS_WITH_IDS.put(R.id.check_box_commerce, 18);
		VIEWS_WITH_IDS.put(R.id.check_box_contactless, 19);
		VIEWS_WITH_IDS.put(R.id.checkBox, 20);
		VIEWS_WITH_IDS.put(R.id.button_finish, 21);
	}
	@NonNull
	public final Button buttonAddress;
	@NonNull
	public final Button buttonFinish;
	@NonNull
	public final CheckBox checkBox;
	@NonNull
	public final CheckBox checkBoxCommerce;
	@NonNull
	public final CheckBox checkBoxContactless;
	@NonNull
	public final CheckBox checkBoxInternational;
	@NonNull
	public final CheckBox checkBoxPermanent;
	@NonNull
	public final FloatLabelEditTextView editTextAddressLine1;
	@NonNull
	public final FloatLabelEditTextView editTextAddressLine2;
	@NonNull
	public final FloatLabelEditTextView editTextAddressPerCity;
	@NonNull
	public final FloatLabelEditTextView editTextAddressPerLine1;
	@NonNull
	public final FloatLabelEditTextView editTextAddressPerLine2;
	@NonNull
	public final FloatLabelEditTextView editTextAddressPerPin;
	@NonNull
	public final FloatLabelEditTextView editTextCity1;
	@NonNull
	public final FloatLabelEditTextView editTextPin1;
	@NonNull
	public final FloatLabelEditTextView editTextResidenceType;
	@NonNull
	public final FloatLabelEditTextView editTextSelectCommunicationAddress;
	@NonNull
	public final FloatLabelEditTextView editTextStateOne;
	@NonNull
	public final FloatLabelEditTextView editTextStateTwo;
	@NonNull
	public final LinearLayout linearLayout;
	@NonNull
	private final LinearLayout rootChildLayout;
	@NonNull
	public final TextView textViewAddress;

	/**
	 * -1 marks everything dirty until invalidateAll narrows it to 0x1. Only zero versus non-zero
	 * matters, since executeBindings tests no bit.
	 */
	private long dirtyFlags = -1;
	public FragHdfcAddressDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// 0 observable slots, so there is no local field for onFieldChange to handle.
		super(bindingComponent, root, 0);
		// 22 slots: the root, its child layout and the 20 id entries above.
		final Object[] bindings = mapBindings(bindingComponent, root, 22, INCLUDES, VIEWS_WITH_IDS);
		this.buttonAddress = (Button) bindings[3];
		this.buttonFinish = (Button) bindings[21];
		this.checkBox = (CheckBox) bindings[20];
		this.checkBoxCommerce = (CheckBox) bindings[18];
		this.checkBoxContactless = (CheckBox) bindings[19];
		this.checkBoxInternational = (CheckBox) bindings[17];
		this.checkBoxPermanent = (CheckBox) bindings[10];
		this.editTextAddressLine1 = (FloatLabelEditTextView) bindings[5];
		this.editTextAddressLine2 = (FloatLabelEditTextView) bindings[6];
		this.editTextAddressPerCity = (FloatLabelEditTextView) bindings[13];
		this.editTextAddressPerLine1 = (FloatLabelEditTextView) bindings[11];
		this.editTextAddressPerLine2 = (FloatLabelEditTextView) bindings[12];
		this.editTextAddressPerPin = (FloatLabelEditTextView) bindings[14];
		this.editTextCity1 = (FloatLabelEditTextView) bindings[7];
		this.editTextPin1 = (FloatLabelEditTextView) bindings[8];
		this.editTextResidenceType = (FloatLabelEditTextView) bindings[4];
		this.editTextSelectCommunicationAddress = (FloatLabelEditTextView) bindings[16];
		this.editTextStateOne = (FloatLabelEditTextView) bindings[9];
		this.editTextStateTwo = (FloatLabelEditTextView) bindings[15];
		// Slot 0 is the root view itself, exposed as linearLayout.
		this.linearLayout = (LinearLayout) bindings[0];
		this.linearLayout.setTag(null);
		this.rootChildLayout = (LinearLayout) bindings[1];
		this.rootChildLayout.setTag(null);
		this.textViewAddress = (TextView) bindings[2];
		// Links the root view back to this binding.
		setRootTag(root);
		// Schedules the single executeBindings pass, after which hasPendingBindings reports false
		// until invalidateAll is called again.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// True between invalidateAll and the next executeBindings, the only method that sets
			// the flags back to zero.
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		return variableSet;
	}


	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// There is no case because no object was registered, so every call reports that no rebind
		// is needed.
		switch (localFieldId) {
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Clearing the flags is the only effect of this pass; no view is written.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
	}
    @NonNull
	public static FragHdfcAddressDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
		// Passes the default binding component on to the four-argument inflate.
		return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
    @NonNull
	public static FragHdfcAddressDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
		// DataBindingUtil inflates the layout under root and creates the binding; attachToRoot
		// decides whether the view is added to root.
		return androidx.databinding.DataBindingUtil.<FragHdfcAddressDetailsBinding>inflate(inflater, com.teltavia.user.R.layout.frag_hdfc_address_details, root, attachToRoot, bindingComponent);
	}
    @NonNull
	public static FragHdfcAddressDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
		return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
    @NonNull
	public static FragHdfcAddressDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
		// Inflates without a parent, so no parent layout params are applied, then checks and binds
		// the tree.
		return bind(inflater.inflate(com.teltavia.user.R.layout.frag_hdfc_address_details, null, false), bindingComponent);
	}
    @NonNull
	public static FragHdfcAddressDetailsBinding bind(@NonNull android.view.View view) {
		return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
    @NonNull
	public static FragHdfcAddressDetailsBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
		// Only the root of frag_hdfc_address_details carries this tag. Any other view throws
		// before the constructor would cast its children to buttons, checkboxes and edit fields.
		if (!"layout/frag_hdfc_address_details_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new FragHdfcAddressDetailsBinding(bindingComponent, view);
	}
}
