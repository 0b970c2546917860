/*
 * Binds the frag_hdfc_card_description layout, whose one binding expression sets the
 * AdapterCardDetailsRecycler variable as the adapter of the RecyclerView in slot 1. setMyAdapter
 * sets bit 0x1 and invalidateAll sets bit 0x2, each followed by a rebind request. executeBindings
 * applies the adapter when either bit is set. The remaining views are exposed as fields, located
 * by id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.teltavia.user.R;
import com.teltavia.user.adapter.AdapterCardDetailsRecycler;

public class FragHdfcCardDescriptionBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The close image, title, subtitle, image and apply button take slots 2 to 6; the root
        // takes slot 0 and the bound RecyclerView slot 1.
        sViewsWithIds.put(R.id.image_view_close, 2);
        sViewsWithIds.put(R.id.text_view_card_title, 3);
        sViewsWithIds.put(R.id.text_view_card_sub, 4);
        sViewsWithIds.put(R.id.imageView, 5);
        sViewsWithIds.put(R.id.button_apply, 6);
    }
    // views
    @NonNull
    public final Button buttonApply;
    @NonNull
    public final LinearLayout cardViewDetails;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView imageViewClose;
    @NonNull
    private final RecyclerView mboundView1;
    @NonNull
    public final TextView textViewCardSub;
    @NonNull
    public final TextView textViewCardTitle;
    // variables
    @Nullable
    private AdapterCardDetailsRecycler mMyAdapter;

    public FragHdfcCardDescriptionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable fields are declared, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.buttonApply = (Button) bindings[6];
        this.cardViewDetails = (LinearLayout) bindings[0];
        this.cardViewDetails.setTag(null);
        this.imageView = (ImageView) bindings[5];
        this.imageViewClose = (ImageView) bindings[2];
        this.mboundView1 = (RecyclerView) bindings[1];
        // Clears the tag that located the bound RecyclerView; the views found by id keep theirs.
        this.mboundView1.setTag(null);
        this.textViewCardSub = (TextView) bindings[4];
        this.textViewCardTitle = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit, included in the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        if (18 == variableId) {
            setMyAdapter((AdapterCardDetailsRecycler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMyAdapter(@Nullable AdapterCardDetailsRecycler MyAdapter) {
        // The adapter is stored without registering a listener. Only replacing it through this
        // setter, not changes inside it, triggers a rebind.
        this.mMyAdapter = MyAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Nullable
    public AdapterCardDetailsRecycler getMyAdapter() {
        return mMyAdapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot is taken and the flags cleared under the lock, so a setter call during
            // the pass queues another pass.
            mDirtyFlags = 0;
        }
        com.teltavia.user.adapter.AdapterCardDetailsRecycler myAdapter = mMyAdapter;
        // Mask 0x3 covers both the setter bit and the full-refresh bit. A null adapter is passed
        // through unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setAdapter(myAdapter);
        }
    }

    @NonNull
    public static FragHdfcCardDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragHdfcCardDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate uses the parent for layout parameters and attaches only if
        // attachToRoot is true.
        return (FragHdfcCardDescriptionBinding) DataBindingUtil.inflate(inflater, R.layout.frag_hdfc_card_description, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragHdfcCardDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragHdfcCardDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then binds.
        return bind(inflater.inflate(R.layout.frag_hdfc_card_description, null, false), bindingComponent);
    }

    @NonNull
    public static FragHdfcCardDescriptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragHdfcCardDescriptionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag; any other view throws.
        if (!"layout/frag_hdfc_card_description_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragHdfcCardDescriptionBinding(bindingComponent, view);
    }

    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
