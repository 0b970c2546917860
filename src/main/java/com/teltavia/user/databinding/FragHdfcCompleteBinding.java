/*
 * Exposes the views of the frag_hdfc_complete layout as fields, with no variables or binding
 * expressions. The root LinearLayout is the only view located by its binding tag, and the other
 * nine are found through sViewsWithIds. The dirty flag supports the usual rebind cycle, but
 * executeBindings only clears it.
 */
package com.teltavia.user.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltavia.user.R;
import com.google.android.material.card.MaterialCardView;

public class FragHdfcCompleteBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The card, images, text views, rating bar and finish button take slots 1 to 9; slot 0 is
        // the private root.
        sViewsWithIds.put(R.id.card_view_details, 1);
        sViewsWithIds.put(R.id.imageView3, 2);
        sViewsWithIds.put(R.id.text_view_address, 3);
        sViewsWithIds.put(R.id.text_view, 4);
        sViewsWithIds.put(R.id.text_view_rating, 5);
        sViewsWithIds.put(R.id.ratingBar, 6);
        sViewsWithIds.put(R.id.imageView5, 7);
        sViewsWithIds.put(R.id.text_view_share, 8);
        sViewsWithIds.put(R.id.button_finish, 9);
    }

    // views
    @NonNull
    public final Button buttonFinish;
    @NonNull
    public final MaterialCardView cardViewDetails;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final ImageView imageView5;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView textViewAddress;
    @NonNull
    public final TextView textViewRating;
    @NonNull
    public final TextView textViewShare;

    public FragHdfcCompleteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable fields are declared for this layout.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.buttonFinish = (Button) bindings[9];
        this.cardViewDetails = (MaterialCardView) bindings[1];
        this.imageView3 = (ImageView) bindings[2];
        this.imageView5 = (ImageView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's binding tag once it has been located.
        this.mboundView0.setTag(null);
        this.ratingBar = (RatingBar) bindings[6];
        this.textView = (TextView) bindings[4];
        this.textViewAddress = (TextView) bindings[3];
        this.textViewRating = (TextView) bindings[5];
        this.textViewShare = (TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag, set by invalidateAll.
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
        // Returns true for any variable id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flag is the whole pass, so hasPendingBindings turns false afterwards.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragHdfcCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragHdfcCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate uses the parent for layout parameters and attaches only if
        // attachToRoot is true.
        return (FragHdfcCompleteBinding) DataBindingUtil.inflate(inflater, R.layout.frag_hdfc_complete, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragHdfcCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragHdfcCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then binds.
        return bind(inflater.inflate(R.layout.frag_hdfc_complete, null, false), bindingComponent);
    }

    @NonNull
    public static FragHdfcCompleteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragHdfcCompleteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag does not match this layout's root tag throws.
        if (!"layout/frag_hdfc_complete_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragHdfcCompleteBinding(bindingComponent, view);
    }

    //dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
