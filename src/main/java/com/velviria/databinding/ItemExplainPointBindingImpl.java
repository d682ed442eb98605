/*
 * Binds the explanation item layout, exposing its 27 id'd views and its root as typed references,
 * with no variables or observable fields behind them. The public constructor has mapBindings walk
 * the inflated tree into a 28-slot array indexed through the static id table. The private
 * constructor casts each slot, hands the views to the superclass, keeps slot 0 as the root, then
 * calls invalidateAll. That call sets the dirty flag and requests a rebind, and executeBindings,
 * having nothing to evaluate, only clears the flag.
 */
package com.velviria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velviria.R;

public class ItemExplainPointBindingImpl extends ItemExplainPointBinding {

    /**
     * Null because the layout includes no sub-layouts, so mapBindings has no include slots to
     * fill.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root, so
        // slots run 1 to 27 and the array needs 28 entries, e.g. R.id.voice_container lands in
        // bindings[1].
        sViewsWithIds = new android.util.SparseIntArray();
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
    /**
     * Root of the layout, taken from slot 0; the superclass receives only the id'd children.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemExplainPointBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 28 must cover every slot the table uses, 0 through 27, or mapBindings has no room
        // for the highest one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private ItemExplainPointBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order: the first is
        // bindings[21], where R.id.analyse was mapped, and the second is bindings[19]. Each cast
        // must match the widget the layout declares at that id, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
                , (com.evbedor.lib.widget.ExtractWordTextView) bindings[21]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (androidx.constraintlayout.widget.Guideline) bindings[13]
                , (androidx.constraintlayout.widget.Guideline) bindings[24]
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
                , (android.view.View) bindings[7]
                , (com.evbedor.lib.widget.ExtractWordTextView) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[25]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (com.evbedor.lib.widget.ExtractWordTextView) bindings[23]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[27]
                , (com.evbedor.lib.widget.AnimationImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.view.View) bindings[8]
                , (android.widget.TextView) bindings[5]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the inflated root carried before setRootTag attaches this binding to the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the same lock that hasPendingBindings and executeBindings use.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it inline.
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
        // The layout declares no variables; the argument is ignored and true comes back for every
        // id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were declared to the superclass, so no change calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no binding expressions, a pass only clears the dirty flag, so hasPendingBindings
        // turns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 1 before any
     * rebind runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
