/*
 * Fills the abstract periodical oral activity binding from a 24-slot array built by mapBindings,
 * and runs a dirty-flag cycle with no variables or observed fields. The static id table assigns
 * slots 2 to 23; slot 0 is the root ConstraintLayout and slot 1 holds the view for a nested
 * TopStatusBarBinding. The private constructor casts each slot to its field type in the superclass
 * parameter order, then tags the root and marks everything dirty. executeBindings only clears the
 * flag, so hasPendingBindings turns false after the first rebind.
 */
package com.velviria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velviria.R;

public class PeriodicalOralActivityBindingImpl extends PeriodicalOralActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 and 1 are absent from this table because 0 is the root and 1 is read for the
        // nested status bar binding, so the ids start at 2.
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.top, 3);
        sViewsWithIds.put(R.id.btn_close, 4);
        sViewsWithIds.put(R.id.toolbartitle, 5);
        sViewsWithIds.put(R.id.change, 6);
        sViewsWithIds.put(R.id.number_progress_bar, 7);
        sViewsWithIds.put(R.id.progress_des, 8);
        sViewsWithIds.put(R.id.title_des, 9);
        sViewsWithIds.put(R.id.rv, 10);
        sViewsWithIds.put(R.id.record_container, 11);
        sViewsWithIds.put(R.id.oral_last, 12);
        sViewsWithIds.put(R.id.oral_next, 13);
        sViewsWithIds.put(R.id.start_record, 14);
        sViewsWithIds.put(R.id.stop_record, 15);
        sViewsWithIds.put(R.id.sine_wave, 16);
        sViewsWithIds.put(R.id.oral_cover_role, 17);
        sViewsWithIds.put(R.id.deriveLock, 18);
        sViewsWithIds.put(R.id.ivUnLock, 19);
        sViewsWithIds.put(R.id.tvVipPrice, 20);
        sViewsWithIds.put(R.id.ivUpgradeVip, 21);
        sViewsWithIds.put(R.id.tvRetrial, 22);
        sViewsWithIds.put(R.id.tvBack, 23);
    }
    // views
    @Nullable
    private final com.velviria.databinding.TopStatusBarBinding mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;

    public PeriodicalOralActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 24 slots are the root, the nested binding's view and the 22 ids from the table,
        // ending with tvBack in slot 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private PeriodicalOralActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not the slot order. R.id.deriveLock
        // sits in slot 18 yet is the fourth view argument, after btnClose from slot 4, change from
        // slot 6 and content from slot 2.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (com.quaviza.widget.NumberProgressBar) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.evbedor.lib.widget.SineWave) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            );
        // If slot 1 came back empty, mboundView0 stays null instead of binding a missing view.
        this.mboundView0 = bindings[1] != null ? com.velviria.databinding.TopStatusBarBinding.bind((android.view.View) bindings[1]) : null;
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tag that mapBindings used to match the root. setRootTag then records
        // this binding on the root, so later bind calls on it return this instance.
        this.mboundView01.setTag(null);
        setRootTag(root);
        // This runs after the mDirtyFlags initializer, so it replaces the all-ones starting value
        // with 0x1.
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
        // Every variable id is reported as set, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no field change can request a
        // rebind.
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
