/*
 * Declares typed public references to the views of the periodical home layout, plus static
 * factories to obtain them. A subclass builds the instance and passes each view to the protected
 * constructor, which stores it in a final field. inflate creates the views from
 * R.layout.activity_periodical_home, while bind wraps views already inflated from that layout.
 * Deprecated overloads accept the component as Object, and the non-deprecated overloads forward to
 * them with the default component.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public abstract class ActivityPeriodicalHomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final View bottomShadow;

  @NonNull
  public final TextView btPublish;

  @NonNull
  public final View editBg;

  @NonNull
  public final AppCompatEditText editContent;

  /**
   * Unlike a Group, this is a real ConstraintLayout container, so its children sit inside it in
   * the view tree.
   */
  @NonNull
  public final ConstraintLayout editGroup;

  @NonNull
  public final LinearLayout goRank;

  @NonNull
  public final TextView goStudy;

  @NonNull
  public final TextView peopleNum;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatImageView share;

  @NonNull
  public final View spaceView;

  @NonNull
  public final RecyclerRefreshLayout srLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  /**
   * A MotionLayout, so this title area can animate between the constraint sets that the layout
   * defines for it.
   */
  @NonNull
  public final MotionLayout titleContainer;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final View topBg;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. Each view argument is
   * kept as given in a final field, so these exact instances stay exposed for the binding's
   * lifetime.
   */
  protected ActivityPeriodicalHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomContainer, View bottomShadow, TextView btPublish,
      View editBg, AppCompatEditText editContent, ConstraintLayout editGroup, LinearLayout goRank,
      TextView goStudy, TextView peopleNum, RecyclerView rv, AppCompatImageView share,
      View spaceView, RecyclerRefreshLayout srLayout, TextView title, TextView title2,
      MotionLayout titleContainer, AppCompatImageView titleGoback, ConstraintLayout toolbar,
      View topBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.bottomShadow = bottomShadow;
    this.btPublish = btPublish;
    this.editBg = editBg;
    this.editContent = editContent;
    this.editGroup = editGroup;
    this.goRank = goRank;
    this.goStudy = goStudy;
    this.peopleNum = peopleNum;
    this.rv = rv;
    this.share = share;
    this.spaceView = spaceView;
    this.srLayout = srLayout;
    this.title = title;
    this.title2 = title2;
    this.titleContainer = titleContainer;
    this.titleGoback = titleGoback;
    this.toolbar = toolbar;
    this.topBg = topBg;
  }

  @NonNull
  public static ActivityPeriodicalHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When attachToRoot is false, root only lends layout
    // parameters and the new view has no parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityPeriodicalHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_periodical_home and returns the binding created
    // for its root view.
    return ViewDataBinding.<ActivityPeriodicalHomeBinding>inflateInternal(inflater, R.layout.activity_periodical_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPeriodicalHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the root view to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityPeriodicalHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null and false give the same result as the three-argument form without a parent.
    return ViewDataBinding.<ActivityPeriodicalHomeBinding>inflateInternal(inflater, R.layout.activity_periodical_home, null, false, component);
  }

  @NonNull
  public static ActivityPeriodicalHomeBinding bind(@NonNull View view) {
    // The view must be the root of a layout inflated from R.layout.activity_periodical_home.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityPeriodicalHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // An existing binding on the view is returned as is; a view from another layout causes the
    // call to throw instead of being cast.
    return (ActivityPeriodicalHomeBinding)bind(component, view, R.layout.activity_periodical_home);
  }
}
