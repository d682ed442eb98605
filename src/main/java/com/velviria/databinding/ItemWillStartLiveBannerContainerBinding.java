/*
 * Abstract data binding for item_will_start_live_banner_container. It holds seven views fixed at
 * construction and two bindable listener variables, a click listener and a pull-to-left listener,
 * whose setters a concrete subclass must implement. The inflate overloads go through
 * ViewDataBinding.inflateInternal and the bind overloads through ViewDataBinding's bind, both with
 * this layout id. They use DataBindingUtil's default component unless one is passed explicitly.
 * The getters only read protected fields, which start as null.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quaviza.widget.PullToLeftViewGroup;
import com.quaviza.widget.PullToLeftViewGroup.OnPullToLeftListener;
import com.velviria.R;

public abstract class ItemWillStartLiveBannerContainerBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bannerContainer;

  @NonNull
  public final RecyclerView bannerRecyclerView;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView moveTextView;

  @NonNull
  public final LinearLayout moveView;

  @NonNull
  public final PullToLeftViewGroup pullGroup;

  @NonNull
  public final TextView topTitle;

  @Bindable
  protected OnClickListener mGoWillStartListener;

  @Bindable
  protected OnPullToLeftListener mPullToLeftListener;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding. The seven view
   * fields are final and assigned only here.
   */
  protected ItemWillStartLiveBannerContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bannerContainer, RecyclerView bannerRecyclerView,
      TextView more, TextView moveTextView, LinearLayout moveView, PullToLeftViewGroup pullGroup,
      TextView topTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.bannerRecyclerView = bannerRecyclerView;
    this.more = more;
    this.moveTextView = moveTextView;
    this.moveView = moveView;
    this.pullGroup = pullGroup;
    this.topTitle = topTitle;
  }

  @Nullable
  public OnClickListener getGoWillStartListener() {
    return mGoWillStartListener;
  }

  /**
   * Abstract, so storing the listener and any rebinding it triggers are left to the concrete
   * subclass. null is accepted.
   */
  public abstract void setGoWillStartListener(@Nullable OnClickListener goWillStartListener);

  @Nullable
  public OnPullToLeftListener getPullToLeftListener() {
    return mPullToLeftListener;
  }

  public abstract void setPullToLeftListener(@Nullable OnPullToLeftListener pullToLeftListener);

  @NonNull
  public static ItemWillStartLiveBannerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil currently holds, which is null unless
    // setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWillStartLiveBannerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id, attaches to root only when attachToRoot is true, and
    // returns the binding typed by the explicit type argument.
    return ViewDataBinding.<ItemWillStartLiveBannerContainerBinding>inflateInternal(inflater, R.layout.item_will_start_live_banner_container, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWillStartLiveBannerContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWillStartLiveBannerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null and false mean no parent supplies layout params and the new view is left unattached.
    return ViewDataBinding.<ItemWillStartLiveBannerContainerBinding>inflateInternal(inflater, R.layout.item_will_start_live_banner_container, null, false, component);
  }

  @NonNull
  public static ItemWillStartLiveBannerContainerBinding bind(@NonNull View view) {
    // This binds an existing view with the default component, for views inflated without this
    // class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWillStartLiveBannerContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for this layout id and view, and the cast narrows the
    // ViewDataBinding it returns to this type.
    return (ItemWillStartLiveBannerContainerBinding)bind(component, view, R.layout.item_will_start_live_banner_container);
  }
}
