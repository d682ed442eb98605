/*
 * Fills NotesFragmentMySelfBinding from a notes_fragment_my_self tree, with the root itself
 * serving as refreshContainer. mapBindings places the views into a two-slot array, and the private
 * constructor assigns them to the parent's fields. mDirtyFlags records whether a rebind is
 * pending, guarded by the binding's lock.
 */
package com.velviria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;

public class NotesFragmentMySelfBindingImpl extends NotesFragmentMySelfBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView needs an ID entry. Slot 0 is reserved for the root, so rv goes to
        // slot 1.
        sViewsWithIds.put(R.id.rv, 1);
    }

    public NotesFragmentMySelfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: bindings[0] is the root refresh layout and bindings[1] is the view with
        // R.id.rv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private NotesFragmentMySelfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evbedor.lib.widget.RecyclerRefreshLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // refreshContainer is the root, so this clears the root's tag before setRootTag stores the
        // binding there.
        this.refreshContainer.setTag(null);
        setRootTag(root);
        // Starts in the pending state; the first executeBindings clears it to 0.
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
            // Nothing besides this reset happens, since the binding was built with a local field
            // count of 0 and has no observed fields to apply.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
