/*
 * Maps the inflated activity_morning_reading_video tree onto the fields of
 * ActivityMorningReadingVideoBinding and tracks one dirty flag. sViewsWithIds gives the five view
 * ids slots 1 to 5. mapBindings fills a 6-slot array whose slot 0 is the ConstraintLayout root,
 * and the private constructor casts each slot in order. invalidateAll sets the flag to 1 and
 * requests a rebind. executeBindings only clears it, and hasPendingBindings reports whether it is
 * nonzero.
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
 * Binding for activity_morning_reading_video. The layout declares no variables and no expressions, so only the view
 * references matter.
 */
public class ActivityMorningReadingVideoBindingImpl extends ActivityMorningReadingVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array. Indices must stay contiguous and match the
     * casts in the private constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player_view, 1);
        sViewsWithIds.put(R.id.k_ctrl_group, 2);
        sViewsWithIds.put(R.id.k_ctrl_layer_land, 3);
        sViewsWithIds.put(R.id.tvListenAgain, 4);
        // 5 is the highest slot, hence the array size of 6 passed to mapBindings.
        sViewsWithIds.put(R.id.tvTest, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMorningReadingVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 must be the highest index in sViewsWithIds plus one, because slot 0 is the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMorningReadingVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.quaroria.kmedia.video.PlayerView) bindings[1]
            , (com.quaroria.kmedia.video.ControlGroupView) bindings[2]
            , (com.quaviza.media.video.LandT5ControlLayer) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
        // otherwise.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 1, so hasPendingBindings returns true
        // until the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag updates and reads all happen under the instance lock, so invalidateAll,
                // hasPendingBindings and executeBindings do not interleave.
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
            // Resetting to 0 is the only work of a binding pass; no view is updated here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
