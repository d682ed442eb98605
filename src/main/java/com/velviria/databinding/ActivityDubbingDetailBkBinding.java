/*
 * Declares the data-binding holder for activity_dubbing_detail_bk: twelve public view fields set
 * once by the constructor, plus static inflate and bind factories. The inflate overloads reach
 * ViewDataBinding.inflateInternal with this layout id, and the bind overloads reach
 * ViewDataBinding.bind with the same id. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The instance returned is the concrete subclass the
 * binding library maps to this layout; this class only stores the views it is given.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quaroria.kmedia.video.ControlGroupView;
import com.quaroria.kmedia.video.PlayerView;
import com.quaviza.book.BookViewPager;
import com.quaviza.dubbing.PortDubbingExamCtrlLayer;
import com.velviria.R;
import com.evbedor.lib.widget.AnimationImageView;
import com.quaviza.widget.RoundProgressBar;

/**
 * Data-binding view holder for activity_dubbing_detail_bk. Unlike ActivityDubbingDetailBinding,
 * preview here is a ConstraintLayout and RoundProgressBar comes from com.evbedor.lib.widget. Code
 * moving between the two must allow for both differences.
 */
public abstract class ActivityDubbingDetailBkBinding extends ViewDataBinding {
  /**
   * Unlike ActivityDubbingDetailBinding, this holder has no centerView, container, ctrlLayout,
   * recordLayout or public root-view field, so code using those must go through getRoot() or the
   * other holder.
   */
  @NonNull
  public final AppCompatTextView errorDetail;

  @NonNull
  public final AppCompatTextView finishProgress;

  @NonNull
  public final ControlGroupView kCtrlGroup;

  @NonNull
  public final PortDubbingExamCtrlLayer kCtrlLayerPort;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ConstraintLayout preview;

  @NonNull
  public final AppCompatImageView recordBtn;

  @NonNull
  public final TextView recordDesc;

  @NonNull
  public final AnimationImageView recordPlay;

  @NonNull
  public final AnimationImageView recordPlayAnimation;

  @NonNull
  public final RoundProgressBar recordProgress;

  @NonNull
  public final BookViewPager viewPager;

  protected ActivityDubbingDetailBkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView errorDetail, AppCompatTextView finishProgress,
      ControlGroupView kCtrlGroup, PortDubbingExamCtrlLayer kCtrlLayerPort, PlayerView playerView,
      ConstraintLayout preview, AppCompatImageView recordBtn, TextView recordDesc,
      AnimationImageView recordPlay, AnimationImageView recordPlayAnimation,
      RoundProgressBar recordProgress, BookViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorDetail = errorDetail;
    this.finishProgress = finishProgress;
    this.kCtrlGroup = kCtrlGroup;
    this.kCtrlLayerPort = kCtrlLayerPort;
    this.playerView = playerView;
    this.preview = preview;
    this.recordBtn = recordBtn;
    this.recordDesc = recordDesc;
    this.recordPlay = recordPlay;
    this.recordPlayAnimation = recordPlayAnimation;
    this.recordProgress = recordProgress;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityDubbingDetailBkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so it behaves like the deprecated overload given that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDubbingDetailBkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDubbingDetailBkBinding>inflateInternal(inflater, R.layout.activity_dubbing_detail_bk, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDubbingDetailBkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDubbingDetailBkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so nothing is attached and the caller must add the root to a
    // container.
    return ViewDataBinding.<ActivityDubbingDetailBkBinding>inflateInternal(inflater, R.layout.activity_dubbing_detail_bk, null, false, component);
  }

  @NonNull
  public static ActivityDubbingDetailBkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDubbingDetailBkBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to build or return for view. The cast
    // assumes view is this layout's root.
    return (ActivityDubbingDetailBkBinding)bind(component, view, R.layout.activity_dubbing_detail_bk);
  }
}
