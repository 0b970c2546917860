/*
 * Builds the view side of notification_activity once, in the constructor: mapBindings walks the
 * inflated tree into a three-slot array, and the panel and list are cast out of it into public
 * fields for the activity to use. With no variables or expressions, the dirty flag only tracks
 * whether a rebind is pending: invalidateAll sets it and schedules a pass, and executeBindings
 * clears it.
 */
package com.teltavia.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavia.user.R;

/**
 * Binding for notification_activity with no variables. The empty-inbox panel and the list are
 * only looked up by id; NotificationActivity fills them itself.
 */
public class NotificationActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 1 and 2. Slot 0 is the root, found through its layout tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers index the array mapBindings returns, so the casts in the constructor must
        // use the same numbers; changing one side alone casts the wrong view.
        sViewsWithIds.put(R.id.linear_layout_notification_non, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    @NonNull
    public final LinearLayout linearLayoutNotificationNon;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerView;
    private long mDirtyFlags = -1L;

    public NotificationActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells ViewDataBinding there are no observed local fields, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.linearLayoutNotificationNon = (LinearLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        // Stores this binding on the root view, so it can be fetched again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means a bind is pending; hasPendingBindings reports true until
            // executeBindings puts it back to 0.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flags, since there are no expressions to apply.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
