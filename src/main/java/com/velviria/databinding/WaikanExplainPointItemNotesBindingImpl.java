/*
 * Binds the notes item layout. The static table maps ten view ids to slots, and mapBindings fills
 * an eleven-slot array from the view tree. The private constructor passes each slot, cast to its
 * type, to the superclass and keeps slot 0 as the root layout. No data is bound, so rebinding only
 * clears the dirty flags.
 */
package com.velviria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class WaikanExplainPointItemNotesBindingImpl extends WaikanExplainPointItemNotesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 stays free for the root; the ten ids use slots 1 to 10, hence the 11 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_icon, 1);
        sViewsWithIds.put(R.id.review_text, 2);
        sViewsWithIds.put(R.id.user_name, 3);
        sViewsWithIds.put(R.id.comment_other_info, 4);
        sViewsWithIds.put(R.id.tv_praise, 5);
        sViewsWithIds.put(R.id.comment, 6);
        sViewsWithIds.put(R.id.ivReport, 7);
        sViewsWithIds.put(R.id.delete, 8);
        sViewsWithIds.put(R.id.content, 9);
        sViewsWithIds.put(R.id.floor_list, 10);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public WaikanExplainPointItemNotesBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private WaikanExplainPointItemNotesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument's position must match the superclass parameter list; for example comment
        // comes first and reads slot 6, the slot the table gives R.id.comment.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[9]
                , (AppCompatImageView) bindings[8]
                , (RecyclerView) bindings[10]
                , (AppCompatImageView) bindings[7]
                , (TextView) bindings[2]
                , (AppCompatTextView) bindings[5]
                , (RoundedImageView) bindings[1]
                , (TextView) bindings[3]
        );
        // The root has no public field, so it is kept here and its tag cleared before setRootTag
        // stores this binding on it.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the same lock that executeBindings uses to reset it, so hasPendingBindings
            // sees a consistent value.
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist here; every id, known or not, is reported as accepted and then
        // ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
