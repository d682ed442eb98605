/*
 * Binds the exam detail screen's layout to typed view references. A static table gives each view
 * id a slot number, and mapBindings fills an 18-slot array from the inflated tree. The constructor
 * passes fifteen of those slots to the superclass and keeps the root, body and status bar views
 * here, then marks the binding dirty. The layout has no variables or observed fields, so each
 * binding pass only clears the dirty flag.
 */
package com.velviria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;

public class ActivityPeriodicalExamDetailBindingImpl extends ActivityPeriodicalExamDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 2 are not listed; they hold the root, body and status bar views kept in this
        // class, so the id slots run from 3 to 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_close, 3);
        sViewsWithIds.put(R.id.number_progress_bar, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.viewPager, 6);
        sViewsWithIds.put(R.id.anim_right_background, 7);
        sViewsWithIds.put(R.id.anim_right_icon, 8);
        sViewsWithIds.put(R.id.btn_next, 9);
        sViewsWithIds.put(R.id.info, 10);
        sViewsWithIds.put(R.id.btn_next_des, 11);
        sViewsWithIds.put(R.id.deriveLock, 12);
        sViewsWithIds.put(R.id.ivUnLock, 13);
        sViewsWithIds.put(R.id.tvVipPrice, 14);
        sViewsWithIds.put(R.id.ivUpgradeVip, 15);
        sViewsWithIds.put(R.id.tvRetrial, 16);
        sViewsWithIds.put(R.id.tvBack, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout bodyLayout;
    @Nullable
    private final TopStatusBarBinding topStatusBar;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before invalidateAll
     * narrows the flag to 0x1.
     */
    private long mDirtyFlags = -1L;
    public ActivityPeriodicalExamDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array must hold 18 entries because slot 17 is the highest one in use.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityPeriodicalExamDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at its slot. For example, R.id.btn_close maps to slot
        // 3, so bindings[3] must be an AppCompatImageView or construction fails with a
        // ClassCastException. The 0 is the count of observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (com.quaviza.widget.NumberProgressBar) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (com.quaviza.book.BookViewPager) bindings[6]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that marked this view for mapBindings, which frees the view's tag for
        // other use.
        this.rootLayout.setTag(null);
        this.bodyLayout = (android.widget.LinearLayout) bindings[1];
        this.bodyLayout.setTag(null);
        Object temp_topStatusBar = bindings[2];
        // Slot 2 is null when the status bar view is missing from the inflated tree, and the field
        // then stays null.
        this.topStatusBar = (temp_topStatusBar != null) ? TopStatusBarBinding.bind((android.view.View) temp_topStatusBar) : null;
        // Stores this binding on the root view so that later lookups on that view return this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so the flag stays
        // set until that pass runs.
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
        // No observable fields are registered, because the constructor passes 0, so no change ever
        // requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no variables there is nothing to write into views. Clearing the flags is the
            // whole pass, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
