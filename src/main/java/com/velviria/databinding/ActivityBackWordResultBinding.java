/*
 * Declares the data-binding base for the activity_back_word_result layout: twenty-one typed child
 * views passed into a protected constructor that also forwards the binding component, root and
 * local field count to ViewDataBinding. Because the class is abstract, the inflate and bind
 * methods never construct it themselves; they hand the layout id to
 * ViewDataBinding.inflateInternal or the inherited bind, and any instance they return is therefore
 * of a subclass. The overloads without a component argument fill it from
 * DataBindingUtil.getDefaultComponent and delegate to the deprecated overloads that take one.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.velviria.R;

public abstract class ActivityBackWordResultBinding extends ViewDataBinding {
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
  public final Guideline guideLine;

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
  public final TextView restartLevel;

  @NonNull
  public final TextView sign;

  @NonNull
  public final ConstraintLayout sumContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Protected so only subclasses build it; unlike the view-binding classes, this constructor
   * checks none of its view arguments for null, so the caller that looks them up is responsible
   * for passing real views.
   */
  protected ActivityBackWordResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addWord, ImageView back, ImageView bg, ConstraintLayout bottomContainer,
      TextView challengeMoneyTime, CollapsingToolbarLayout collapsingToolbar, TextView errorNum,
      Guideline guideLine, ConstraintLayout headContainer, ImageView imgNull,
      AppBarLayout layoutAppbar, ImageView memorizeSuccessIcon, TextView nextLevel,
      ConstraintLayout nullContainer, RecyclerView recyclerView, TextView restartLevel, TextView sign,
      ConstraintLayout sumContainer, TextView title, ConstraintLayout titleLayout, Toolbar toolbar) {
    // The component, root and local field count pass through unchanged to ViewDataBinding before
    // any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.addWord = addWord;
    this.back = back;
    this.bg = bg;
    this.bottomContainer = bottomContainer;
    this.challengeMoneyTime = challengeMoneyTime;
    this.collapsingToolbar = collapsingToolbar;
    this.errorNum = errorNum;
    this.guideLine = guideLine;
    this.headContainer = headContainer;
    this.imgNull = imgNull;
    this.layoutAppbar = layoutAppbar;
    this.memorizeSuccessIcon = memorizeSuccessIcon;
    this.nextLevel = nextLevel;
    this.nullContainer = nullContainer;
    this.recyclerView = recyclerView;
    this.restartLevel = restartLevel;
    this.sign = sign;
    this.sumContainer = sumContainer;
    this.title = title;
    this.titleLayout = titleLayout;
    this.toolbar = toolbar;
  }

  /**
   * Entry point when a parent may be given; the component comes from
   * DataBindingUtil.getDefaultComponent, and the call continues in the overload below.
   */
  @NonNull
  public static ActivityBackWordResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBackWordResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_back_word_result into root with the given attach
    // flag and binds it; the explicit type argument makes the result this type without a cast.
    return ViewDataBinding.<ActivityBackWordResultBinding>inflateInternal(inflater, R.layout.activity_back_word_result, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, going through the component overload below with the
   * default component.
   */
  @NonNull
  public static ActivityBackWordResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBackWordResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the layout gets no parent layout params and is attached nowhere.
    return ViewDataBinding.<ActivityBackWordResultBinding>inflateInternal(inflater, R.layout.activity_back_word_result, null, false, component);
  }

  /**
   * Binds a view of this layout that was already inflated, using the default component.
   */
  public static ActivityBackWordResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBackWordResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a ViewDataBinding, so the cast narrows it to this type; the
    // layout id tells the base class which binding to build for the view.
    return (ActivityBackWordResultBinding)bind(component, view, R.layout.activity_back_word_result);
  }
}
