/*
 * Concrete binding for the exam category dialog layout. It finds the layout's views in one walk
 * through mapBindings and passes them to the superclass fields. It keeps a single dirty-flag word
 * that records whether a rebind is pending. setVariable accepts any id without storing anything,
 * and executeBindings only clears the flag, so no view is ever written from data.
 */
package com.velviria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velviria.R;

public class WordExamCategoryDialogBindingImpl extends WordExamCategoryDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
        // the ids use slots 1 to 17 and the array size passed to mapBindings is 18.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.center_help, 2);
        sViewsWithIds.put(R.id.exam_category_title, 3);
        sViewsWithIds.put(R.id.category_word_explain, 4);
        sViewsWithIds.put(R.id.category_word_explain_des, 5);
        sViewsWithIds.put(R.id.category_listen_explain, 6);
        sViewsWithIds.put(R.id.category_listen_explain_des, 7);
        sViewsWithIds.put(R.id.category_explain_word, 8);
        sViewsWithIds.put(R.id.category_explain_word_des, 9);
        sViewsWithIds.put(R.id.category_spell, 10);
        sViewsWithIds.put(R.id.category_spell_des, 11);
        sViewsWithIds.put(R.id.voice_category_title, 12);
        sViewsWithIds.put(R.id.category_uk, 13);
        sViewsWithIds.put(R.id.category_uk_des, 14);
        sViewsWithIds.put(R.id.category_us, 15);
        sViewsWithIds.put(R.id.category_us_des, 16);
        sViewsWithIds.put(R.id.close, 17);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WordExamCategoryDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills an 18-slot array using sViewsWithIds.
        // sIncludes is null, so no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private WordExamCategoryDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order of the superclass constructor's parameters, not in slot
        // order, so slot 8 comes first. Any change to sViewsWithIds needs matching changes to
        // these indexes and casts, or a cast throws ClassCastException or a view lands in the
        // wrong field.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            );
        // Slot 0 holds the root ConstraintLayout. Its tag is cleared first, and setRootTag then
        // tags the root with this binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, so the first rebind request sees a fully built
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags starts as all ones, and this resets it to a single bit. The value
                // stays nonzero, so the rebind remains pending until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id, even though the value is discarded.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding pass; afterwards hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
