/*
 * Connects the document_upload_fragment views to code: the constructor finds the six views through
 * mapBindings, the root at index 0 and the rest through the ids in sViewsWithIds, and exposes them
 * as final fields. With nothing bound, the dirty flag only records that a pass is pending.
 * invalidateAll sets bit 0x1, hasPendingBindings reports it, and executeBindings clears it without
 * touching any view.
 */
package com.teltavia.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltavia.user.R;
import com.teltavia.user.activity.FloatLabelEditTextView;

/**
 * Binding for the document_upload_fragment layout. It has no variables and no expressions; the
 * views are exposed as fields for direct use.
 */
public class DocumentUploadFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static  {
        // Index 0 is the root; every other view is found by its id.
        sViewsWithIds.put(R.id.text_view_document_title, 1);
        sViewsWithIds.put(R.id.text_view_document_sub_title, 2);
        sViewsWithIds.put(R.id.edit_text_document, 3);
        sViewsWithIds.put(R.id.button_upload, 4);
        sViewsWithIds.put(R.id.button_next, 5);
    }

    @NonNull
    public final Button buttonNext;

    @NonNull
    public final Button buttonUpload;

    @NonNull
    public final FloatLabelEditTextView editTextDocument;

    @NonNull
    public final LinearLayout linearLayoutRoot;

    @NonNull
    public final TextView textViewDocumentSubTitle;

    @NonNull
    public final TextView textViewDocumentTitle;

    /**
     * Starts at -1, with every bit set, so the binding counts as pending; the constructor's
     * invalidateAll then narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public DocumentUploadFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 6 is one more than the highest index listed, so each id gets a slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.buttonNext = (Button) bindings[5];
        this.buttonUpload = (Button) bindings[4];
        this.editTextDocument = (FloatLabelEditTextView) bindings[3];
        this.linearLayoutRoot = (LinearLayout) bindings[0];
        // Only the root is cleared here, as it is the one view this binding does not find through
        // the id table.
        this.linearLayoutRoot.setTag(null);
        this.textViewDocumentSubTitle = (TextView) bindings[2];
        this.textViewDocumentTitle = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables: like the generated code, every id is accepted and nothing changes.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass: hasPendingBindings turns false and no view is
            // written.
            mDirtyFlags = 0;
        }
    }
}
