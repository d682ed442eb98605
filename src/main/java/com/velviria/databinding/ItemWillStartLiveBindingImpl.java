/*
 * Fills one live-show list row from a WillStartLiveCategory item and wires its subscribe button to
 * a click listener. setVariable routes each of the two variables to its setter. Each setter stores
 * the value, raises its dirty bit and requests a rebind. executeBindings then takes and clears the
 * bits and updates only the views whose inputs changed. The full-rebind bit 0x4 is part of both
 * masks, so invalidateAll refreshes the listener and every item-driven view together.
 */
package com.velviria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;

/**
 * Binding for item_will_start_live. Dirty bits: 0x1 itemListener, 0x2 item, 0x4 invalidate-all.
 * The subscribe button takes the listener; the item fills the title, time, cover, the appointment
 * count beside the hit icon and the subscribe label.
 */
public class ItemWillStartLiveBindingImpl extends ItemWillStartLiveBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that carry binding expressions fill slots 1 to 5. hit_icon has only an id, so it
        // takes slot 6, and mapBindings needs 7 slots.
        sViewsWithIds.put(R.id.hit_icon, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The subscribe-count text view in slot 5 has no id; the item's subscribe number is written
     * into it.
     */
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemWillStartLiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemWillStartLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Tags on the expression-bound views are cleared once they have been mapped.
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.startTime.setTag(null);
        this.subscribe.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit; the masks 0x5 and 0x6 both include it.
                mDirtyFlags = 0x4L;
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
        // Unknown ids return false. Passing a value of the wrong type for a known id throws
        // ClassCastException on the cast.
        if (com.velviria.BR.itemListener == variableId) {
            setItemListener((android.view.View.OnClickListener) variable);
        }
        else if (com.velviria.BR.item == variableId) {
            setItem((com.quaviza.livestream.data.WillStartLiveCategory) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemListener(@Nullable android.view.View.OnClickListener ItemListener) {
        this.mItemListener = ItemListener;
        synchronized(this) {
            // With only this bit set (0x1), executeBindings matches mask 0x5 and re-sets the click
            // listener without touching any text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.velviria.BR.itemListener);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.quaviza.livestream.data.WillStartLiveCategory Item) {
        this.mItem = Item;
        synchronized(this) {
            // With only this bit set (0x2), mask 0x6 matches and every item-driven view is
            // refreshed, while the listener is left as it was.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.velviria.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing it under the lock means a setter that runs during
            // this pass raises bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemGetTitle = null;
        java.lang.String itemCoverTimeTxt = null;
        java.lang.String itemGetThumb = null;
        java.lang.String itemGetSubscribeNumJavaLangString = null;
        java.lang.String subscribeText = null;
        int itemGetSubscribe_type = 0;
        int itemGetSubscribe_num = 0;
        android.view.View.OnClickListener itemListener = mItemListener;
        com.quaviza.livestream.data.WillStartLiveCategory item = mItem;

        // A null item leaves title, time and thumb null, the count at 0 and the type at 0. The
        // count view then shows "0" and the label takes the second string.
        if ((dirtyFlags & 0x6L) != 0) {
                if (item != null) {
                    itemGetTitle = item.getTitle();
                    itemCoverTimeTxt = item.coverTimeTxt();
                    itemGetThumb = item.getThumb();
                    itemGetSubscribe_type = item.getSubscribe_type();
                    itemGetSubscribe_num = item.getSubscribe_num();
                }
                // For example, subscribe_num 12 becomes the text "12", and subscribe_type 1
                // selects the first label.
                itemGetSubscribeNumJavaLangString = java.lang.String.valueOf(itemGetSubscribe_num);
                // subscribe_type 1 means this user already booked the live show.
                subscribeText = (itemGetSubscribe_type) == (1) ? "已预约" : "预约";
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.subscribe.setOnClickListener(itemListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The thumb string is handed to BindingAdapterUtils.setImage with imageView as the
            // target.
            com.quaviza.livestream.utils.BindingAdapterUtils.setImage(this.imageView, itemGetThumb);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemGetSubscribeNumJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTime, itemCoverTimeTxt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscribe, subscribeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemGetTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): itemListener
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
