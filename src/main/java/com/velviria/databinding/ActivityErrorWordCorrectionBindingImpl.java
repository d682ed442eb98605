/*
 * Maps the inflated activity_error_word_correction tree onto the view fields of
 * ActivityErrorWordCorrectionBinding and tracks one dirty flag. The static sViewsWithIds table
 * gives each view id a slot from 1 to 23. mapBindings fills a 24-slot array, with slot 0 holding
 * the root LinearLayout. The private constructor casts each slot into the superclass constructor
 * in that order. setVariable, onFieldChange and executeBindings touch no views. Only the dirty
 * flag changes: invalidateAll sets it to 1 and requests a rebind, and executeBindings clears it to
 * 0.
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
 * Binding for activity_error_word_correction. The layout declares no variables and no expressions, so only the view
 * references matter.
 */
public class ActivityErrorWordCorrectionBindingImpl extends ActivityErrorWordCorrectionBinding {

    /**
     * Null because this layout maps no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array. Indices must stay contiguous and match the
     * casts in the private constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_btn, 1);
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.radio_group, 3);
        sViewsWithIds.put(R.id.radio_1, 4);
        sViewsWithIds.put(R.id.radio_2, 5);
        sViewsWithIds.put(R.id.radio_3, 6);
        sViewsWithIds.put(R.id.radio_4, 7);
        sViewsWithIds.put(R.id.radio_5, 8);
        sViewsWithIds.put(R.id.radio_6, 9);
        sViewsWithIds.put(R.id.radio_7, 10);
        sViewsWithIds.put(R.id.radio_8, 11);
        sViewsWithIds.put(R.id.radio_9, 12);
        sViewsWithIds.put(R.id.radio_10, 13);
        sViewsWithIds.put(R.id.radio_11, 14);
        sViewsWithIds.put(R.id.radio_12, 15);
        sViewsWithIds.put(R.id.radio_13, 16);
        sViewsWithIds.put(R.id.radio_14, 17);
        sViewsWithIds.put(R.id.radio_15, 18);
        sViewsWithIds.put(R.id.radio_16, 19);
        sViewsWithIds.put(R.id.radio_17, 20);
        sViewsWithIds.put(R.id.radio_18, 21);
        sViewsWithIds.put(R.id.editText, 22);
        // 23 is the highest slot, which is why mapBindings is asked for 24 entries (slot 0 is the
        // root).
        sViewsWithIds.put(R.id.commit, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks root and returns the slot array. The count 24 must equal the highest index
     * in sViewsWithIds plus one, so adding a view means raising it.
     */
    public ActivityErrorWordCorrectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityErrorWordCorrectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.EditText) bindings[22]
            , (android.widget.TextView) bindings[23]
            );
        // Slot 0 is the layout root. The cast assumes the root is a LinearLayout and throws
        // ClassCastException otherwise.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root view.
        setRootTag(root);
        // Replaces the initial all-ones flag value with 1 and schedules a rebind, so
        // hasPendingBindings returns true until the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written under the instance lock in invalidateAll,
        // hasPendingBindings and executeBindings, so those accesses do not interleave.
        synchronized(this) {
                // Bit 0x1 is the only flag used, since no variables have bits of their own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending. For example, the flag stays 1 after
            // construction until executeBindings resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and reports true for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding registers no observable fields, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding pass; the views keep whatever state the
            // layout and the caller gave them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
