/*
 * Declares the data-binding class for the fragment_periodical_rank layout: final typed references
 * to twelve views, plus static factories that delegate to ViewDataBinding. Each inflate overload
 * ends in inflateInternal with the layout id, and each bind overload ends in ViewDataBinding.bind
 * with the same id, so the data binding library picks the concrete subclass for that layout.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class FragmentPeriodicalRankBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final View bottomShadow;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout nullBg;

  @NonNull
  public final TextView point;

  @NonNull
  public final ImageView praiseIcon;

  @NonNull
  public final TextView praiseTv;

  @NonNull
  public final ConstraintLayout rankContainer;

  @NonNull
  public final TextView rankTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RoundedImageView userIcon;

  @NonNull
  public final TextView userName;

  /**
   * Subclasses supply the view references found in the layout. The first three arguments go to
   * ViewDataBinding, with _localFieldCount giving the number of local observable fields the
   * binding tracks.
   */
  protected FragmentPeriodicalRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomContainer, View bottomShadow, ImageView image, ConstraintLayout nullBg,
      TextView point, ImageView praiseIcon, TextView praiseTv, ConstraintLayout rankContainer,
      TextView rankTv, RecyclerView recyclerView, RoundedImageView userIcon, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.bottomShadow = bottomShadow;
    this.image = image;
    this.nullBg = nullBg;
    this.point = point;
    this.praiseIcon = praiseIcon;
    this.praiseTv = praiseTv;
    this.rankContainer = rankContainer;
    this.rankTv = rankTv;
    this.recyclerView = recyclerView;
    this.userIcon = userIcon;
    this.userName = userName;
  }

  @NonNull
  public static FragmentPeriodicalRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, which is null when none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPeriodicalRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaching is left to LayoutInflater through inflateInternal, so with attachToRoot true the
    // tree is added to root directly.
    return ViewDataBinding.<FragmentPeriodicalRankBinding>inflateInternal(inflater, R.layout.fragment_periodical_rank, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPeriodicalRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPeriodicalRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, returning a binding whose root the caller must
    // add to a hierarchy.
    return ViewDataBinding.<FragmentPeriodicalRankBinding>inflateInternal(inflater, R.layout.fragment_periodical_rank, null, false, component);
  }

  public static FragmentPeriodicalRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPeriodicalRankBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the layout id maps to a binding of this type; bind(component, view,
    // layoutId) looks the binding class up by that id.
    return (FragmentPeriodicalRankBinding)bind(component, view, R.layout.fragment_periodical_rank);
  }
}
