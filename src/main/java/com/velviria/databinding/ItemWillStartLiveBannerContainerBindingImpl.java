/*
 * Connects two listener variables to views of the will-start live banner container layout. The
 * public constructor has mapBindings collect the inflated views into eight slots. The private
 * constructor passes those slots to the parent and calls invalidateAll, so the first
 * executeBindings applies both listeners. Each setter stores its listener, sets a dirty bit under
 * the object lock, notifies observers and requests a rebind. executeBindings later takes a
 * snapshot of the bits, clears them and pushes only the affected listeners onto more and
 * pullGroup. mDirtyFlags is the only state that needs the lock.
 */
package com.velviria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;

public class ItemWillStartLiveBannerContainerBindingImpl extends ItemWillStartLiveBannerContainerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps ids to slots 3 to 7 for views that are reached only by id. Slots 0, 1 and 2 (the
        // root, more and pullGroup) are found by mapBindings without this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_title, 3);
        sViewsWithIds.put(R.id.banner_container, 4);
        sViewsWithIds.put(R.id.banner_recyclerView, 5);
        sViewsWithIds.put(R.id.move_view, 6);
        sViewsWithIds.put(R.id.move_text_view, 7);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemWillStartLiveBannerContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the slot count, covering indexes 0 through 7. It must exceed the largest slot
        // index used in sViewsWithIds and in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemWillStartLiveBannerContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (android.widget.LinearLayout) bindings[6]
                , (com.quaviza.widget.PullToLeftViewGroup) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate the root, more and pullGroup, once each
        // view has been stored in a field.
        this.mboundView0.setTag(null);
        this.more.setTag(null);
        this.pullGroup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 belongs to no variable but is part of both masks in executeBindings. 0x4 &
            // 0x6 and 0x4 & 0x5 are both nonzero, so a full invalidation reapplies both listeners,
            // even when they are null.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no child bindings to ask, so any set bit is the whole answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 6 and 2 are the same ids that the setters pass to notifyPropertyChanged. Any other
        // id returns false so the caller knows this binding has no such variable.
        if (6 == variableId) {
            setPullToLeftListener((com.quaviza.widget.PullToLeftViewGroup.OnPullToLeftListener) variable);
        } else if (2 == variableId) {
            setGoWillStartListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPullToLeftListener(@Nullable com.quaviza.widget.PullToLeftViewGroup.OnPullToLeftListener PullToLeftListener) {
        this.mPullToLeftListener = PullToLeftListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setGoWillStartListener(@Nullable android.view.View.OnClickListener GoWillStartListener) {
        this.mGoWillStartListener = GoWillStartListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing inside the lock means that a setter running during execution
            // sets its bit for the next pass instead of having it wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quaviza.widget.PullToLeftViewGroup.OnPullToLeftListener pullToLeftListener = mPullToLeftListener;
        android.view.View.OnClickListener goWillStartListener = mGoWillStartListener;

        // 0x6 is the goWillStartListener bit plus the invalidation bit. After only
        // setPullToLeftListener, dirtyFlags is 0x1, and 0x1 & 0x6 is 0, so the listener on more is
        // left untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            this.more.setOnClickListener(goWillStartListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.pullGroup.setOnPullToLeftListener(pullToLeftListener);
        }
    }

    /**
     * The all-ones start value never reaches executeBindings, because the constructor's
     * invalidateAll overwrites it with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pullToLeftListener
        flag 1 (0x2L): goWillStartListener
        flag 2 (0x4L): null
    flag mapping end*/
}
