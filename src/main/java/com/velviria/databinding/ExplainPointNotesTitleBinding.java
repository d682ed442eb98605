/*
 * Declares ten typed view fields for layout explain_point_notes_title: two ConstraintLayouts, one
 * plain View and seven TextViews. The data binding runtime creates the instances by resolving the
 * layout id to a concrete subclass, which calls the protected constructor. The inflate and bind
 * overloads without a component argument supply DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated overloads that take one.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;

public abstract class ExplainPointNotesTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNotes;

  /**
   * Typed only as View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View desIcon;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final TextView goNext;

  @NonNull
  public final ConstraintLayout judgeCard;

  @NonNull
  public final ConstraintLayout title;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvGood;

  @NonNull
  public final TextView tvHard;

  @NonNull
  public final TextView tvSimple;

  /**
   * Each view argument is stored in the final field of the same name. A subclass must pass the
   * views in exactly this parameter order.
   */
  protected ExplainPointNotesTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnNotes, View desIcon, TextView desTv, TextView goNext,
      ConstraintLayout judgeCard, ConstraintLayout title, TextView tv4, TextView tvGood,
      TextView tvHard, TextView tvSimple) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNotes = btnNotes;
    this.desIcon = desIcon;
    this.desTv = desTv;
    this.goNext = goNext;
    this.judgeCard = judgeCard;
    this.title = title;
    this.tv4 = tv4;
    this.tvGood = tvGood;
    this.tvHard = tvHard;
    this.tvSimple = tvSimple;
  }

  @NonNull
  public static ExplainPointNotesTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExplainPointNotesTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExplainPointNotesTitleBinding>inflateInternal(inflater, R.layout.explain_point_notes_title, root, attachToRoot, component);
  }

  @NonNull
  public static ExplainPointNotesTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExplainPointNotesTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root element's layout attributes do not become layout parameters
    // until the view is added somewhere.
    return ViewDataBinding.<ExplainPointNotesTitleBinding>inflateInternal(inflater, R.layout.explain_point_notes_title, null, false, component);
  }

  public static ExplainPointNotesTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExplainPointNotesTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type. The view must come from explain_point_notes_title for the
    // runtime to produce the matching subclass.
    return (ExplainPointNotesTitleBinding)bind(component, view, R.layout.explain_point_notes_title);
  }
}
