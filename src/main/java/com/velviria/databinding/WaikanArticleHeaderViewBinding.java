/*
 * Declares the typed view fields for a data-binding layout, R.layout.waikan_article_header_view.
 * The class extends ViewDataBinding and is abstract, so its inflate and bind methods go through
 * ViewDataBinding's inflateInternal and bind. Those create the concrete binding registered for
 * this layout ID and cast it to this type. Overloads without a component fetch
 * DataBindingUtil.getDefaultComponent and forward to the deprecated overloads that take one
 * explicitly.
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

import com.velviria.R;

public abstract class WaikanArticleHeaderViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final TextView tip;

  @NonNull
  public final ConstraintLayout tipGroup;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout topCard;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  /**
   * Protected, so only a subclass calls it. _bindingComponent, _root and _localFieldCount go to
   * ViewDataBinding, and the eight views arrive already resolved and are stored as final fields.
   */
  protected WaikanArticleHeaderViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView close, AppCompatImageView ivArrow, TextView tip, ConstraintLayout tipGroup,
      TextView title, ConstraintLayout topCard, TextView tv2, TextView tv3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.ivArrow = ivArrow;
    this.tip = tip;
    this.tipGroup = tipGroup;
    this.title = title;
    this.topCard = topCard;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @NonNull
  public static WaikanArticleHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WaikanArticleHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal passes the layout ID, parent and attach flag to the data-binding inflater.
    // When attachToRoot is true, the inflater itself adds the root to the parent.
    return ViewDataBinding.<WaikanArticleHeaderViewBinding>inflateInternal(inflater, R.layout.waikan_article_header_view, root, attachToRoot, component);
  }

  @NonNull
  public static WaikanArticleHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WaikanArticleHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the root detached, so its layout_ attributes are not applied
    // until a container adds it with its own layout params.
    return ViewDataBinding.<WaikanArticleHeaderViewBinding>inflateInternal(inflater, R.layout.waikan_article_header_view, null, false, component);
  }

  @NonNull
  public static WaikanArticleHeaderViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WaikanArticleHeaderViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's protected static bind builds the binding for an already inflated view
    // against this layout ID. The result is cast, so the view should come from inflating this
    // layout.
    return (WaikanArticleHeaderViewBinding)bind(component, view, R.layout.waikan_article_header_view);
  }
}
