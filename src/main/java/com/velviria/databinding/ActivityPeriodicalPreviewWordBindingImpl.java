/*
 * Binds the word preview layout. mapBindings fills an 8-slot array from root using the id table:
 * slot 0 becomes the root ConstraintLayout, slot 1 an optional nested status-bar binding, and
 * slots 2 to 7 go to the parent constructor. As there are no variables, the dirty flag alone
 * tracks whether a rebind is pending.
 */
package com.velviria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velviria.R;

public class ActivityPeriodicalPreviewWordBindingImpl extends ActivityPeriodicalPreviewWordBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers start at 2 because slot 0 holds the root and slot 1 the status bar view.
        sViewsWithIds.put(R.id.back_btn, 2);
        sViewsWithIds.put(R.id.english_chinese_cover, 3);
        sViewsWithIds.put(R.id.rv, 4);
        sViewsWithIds.put(R.id.bottom_shadow, 5);
        sViewsWithIds.put(R.id.bottom_container, 6);
        sViewsWithIds.put(R.id.no_data_desc, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final com.velviria.databinding.TopStatusBarBinding topStatusBarBinding;

    public ActivityPeriodicalPreviewWordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityPeriodicalPreviewWordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent parameters are in field order, so slot 6 (bottom_container) is passed second,
        // ahead of slot 5 and slot 3.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Slot 1 has no id in the table. If mapBindings leaves it null, the nested binding stays
        // null; otherwise TopStatusBarBinding.bind wraps that view.
        this.topStatusBarBinding = bindings[1] != null ? TopStatusBarBinding.bind((android.view.View) bindings[1]) : null;
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value and reports true.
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
            // Only clears the flag; no view is updated here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
