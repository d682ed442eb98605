/*
 * Concrete binding for activity_live that ties the view model's title LiveData to titleContent and
 * the back listener to titleGoback. Setters and LiveData changes only OR bits into mDirtyFlags and
 * request a rebind. executeBindings then snapshots and clears the flags under the lock and updates
 * only the views whose bits are set. The bits are 0x1 for the title value, 0x2 for the listener,
 * 0x4 for the view model and 0x8 for a full invalidate.
 */
package com.velviria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;

public class ActivityLiveBindingImpl extends ActivityLiveBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only these two id-bearing views are listed; mapBindings fills slots 1 to 3 without this
        // table, and the constructor treats slot 3 as the root of an included status bar layout.
        sViewsWithIds.put(R.id.title_container, 4);
        sViewsWithIds.put(R.id.nav_host_fragment, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;
    @Nullable
    private final com.velviria.databinding.TopStatusBarBinding mboundView0;

    public ActivityLiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root ConstraintLayout 0, titleGoback 1, titleContent 2, included layout 3,
        // titleContainer 4, nav host 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.fragment.app.FragmentContainerView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // If slot 3 is null the included binding stays null; note that mboundView0 holds slot 3
        // while mboundView01 holds slot 0.
        this.mboundView0 = bindings[3] != null ? com.velviria.databinding.TopStatusBarBinding.bind((android.view.View) bindings[3]) : null;
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.titleContent.setTag(null);
        this.titleGoback.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both masks that executeBindings tests (0xd and 0xa), so one full
                // pass rewrites both the title and the listener.
                mDirtyFlags = 0x8L;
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
        // Ids 1 and 7 match the ids the setters pass to notifyPropertyChanged; any other id
        // changes nothing and returns false.
        if (1 == variableId) {
            setBacklistener((android.view.View.OnClickListener) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.quaviza.livestream.viewmodel.LiveDataViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBacklistener(@Nullable android.view.View.OnClickListener Backlistener) {
        this.mBacklistener = Backlistener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.quaviza.livestream.viewmodel.LiveDataViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // Only fieldId 0 marks the title dirty; any other id returns false without setting a flag.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener backlistener = this.mBacklistener;
        com.quaviza.livestream.viewmodel.LiveDataViewModel viewModel = this.mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGetValue = null;

        // 0xd is 0x1|0x4|0x8. For example, setViewModel leaves 0x4, and 0x4 & 0xd is 4, so the
        // title is re-read, while 0x4 & 0xa is 0, so the listener is not reapplied.
        if ((dirtyFlags & 0xd) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                // Registering on every pass moves observation to the current view model's
                // LiveData; with a null view model the slot is cleared and titleContent receives
                // null text.
                updateLiveDataRegistration(0, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
        }
        if ((dirtyFlags & 0xd) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleContent, viewModelTitleGetValue);
        }
        // 0xa is 0x2|0x8, so the listener is reapplied after setBacklistener or a full invalidate,
        // including when it is null.
        if ((dirtyFlags & 0xa) != 0) {
            this.titleGoback.setOnClickListener(backlistener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): Backlistener
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
