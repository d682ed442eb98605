/*
 * Builds the data binding for the new-word test screen: mapBindings sorts the inflated views into
 * slots, and the private constructor passes them to ActivityNewWordTestBinding. The layout has no
 * variables or observed fields, so mapDirtyFlags under synchronized(this) is the only state. The
 * constructor clears the root tag, calls setRootTag and then invalidateAll, which schedules one
 * executeBindings pass; that pass only resets the flags.
 */
package com.velviria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;

public class ActivityNewWordTestBindingImpl extends ActivityNewWordTestBinding {

    /**
     * No included layouts, so mapBindings looks for no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot; slot 0 is kept for the root, so the ids use slots 1 to 8.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_status_bar, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.delete, 3);
        sViewsWithIds.put(R.id.collect, 4);
        sViewsWithIds.put(R.id.number_progress_bar, 5);
        sViewsWithIds.put(R.id.word_des, 6);
        sViewsWithIds.put(R.id.sum_time, 7);
        sViewsWithIds.put(R.id.container, 8);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityNewWordTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 is the highest slot, 8, plus the root slot. For example R.id.container lands
        // in slot 8 and is cast to FrameLayout below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityNewWordTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order (close, collect, container and so on),
        // not slot order. The 0 means no observable fields.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.FrameLayout) bindings[8]
                , (android.widget.ImageView) bindings[3]
                , (com.quaviza.widget.NumberProgressBar) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.view.View) bindings[1]
                , (android.widget.TextView) bindings[6]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The tag is cleared once mapping has read it. setRootTag then stores this binding on root
        // for later bind lookups.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The first rebind runs only because of this call; without it hasPendingBindings would
        // stay false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough with no variables to track.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions to evaluate; resetting the flags ends the pending state.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
