/*
 * Wraps an inflated periodical_home_notes_title tree and passes three views to the base class:
 * btn_notes, desIcon and desTv. The root LinearLayout stays in a private field. Construction maps
 * the views by id, tags the root and marks the binding dirty. Because there is nothing to bind,
 * the rebind that follows only clears the flags.
 */
package com.velviria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;

/**
 * Binding for periodical_home_notes_title. The layout declares no variables and no expressions, so only the view
 * references matter.
 */
public class PeriodicalHomeNotesTitleBindingImpl extends PeriodicalHomeNotesTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The values are slots matching constructor order: btn_notes 1, desIcon 2, desTv 3.
        sViewsWithIds.put(R.id.btn_notes, 1);
        sViewsWithIds.put(R.id.desIcon, 2);
        sViewsWithIds.put(R.id.desTv, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PeriodicalHomeNotesTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 4 is three ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PeriodicalHomeNotesTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the mapping tag from the root view.
        this.mboundView0.setTag(null);
        // Records this binding on the root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0, replacing the all-ones start value.
                mDirtyFlags = 0x1L;
        }
        // Defers the rebind to a later pass.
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
        // Returns true for any variableId and stores nothing.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is all the rebind does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
