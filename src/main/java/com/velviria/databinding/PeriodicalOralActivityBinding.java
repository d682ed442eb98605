/*
 * Exposes twenty-two views of the periodical_oral_activity layout as public final fields of an
 * abstract ViewDataBinding. Among them are a NumberProgressBar, a SineWave, a RecyclerView named
 * rv, three ConstraintLayout and three LinearLayout containers. A concrete subclass locates the
 * views and hands them to the protected constructor in its declared order, and the constructor
 * stores each one once. Callers get an instance from an inflate overload, which calls
 * ViewDataBinding.inflateInternal with R.layout.periodical_oral_activity, or from bind on a view
 * of that layout. Overloads that lack a component use DataBindingUtil.getDefaultComponent().
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quaviza.widget.NumberProgressBar;
import com.velviria.R;
import com.evbedor.lib.widget.SineWave;

public abstract class PeriodicalOralActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final TextView change;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ConstraintLayout deriveLock;

  @NonNull
  public final ImageView ivUnLock;

  @NonNull
  public final AppCompatImageView ivUpgradeVip;

  /**
   * Because the field is typed as NumberProgressBar, the matching view in the layout must be of
   * that class or a subclass, or a subclass's cast will fail.
   */
  @NonNull
  public final NumberProgressBar numberProgressBar;

  @NonNull
  public final AppCompatImageView oralCoverRole;

  @NonNull
  public final TextView oralLast;

  @NonNull
  public final TextView oralNext;

  @NonNull
  public final TextView progressDes;

  @NonNull
  public final ConstraintLayout recordContainer;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SineWave sineWave;

  @NonNull
  public final LinearLayout startRecord;

  @NonNull
  public final LinearLayout stopRecord;

  @NonNull
  public final TextView titleDes;

  @NonNull
  public final TextView toolbartitle;

  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvRetrial;

  @NonNull
  public final TextView tvVipPrice;

  /**
   * The 22 view arguments follow the field names in alphabetical order, and a subclass must pass
   * them in that order. Many share a type; the nine TextViews, for instance, would accept each
   * other's views without a compile error.
   */
  protected PeriodicalOralActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView btnClose, TextView change, LinearLayout content,
      ConstraintLayout deriveLock, ImageView ivUnLock, AppCompatImageView ivUpgradeVip,
      NumberProgressBar numberProgressBar, AppCompatImageView oralCoverRole, TextView oralLast,
      TextView oralNext, TextView progressDes, ConstraintLayout recordContainer, RecyclerView rv,
      SineWave sineWave, LinearLayout startRecord, LinearLayout stopRecord, TextView titleDes,
      TextView toolbartitle, ConstraintLayout top, TextView tvBack, TextView tvRetrial,
      TextView tvVipPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.change = change;
    this.content = content;
    this.deriveLock = deriveLock;
    this.ivUnLock = ivUnLock;
    this.ivUpgradeVip = ivUpgradeVip;
    this.numberProgressBar = numberProgressBar;
    this.oralCoverRole = oralCoverRole;
    this.oralLast = oralLast;
    this.oralNext = oralNext;
    this.progressDes = progressDes;
    this.recordContainer = recordContainer;
    this.rv = rv;
    this.sineWave = sineWave;
    this.startRecord = startRecord;
    this.stopRecord = stopRecord;
    this.titleDes = titleDes;
    this.toolbartitle = toolbartitle;
    this.top = top;
    this.tvBack = tvBack;
    this.tvRetrial = tvRetrial;
    this.tvVipPrice = tvVipPrice;
  }

  @NonNull
  public static PeriodicalOralActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PeriodicalOralActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false it stays detached and
    // root is used only for layout params.
    return ViewDataBinding.<PeriodicalOralActivityBinding>inflateInternal(inflater, R.layout.periodical_oral_activity, root, attachToRoot, component);
  }

  @NonNull
  public static PeriodicalOralActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PeriodicalOralActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PeriodicalOralActivityBinding>inflateInternal(inflater, R.layout.periodical_oral_activity, null, false, component);
  }

  public static PeriodicalOralActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PeriodicalOralActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of periodical_oral_activity; the overload without
    // a component passes the default component here.
    return (PeriodicalOralActivityBinding)bind(component, view, R.layout.periodical_oral_activity);
  }
}
