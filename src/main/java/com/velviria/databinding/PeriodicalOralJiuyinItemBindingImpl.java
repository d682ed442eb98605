/*
 * Builds the concrete binding for periodical_oral_jiuyin_item. It walks the inflated tree once,
 * collects the root and each view with a listed id into an array, and passes those array slots to
 * the parent constructor as typed fields. The layout declares no variables or observable fields,
 * so the rebind machinery is minimal: a dirty-flag long that invalidateAll sets and
 * executeBindings clears, with no view updates in between. The constructor ends with
 * invalidateAll, so a new binding reports pending bindings until its first executeBindings.
 */
package com.velviria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;

public class PeriodicalOralJiuyinItemBindingImpl extends PeriodicalOralJiuyinItemBinding {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, using slots 1 to 19 because slot 0
        // holds the root. For example, R.id.item_layout goes to slot 7, and the private
        // constructor passes slot 7 as the first view argument, itemLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.value, 1);
        sViewsWithIds.put(R.id.spell_container, 2);
        sViewsWithIds.put(R.id.listen_en_icon, 3);
        sViewsWithIds.put(R.id.spell, 4);
        sViewsWithIds.put(R.id.meaning, 5);
        sViewsWithIds.put(R.id.showContainer, 6);
        sViewsWithIds.put(R.id.item_layout, 7);
        sViewsWithIds.put(R.id.record_container, 8);
        sViewsWithIds.put(R.id.start_record_container, 9);
        sViewsWithIds.put(R.id.listen_en_icon2, 10);
        sViewsWithIds.put(R.id.start_record, 11);
        sViewsWithIds.put(R.id.user_record_container, 12);
        sViewsWithIds.put(R.id.user_record_head, 13);
        sViewsWithIds.put(R.id.mask, 14);
        sViewsWithIds.put(R.id.repeat_center_icon, 15);
        sViewsWithIds.put(R.id.score, 16);
        sViewsWithIds.put(R.id.user_record, 17);
        sViewsWithIds.put(R.id.stop_record_container, 18);
        sViewsWithIds.put(R.id.sine_wave, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PeriodicalOralJiuyinItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the size of the bindings array: one slot for the root plus the 19 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private PeriodicalOralJiuyinItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order, not slot order. A passing 0 local
        // fields means nothing observable is tracked, which matches onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (com.evbedor.lib.widget.AnimationImageView) bindings[3]
            , (com.evbedor.lib.widget.AnimationImageView) bindings[10]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[6]
            , (com.evbedor.lib.widget.SineWave) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[18]
            , (com.evbedor.lib.widget.AnimationImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[13]
            , (android.widget.TextView) bindings[1]
            );
        // Slot 0 is the layout's root element, which must be a ConstraintLayout for this cast to
        // hold.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping is done. setRootTag then records this binding on the
        // root view, so a later bind or getBinding on that view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The dirty flags must be set here, after the field initializer has run, so the binding
        // starts with a pending rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locking on the binding keeps the flag writes here and in executeBindings consistent with
        // the read in hasPendingBindings across threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction or invalidateAll until executeBindings resets the flags
        // to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so any id is reported as set and the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole effect, because there are no expressions to apply;
            // afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
