/*
 * Connects the activity_upload_doc views to code: the constructor finds the five views through
 * mapBindings, and the one variable, the adapter, reaches the recycler view through a dirty bit.
 * setAdapter stores the adapter, sets bit 0x1 and asks for a rebind. The framework then runs
 * executeBindings, which takes and clears the flags under the object lock and hands the adapter to
 * the recycler view when either bit is set. The constructor's invalidateAll makes the first pass
 * push the adapter, which is null until one is set.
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
import androidx.recyclerview.widget.RecyclerView;

import com.teltavia.user.R;
import com.teltavia.user.docuements.AdapterUploadDocuments;

/**
 * Binding for the activity_upload_doc layout. Only the recycler view is driven by a variable (the
 * adapter); the title, instruction and proceed button are exposed as fields for direct use.
 */
public class ActivityUploadDocBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static  {
        // Index 0 is the root and 1 the recycler view (tag binding_1); those two are not listed.
        sViewsWithIds.put(R.id.text_view_title, 2);
        sViewsWithIds.put(R.id.text_view_instruction, 3);
        sViewsWithIds.put(R.id.button_proceed, 4);
    }

    @NonNull
    public final Button buttonProceed;

    // variables
    @Nullable
    private AdapterUploadDocuments mAdapter;

    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    private final RecyclerView mboundView1;

    @NonNull
    public final TextView textViewInstruction;

    @NonNull
    public final TextView textViewTitle;

    /**
     * Bit 0x1 marks the adapter as changed and 0x2 marks a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ActivityUploadDocBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 5 is one more than the highest index used, so the root, the recycler view and
        // the three listed ids each get a slot; sIncludes is null since nothing is included.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.buttonProceed = (Button) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RecyclerView) bindings[1];
        // Only the root and the recycler view have their tags cleared, the two views not found
        // through the id table.
        this.mboundView1.setTag(null);
        this.textViewInstruction = (TextView) bindings[3];
        this.textViewTitle = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so earlier bits are replaced; 0x2 alone still
                // passes the 0x3 test in executeBindings, so the adapter is bound again.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, for example after setAdapter and before executeBindings
            // has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the variable id for the adapter (BR.adapter).
        if (6 == variableId) {
            setAdapter((AdapterUploadDocuments) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable AdapterUploadDocuments Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 6 is the adapter's property id, the same one setVariable accepts.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setAdapter that arrives during the pass
            // sets a fresh bit and starts another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AdapterUploadDocuments adapter = mAdapter;
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after setAdapter the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
            // adapter is set; a pass with flags 0 leaves the recycler view alone.
            this.mboundView1.setAdapter(adapter);
        }
    }
}
