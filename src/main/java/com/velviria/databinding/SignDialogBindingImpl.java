/*
 * Concrete binding for sign_dialog. It has no variables and no expressions to evaluate. A static
 * table maps each view id to a slot in the array that mapBindings fills from the view tree, and
 * the constructor casts each slot to its field type before passing the views to SignDialogBinding
 * in field order. The remaining methods run ViewDataBinding's rebind cycle: invalidateAll marks
 * the binding dirty and requests a rebind, hasPendingBindings reports whether that mark is still
 * set, and executeBindings only clears it.
 */
package com.velviria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;

public class SignDialogBindingImpl extends SignDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.share_content, 1);
        sViewsWithIds.put(R.id.share_bg, 2);
        sViewsWithIds.put(R.id.sum_day, 3);
        sViewsWithIds.put(R.id.day_des2, 4);
        sViewsWithIds.put(R.id.day_des1, 5);
        sViewsWithIds.put(R.id.record_container, 6);
        sViewsWithIds.put(R.id.user_img, 7);
        sViewsWithIds.put(R.id.user_name, 8);
        sViewsWithIds.put(R.id.time, 9);
        sViewsWithIds.put(R.id.sum_container, 10);
        sViewsWithIds.put(R.id.sum_unit, 11);
        sViewsWithIds.put(R.id.sum_time, 12);
        sViewsWithIds.put(R.id.sum_word, 13);
        sViewsWithIds.put(R.id.app_icon, 14);
        sViewsWithIds.put(R.id.des1, 15);
        sViewsWithIds.put(R.id.iv_qr_code, 16);
        sViewsWithIds.put(R.id.share_bottom, 17);
        sViewsWithIds.put(R.id.sign_tip, 18);
        sViewsWithIds.put(R.id.wechat_moments, 19);
        sViewsWithIds.put(R.id.wechat, 20);
        sViewsWithIds.put(R.id.qq, 21);
        sViewsWithIds.put(R.id.webo, 22);
        sViewsWithIds.put(R.id.cancel, 23);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SignDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs inside the this(...) call, so the view array already exists when the
        // private constructor passes views to super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private SignDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero declares no observable local fields, which matches onFieldChange returning
        // false. The arguments follow SignDialogBinding's parameter order, not slot order: appIcon
        // is slot 14 and cancel is slot 23.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[19]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag marks the root as belonging to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty mark from the constructor, so the first requested rebind runs
        // executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only inside synchronized(this), so these methods and
        // executeBindings see a consistent value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending; this binding checks no child bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing, and the result is true for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags makes up the whole bind pass, because no view values depend on
        // variables.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
