/*
 * Binds child_fill_vacancy by locating its eight id-bearing views in one pass and handing them to
 * the abstract parent. The layout binds no variables and observes no fields. So the dirty-flag
 * cycle only records that a rebind was requested and then clears it.
 */
package com.velviria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;

public class ChildFillVacancyBindingImpl extends ChildFillVacancyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is left for
        // the root, which is why nine slots are requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.index_icon, 1);
        sViewsWithIds.put(R.id.rl_parent, 2);
        sViewsWithIds.put(R.id.article_content, 3);
        sViewsWithIds.put(R.id.showAnalyze, 4);
        sViewsWithIds.put(R.id.answer, 5);
        sViewsWithIds.put(R.id.info, 6);
        sViewsWithIds.put(R.id.analyze, 7);
        sViewsWithIds.put(R.id.analyze_group, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ChildFillVacancyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ChildFillVacancyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the type the parent expects, so the slots must agree with the map
        // above: analyze is slot 7, analyzeGroup slot 8. A mismatch fails with ClassCastException
        // at construction. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag on the root view before setRootTag attaches this binding to the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the next pending rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locking on this keeps a flag write from another thread from interleaving with the clear
        // in executeBindings or the read in hasPendingBindings.
        synchronized(this) {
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
            // Nothing is stored, because the layout declares no variables; every id is reported as
            // set.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to bit 0 right away.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
