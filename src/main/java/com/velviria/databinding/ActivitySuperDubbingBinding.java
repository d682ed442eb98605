/*
 * Holds typed references to the views of the activity_super_dubbing layout for the data binding
 * library, and offers static factories that either inflate that layout or attach to a view already
 * inflated from it. The overloads without a component pass DataBindingUtil's default component and
 * delegate to the overloads that take one. Those call ViewDataBinding's inflateInternal or bind
 * with R.layout.activity_super_dubbing. A concrete subclass, such as
 * ActivitySuperDubbingBindingImpl, supplies the five views through the protected constructor, and
 * they are never reassigned afterwards.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public abstract class ActivitySuperDubbingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerRefreshLayout refreshContainer;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  protected ActivitySuperDubbingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerRefreshLayout refreshContainer, RecyclerView rv, ConstraintLayout titleContainer,
      TextView titleContent, AppCompatImageView titleGoback) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshContainer = refreshContainer;
    this.rv = rv;
    this.titleContainer = titleContainer;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
  }

  @NonNull
  public static ActivitySuperDubbingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Using DataBindingUtil's default component makes this call behave the same as the
    // four-argument form given that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySuperDubbingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding typed by the generic argument.
    return ViewDataBinding.<ActivitySuperDubbingBinding>inflateInternal(inflater, R.layout.activity_super_dubbing, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySuperDubbingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySuperDubbingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the inflated tree stands alone, and the caller must
    // place getRoot() into a hierarchy or set it as the content view.
    return ViewDataBinding.<ActivitySuperDubbingBinding>inflateInternal(inflater, R.layout.activity_super_dubbing, null, false, component);
  }

  public static ActivitySuperDubbingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySuperDubbingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_super_dubbing; the cast narrows the general ViewDataBinding
    // that the inherited bind returns.
    return (ActivitySuperDubbingBinding)bind(component, view, R.layout.activity_super_dubbing);
  }
}
