/*
 * Provides the concrete data binding for activity_memorize_word_review_detail. A static table maps
 * ten view ids to slots, and mapBindings uses it to fill an array from the root's view tree. The
 * private constructor casts each slot into the matching superclass field and takes slot 0 as the
 * root LinearLayout. The layout binds no variables or observable fields, so the dirty-flag methods
 * only record and clear a pending rebind under a lock on this instance.
 */
package com.velviria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;

public class ActivityMemorizeWordReviewDetailBindingImpl extends ActivityMemorizeWordReviewDetailBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root, so ids
        // use slots 1 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_status_bar, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.pre_word, 3);
        sViewsWithIds.put(R.id.pre_word_content, 4);
        sViewsWithIds.put(R.id.delete, 5);
        sViewsWithIds.put(R.id.collect, 6);
        sViewsWithIds.put(R.id.number_progress_bar, 7);
        sViewsWithIds.put(R.id.word_des, 8);
        sViewsWithIds.put(R.id.sum_time, 9);
        sViewsWithIds.put(R.id.container, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMemorizeWordReviewDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests an array of 11 slots, one for the root plus the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityMemorizeWordReviewDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers follow the table above and the superclass parameter order, e.g. close
        // sits at slot 2 and is passed first; the 0 says no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (com.quaviza.widget.NumberProgressBar) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping, and setRootTag then records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a first run of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only while holding the lock on this instance, so the
        // scheduling and executing paths see a consistent value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means invalidateAll has run without a later executeBindings.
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
        // Returns false because no observable fields are registered, matching the 0 passed to the
        // superclass.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags; the layout has no binding expressions to apply.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the private constructor's invalidateAll then sets it to 1, since
     * field initializers run after the superclass constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
