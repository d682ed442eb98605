/*
 * Concrete binding for fragment_will_start_live_list that wires the OnRefreshing variable to the
 * refresh layout. Its only mutable state is mDirtyFlags, a bit set guarded by synchronizing on
 * this: 0x1 marks a changed callback and 0x2 a full rebind. setOnRefreshing and invalidateAll set
 * bits and request a rebind. executeBindings later copies and clears the bits and, if either bit
 * was set, passes the current callback to BindingAdapterUtils.setListener on willLiveRefresh.
 */
package com.velviria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quaviza.livestream.utils.BindingAdapterUtils;
import com.velviria.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public class FragmentWillStartLiveListBindingImpl extends FragmentWillStartLiveListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.will_live_rv, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentWillStartLiveListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the length of the bindings array, covering slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentWillStartLiveListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, which is why onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (RecyclerRefreshLayout) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views. setRootTag then associates
        // this binding with the root.
        this.mboundView0.setTag(null);
        this.willLiveRefresh.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass applies the listener even if setOnRefreshing
        // is never called, in which case it passes a null callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, replacing any pending bits. 0x2 alone still passes
                // the 0x3 mask in executeBindings.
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
        // ID 5 is the same ID that setOnRefreshing passes to notifyPropertyChanged. Any other ID
        // returns false, telling the caller that this layout has no such variable.
        if (5 == variableId) {
            setOnRefreshing((BindingAdapterUtils.OnRefreshing) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnRefreshing(@Nullable BindingAdapterUtils.OnRefreshing OnRefreshing) {
        // The field is written outside the lock, before the dirty bit is set.
        this.mOnRefreshing = OnRefreshing;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the same lock means a change made while bindings run sets
            // a fresh bit and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        BindingAdapterUtils.OnRefreshing mOnRefreshing = this.mOnRefreshing;
        // Example: after only setOnRefreshing, dirtyFlags is 0x1 and 0x1 & 0x3 = 0x1, so the
        // listener is set. A pass with nothing dirty has 0 and skips the call.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapterUtils.setListener(this.willLiveRefresh, null, mOnRefreshing);
        }
    }
    // dirty flag: 0x1L onRefreshing changed, 0x2L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
