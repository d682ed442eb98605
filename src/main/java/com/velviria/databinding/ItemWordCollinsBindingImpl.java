/*
 * Concrete binding for item_word_collins that locates the six id-bearing views plus the
 * FrameLayout root and keeps a word of dirty flags. The layout binds no variables or observable
 * fields, so a rebind only clears the flags. The public constructor maps the view tree into a
 * seven-slot array and the private one spreads it into the superclass fields, then schedules a
 * first bind through invalidateAll.
 */
package com.velviria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quaviza.widget.ExtractWordEditText;
import com.velviria.R;

public class ItemWordCollinsBindingImpl extends ItemWordCollinsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the array from mapBindings, with slot 0 taken by the root; a
        // view with R.id.en lands in bindings[4] and becomes the en field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dataContainer, 1);
        sViewsWithIds.put(R.id.index, 2);
        sViewsWithIds.put(R.id.type_cn, 3);
        sViewsWithIds.put(R.id.en, 4);
        sViewsWithIds.put(R.id.example_rv, 5);
        sViewsWithIds.put(R.id.null_tv, 6);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public ItemWordCollinsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: the root in slot 0 plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemWordCollinsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (ExtractWordEditText) bindings[4]
            , (RecyclerView) bindings[5]
            , (View) bindings[2]
            , (TextView) bindings[6]
            , (ExtractWordEditText) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clearing the root's tag removes the layout marker before setRootTag records this binding
        // on the root, so the binding can later be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flags to 1 replaces the all-bits start value, and requestRebind then
                // schedules executeBindings, which clears them.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings runs.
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
            // With no variables to apply, binding work reduces to clearing the flags.
            mDirtyFlags = 0;
        }
    }
    // All bits set: everything needs binding on first pass.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
