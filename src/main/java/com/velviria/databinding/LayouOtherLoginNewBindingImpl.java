/*
 * Concrete binding for layou_other_login_new that only exposes views and has no variables or
 * binding expressions. Construction runs mapBindings once over the inflated tree, filling a
 * 17-slot array from the ID table, then passes the slots to the base class in its parameter order.
 * A dirty-flag long, read and written under the instance lock, tracks whether a rebind is pending.
 * invalidateAll sets it and requests a rebind, and executeBindings clears it without touching any
 * view.
 */
package com.velviria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;

public class LayouOtherLoginNewBindingImpl extends LayouOtherLoginNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts exist, so mapBindings is driven by the ID table alone.
        sIncludes = null;
        // Slot numbers here differ from layou_other_login's table. For example, logins_container
        // takes 8 and more_login takes 11, so the two tables cannot be swapped.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loginContainer, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.login_help, 3);
        sViewsWithIds.put(R.id.phone, 4);
        sViewsWithIds.put(R.id.changePhone, 5);
        sViewsWithIds.put(R.id.operatorText, 6);
        sViewsWithIds.put(R.id.login, 7);
        sViewsWithIds.put(R.id.logins_container, 8);
        sViewsWithIds.put(R.id.password_login, 9);
        sViewsWithIds.put(R.id.wx_login, 10);
        sViewsWithIds.put(R.id.more_login, 11);
        sViewsWithIds.put(R.id.qq_login, 12);
        sViewsWithIds.put(R.id.sina_login, 13);
        sViewsWithIds.put(R.id.free_login, 14);
        sViewsWithIds.put(R.id.check_agreement, 15);
        sViewsWithIds.put(R.id.text_policy, 16);
    }

    public LayouOtherLoginNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root view in slot 0 and the sixteen table entries in slots 1 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LayouOtherLoginNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so each cast index must equal the table
        // slot. For example, moreLogin, the ninth argument, reads bindings[11] because
        // R.id.more_login maps to 11, while wxLogin, the last argument, reads bindings[10].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            );
        // Removes the root's tag, then setRootTag records this binding on the root so it can later
        // be looked up from that view.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag this binding uses. The all-ones initial value is replaced
                // by 0x1 as soon as the constructor calls this method.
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
        // There are no variables, so every variableId is reported as set while the value is
        // ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observed field exists that could trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole rebind, and afterwards hasPendingBindings returns false
        // until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
