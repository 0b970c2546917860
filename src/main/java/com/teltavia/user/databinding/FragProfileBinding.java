/*
 * Gives typed access to the views of the profile layout without binding any data to them. The
 * constructor locates all seventeen views: sixteen by id through sViewsWithIds and the root by its
 * layout tag. It then sets one dirty bit. executeBindings only clears that bit, so the views keep
 * whatever the layout and the caller put in them. Instances come from the inflate overloads or
 * from bind, which first checks the root's layout tag.
 */
package com.teltavia.user.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltavia.user.R;
import com.teltavia.user.activity.FloatLabelEditTextView;

public class FragProfileBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image_view_profile_pic, 1);
        sViewsWithIds.put(R.id.text_view_name, 2);
        sViewsWithIds.put(R.id.text_view_number, 3);
        sViewsWithIds.put(R.id.edit_text_first, 4);
        sViewsWithIds.put(R.id.edit_text_middle, 5);
        sViewsWithIds.put(R.id.edit_text_last, 6);
        sViewsWithIds.put(R.id.edit_text_gender1, 7);
        sViewsWithIds.put(R.id.edit_text_dob1, 8);
        sViewsWithIds.put(R.id.edit_text_email1, 9);
        sViewsWithIds.put(R.id.edit_text_address1, 10);
        sViewsWithIds.put(R.id.edit_text_gender, 11);
        sViewsWithIds.put(R.id.edit_text_dob, 12);
        sViewsWithIds.put(R.id.edit_text_email, 13);
        sViewsWithIds.put(R.id.edit_text_address, 14);
        sViewsWithIds.put(R.id.button_proceed, 15);
        sViewsWithIds.put(R.id.button_save, 16);
    }

    @NonNull
    public final Button buttonProceed;
    @NonNull
    public final Button buttonSave;
    @NonNull
    public final FloatLabelEditTextView editTextAddress;
    @NonNull
    public final FloatLabelEditTextView editTextAddress1;
    @NonNull
    public final FloatLabelEditTextView editTextDob;
    @NonNull
    public final FloatLabelEditTextView editTextDob1;
    @NonNull
    public final FloatLabelEditTextView editTextEmail;
    @NonNull
    public final FloatLabelEditTextView editTextEmail1;
    @NonNull
    public final FloatLabelEditTextView editTextFirst;
    @NonNull
    public final FloatLabelEditTextView editTextGender;
    @NonNull
    public final FloatLabelEditTextView editTextGender1;
    @NonNull
    public final FloatLabelEditTextView editTextLast;
    @NonNull
    public final FloatLabelEditTextView editTextMiddle;
    @NonNull
    public final ImageView imageViewProfilePic;
    @NonNull
    public final LinearLayout linearLayoutRoot;
    @NonNull
    public final TextView textViewName;
    @NonNull
    public final TextView textViewNumber;
    /**
     * Only bit 1 is ever used: invalidateAll sets it and executeBindings clears it.
     */
    private long mDirtyFlags;

    public FragProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, so nothing is ever registered for change callbacks.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The array has 17 entries, slots 0 to 16, matching the largest index in sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.buttonProceed = (Button) bindings[15];
        this.buttonSave = (Button) bindings[16];
        this.editTextAddress = (FloatLabelEditTextView) bindings[14];
        this.editTextAddress1 = (FloatLabelEditTextView) bindings[10];
        this.editTextDob = (FloatLabelEditTextView) bindings[12];
        this.editTextDob1 = (FloatLabelEditTextView) bindings[8];
        this.editTextEmail = (FloatLabelEditTextView) bindings[13];
        this.editTextEmail1 = (FloatLabelEditTextView) bindings[9];
        this.editTextFirst = (FloatLabelEditTextView) bindings[4];
        this.editTextGender = (FloatLabelEditTextView) bindings[11];
        this.editTextGender1 = (FloatLabelEditTextView) bindings[7];
        this.editTextLast = (FloatLabelEditTextView) bindings[6];
        this.editTextMiddle = (FloatLabelEditTextView) bindings[5];
        this.imageViewProfilePic = (ImageView) bindings[1];
        this.linearLayoutRoot = (LinearLayout) bindings[0];
        // Only the root carries a binding tag, and it is cleared once the root is mapped.
        this.linearLayoutRoot.setTag((Object) null);
        this.textViewName = (TextView) bindings[2];
        this.textViewNumber = (TextView) bindings[3];
        // Registers this binding on the root, then schedules the one rebind pass that clears the
        // initial flag.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static FragProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and without attaching, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.frag_profile, (ViewGroup) null, false), component);
    }

    @NonNull
    public static FragProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (FragProfileBinding) DataBindingUtil.inflate(inflater, R.layout.frag_profile, root, attachToRoot, component);
    }

    @NonNull
    public static FragProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragProfileBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a root inflated from frag_profile carries this tag. Any other view, including one
        // with a null tag, raises RuntimeException.
        if (!"layout/frag_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragProfileBinding(component, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, since there are no separate groups of views to select.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only between construction or invalidateAll and the next executeBindings pass.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are held, so nothing is stored, and the result is true whatever the id.
        boolean variableSet = true;
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered slots there is no observed object to report on. Returning false
        // requests no rebind.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags. With no bound views, this is all a rebind pass does.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
