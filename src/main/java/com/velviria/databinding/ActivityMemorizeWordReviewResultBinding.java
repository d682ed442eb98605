/*
 * Holds the views of the activity_memorize_word_review_result layout for data binding, one public
 * final field per view with an ID, each set once by the protected constructor. Callers get an
 * instance through the static inflate or bind methods. The overloads without a component pass
 * DataBindingUtil's default component to the overloads that take one. Those in turn call into
 * ViewDataBinding with this layout's resource ID. The subclass in this package supplies the
 * concrete views and the rebinding logic, so this type only fixes the field set and the entry
 * points.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.velviria.R;

public abstract class ActivityMemorizeWordReviewResultBinding extends ViewDataBinding {
  /**
   * Like every field below, it is marked non-null and is final, so a subclass must pass a real
   * view for each constructor parameter.
   */
  @NonNull
  public final TextView addWord;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final TextView challengeMoneyTime;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView errorNum;

  @NonNull
  public final ConstraintLayout headContainer;

  @NonNull
  public final ImageView imgNull;

  @NonNull
  public final AppBarLayout layoutAppbar;

  @NonNull
  public final ImageView memorizeSuccessIcon;

  @NonNull
  public final TextView nextLevel;

  @NonNull
  public final TextView nextLevel2;

  @NonNull
  public final ConstraintLayout nullContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout sumContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final Toolbar toolbar;

  protected ActivityMemorizeWordReviewResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addWord, ImageView back, ImageView bg,
      ConstraintLayout bottomContainer, TextView challengeMoneyTime,
      CollapsingToolbarLayout collapsingToolbar, TextView errorNum, ConstraintLayout headContainer,
      ImageView imgNull, AppBarLayout layoutAppbar, ImageView memorizeSuccessIcon,
      TextView nextLevel, TextView nextLevel2, ConstraintLayout nullContainer,
      RecyclerView recyclerView, ConstraintLayout sumContainer, TextView title,
      ConstraintLayout titleLayout, Toolbar toolbar) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass in this
    // package passes 0 because the layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.addWord = addWord;
    this.back = back;
    this.bg = bg;
    this.bottomContainer = bottomContainer;
    this.challengeMoneyTime = challengeMoneyTime;
    this.collapsingToolbar = collapsingToolbar;
    this.errorNum = errorNum;
    this.headContainer = headContainer;
    this.imgNull = imgNull;
    this.layoutAppbar = layoutAppbar;
    this.memorizeSuccessIcon = memorizeSuccessIcon;
    this.nextLevel = nextLevel;
    this.nextLevel2 = nextLevel2;
    this.nullContainer = nullContainer;
    this.recyclerView = recyclerView;
    this.sumContainer = sumContainer;
    this.title = title;
    this.titleLayout = titleLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityMemorizeWordReviewResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil, so most callers never need the
    // deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMemorizeWordReviewResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout into root, attaching only when attachToRoot is true, and returns the
    // binding the library creates for the layout ID, typed as this class.
    return ViewDataBinding.<ActivityMemorizeWordReviewResultBinding>inflateInternal(inflater, R.layout.activity_memorize_word_review_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMemorizeWordReviewResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the two-argument overload inflates with a null root and
    // attachToRoot false, and no parent layout params are applied to the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMemorizeWordReviewResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMemorizeWordReviewResultBinding>inflateInternal(inflater, R.layout.activity_memorize_word_review_result, null, false, component);
  }

  public static ActivityMemorizeWordReviewResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMemorizeWordReviewResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves a binding for the given layout ID; if it yields a binding of another
    // class, this cast throws ClassCastException.
    return (ActivityMemorizeWordReviewResultBinding)bind(component, view, R.layout.activity_memorize_word_review_result);
  }
}
