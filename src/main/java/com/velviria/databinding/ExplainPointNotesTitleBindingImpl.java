/*
 * Data-binding class for explain_point_notes_title that only resolves view references. The static
 * sViewsWithIds table assigns each view id a slot, and mapBindings fills an 11-slot array from the
 * root. The private constructor casts slots 1 to 10 into the superclass fields and keeps slot 0 as
 * the root. The dirty flag is shared by invalidateAll, hasPendingBindings and executeBindings
 * under the object's lock. A rebind pass only clears that flag, because nothing is evaluated.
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
 * Binding for explain_point_notes_title. The layout declares no variables and no expressions, so only the view
 * references matter.
 */
public class ExplainPointNotesTitleBindingImpl extends ExplainPointNotesTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array; slots 1 to 10 follow this
        // listing and must match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_notes, 1);
        sViewsWithIds.put(R.id.desIcon, 2);
        sViewsWithIds.put(R.id.desTv, 3);
        sViewsWithIds.put(R.id.go_next, 4);
        sViewsWithIds.put(R.id.judgeCard, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.tv4, 7);
        sViewsWithIds.put(R.id.tvGood, 8);
        sViewsWithIds.put(R.id.tvHard, 9);
        sViewsWithIds.put(R.id.tvSimple, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ExplainPointNotesTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: slot 0 for the root plus the ten ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ExplainPointNotesTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag the layout put on the root serves only as a marker for mapBindings; clearing it
        // leaves the root with no binding tag after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Java runs the field initializer that sets every flag bit before this body, so this call
        // narrows the flags to 0x1 and schedules the first pass.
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
        // The layout observes no fields, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
