/*
 * Data-binding class for frag_dubbing_home that resolves seven views: three RecyclerViews, a
 * Banner, two TextViews and a SwipeRefreshLayout. sViewsWithIds fixes each id's slot, mapBindings
 * fills an eight-slot array from the root, and the private constructor casts the slots into the
 * superclass fields in that order. Calling invalidateAll from the constructor schedules one pass.
 * That pass, like every later one, only resets the shared dirty flag.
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
 * Binding for frag_dubbing_home. The layout declares no variables and no expressions, so only the view
 * references matter.
 */
public class FragDubbingHomeBindingImpl extends FragDubbingHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this listing; a view's position here decides which cast in the
        // private constructor it meets.
        sViewsWithIds.put(R.id.album_rv, 1);
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.hot_more, 3);
        sViewsWithIds.put(R.id.hot_rv, 4);
        sViewsWithIds.put(R.id.hot_title, 5);
        sViewsWithIds.put(R.id.icon_rv, 6);
        sViewsWithIds.put(R.id.refresh_container, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragDubbingHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at 0 and the seven ids above at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragDubbingHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 4 and 6 must be RecyclerViews, 2 a Banner and 7 a SwipeRefreshLayout; a layout
        // view of another type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.youth.banner.Banner) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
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
        synchronized(this) {
            // Any non-zero flag means a pass is still queued; after executeBindings resets it to 0
            // this returns false.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
