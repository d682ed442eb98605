/*
 * Holds typed references to twenty-one views of the activity_album_detail layout and provides
 * static factories that either inflate that layout or wrap a view already inflated from it. Every
 * factory hands the layout resource to ViewDataBinding, which creates the concrete binding and
 * fills these fields through the protected constructor. The overloads without a component argument
 * forward DataBindingUtil's default component to the deprecated overloads that take one.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.velviria.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public abstract class ActivityAlbumDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final AppCompatImageView backBtn2;

  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final ImageView bookMoreImg;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final View desBottomSpace;

  @NonNull
  public final TextView desc;

  @NonNull
  public final RelativeLayout layoutDes;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerRefreshLayout srLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final TextView titleContent2;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final LinearLayout titleLayout2;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View topStatusBar;

  @NonNull
  public final View topStatusBar2;

  @NonNull
  public final TextView updateCount;

  /**
   * Only subclasses call this. _localFieldCount tells the base class how many observable fields
   * the subclass tracks. Each view argument is stored unchanged in the matching final field, so
   * the caller decides which inflated view fills which slot.
   */
  protected ActivityAlbumDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, AppCompatImageView backBtn, AppCompatImageView backBtn2,
      AppCompatImageView backgroundImage, ImageView bookMoreImg,
      CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinator,
      View desBottomSpace, TextView desc, RelativeLayout layoutDes, RecyclerView recyclerView,
      RecyclerRefreshLayout srLayout, TextView title, TextView titleContent,
      TextView titleContent2, LinearLayout titleLayout, LinearLayout titleLayout2, Toolbar toolbar,
      View topStatusBar, View topStatusBar2, TextView updateCount) {
    // Java requires the base constructor to run first; it records the component and root that the
    // base class rebinding logic relies on.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.backBtn = backBtn;
    this.backBtn2 = backBtn2;
    this.backgroundImage = backgroundImage;
    this.bookMoreImg = bookMoreImg;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.desBottomSpace = desBottomSpace;
    this.desc = desc;
    this.layoutDes = layoutDes;
    this.recyclerView = recyclerView;
    this.srLayout = srLayout;
    this.title = title;
    this.titleContent = titleContent;
    this.titleContent2 = titleContent2;
    this.titleLayout = titleLayout;
    this.titleLayout2 = titleLayout2;
    this.toolbar = toolbar;
    this.topStatusBar = topStatusBar;
    this.topStatusBar2 = topStatusBar2;
    this.updateCount = updateCount;
  }

  @NonNull
  public static ActivityAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so a component set globally through DataBindingUtil applies here
    // too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_album_detail into root, attaching only when
    // attachToRoot is true, and returns the binding instance created for that layout.
    return ViewDataBinding.<ActivityAlbumDetailBinding>inflateInternal(inflater, R.layout.activity_album_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAlbumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attachment, so the returned root has no parent and its XML
    // layout parameters are not resolved against one.
    return ViewDataBinding.<ActivityAlbumDetailBinding>inflateInternal(inflater, R.layout.activity_album_detail, null, false, component);
  }

  public static ActivityAlbumDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlbumDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_album_detail layout. The binding returned
    // by the base bind is cast to this type.
    return (ActivityAlbumDetailBinding)bind(component, view, R.layout.activity_album_detail);
  }
}
