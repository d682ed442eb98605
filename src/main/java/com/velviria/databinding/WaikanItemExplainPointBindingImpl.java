/*
 * Binds the explain point item layout. The static table gives twenty-seven view ids their slots,
 * and mapBindings collects the matching views from the tree into a twenty-eight-slot array. The
 * private constructor hands those twenty-seven views, each cast to its type, to the superclass and
 * keeps slot 0 as the root layout. There are no variables or observed fields, so a rebind cycle
 * only sets and clears the dirty flags.
 */
package com.velviria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.R;
import com.evbedor.lib.widget.AnimationImageView;
import com.evbedor.lib.widget.ExtractWordTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public class WaikanItemExplainPointBindingImpl extends WaikanItemExplainPointBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null means no included layouts are declared, so every slot is filled by id match alone.
        sIncludes = null;
        // Slots are numbered from 1 because slot 0 is the root; the last id takes 27, so the array
        // needs 27 + 1 = 28 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.voice_container, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.voice_bg, 3);
        sViewsWithIds.put(R.id.voice_ani, 4);
        sViewsWithIds.put(R.id.voice_time, 5);
        sViewsWithIds.put(R.id.voice_position, 6);
        sViewsWithIds.put(R.id.help_marigin, 7);
        sViewsWithIds.put(R.id.voice_position_bg, 8);
        sViewsWithIds.put(R.id.sentence_rv, 9);
        sViewsWithIds.put(R.id.info_container, 10);
        sViewsWithIds.put(R.id.lin1, 11);
        sViewsWithIds.put(R.id.info, 12);
        sViewsWithIds.put(R.id.guide1, 13);
        sViewsWithIds.put(R.id.lock1, 14);
        sViewsWithIds.put(R.id.ivUnLock1, 15);
        sViewsWithIds.put(R.id.tvTitle1, 16);
        sViewsWithIds.put(R.id.analyse_translate_container, 17);
        sViewsWithIds.put(R.id.lin2, 18);
        sViewsWithIds.put(R.id.analyse_container, 19);
        sViewsWithIds.put(R.id.analyse_title, 20);
        sViewsWithIds.put(R.id.analyse, 21);
        sViewsWithIds.put(R.id.translate_container, 22);
        sViewsWithIds.put(R.id.translate, 23);
        sViewsWithIds.put(R.id.guide2, 24);
        sViewsWithIds.put(R.id.lock2, 25);
        sViewsWithIds.put(R.id.ivUnLock2, 26);
        sViewsWithIds.put(R.id.tvTitle2, 27);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public WaikanItemExplainPointBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The size must exceed the highest slot in the table, which here is 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private WaikanItemExplainPointBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; for example analyse
        // comes first but reads slot 21, the slot the table gives R.id.analyse.
        super(bindingComponent, root, 0
                , (ExtractWordTextView) bindings[21]
                , (LinearLayout) bindings[19]
                , (TextView) bindings[20]
                , (ConstraintLayout) bindings[17]
                , (Guideline) bindings[13]
                , (Guideline) bindings[24]
                , (RoundedImageView) bindings[2]
                , (View) bindings[7]
                , (ExtractWordTextView) bindings[12]
                , (ConstraintLayout) bindings[10]
                , (ImageView) bindings[15]
                , (ImageView) bindings[26]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[18]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[25]
                , (RecyclerView) bindings[9]
                , (ExtractWordTextView) bindings[23]
                , (LinearLayout) bindings[22]
                , (TextView) bindings[16]
                , (TextView) bindings[27]
                , (AnimationImageView) bindings[4]
                , (LinearLayout) bindings[3]
                , (ConstraintLayout) bindings[1]
                , (TextView) bindings[6]
                , (View) bindings[8]
                , (TextView) bindings[5]
        );
        // Slot 0 has no public field, so the root is kept privately and its tag cleared before
        // setRootTag links this binding to it.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Schedules the first rebind only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock makes this read see the latest write from invalidateAll or executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids are handled; each call succeeds and changes nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind; no view is updated here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
