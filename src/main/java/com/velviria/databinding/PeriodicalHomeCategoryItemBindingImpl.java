/*
 * Wraps an inflated periodical_home_category_item tree and hands six views to the base class. They
 * are two ImageViews, an AudioStateImageView, a ConstraintLayout and two TextViews, while the root
 * LinearLayout stays private. The constructor maps the views by id, tags the root and marks the
 * binding dirty. A rebind only clears the flags, since nothing is bound.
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
 * Binding for periodical_home_category_item. The layout declares no variables and no expressions, so only the view
 * references matter.
 */
public class PeriodicalHomeCategoryItemBindingImpl extends PeriodicalHomeCategoryItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The values are slot indexes in constructor order: icon 1, iv_play 2, ivPlayContainer 3,
        // name 4, planTime 5, study_end 6.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.iv_play, 2);
        sViewsWithIds.put(R.id.ivPlayContainer, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.planTime, 5);
        sViewsWithIds.put(R.id.study_end, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PeriodicalHomeCategoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 7 is six ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PeriodicalHomeCategoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.quaviza.widget.audio.AudioStateImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's mapping tag.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the single flag. Setting it makes hasPendingBindings return true.
                mDirtyFlags = 0x1L;
        }
        // Queues the rebind instead of running executeBindings immediately.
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
        // Reports any variableId as set, while storing nothing.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flags completes the rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
