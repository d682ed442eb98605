/*
 * Concrete binding for the explain-point layout. A static table assigns each view id a slot from 2
 * to 37, and mapBindings fills a 38-slot array from the inflated tree. The constructor passes
 * thirty-six slots to the superclass view fields and keeps the root layout and the status bar
 * binding here. Because the layout declares no variables or observed fields, the dirty flag is the
 * only state, and each binding pass just clears it.
 */
package com.velviria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;

public class ActivityPeriodicalExplainPointBindingImpl extends ActivityPeriodicalExplainPointBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slot 1 the status bar, so the id slots start at 2 and run to 37
        // with no gaps or repeats.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_btn, 2);
        sViewsWithIds.put(R.id.toolbartitle, 3);
        sViewsWithIds.put(R.id.showCn, 4);
        sViewsWithIds.put(R.id.jiucuo, 5);
        sViewsWithIds.put(R.id.sr_layout, 6);
        sViewsWithIds.put(R.id.rv_content, 7);
        sViewsWithIds.put(R.id.position_current, 8);
        sViewsWithIds.put(R.id.bottom_background, 9);
        sViewsWithIds.put(R.id.controller, 10);
        sViewsWithIds.put(R.id.temp, 11);
        sViewsWithIds.put(R.id.rate_layout, 12);
        // For example, R.id.rate_05 takes slot 13, and the constructor reads bindings[13] as the
        // rate05 AppCompatCheckedTextView.
        sViewsWithIds.put(R.id.rate_05, 13);
        sViewsWithIds.put(R.id.rate_08, 14);
        sViewsWithIds.put(R.id.rate_10, 15);
        sViewsWithIds.put(R.id.rate_12, 16);
        sViewsWithIds.put(R.id.rate_15, 17);
        sViewsWithIds.put(R.id.rate_20, 18);
        sViewsWithIds.put(R.id.btn_single_repeat, 19);
        sViewsWithIds.put(R.id.play_current_time, 20);
        sViewsWithIds.put(R.id.play_end_time, 21);
        sViewsWithIds.put(R.id.play_mp3_seek_bar, 22);
        sViewsWithIds.put(R.id.mp3_play, 23);
        sViewsWithIds.put(R.id.play_cache, 24);
        sViewsWithIds.put(R.id.player_prev, 25);
        sViewsWithIds.put(R.id.player_next, 26);
        sViewsWithIds.put(R.id.btn_rate_periodical, 27);
        sViewsWithIds.put(R.id.edit_bg, 28);
        sViewsWithIds.put(R.id.edit_content, 29);
        sViewsWithIds.put(R.id.bt_publish, 30);
        sViewsWithIds.put(R.id.space_view, 31);
        sViewsWithIds.put(R.id.edit_group, 32);
        sViewsWithIds.put(R.id.deriveLock, 33);
        sViewsWithIds.put(R.id.ivUnLock, 34);
        sViewsWithIds.put(R.id.tvVipPrice, 35);
        sViewsWithIds.put(R.id.ivUpgradeVip, 36);
        sViewsWithIds.put(R.id.tvBuyOnce, 37);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final TopStatusBarBinding topStatusBar;

    /**
     * Starts with every bit set, so hasPendingBindings is true before the first pass even runs.
     */
    private long mDirtyFlags = -1L;
    public ActivityPeriodicalExplainPointBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 entries cover slots 0 through 37.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private ActivityPeriodicalExplainPointBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. The first view is
        // bindings[2] for backBtn and the second is bindings[9] for bottomBackground. Each cast
        // must match the inflated view's type, or construction throws a ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.view.View) bindings[28]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[29]
            , (androidx.constraintlayout.widget.Group) bindings[32]
            , (android.widget.ImageView) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (android.widget.ProgressBar) bindings[24]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[18]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.view.View) bindings[31]
            , (com.evbedor.lib.widget.RecyclerRefreshLayout) bindings[6]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[35]
            );
        Object temp_topStatusBar = bindings[1];
        // When slot 1 is null, the status bar view is missing from the tree and the field stays
        // null.
        this.topStatusBar = (temp_topStatusBar != null) ? TopStatusBarBinding.bind((android.view.View) temp_topStatusBar) : null;
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings relied on, which frees the root's tag.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so later lookups on that view find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later; until that pass runs, hasPendingBindings keeps
        // reporting true.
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
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so resetting the flags is the entire binding
            // pass.
            mDirtyFlags = 0;
        }
    }
}
