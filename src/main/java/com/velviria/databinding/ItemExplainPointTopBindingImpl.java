/*
 * Concrete binding for the explanation top layout. mapBindings fills a 5-slot array from the id
 * table, and the private constructor casts slots 1 to 4 into the four view fields and keeps slot 0
 * as the LinearLayout root. invalidateAll then requests a rebind whose executeBindings only clears
 * the dirty flag, since there are no variables or observed fields.
 */
package com.velviria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velviria.R;

public class ItemExplainPointTopBindingImpl extends ItemExplainPointTopBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot numbers index the bindings array; e.g. R.id.article_bg goes to slot 3, which is the
        // first view argument below and becomes articleBg.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.article_bg_title, 1);
        sViewsWithIds.put(R.id.tv_background_title, 2);
        sViewsWithIds.put(R.id.article_bg, 3);
        sViewsWithIds.put(R.id.content_title, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemExplainPointTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the root slot plus the four ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemExplainPointTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.evbedor.lib.widget.ExtractWordTextView) bindings[3]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
