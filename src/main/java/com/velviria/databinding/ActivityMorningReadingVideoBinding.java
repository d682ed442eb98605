/*
 * Exposes the views of activity_morning_reading_video as public final fields: a PlayerView, a
 * ControlGroupView, a LandT5ControlLayer and two text views.
 * ActivityMorningReadingVideoBindingImpl calls the protected constructor with the views it maps
 * from the inflated tree. The inflate overloads delegate to ViewDataBinding.inflateInternal and
 * the bind overloads to ViewDataBinding.bind, each with R.layout.activity_morning_reading_video.
 * Variants without a component use DataBindingUtil.getDefaultComponent().
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quaroria.kmedia.video.ControlGroupView;
import com.quaroria.kmedia.video.PlayerView;
import com.quaviza.media.video.LandT5ControlLayer;
import com.velviria.R;

/**
 * Base binding for activity_morning_reading_video; ActivityMorningReadingVideoBindingImpl maps its views.
 */
public abstract class ActivityMorningReadingVideoBinding extends ViewDataBinding {
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ControlGroupView kCtrlGroup;

  @NonNull
  public final LandT5ControlLayer kCtrlLayerLand;

  @NonNull
  public final TextView tvListenAgain;

  @NonNull
  public final TextView tvTest;

  /**
   * The parameter order must match the slots 1 to 5 that ActivityMorningReadingVideoBindingImpl
   * casts. tvListenAgain and tvTest share a type, so swapping them would compile but bind the
   * wrong views.
   */
  protected ActivityMorningReadingVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, PlayerView playerView, ControlGroupView kCtrlGroup, LandT5ControlLayer kCtrlLayerLand, TextView tvListenAgain, TextView tvTest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerView = playerView;
    this.kCtrlGroup = kCtrlGroup;
    this.kCtrlLayerLand = kCtrlLayerLand;
    this.tvListenAgain = tvListenAgain;
    this.tvTest = tvTest;
  }

  @NonNull
  public static ActivityMorningReadingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged, adding the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMorningReadingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMorningReadingVideoBinding>inflateInternal(inflater, R.layout.activity_morning_reading_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMorningReadingVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMorningReadingVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null root and no attach, so the tree has no parent and gets no parent layout
    // params.
    return ViewDataBinding.<ActivityMorningReadingVideoBinding>inflateInternal(inflater, R.layout.activity_morning_reading_video, null, false, component);
  }

  public static ActivityMorningReadingVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMorningReadingVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id with the view and casts the returned ViewDataBinding to this type.
    return (ActivityMorningReadingVideoBinding) bind(component, view, R.layout.activity_morning_reading_video);
  }
}
