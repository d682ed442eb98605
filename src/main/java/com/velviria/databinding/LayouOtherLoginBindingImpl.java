/*
 * Concrete binding for layou_other_login that only locates views and declares no variables or
 * expressions. The public constructor walks the inflated tree once with mapBindings, collecting
 * the root and sixteen ID'd views into an array. The private constructor then hands these to the
 * base class in its field order. A single dirty-flag long, guarded by synchronizing on the
 * instance, drives the rebind cycle: invalidateAll sets it and schedules a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is non-zero.
 */
package com.velviria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;

public class LayouOtherLoginBindingImpl extends LayouOtherLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so only the ID table below feeds mapBindings.
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array. Slot 0 belongs to the root, so
        // these slots run from 1 to 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loginContainer, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.login_help, 3);
        sViewsWithIds.put(R.id.phone, 4);
        sViewsWithIds.put(R.id.changePhone, 5);
        sViewsWithIds.put(R.id.operatorText, 6);
        sViewsWithIds.put(R.id.login, 7);
        sViewsWithIds.put(R.id.socialLogin, 8);
        sViewsWithIds.put(R.id.logins_container, 9);
        sViewsWithIds.put(R.id.password_login, 10);
        sViewsWithIds.put(R.id.wx_login, 11);
        sViewsWithIds.put(R.id.qq_login, 12);
        sViewsWithIds.put(R.id.sina_login, 13);
        sViewsWithIds.put(R.id.free_login, 14);
        sViewsWithIds.put(R.id.check_agreement, 15);
        sViewsWithIds.put(R.id.text_policy, 16);
    }

    public LayouOtherLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root at index 0 plus the sixteen IDs in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LayouOtherLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parameter order of LayouOtherLoginBinding's constructor, not the
        // slot order, so each index must match the table. For example, changePhone comes first and
        // reads bindings[5] because R.id.changePhone maps to 5, and container reads bindings[0],
        // the root.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            );
        // Clears the root's tag. setRootTag then attaches this binding to the root view so it can
        // be found from that view later.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses, and it marks the whole binding as stale.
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
        // No variables are declared, so any variableId is accepted, the value is discarded, and
        // true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observed field can ever report a change
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply, so a rebind only resets the flag to 0, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
