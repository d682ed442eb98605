/*
 * Provides the concrete binding for activity_dubbing_home. mapBindings walks the inflated tree
 * into a 12-slot array, and the constructor casts each slot into the view fields of the parent
 * class. The included status bar view is wrapped in its own TopStatusBarBinding. Nothing is bound
 * to variables or observed fields, so mDirtyFlags only records whether an executeBindings pass,
 * which writes nothing to the views, is still pending.
 */
package com.velviria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velviria.R;

public class ActivityDubbingHomeBindingImpl extends ActivityDubbingHomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 (the root) and slot 1 (the
        // status bar) are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_container, 2);
        sViewsWithIds.put(R.id.title_goback, 3);
        sViewsWithIds.put(R.id.title_content, 4);
        sViewsWithIds.put(R.id.refresh_container, 5);
        sViewsWithIds.put(R.id.banner, 6);
        sViewsWithIds.put(R.id.icon_rv, 7);
        sViewsWithIds.put(R.id.hot_title, 8);
        sViewsWithIds.put(R.id.hot_more, 9);
        sViewsWithIds.put(R.id.hot_rv, 10);
        sViewsWithIds.put(R.id.album_rv, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final com.velviria.databinding.TopStatusBarBinding topStatusBar;

    public ActivityDubbingHomeBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array length, which covers slots 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityDubbingHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable objects are watched. Each slot is cast to
        // the type the parent constructor expects.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.youth.banner.Banner) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        // The included status bar layout is mapped as a plain view
        Object statusBarView = bindings[1];
        // Left null when mapBindings put nothing in slot 1.
        this.topStatusBar = statusBarView != null ? com.velviria.databinding.TopStatusBarBinding.bind((View) statusBarView) : null;
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read from the root. The next call then stores this
        // binding on the root view so the runtime can find it later from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass through
        // requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending. Both the initial all-ones value and 0x1
                // make hasPendingBindings return true.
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
        boolean variableSet = true;
        // Reports every variable id as set, although nothing is stored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write into the views. Clearing the flags is all that makes
            // hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so a pass is pending from construction onward. The methods above
     * read or write it only inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
