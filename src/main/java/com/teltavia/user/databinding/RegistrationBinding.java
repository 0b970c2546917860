/*
 * Collects the inflated registration views once. The constructor has mapBindings walk the tree
 * into a sixteen-entry array, then casts each slot to its view type and keeps it in a public final
 * field. A single dirty flag follows the usual ViewDataBinding cycle: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it. The binding never writes view
 * content, so callers read and fill the views through the fields.
 */
package com.teltavia.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltavia.user.R;
import com.teltavia.user.activity.FloatLabelEditTextView;

/**
 * Binding for the registration layout, which has no variables and no expressions. It only exposes
 * the id-bearing views as fields.
 */
public class RegistrationBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each view id maps to its slot in the array mapBindings fills; the slot must match the
        // index cast in the constructor, so renaming or adding ids means renumbering both places.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view_back_arrow, 1);
        sViewsWithIds.put(R.id.text_view_title, 2);
        sViewsWithIds.put(R.id.text_view_sub_header, 3);
        sViewsWithIds.put(R.id.image_view, 4);
        sViewsWithIds.put(R.id.text_view_get, 5);
        sViewsWithIds.put(R.id.text_view_name, 6);
        sViewsWithIds.put(R.id.edit_text_name, 7);
        sViewsWithIds.put(R.id.text_view_mob, 8);
        sViewsWithIds.put(R.id.edit_text_mob, 9);
        sViewsWithIds.put(R.id.edit_text_ref_mob, 10);
        sViewsWithIds.put(R.id.text_view_select_language, 11);
        sViewsWithIds.put(R.id.spinner_language, 12);
        sViewsWithIds.put(R.id.linear_layout_bottom, 13);
        sViewsWithIds.put(R.id.text_view_login, 14);
        sViewsWithIds.put(R.id.button_skip, 15);
    }

    // views
    @NonNull
    public final Button buttonSkip;
    @NonNull
    public final FloatLabelEditTextView editTextMob;
    @NonNull
    public final FloatLabelEditTextView editTextName;
    @NonNull
    public final FloatLabelEditTextView editTextRefMob;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView imageViewBackArrow;
    @NonNull
    public final LinearLayout linearLayoutBottom;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final Spinner spinnerLanguage;
    @NonNull
    public final TextView textViewGet;
    @NonNull
    public final TextView textViewLogin;
    @NonNull
    public final TextView textViewMob;
    @NonNull
    public final TextView textViewName;
    @NonNull
    public final TextView textViewSelectLanguage;
    @NonNull
    public final TextView textViewSubHeader;
    @NonNull
    public final TextView textViewTitle;

    public RegistrationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument, 0, is the number of observed local fields; none are registered, so
        // onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0);
        // Sixteen slots: slot 0 is the root, and slots 1 to 15 are the views registered above.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        // Each cast must agree with the type the layout declares for that id; a mismatch throws
        // ClassCastException here, when the binding is created.
        this.buttonSkip = (Button) bindings[15];
        this.editTextMob = (FloatLabelEditTextView) bindings[9];
        this.editTextName = (FloatLabelEditTextView) bindings[7];
        this.editTextRefMob = (FloatLabelEditTextView) bindings[10];
        this.imageView = (ImageView) bindings[4];
        this.imageViewBackArrow = (ImageView) bindings[1];
        this.linearLayoutBottom = (LinearLayout) bindings[13];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root has a tag to clear, since no other view carries a binding expression.
        this.mboundView0.setTag(null);
        this.spinnerLanguage = (Spinner) bindings[12];
        this.textViewGet = (TextView) bindings[5];
        this.textViewLogin = (TextView) bindings[14];
        this.textViewMob = (TextView) bindings[8];
        this.textViewName = (TextView) bindings[6];
        this.textViewSelectLanguage = (TextView) bindings[11];
        this.textViewSubHeader = (TextView) bindings[3];
        this.textViewTitle = (TextView) bindings[2];
        // Attaches this binding to the root view so it can be looked up again from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The field starts as all ones from its declaration, which runs before the constructor
        // body; the constructor's call here then replaces that value with 1 before any bind runs.
        synchronized (this) {
            // Only one bit is used, since there are no variables to track separately.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No case exists, so every change report falls through to false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Nothing is bound, so running bindings only clears pending state.
            mDirtyFlags = 0;
        }
    }

    //dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
