/*
 * Declares the data-binding class for the activity_new_word_result layout: typed final references
 * to eighteen views, plus static entry points that inflate or bind that layout. Every inflate
 * overload ends in ViewDataBinding.inflateInternal and every bind overload in
 * ViewDataBinding.bind. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). Because the class is abstract, instances come only from
 * those framework calls, which pick the concrete class by layout id.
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

/**
 * Extending ViewDataBinding rather than implementing ViewBinding puts binding and refresh under
 * the data-binding framework instead of the direct id lookups used by plain view bindings.
 */
public abstract class ActivityNewWordResultBinding extends ViewDataBinding {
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

  /**
   * _localFieldCount is passed to ViewDataBinding, which sizes its table of observed local fields
   * from it; the view arguments are stored unchanged.
   */
  protected ActivityNewWordResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addWord, ImageView back, ImageView bg, ConstraintLayout bottomContainer,
      TextView challengeMoneyTime, CollapsingToolbarLayout collapsingToolbar, TextView errorNum,
      ConstraintLayout headContainer, ImageView imgNull, AppBarLayout layoutAppbar,
      ImageView memorizeSuccessIcon, TextView nextLevel, ConstraintLayout nullContainer,
      RecyclerView recyclerView, ConstraintLayout sumContainer, TextView title,
      ConstraintLayout titleLayout, Toolbar toolbar) {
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
    this.nullContainer = nullContainer;
    this.recyclerView = recyclerView;
    this.sumContainer = sumContainer;
    this.title = title;
    this.titleLayout = titleLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityNewWordResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the parent-less overload below, with the default component chosen through
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewWordResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching; inflateInternal goes through DataBindingUtil,
    // which creates the binding for this layout id.
    return ViewDataBinding.<ActivityNewWordResultBinding>inflateInternal(inflater, R.layout.activity_new_word_result, null, false, component);
  }

  @NonNull
  public static ActivityNewWordResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Fills in the default component, so callers that pass a parent need no component object.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewWordResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    // inflateInternal itself handles attachToParent, so no addView call appears here.
    return ViewDataBinding.<ActivityNewWordResultBinding>inflateInternal(inflater, R.layout.activity_new_word_result, parent, attachToParent, component);
  }

  public static ActivityNewWordResultBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewWordResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind inherited from ViewDataBinding returns the base type, so the result is cast
    // to this class.
    return (ActivityNewWordResultBinding)bind(component, view, R.layout.activity_new_word_result);
  }
}
