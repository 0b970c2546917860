/*
 * Binds the summary layout's views to fields and pushes one variable, a document adapter, into its
 * RecyclerView. The constructor looks up every view once, and invalidateAll then marks the binding
 * dirty and requests a rebind. setAdapter stores the adapter, sets its own dirty bit and requests
 * another rebind. executeBindings later reads and clears the dirty bits under the object lock, and
 * it calls RecyclerView.setAdapter when either bit is set. The static inflate and bind methods are
 * the entry points that build an instance.
 */
package com.teltavia.user.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavia.user.R;
import com.teltavia.user.docuements.AdapterAddDocuments;

public class SummeryFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static  {
        sViewsWithIds.put(R.id.linear_layout_back, 2);
        sViewsWithIds.put(R.id.image_view_back_arrow, 3);
        sViewsWithIds.put(R.id.text_view_title, 4);
        sViewsWithIds.put(R.id.image_view_calling, 5);
        sViewsWithIds.put(R.id.text_view_header_doc, 6);
        sViewsWithIds.put(R.id.text_view_required_doc, 7);
    }

    @NonNull
    public final ImageView imageViewBackArrow;

    @NonNull
    public final ImageView imageViewCalling;

    @NonNull
    public final LinearLayout linearLayoutBack;

    // variables
    @Nullable
    private AdapterAddDocuments mAdapter;

    /**
     * Root view of the layout, held so its binding tag can be cleared in the constructor.
     */
    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textViewHeaderDoc;

    @NonNull
    public final TextView textViewRequiredDoc;

    @NonNull
    public final TextView textViewTitle;

    /**
     * Bit set of pending work: 0x1 means the adapter changed and 0x2 means everything must be
     * rebound. The value -1 only holds until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    public SummeryFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // Fills an 8-slot array with the layout's views, placing each one at the index given by
        // its tag or by sViewsWithIds. The casts below rely on those indices; for example, index 3
        // is the back-arrow ImageView.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.imageViewBackArrow = (ImageView) bindings[3];
        this.imageViewCalling = (ImageView) bindings[5];
        this.linearLayoutBack = (LinearLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tag once the view has been found, as is also done for the
        // RecyclerView, the other view that takes part in an expression.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.textViewHeaderDoc = (TextView) bindings[6];
        this.textViewRequiredDoc = (TextView) bindings[7];
        this.textViewTitle = (TextView) bindings[4];
        // Tags the root with this binding so DataBindingUtil can later return it for the same
        // view. invalidateAll then schedules the first pass of executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the same lock executeBindings uses to read and clear the flags, so this
        // bit cannot be lost between that read and clear.
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 is dropped. Nothing is lost, because
                // 0x2 also passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work; the flags return to zero only
            // when a pass reads them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the only variable this binding accepts. Any other id is reported as not set by
        // returning false.
        if (6 == variableId) {
            setAdapter((AdapterAddDocuments) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable AdapterAddDocuments Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // ORs in the adapter bit, so a pending full rebind stays pending. For example, after
            // construction the flags are 0x2; setAdapter makes them 0x3, and the next pass sees
            // that 0x3 & 0x3 is not zero and sets the adapter once.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered for variable id 6 before scheduling the rebind that
        // applies the new adapter.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public AdapterAddDocuments getAdapter() {
        return mAdapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags in one locked step. A setAdapter call that lands while
            // this pass runs therefore sets a fresh bit and triggers its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AdapterAddDocuments adapter = mAdapter;
        // Runs when either the adapter bit or the full-rebind bit is set. A null adapter is passed
        // through as is, which detaches any earlier adapter from the RecyclerView.
        if ((dirtyFlags & 0x3L) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
    }
    @NonNull
    public static SummeryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SummeryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which inflates the layout and returns the binding it
        // creates for it; the cast only narrows the generic result.
        return (SummeryFragmentBinding)DataBindingUtil.<SummeryFragmentBinding>inflate(inflater, R.layout.summery_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SummeryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SummeryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root gets no layout params from a container, and then
        // validates it through bind.
        return bind(inflater.inflate(R.layout.summery_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static SummeryFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SummeryFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker. Binding a view from another
        // layout therefore fails at once with a RuntimeException naming the tag found, instead of
        // failing in a cast later.
        if (!"layout/summery_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SummeryFragmentBinding(bindingComponent, view);
    }
}
