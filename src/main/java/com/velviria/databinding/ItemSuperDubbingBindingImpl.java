/*
 * Concrete binding for item_super_dubbing. It maps the root and the six id-tagged views into a
 * seven-slot array and hands the six views to the base constructor in that constructor's parameter
 * order. The layout declares no variables and observes no fields, so a single dirty bit covers all
 * state. executeBindings only clears that bit, and hasPendingBindings reports whether it is still
 * set.
 */
package com.velviria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ItemSuperDubbingBindingImpl extends ItemSuperDubbingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thumb, 1);
        sViewsWithIds.put(R.id.is_vip, 2);
        sViewsWithIds.put(R.id.play_num, 3);
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(R.id.user_name, 5);
        sViewsWithIds.put(R.id.title, 6);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemSuperDubbingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 7 is the root plus the six ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemSuperDubbingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing is observed. The casts follow the base parameter
        // order (icon, isVip, playNum, thumb, title, userName), not slot order, so icon comes from
        // slot 4 and thumb from slot 1.
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[4]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (RoundedImageView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Resets the root view's tag, and setRootTag then associates this binding with root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs at least once
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only dirty bit in use, because there are no variables to track
                // separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings use when
            // writing them.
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
            // With nothing to bind, this only clears the flags, after which hasPendingBindings
            // returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set. The constructor's invalidateAll runs after this initializer and
     * leaves just 0x1L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
