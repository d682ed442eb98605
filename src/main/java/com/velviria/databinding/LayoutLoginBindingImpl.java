/*
 * Concrete binding for layout_login that exposes the views but binds no variables and observes no
 * fields. Its constructor asks mapBindings to collect 26 views, the root at index 0 plus the 25
 * IDs in sViewsWithIds, then hands them to the abstract parent. mDirtyFlags, guarded by
 * synchronizing on this, tracks pending work. invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package com.velviria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;

public class LayoutLoginBindingImpl extends LayoutLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array; slot 0 is left for the root, so the
        // indices run 1 through 25 and must match the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.login_container, 1);
        sViewsWithIds.put(R.id.des, 2);
        sViewsWithIds.put(R.id.more_login, 3);
        sViewsWithIds.put(R.id.layoutPhone, 4);
        sViewsWithIds.put(R.id.tvRegionCode, 5);
        sViewsWithIds.put(R.id.user_account, 6);
        sViewsWithIds.put(R.id.password_container, 7);
        sViewsWithIds.put(R.id.user_password, 8);
        sViewsWithIds.put(R.id.hide_password, 9);
        sViewsWithIds.put(R.id.password_des, 10);
        sViewsWithIds.put(R.id.login, 11);
        sViewsWithIds.put(R.id.login_loading, 12);
        sViewsWithIds.put(R.id.more_login_container, 13);
        sViewsWithIds.put(R.id.more_back, 14);
        sViewsWithIds.put(R.id.logins_container, 15);
        sViewsWithIds.put(R.id.password_login, 16);
        sViewsWithIds.put(R.id.wx_login, 17);
        sViewsWithIds.put(R.id.qq_login, 18);
        sViewsWithIds.put(R.id.sina_login, 19);
        sViewsWithIds.put(R.id.free_login, 20);
        sViewsWithIds.put(R.id.more_loading, 21);
        sViewsWithIds.put(R.id.policy_container, 22);
        sViewsWithIds.put(R.id.check_agreement, 23);
        sViewsWithIds.put(R.id.text_policy, 24);
        sViewsWithIds.put(R.id.loading_container, 25);
    }

    public LayoutLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the array size, one root slot plus the 25 mapped IDs; sIncludes is null, so no
        // included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private LayoutLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot assigned in the static block; for example, R.id.check_agreement
        // was put at 23, so bindings[23] becomes checkAgreement. The local field count of 0 fits
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ProgressBar) bindings[21]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[17]
            );
        // container is bindings[0], the root view; its tag is cleared after mapping, and
        // setRootTag then records this binding on the root.
        this.container.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones starting value of mDirtyFlags is
        // replaced by 0x1 here, and a rebind is requested.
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
            // Any non-zero flag, such as the 0x1 set by invalidateAll, counts as pending until
            // executeBindings runs.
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
            // With no variables or observed fields, nothing is written to the views, so executing
            // only marks the binding clean, and hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
