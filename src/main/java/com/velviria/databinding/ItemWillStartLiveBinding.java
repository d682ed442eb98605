/*
 * Base binding for the will-start live item layout. It holds five required views and two bindable
 * values, an item and a click listener. Subclasses supply the setters, and the getters here only
 * read the protected fields. The static inflate and bind overloads that take no component fill in
 * DataBindingUtil's default component and forward to the overloads marked deprecated, which create
 * the binding for the item_will_start_live layout.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quaviza.livestream.data.WillStartLiveCategory;
import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemWillStartLiveBinding extends ViewDataBinding {
    @NonNull
    public final ImageView hitIcon;
    @NonNull
    public final RoundedImageView imageView;
    @NonNull
    public final TextView startTime;
    @NonNull
    public final TextView subscribe;
    @NonNull
    public final TextView title;
    /**
     * Read back by getItemListener. Nothing in this class writes it, so it stays null until a
     * subclass setter assigns it.
     */
    @Bindable
    protected android.view.View.OnClickListener mItemListener;
    /**
     * Read back by getItem. It is assigned only by subclass code, never here.
     */
    @Bindable
    protected WillStartLiveCategory mItem;

    protected ItemWillStartLiveBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView hitIcon
            , RoundedImageView imageView
            , TextView startTime
            , TextView subscribe
            , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hitIcon = hitIcon;
        this.imageView = imageView;
        this.startTime = startTime;
        this.subscribe = subscribe;
        this.title = title;
    }

    /**
     * Abstract: a subclass decides how the new listener is stored and reapplied to the views.
     */
    public abstract void setItemListener(@Nullable android.view.View.OnClickListener ItemListener);

    @Nullable
    public android.view.View.OnClickListener getItemListener() {
        return mItemListener;
    }

    public abstract void setItem(@Nullable WillStartLiveCategory Item);

    @Nullable
    public WillStartLiveCategory getItem() {
        return mItem;
    }

    @NonNull
    public static ItemWillStartLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemWillStartLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the data binding created for item_will_start_live is an
        // ItemWillStartLiveBinding.
        return (ItemWillStartLiveBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_will_start_live, root, attachToRoot, component);
    }

    @NonNull
    public static ItemWillStartLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemWillStartLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent with attach false, so the inflated root is returned detached and
        // without layout params from any parent.
        return (ItemWillStartLiveBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_will_start_live, null, false, component);
    }

    public static ItemWillStartLiveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemWillStartLiveBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses the layout id so the existing view is bound as item_will_start_live, rather than
        // being inflated again.
        return (ItemWillStartLiveBinding) bind(component, view, R.layout.item_will_start_live);
    }
}
