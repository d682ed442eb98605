/*
 * Declares typed public references to every view with an id in the periodical explain-point
 * layout, plus static factories that either inflate that layout or wrap a view already inflated
 * from it. A concrete subclass supplies the view objects to the protected constructor, which only
 * stores them; nothing here changes a view. Callers get an instance through inflate or bind and
 * then read the final fields directly. The overloads that take the component as Object are
 * deprecated, and the other overloads forward to them with the default component.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public abstract class ActivityPeriodicalExplainPointBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final View bottomBackground;

  @NonNull
  public final TextView btPublish;

  @NonNull
  public final AppCompatImageView btnRatePeriodical;

  @NonNull
  public final AppCompatImageView btnSingleRepeat;

  @NonNull
  public final LinearLayout controller;

  @NonNull
  public final ConstraintLayout deriveLock;

  @NonNull
  public final View editBg;

  @NonNull
  public final AppCompatEditText editContent;

  /**
   * A ConstraintLayout Group holds no views of its own; setting its visibility applies to the
   * views it references in the layout.
   */
  @NonNull
  public final Group editGroup;

  @NonNull
  public final ImageView ivUnLock;

  @NonNull
  public final AppCompatImageView ivUpgradeVip;

  @NonNull
  public final AppCompatImageView jiucuo;

  @NonNull
  public final AppCompatImageView mp3Play;

  @NonNull
  public final ProgressBar playCache;

  @NonNull
  public final TextView playCurrentTime;

  @NonNull
  public final TextView playEndTime;

  @NonNull
  public final AppCompatSeekBar playMp3SeekBar;

  @NonNull
  public final AppCompatImageView playerNext;

  @NonNull
  public final AppCompatImageView playerPrev;

  @NonNull
  public final AppCompatImageView positionCurrent;

  /**
   * The six rate entries are checked text views, so each one keeps its own checked state.
   */
  @NonNull
  public final AppCompatCheckedTextView rate05;

  @NonNull
  public final AppCompatCheckedTextView rate08;

  @NonNull
  public final AppCompatCheckedTextView rate10;

  @NonNull
  public final AppCompatCheckedTextView rate12;

  @NonNull
  public final AppCompatCheckedTextView rate15;

  @NonNull
  public final AppCompatCheckedTextView rate20;

  @NonNull
  public final LinearLayout rateLayout;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final AppCompatImageView showCn;

  @NonNull
  public final View spaceView;

  @NonNull
  public final RecyclerRefreshLayout srLayout;

  @NonNull
  public final View temp;

  @NonNull
  public final TextView toolbartitle;

  @NonNull
  public final TextView tvBuyOnce;

  @NonNull
  public final TextView tvVipPrice;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. Each view argument is
   * stored unchanged, and because the fields are final, the views passed here are the ones callers
   * see for the life of the binding.
   */
  protected ActivityPeriodicalExplainPointBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backBtn, View bottomBackground, TextView btPublish,
      AppCompatImageView btnRatePeriodical, AppCompatImageView btnSingleRepeat,
      LinearLayout controller, ConstraintLayout deriveLock, View editBg,
      AppCompatEditText editContent, Group editGroup, ImageView ivUnLock,
      AppCompatImageView ivUpgradeVip, AppCompatImageView jiucuo, AppCompatImageView mp3Play,
      ProgressBar playCache, TextView playCurrentTime, TextView playEndTime,
      AppCompatSeekBar playMp3SeekBar, AppCompatImageView playerNext, AppCompatImageView playerPrev,
      AppCompatImageView positionCurrent, AppCompatCheckedTextView rate05,
      AppCompatCheckedTextView rate08, AppCompatCheckedTextView rate10,
      AppCompatCheckedTextView rate12, AppCompatCheckedTextView rate15,
      AppCompatCheckedTextView rate20, LinearLayout rateLayout, RecyclerView rvContent,
      AppCompatImageView showCn, View spaceView, RecyclerRefreshLayout srLayout, View temp,
      TextView toolbartitle, TextView tvBuyOnce, TextView tvVipPrice) {
    // The superclass must receive the component, root and field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.bottomBackground = bottomBackground;
    this.btPublish = btPublish;
    this.btnRatePeriodical = btnRatePeriodical;
    this.btnSingleRepeat = btnSingleRepeat;
    this.controller = controller;
    this.deriveLock = deriveLock;
    this.editBg = editBg;
    this.editContent = editContent;
    this.editGroup = editGroup;
    this.ivUnLock = ivUnLock;
    this.ivUpgradeVip = ivUpgradeVip;
    this.jiucuo = jiucuo;
    this.mp3Play = mp3Play;
    this.playCache = playCache;
    this.playCurrentTime = playCurrentTime;
    this.playEndTime = playEndTime;
    this.playMp3SeekBar = playMp3SeekBar;
    this.playerNext = playerNext;
    this.playerPrev = playerPrev;
    this.positionCurrent = positionCurrent;
    this.rate05 = rate05;
    this.rate08 = rate08;
    this.rate10 = rate10;
    this.rate12 = rate12;
    this.rate15 = rate15;
    this.rate20 = rate20;
    this.rateLayout = rateLayout;
    this.rvContent = rvContent;
    this.showCn = showCn;
    this.spaceView = spaceView;
    this.srLayout = srLayout;
    this.temp = temp;
    this.toolbartitle = toolbartitle;
    this.tvBuyOnce = tvBuyOnce;
    this.tvVipPrice = tvVipPrice;
  }

  /**
   * Inflates with the default binding component. When attachToRoot is false, root only supplies
   * layout parameters and the returned root view has no parent.
   */
  @NonNull
  public static ActivityPeriodicalExplainPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityPeriodicalExplainPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_periodical_explain_point under the given root and
    // returns the binding created for the new root view.
    return ViewDataBinding.<ActivityPeriodicalExplainPointBinding>inflateInternal(inflater, R.layout.activity_periodical_explain_point, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until the
   * caller adds it to one.
   */
  @NonNull
  public static ActivityPeriodicalExplainPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityPeriodicalExplainPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false makes this the parentless, unattached form of the four-argument
    // overload.
    return ViewDataBinding.<ActivityPeriodicalExplainPointBinding>inflateInternal(inflater, R.layout.activity_periodical_explain_point, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout; the view must be that layout's root.
   */
  @NonNull
  public static ActivityPeriodicalExplainPointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityPeriodicalExplainPointBinding bind(@NonNull View view,
      @Nullable Object component) {
    // If a binding is already stored on the view, that instance comes back instead of a new one. A
    // view without this layout's tag makes the call throw rather than return a binding of the
    // wrong type.
    return (ActivityPeriodicalExplainPointBinding)bind(component, view, R.layout.activity_periodical_explain_point);
  }
}
