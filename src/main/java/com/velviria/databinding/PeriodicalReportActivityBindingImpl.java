/*
 * Implements the binding for periodical_report_activity. The constructor maps the inflated tree
 * into a 13-slot array in one pass, with the root in slot 0 and the twelve ids in their table
 * slots. It then passes the slots, cast, to the parent constructor. There are no variables or
 * observed fields, so the rebind cycle only sets a dirty-flag long in invalidateAll and clears it
 * in executeBindings. The constructor's final invalidateAll leaves a rebind pending until that
 * first executeBindings.
 */
package com.velviria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;

public class PeriodicalReportActivityBindingImpl extends PeriodicalReportActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so mapBindings gets null for them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to array slots. For example, R.id.toolbar takes slot 1 and becomes the
        // last constructor argument, toolbar; R.id.bottom_container takes slot 5 and becomes the
        // first, bottomContainer.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.title_goback, 2);
        sViewsWithIds.put(R.id.rv, 3);
        sViewsWithIds.put(R.id.bottom_shadow, 4);
        sViewsWithIds.put(R.id.bottom_container, 5);
        sViewsWithIds.put(R.id.go_rank, 6);
        sViewsWithIds.put(R.id.finish_study, 7);
        sViewsWithIds.put(R.id.edit_group, 8);
        sViewsWithIds.put(R.id.space_view, 9);
        sViewsWithIds.put(R.id.edit_bg, 10);
        sViewsWithIds.put(R.id.edit_content, 11);
        sViewsWithIds.put(R.id.bt_publish, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PeriodicalReportActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array: the root plus the 12 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PeriodicalReportActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not slot numbers. Zero local fields means
        // nothing observable is watched.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Slot 0 is the root element, cast as a ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then records this binding on the root
        // view so it can be found from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initializer with 0x1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The binding's own lock orders this write against the reset in executeBindings and the
        // read in hasPendingBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true after construction or invalidateAll, until executeBindings clears the flags.
     */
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Without declared variables, every id counts as set and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so nothing here can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is all a rebind does, since no expressions update the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
