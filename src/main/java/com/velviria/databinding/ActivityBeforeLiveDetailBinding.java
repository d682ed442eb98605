/*
 * Declares the typed view fields for the activity_before_live_detail layout, a control group, a
 * landscape control layer and a player view, together with static factories that inflate or bind
 * that layout through ViewDataBinding. Each shorter overload fills in DataBindingUtil's default
 * component and calls the deprecated overload that takes an explicit component. A concrete
 * subclass supplies the found views through the protected constructor.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quaroria.kmedia.video.ControlGroupView;
import com.quaroria.kmedia.video.PlayerView;
import com.quaviza.media.video.LandT5ControlLayer;
import com.velviria.R;

public abstract class ActivityBeforeLiveDetailBinding extends ViewDataBinding {
  @NonNull
  public final ControlGroupView kCtrlGroup;

  @NonNull
  public final LandT5ControlLayer kCtrlLayerLand;

  @NonNull
  public final PlayerView playerView;

  protected ActivityBeforeLiveDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ControlGroupView kCtrlGroup, LandT5ControlLayer kCtrlLayerLand,
      PlayerView playerView) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.kCtrlGroup = kCtrlGroup;
    this.kCtrlLayerLand = kCtrlLayerLand;
    this.playerView = playerView;
  }

  @NonNull
  public static ActivityBeforeLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBeforeLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root and returns the binding created for it; the
    // type argument only fixes the return type.
    return ViewDataBinding.<ActivityBeforeLiveDetailBinding>inflateInternal(inflater, R.layout.activity_before_live_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBeforeLiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBeforeLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, matching the one-argument inflate.
    return ViewDataBinding.<ActivityBeforeLiveDetailBinding>inflateInternal(inflater, R.layout.activity_before_live_detail, null, false, component);
  }

  public static ActivityBeforeLiveDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBeforeLiveDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is unchecked, so the view must come from this layout for the result to be this
    // type.
    return (ActivityBeforeLiveDetailBinding)bind(component, view, R.layout.activity_before_live_detail);
  }
}
