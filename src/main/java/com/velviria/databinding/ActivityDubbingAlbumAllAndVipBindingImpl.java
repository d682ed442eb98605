/*
 * Concrete binding for activity_dubbing_album_all_and_vip with no variables and no observed
 * fields, so its rebind cycle tracks a single dirty bit. The constructor maps the inflated tree
 * into eight slots, hands the slots of the six named views to the superclass, wraps slot 1 in a
 * TopStatusBarBinding when present, tags the root and then invalidates. invalidateAll,
 * hasPendingBindings and executeBindings all share mDirtyFlags under the instance lock.
 */
package com.velviria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public class ActivityDubbingAlbumAllAndVipBindingImpl extends ActivityDubbingAlbumAllAndVipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_container, 2);
        sViewsWithIds.put(R.id.title_goback, 3);
        sViewsWithIds.put(R.id.title_content, 4);
        sViewsWithIds.put(R.id.tvFilter, 5);
        sViewsWithIds.put(R.id.refresh_container, 6);
        sViewsWithIds.put(R.id.rv, 7);
    }
    // views
    @Nullable
    private final TopStatusBarBinding mboundView0;
    @NonNull
    private final ConstraintLayout mboundView01;

    public ActivityDubbingAlbumAllAndVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: the root, the status-bar view and the six ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityDubbingAlbumAllAndVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerRefreshLayout) bindings[6]
            , (RecyclerView) bindings[7]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[4]
            , (AppCompatImageView) bindings[3]
            , (TextView) bindings[5]
            );
        // Slot 1 may be null, in which case mboundView0 stays null. Otherwise the view is wrapped
        // by TopStatusBarBinding.bind.
        this.mboundView0 = (bindings[1] != null) ? TopStatusBarBinding.bind((View) bindings[1]) : null;
        this.mboundView01 = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root, so a later bind
        // on the same view finds this instance.
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables. Once set, hasPendingBindings
                // reports true until executeBindings clears it.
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
        // With no declared variables there is nothing to store, and the method returns true for
        // any variableId.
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
            // Only clears the flag, because there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
