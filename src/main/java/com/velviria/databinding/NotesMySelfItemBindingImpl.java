/*
 * Fills NotesMySelfItemBinding from a notes_my_self_item view tree and tracks whether a rebind is
 * pending. The public constructor has mapBindings collect the root and twelve views with IDs into
 * a 13-slot array. The private constructor casts them into the parent's fields by slot number.
 * mDirtyFlags is set by invalidateAll, read by hasPendingBindings and cleared by executeBindings,
 * each under the binding's lock.
 */
package com.velviria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;

public class NotesMySelfItemBindingImpl extends NotesMySelfItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each ID maps to its slot in the bindings array. For example R.id.word maps to 5, so
        // bindings[5] is cast to TextView and becomes the word field. Slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDate, 1);
        sViewsWithIds.put(R.id.ll_container, 2);
        sViewsWithIds.put(R.id.checkbox, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.word, 5);
        sViewsWithIds.put(R.id.message, 6);
        sViewsWithIds.put(R.id.link, 7);
        sViewsWithIds.put(R.id.delete, 8);
        sViewsWithIds.put(R.id.copy, 9);
        sViewsWithIds.put(R.id.comment, 10);
        sViewsWithIds.put(R.id.reply_count, 11);
        sViewsWithIds.put(R.id.dateline, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NotesMySelfItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root LinearLayout in slot 0 plus the twelve views listed above in slots 1
        // to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private NotesMySelfItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // The root LinearLayout has no public field in the parent; here it is used only to clear
        // its tag.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root so the library can return it for this view
        // later.
        setRootTag(root);
        // Marks the binding dirty, so hasPendingBindings returns true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 replaces the all-ones start value; any nonzero value counts as pending.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent constructor got zero local fields, so nothing is observed and this always
        // returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the pending state is reset and no view is written, so running bindings leaves
            // the item's views as the caller set them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
