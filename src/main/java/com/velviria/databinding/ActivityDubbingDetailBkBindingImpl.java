/*
 * Maps activity_dubbing_detail_bk onto its data-binding base class. mapBindings fills a 13-slot
 * array with the root and twelve id-tagged views, and the private constructor passes the typed
 * views to the superclass. The layout has no variables or observed fields, so the dirty-flag cycle
 * does no work beyond bookkeeping. invalidateAll sets a flag and requests a rebind, and
 * executeBindings clears it.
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
 * Binding for activity_dubbing_detail_bk. The layout declares no variables and no expressions, so only the view
 * references matter.
 */
public class ActivityDubbingDetailBkBindingImpl extends ActivityDubbingDetailBkBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the twelve ids occupy slots 1 to 12. The count passed to
        // mapBindings must stay one more than the number of ids, here 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.error_detail, 1);
        sViewsWithIds.put(R.id.finish_progress, 2);
        sViewsWithIds.put(R.id.k_ctrl_group, 3);
        sViewsWithIds.put(R.id.k_ctrl_layer_port, 4);
        sViewsWithIds.put(R.id.player_view, 5);
        sViewsWithIds.put(R.id.preview, 6);
        sViewsWithIds.put(R.id.record_btn, 7);
        sViewsWithIds.put(R.id.record_desc, 8);
        sViewsWithIds.put(R.id.record_play, 9);
        sViewsWithIds.put(R.id.record_play_animation, 10);
        sViewsWithIds.put(R.id.record_progress, 11);
        sViewsWithIds.put(R.id.view_pager, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDubbingDetailBkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityDubbingDetailBkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the number of observable local fields. Each bindings[i] is cast to the class
        // declared for that slot, and a mismatch throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.quaroria.kmedia.video.ControlGroupView) bindings[3]
            , (com.quaviza.dubbing.PortDubbingExamCtrlLayer) bindings[4]
            , (com.quaroria.kmedia.video.PlayerView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.evbedor.lib.widget.AnimationImageView) bindings[9]
            , (com.evbedor.lib.widget.AnimationImageView) bindings[10]
            , (com.quaviza.widget.RoundProgressBar) bindings[11]
            , (com.quaviza.book.BookViewPager) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves exactly one dirty bit set so one binding pass is pending.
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
        // The flags are read and written only while holding the lock on this. They start as all
        // ones from the field initializer and become 0x1 in the constructor.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so nothing is stored and true is returned for any variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole binding pass. hasPendingBindings then returns false
        // until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
