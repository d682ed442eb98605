/*
 * Declares the nine typed view fields for the item_hot_all_dubbing layout and the static factories
 * that create or attach a binding through the data binding library. The factories pass the layout
 * id to ViewDataBinding, which builds the concrete subclass and fills these fields through the
 * protected constructor. The non-deprecated overloads pass DataBindingUtil.getDefaultComponent()
 * to the overloads that take a component.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.velviria.R;

/**
 * Base binding for item_hot_all_dubbing; ItemHotAllDubbingBindingImpl maps its views.
 */
public abstract class ItemHotAllDubbingBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView thumb;

  @NonNull
  public final ImageView isVip;

  @NonNull
  public final ImageView isAlbum;

  @NonNull
  public final ImageView isFinish;

  @NonNull
  public final TextView timeOrNum;

  @NonNull
  public final TextView tvSentenceCount;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView albumName;

  @NonNull
  public final TextView courseLevel;

  /**
   * The argument order must match the order of the casts in the subclass constructor; swapping two
   * views of the same type would compile but bind the wrong views.
   */
  protected ItemHotAllDubbingBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundedImageView thumb, ImageView isVip, ImageView isAlbum, ImageView isFinish, TextView timeOrNum, TextView tvSentenceCount, TextView title, TextView albumName, TextView courseLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumb = thumb;
    this.isVip = isVip;
    this.isAlbum = isAlbum;
    this.isFinish = isFinish;
    this.timeOrNum = timeOrNum;
    this.tvSentenceCount = tvSentenceCount;
    this.title = title;
    this.albumName = albumName;
    this.courseLevel = courseLevel;
  }

  @NonNull
  public static ItemHotAllDubbingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the overload that takes a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHotAllDubbingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding registered for it, typed to
    // this class.
    return ViewDataBinding.<ItemHotAllDubbingBinding>inflateInternal(inflater, R.layout.item_hot_all_dubbing, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHotAllDubbingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHotAllDubbingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and attach set to false give a detached view.
    return ViewDataBinding.<ItemHotAllDubbingBinding>inflateInternal(inflater, R.layout.item_hot_all_dubbing, null, false, component);
  }

  public static ItemHotAllDubbingBinding bind(@NonNull View view) {
    // Binds an already-inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHotAllDubbingBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on the given view; the cast holds because that
    // layout's binding extends this class.
    return (ItemHotAllDubbingBinding) bind(component, view, R.layout.item_hot_all_dubbing);
  }
}
