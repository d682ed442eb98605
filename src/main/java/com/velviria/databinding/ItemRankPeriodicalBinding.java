/*
 * Abstract data binding for the item_rank_periodical layout, exposing its eight child views as
 * final public fields. The inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * Each overload that takes no component passes DataBindingUtil.getDefaultComponent() to its
 * component variant. A concrete subclass supplies the views through the protected constructor.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemRankPeriodicalBinding extends ViewDataBinding {
  @NonNull
  public final TextView point;

  @NonNull
  public final ImageView praiseIcon;

  @NonNull
  public final TextView praiseTv;

  @NonNull
  public final ConstraintLayout rankContainer;

  @NonNull
  public final ImageView rankIcon;

  @NonNull
  public final TextView rankTv;

  @NonNull
  public final RoundedImageView userIcon;

  @NonNull
  public final TextView userName;

  /**
   * The views must arrive in this exact parameter order, because the subclass fills them
   * positionally from its mapped array. Each field is assigned once, after super has stored the
   * root and the local field count.
   */
  protected ItemRankPeriodicalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView point, ImageView praiseIcon, TextView praiseTv, ConstraintLayout rankContainer,
      ImageView rankIcon, TextView rankTv, RoundedImageView userIcon, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.point = point;
    this.praiseIcon = praiseIcon;
    this.praiseTv = praiseTv;
    this.rankContainer = rankContainer;
    this.rankIcon = rankIcon;
    this.rankTv = rankTv;
    this.userIcon = userIcon;
    this.userName = userName;
  }

  @NonNull
  public static ItemRankPeriodicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers that do not pass a component get the same
    // result as the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRankPeriodicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot straight through, so the same rules as LayoutInflater apply:
    // root may be null only when attachToRoot is false.
    return ViewDataBinding.<ItemRankPeriodicalBinding>inflateInternal(inflater, R.layout.item_rank_periodical, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRankPeriodicalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRankPeriodicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // view hierarchy itself.
    return ViewDataBinding.<ItemRankPeriodicalBinding>inflateInternal(inflater, R.layout.item_rank_periodical, null, false, component);
  }

  public static ItemRankPeriodicalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRankPeriodicalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_rank_periodical, since the layout id is
    // what selects the concrete binding class.
    return (ItemRankPeriodicalBinding)bind(component, view, R.layout.item_rank_periodical);
  }
}
