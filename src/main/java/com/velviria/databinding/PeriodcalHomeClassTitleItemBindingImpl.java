/*
 * Binds a layout whose root LinearLayout, kept as headerItem, holds three views with ids, and runs
 * the data-binding dirty-flag cycle with no variables or observed fields. A static table maps each
 * view id to a slot in the array that mapBindings fills, and the private constructor casts those
 * slots into the superclass fields. invalidateAll sets a dirty bit and requests a rebind, while
 * executeBindings only clears it, so hasPendingBindings is true from construction until the first
 * rebind runs.
 */
package com.velviria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velviria.R;

public class PeriodcalHomeClassTitleItemBindingImpl extends PeriodcalHomeClassTitleItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is kept for the root, so the ids start at 1; R.id.class_sort lands in slot 3,
        // which the constructor casts to AppCompatImageView.
        sViewsWithIds.put(R.id.class_sum, 1);
        sViewsWithIds.put(R.id.class_status, 2);
        sViewsWithIds.put(R.id.class_sort, 3);
    }

    public PeriodcalHomeClassTitleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PeriodcalHomeClassTitleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.headerItem.setTag(null);
        setRootTag(root);
        // This runs after the mDirtyFlags field initializer, so the flags become exactly 0x1
        // rather than keeping all bits set.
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
        // Every variable id is reported as accepted, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
