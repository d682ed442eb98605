/*
 * Concrete binding for the before-live item: it locates the layout's views once, then copies the
 * item's title, time text, thumbnail, hit count and VIP flag into them and sets the listener on
 * the root. Setters store a value, set a bit in mDirtyFlags and request a rebind; executeBindings
 * later takes and clears those bits and updates only the views whose inputs changed. Bit 0x1
 * stands for the listener, 0x2 for the item, and 0x4, set by invalidateAll, forces every update.
 */
package com.velviria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;

public class ItemBeforeLiveBindingImpl extends ItemBeforeLiveBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // hit_icon and time_icon have ids but no expressions, so they get fixed slots 6 and 7 in
        // the array that mapBindings fills.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hit_icon, 6);
        sViewsWithIds.put(R.id.time_icon, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public ItemBeforeLiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the root and its views into an array of 8 slots, which the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemBeforeLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched; slots map as 4 hit, 6
        // hitIcon, 5 startTime, 1 thumb, 7 timeIcon, 3 title, with slot 0 the root and slot 2 an
        // unnamed image view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find the bound views, before any binding runs.
        this.hit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.startTime.setTag(null);
        this.thumb.setTag(null);
        this.title.setTag(null);
        // setRootTag stores this binding on the root so it can be found from the view later, and
        // invalidateAll then queues the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of or-ing replaces the all-ones start value with just the
                // full-rebind bit 0x4, which matches both masks in executeBindings, 0x6 and 0x5.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4: itemListener, 3: item
        if (4 == variableId) {
            setItemListener((android.view.View.OnClickListener) variable);
        }
        else if (3 == variableId) {
            setItem((com.quaviza.livestream.data.BeforeLiveCategory) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemListener(@Nullable android.view.View.OnClickListener ItemListener) {
        this.mItemListener = ItemListener;
        // The bit is set under the lock before requestRebind, so the scheduled pass sees this
        // change; notifyPropertyChanged(4) informs observers of the itemListener property.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.quaviza.livestream.data.BeforeLiveCategory Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every field change is reported as not affecting
        // this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared together under the lock, so a setter that runs during this
        // pass sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemGetTitle = null;
        int itemIs_vip = 0;
        java.lang.String itemCoverTimeTxt = null;
        java.lang.String itemGetThumb = null;
        java.lang.String itemGetHitJavaLangString = null;
        boolean boolean0 = false;
        int boolean0ViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener itemListener = mItemListener;
        com.quaviza.livestream.data.BeforeLiveCategory item = mItem;
        int itemGetHit = 0;

        // Item or full-rebind bit; with a null item every value keeps its default, so title, time
        // and thumb get null, the hit text becomes "0" and the VIP image is hidden.
        if ((dirtyFlags & 0x6L) != 0) {



                if (item != null) {
                    // read item.is_vip
                    itemIs_vip = item.is_vip();
                    // read item.title
                    itemGetTitle = item.getTitle();
                    // read item.coverTimeTxt()
                    itemCoverTimeTxt = item.coverTimeTxt();
                    // read item.thumb
                    itemGetThumb = item.getThumb();
                    // read item.hit
                    itemGetHit = item.getHit();
                }


                // read item.is_vip == 1
                boolean0 = (itemIs_vip) == (1);
            if((dirtyFlags & 0x6L) != 0) {
                if(boolean0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read String.valueOf(item.hit)
                itemGetHitJavaLangString = java.lang.String.valueOf(itemGetHit);
                // read item.is_vip == 1 ? View.VISIBLE : View.GONE
                boolean0ViewVISIBLEViewGONE = boolean0 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Listener or full-rebind bit; the listener goes on the root view, and passing null
        // removes it.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView0.setOnClickListener(itemListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hit, itemGetHitJavaLangString);
            this.mboundView2.setVisibility(boolean0ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTime, itemCoverTimeTxt);
            // The thumb string goes unchanged to the project's image adapter, null included.
            com.quaviza.livestream.utils.BindingAdapterUtils.setImage(this.thumb, itemGetThumb);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemGetTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): itemListener
        flag 1 (0x2L): item
        flag 2 (0x4L): null
        flag 3 (0x8L): item.is_vip == 1 ? View.VISIBLE : View.GONE (false branch)
        flag 4 (0x10L): item.is_vip == 1 ? View.VISIBLE : View.GONE (true branch)
    flag mapping end*/
}
