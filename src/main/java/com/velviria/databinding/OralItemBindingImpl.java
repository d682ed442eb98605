/*
 * Concrete binding for oral_item that finds each view once and passes it to the superclass fields.
 * The public constructor runs mapBindings over the root and fills a 19-slot array: slot 0 holds
 * the root and slots 1 to 18 hold the views whose ids appear in sViewsWithIds. The private
 * constructor then casts each slot to its field type. Rebind state lives in mDirtyFlags and is
 * guarded by synchronized(this): invalidateAll marks it dirty and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reads it. No variables or observable fields
 * are bound, so a rebind changes no view.
 */
package com.velviria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;

public class OralItemBindingImpl extends OralItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, and each slot must match the index
        // the private constructor reads; for example, R.id.cn goes to 6 and bindings[6] becomes
        // the cn field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgLeft, 1);
        sViewsWithIds.put(R.id.imgRight, 2);
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.en, 4);
        sViewsWithIds.put(R.id.en_mask, 5);
        sViewsWithIds.put(R.id.cn, 6);
        sViewsWithIds.put(R.id.filling_word, 7);
        sViewsWithIds.put(R.id.listen_en_icon, 8);
        sViewsWithIds.put(R.id.listen_en_des, 9);
        sViewsWithIds.put(R.id.control_en_icon, 10);
        sViewsWithIds.put(R.id.control_en_des, 11);
        sViewsWithIds.put(R.id.control_en, 12);
        sViewsWithIds.put(R.id.user_record_icon, 13);
        sViewsWithIds.put(R.id.user_record_des, 14);
        sViewsWithIds.put(R.id.user_record, 15);
        sViewsWithIds.put(R.id.revert_record_icon, 16);
        sViewsWithIds.put(R.id.revert_record_des, 17);
        sViewsWithIds.put(R.id.revert_record, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public OralItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size: one slot for the root plus the 18 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private OralItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because this binding observes no fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (com.evbedor.lib.widget.AnimationImageView) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (com.evbedor.lib.widget.AnimationImageView) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears any tag left on the root view; setRootTag then records this binding on the root,
        // so a later bind call on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a rebind pending, so the first executePendingBindings call runs
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending; one bit is enough because nothing
                // else sets flags here.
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
        // Accepts any id and reports it as handled, though nothing is stored because the class has
        // no variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, so no field change can
        // trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag: there are no expressions to evaluate, so the views keep
            // whatever state callers set on them directly.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
