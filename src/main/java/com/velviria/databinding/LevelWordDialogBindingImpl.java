/*
 * Binds a dialog layout whose root is a NestedScrollView holding 34 ID-carrying child views. A
 * static table assigns each view ID a slot in the bindings array. The constructor has mapBindings
 * fill that array from the inflated tree and hands the views to the superclass fields. The layout
 * declares no variables and no observable fields, so binding reduces to dirty-flag bookkeeping.
 * mDirtyFlags is shared under this object's lock: invalidateAll sets it, hasPendingBindings reads
 * it, and executeBindings clears it.
 */
package com.velviria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;

public class LevelWordDialogBindingImpl extends LevelWordDialogBinding  {

    /**
     * Null because the layout has no included sub-layouts whose bindings need creating.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the bindings array. Slot 0 is the root, and IDs take slots
     * 1 to 34, so a new ID needs the next free slot and a larger array count.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.vip_icon, 2);
        sViewsWithIds.put(R.id.level_control_container, 3);
        sViewsWithIds.put(R.id.toggle_level, 4);
        sViewsWithIds.put(R.id.rank_title, 5);
        sViewsWithIds.put(R.id.rank_rv, 6);
        sViewsWithIds.put(R.id.tip_title, 7);
        sViewsWithIds.put(R.id.tip_des, 8);
        sViewsWithIds.put(R.id.tip_container, 9);
        sViewsWithIds.put(R.id.tip_light, 10);
        sViewsWithIds.put(R.id.tip_right, 11);
        sViewsWithIds.put(R.id.tip_bottom, 12);
        sViewsWithIds.put(R.id.number_title, 13);
        sViewsWithIds.put(R.id.number_des, 14);
        sViewsWithIds.put(R.id.number_container, 15);
        sViewsWithIds.put(R.id.number_show, 16);
        sViewsWithIds.put(R.id.number_hide, 17);
        sViewsWithIds.put(R.id.book_control_container, 18);
        sViewsWithIds.put(R.id.toggle_book, 19);
        sViewsWithIds.put(R.id.book_time_title, 20);
        sViewsWithIds.put(R.id.time_container, 21);
        sViewsWithIds.put(R.id.time_all, 22);
        sViewsWithIds.put(R.id.time_one_week, 23);
        sViewsWithIds.put(R.id.time_one_month, 24);
        sViewsWithIds.put(R.id.time_three_month, 25);
        sViewsWithIds.put(R.id.time_year, 26);
        sViewsWithIds.put(R.id.skill_level_title, 27);
        sViewsWithIds.put(R.id.skill_container, 28);
        sViewsWithIds.put(R.id.skill_all, 29);
        sViewsWithIds.put(R.id.skill_1, 30);
        sViewsWithIds.put(R.id.skill_2, 31);
        sViewsWithIds.put(R.id.skill_3, 32);
        sViewsWithIds.put(R.id.divider, 33);
        sViewsWithIds.put(R.id.close, 34);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public LevelWordDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills an Object[35] using the slots above. The count
        // must be one more than the highest slot (34).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private LevelWordDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. The views are passed in the order of the
        // superclass constructor's parameters, not in slot order: the first argument is slot 18
        // (book_control_container) and the last is slot 2 (vip_icon).
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[34]
            , (android.view.View) bindings[33]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[29]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (com.evbedor.lib.widget.ToggleButton) bindings[19]
            , (com.evbedor.lib.widget.ToggleButton) bindings[4]
            , (android.widget.ImageView) bindings[2]
            );
        // Slot 0 is always the root view itself.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root so that a later bind call for the same view can find
        // it.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked because the flags are written here and read or cleared by hasPendingBindings and
        // executeBindings, which may run on another thread.
        synchronized(this) {
                // 0x1 is the only flag bit, since there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means a rebind was requested but executeBindings has not yet
            // cleared it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notification ever triggers a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; no values are pushed to any view.
            mDirtyFlags = 0;
        }
    }
}
