/*
 * Data-binding class for item_collect_article: an abstract ViewDataBinding that holds final
 * references to nine views of the layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload in ViewDataBinding.bind, each with this
 * layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Because the class is abstract, what callers receive is an
 * instance of a concrete subclass that the data-binding runtime creates for this layout.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;

public abstract class ItemCollectArticleBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView clickNum;

  @NonNull
  public final ImageView isOffline;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView listCat;

  @NonNull
  public final TextView listDate;

  @NonNull
  public final ImageView newsHead;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvAd;

  /**
   * Protected, so only subclasses construct it; _localFieldCount goes to ViewDataBinding, which
   * uses it to size its tracking of observable local fields.
   */
  protected ItemCollectArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, TextView clickNum, ImageView isOffline, TextView itemTitle,
      TextView listCat, TextView listDate, ImageView newsHead, View topView, TextView tvAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.clickNum = clickNum;
    this.isOffline = isOffline;
    this.itemTitle = itemTitle;
    this.listCat = listCat;
    this.listDate = listDate;
    this.newsHead = newsHead;
    this.topView = topView;
    this.tvAd = tvAd;
  }

  @NonNull
  public static ItemCollectArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload, so both share
    // one path into inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with the given binding component, passed as an Object.
   */
  @NonNull
  @Deprecated
  public static ItemCollectArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the result type, so no cast is needed here, unlike the bind path
    // below.
    return ViewDataBinding.<ItemCollectArticleBinding>inflateInternal(inflater, R.layout.item_collect_article, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCollectArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the same default component as the three-argument inflate, then takes the no-parent
    // path.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, with the given binding component passed as an Object.
   */
  @NonNull
  @Deprecated
  public static ItemCollectArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with a null parent and no attach, so the root gets no layout params from a
    // container.
    return ViewDataBinding.<ItemCollectArticleBinding>inflateInternal(inflater, R.layout.item_collect_article, null, false, component);
  }

  public static ItemCollectArticleBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads without a component argument.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view with the given binding component, passed as an Object.
   */
  @Deprecated
  public static ItemCollectArticleBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the runtime binds the view as item_collect_article; the result
    // comes back as ViewDataBinding and is cast to this type.
    return (ItemCollectArticleBinding)bind(component, view, R.layout.item_collect_article);
  }
}
