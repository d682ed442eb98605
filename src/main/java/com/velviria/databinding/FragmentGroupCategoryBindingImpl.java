/*
 * Data-binding class for fragment_group_category that resolves two RecyclerViews and a
 * SwipyRefreshLayout beneath a root LinearLayout. mapBindings fills a four-slot array from
 * sViewsWithIds, and the constructor casts slots 1 to 3 into the superclass fields. It then marks
 * the binding dirty. Later calls share that flag through synchronized blocks, and executeBindings
 * only clears it.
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
 * Binding for fragment_group_category. The layout declares no variables and no expressions, so only the view
 * references matter.
 */
public class FragmentGroupCategoryBindingImpl extends FragmentGroupCategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.categoryRv, 1);
        sViewsWithIds.put(R.id.gridRv, 2);
        sViewsWithIds.put(R.id.srl_layout, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentGroupCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root, categoryRv, gridRv and srl_layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentGroupCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // srl_layout in slot 3 must be a com.quaviza SwipyRefreshLayout, not the androidx swipe
        // layout, or the cast fails.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.quaviza.widget.swipfreshlayout.SwipyRefreshLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // The lock pairs this read with the writes in invalidateAll and executeBindings, so a flag
        // set on one thread is seen on another.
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
        // No observable fields are bound, so field changes are never reported.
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
