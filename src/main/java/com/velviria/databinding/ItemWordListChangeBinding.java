/*
 * Holds the checkbox, text view and plain view of the item_word_list_change layout and offers
 * static factories that either inflate that layout or attach to a view tree already inflated from
 * it. Every factory hands the layout id to the data binding library, which builds the concrete
 * instance for this abstract class. The overloads without a component argument fill in
 * DataBindingUtil's default component and then delegate to the deprecated overload that takes one.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;

public abstract class ItemWordListChangeBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final TextView des;

    @NonNull
    public final View icon;

    protected ItemWordListChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        CheckBox checkbox, TextView des, View icon) {
        // The superclass keeps the binding component, the root view and the number of observed
        // local fields, and the three view references stay fixed for the binding's lifetime.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.des = des;
        this.icon = icon;
    }

    @NonNull
    public static ItemWordListChangeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemWordListChangeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot is passed through unchanged, so with true the inflated tree is added to
        // root; root also supplies the layout parameters for the inflated root view.
        return ViewDataBinding.<ItemWordListChangeBinding>inflateInternal(inflater, R.layout.item_word_list_change, root, attachToRoot, component);
    }

    @NonNull
    public static ItemWordListChangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemWordListChangeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the returned root view carries no parent layout parameters and the
        // caller must add it to a hierarchy.
        return ViewDataBinding.<ItemWordListChangeBinding>inflateInternal(inflater, R.layout.item_word_list_change, null, false, component);
    }

    public static ItemWordListChangeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemWordListChangeBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding tied to view for this layout id; the cast relies on that id mapping
        // to this binding class.
        return (ItemWordListChangeBinding) bind(component, view, R.layout.item_word_list_change);
    }
}
