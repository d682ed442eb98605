/*
 * Implements the article word exam list binding for a layout that includes a top status bar. The
 * constructor maps the view tree into fifteen slots and passes thirteen of them to the base class
 * as typed views. It wraps the included status bar in its own binding and keeps the root. There
 * are no variables or observable fields, so the dirty-flag methods only record and clear one
 * pending state.
 */
package com.velviria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;

public class ArticleWordExamListActivityBindingImpl extends ArticleWordExamListActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 2 to 14 come from these ids. Slot 0 is the root, and slot 1, absent from this
        // table, holds the included status bar view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_btn, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.rank, 4);
        sViewsWithIds.put(R.id.sum_word_des, 5);
        sViewsWithIds.put(R.id.add_book, 6);
        sViewsWithIds.put(R.id.null_des, 7);
        sViewsWithIds.put(R.id.rv, 8);
        sViewsWithIds.put(R.id.go_vip, 9);
        sViewsWithIds.put(R.id.bottom_background, 10);
        sViewsWithIds.put(R.id.bottom_container, 11);
        sViewsWithIds.put(R.id.all_select, 12);
        sViewsWithIds.put(R.id.all_select_des, 13);
        sViewsWithIds.put(R.id.go_exam, 14);
    }

    @NonNull
    private final ConstraintLayout mboundView01;
    @Nullable
    private final TopStatusBarBinding mboundView0;

    public ArticleWordExamListActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots cover indexes 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ArticleWordExamListActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields. Each cast must match the view type in the layout,
        // or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[6]
                , (android.widget.CheckBox) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (android.view.View) bindings[10]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.TextView) bindings[14]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
        );
        // When slot 1 is empty, the status bar binding stays null, which its @Nullable annotation
        // allows. Otherwise the view goes to TopStatusBarBinding.bind.
        this.mboundView0 = bindings[1] != null ? TopStatusBarBinding.bind((android.view.View) bindings[1]) : null;
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapping read from the root before setRootTag stores this binding on the
        // root view.
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The field starts with all bits set, but this call from the constructor leaves just
            // 0x1, which keeps hasPendingBindings true until executeBindings clears it.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports true for every id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so executing only clears the flags.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change never triggers a rebind.
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
