/*
 * Concrete binding for periodcal_home_class_item. It maps each ID'd view to a slot, passes those
 * views to the abstract parent, and tracks pending work in a dirty-flag field. The public
 * constructor calls mapBindings to collect the views into an eleven-slot array, and the private
 * one unpacks that array in the parent's parameter order. No variables or observable fields are
 * bound, so a rebind only clears the flags.
 */
package com.velviria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;

public class PeriodcalHomeClassItemBindingImpl extends PeriodcalHomeClassItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view ID is mapped to its slot in the bindings array, and slot 0 is left for the
        // root. For example, R.id.process maps to 6, so bindings[6] becomes the process field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img, 1);
        sViewsWithIds.put(R.id.source_length, 2);
        sViewsWithIds.put(R.id.study_end, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.tvFree, 5);
        sViewsWithIds.put(R.id.process, 6);
        sViewsWithIds.put(R.id.tvLevel, 7);
        sViewsWithIds.put(R.id.tvWordNum, 8);
        sViewsWithIds.put(R.id.tvFire, 9);
        sViewsWithIds.put(R.id.time, 10);
    }

    public PeriodcalHomeClassItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: the root in slot 0 plus the ten IDs registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PeriodcalHomeClassItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange never observing anything. The arguments
        // follow the parent constructor's order, not the slot order, which is why process (slot 6)
        // comes third.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tag on the root container after mapBindings has read it, so the tag is not
        // left on the view.
        this.defaultItem.setTag(null);
        setRootTag(root);
        // invalidateAll sets the dirty flag and requests a rebind, which gives the new binding one
        // initial pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this lock, so invalidation and execution on
        // different threads see a consistent value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, and that includes the all-ones initial value and
            // the 0x1 set by invalidateAll.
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
        // Returning false means no change to an observed object ever triggers a rebind, which fits
        // having no local fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are evaluated; executing bindings only marks the binding clean.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits start set, but the constructor's invalidateAll replaces this with 0x1 before the
     * binding is used.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
