/*
 * Maps the nine views of the item_hot_all_dubbing layout into the fields declared by its base
 * class. mapBindings walks the view tree into a 10-element array, with the root ConstraintLayout
 * in slot 0 and the views in slots 1 to 9 as given by the static table. The private constructor
 * casts each slot in order for the superclass. A dirty flag, read and written under
 * synchronized(this), tracks rebinding: invalidateAll sets bit 0 and requests a rebind, and
 * executeBindings clears it without changing any view.
 */
package com.velviria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;

/**
 * Binding for item_hot_all_dubbing. The layout declares no variables and no expressions, so only the view
 * references matter.
 */
public class ItemHotAllDubbingBindingImpl extends ItemHotAllDubbingBinding {

    /**
     * Null, since no included layouts are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must follow the order of the superclass constructor's parameters: thumb is
        // slot 1 and the first view argument, and course_level is slot 9 and the last.
        sViewsWithIds.put(R.id.thumb, 1);
        // The resource id is_vip fills the field isVip; the table links them by slot number, not
        // by name.
        sViewsWithIds.put(R.id.is_vip, 2);
        sViewsWithIds.put(R.id.isAlbum, 3);
        sViewsWithIds.put(R.id.isFinish, 4);
        sViewsWithIds.put(R.id.timeOrNum, 5);
        sViewsWithIds.put(R.id.tvSentenceCount, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.albumName, 8);
        sViewsWithIds.put(R.id.course_level, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemHotAllDubbingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots hold the root plus the nine mapped views; a smaller size would leave a view
        // index out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemHotAllDubbingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields. Each cast throws ClassCastException if the layout's view at that
        // id has a different type.
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag so that setRootTag can store this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves bit 0 set, so hasPendingBindings is true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Runs after the field initializer, replacing the all-ones start value with bit 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as a pending rebind.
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
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the same lock as invalidateAll, so once this runs hasPendingBindings
            // returns false until the next invalidate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
