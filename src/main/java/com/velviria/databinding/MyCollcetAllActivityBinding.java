/*
 * Exposes the eight views of the my_collcet_all_activity layout: a title bar, three LinearLayouts
 * named collectArticle, collectPhrase and collectSentence, and two TextViews. Static factories
 * either inflate that layout or bind an existing view, and each ends in the library call with
 * R.layout.my_collcet_all_activity. The matching subclass, MyCollcetAllActivityBindingImpl, then
 * supplies the views. The overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;

public abstract class MyCollcetAllActivityBinding extends ViewDataBinding {
  /**
   * Typed as LinearLayout, so a click listener here covers the whole row and all its children.
   */
  @NonNull
  public final LinearLayout collectArticle;

  @NonNull
  public final LinearLayout collectPhrase;

  @NonNull
  public final LinearLayout collectSentence;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  /**
   * tvAICollect and tvRadioCollect are the only TextViews outside the title bar, and the subclass
   * fills them from different slots (9 and 8).
   */
  @NonNull
  public final TextView tvAICollect;

  @NonNull
  public final TextView tvRadioCollect;

  /**
   * The subclass passes views in this parameter order, which differs from the order of the id
   * slots. The three LinearLayouts share a type, so misordering them compiles and silently mixes
   * up the rows.
   */
  protected MyCollcetAllActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout collectArticle, LinearLayout collectPhrase,
      LinearLayout collectSentence, ConstraintLayout titleContainer, TextView titleContent,
      AppCompatImageView titleGoback, TextView tvAICollect, TextView tvRadioCollect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectArticle = collectArticle;
    this.collectPhrase = collectPhrase;
    this.collectSentence = collectSentence;
    this.titleContainer = titleContainer;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.tvAICollect = tvAICollect;
    this.tvRadioCollect = tvRadioCollect;
  }

  @NonNull
  public static MyCollcetAllActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyCollcetAllActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates my_collcet_all_activity and returns the binding the library creates
    // for it. attachToRoot true also adds the tree to root.
    return ViewDataBinding.<MyCollcetAllActivityBinding>inflateInternal(inflater, R.layout.my_collcet_all_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MyCollcetAllActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyCollcetAllActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree. An activity would pass binding.getRoot() to setContentView.
    return ViewDataBinding.<MyCollcetAllActivityBinding>inflateInternal(inflater, R.layout.my_collcet_all_activity, null, false, component);
  }

  @NonNull
  public static MyCollcetAllActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyCollcetAllActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from my_collcet_all_activity. The cast relies on the layout id
    // choosing this binding type.
    return (MyCollcetAllActivityBinding)bind(component, view, R.layout.my_collcet_all_activity);
  }
}
