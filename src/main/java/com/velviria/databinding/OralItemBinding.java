/*
 * Gives typed references to the views of the oral_item layout, so callers reach them without
 * looking each one up by id. An instance comes from one of the static inflate methods, which
 * inflate R.layout.oral_item through ViewDataBinding.inflateInternal, or from bind, which wraps a
 * hierarchy that is already inflated. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the deprecated variant that takes one, and that variant
 * does the work. A concrete subclass finds the views and hands them to the protected constructor,
 * which stores them in the final fields.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;
import com.evbedor.lib.widget.AnimationImageView;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class OralItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView cn;

  @NonNull
  public final ConstraintLayout content;

  /**
   * A ConstraintLayout Group, so visibility set on it applies to every view it references rather
   * than to one view; revertRecord and userRecord are Groups as well.
   */
  @NonNull
  public final Group controlEn;

  @NonNull
  public final TextView controlEnDes;

  @NonNull
  public final AppCompatImageView controlEnIcon;

  @NonNull
  public final TextView en;

  @NonNull
  public final View enMask;

  @NonNull
  public final TextView fillingWord;

  @NonNull
  public final RoundedImageView imgLeft;

  @NonNull
  public final RoundedImageView imgRight;

  @NonNull
  public final TextView listenEnDes;

  @NonNull
  public final AnimationImageView listenEnIcon;

  @NonNull
  public final Group revertRecord;

  @NonNull
  public final TextView revertRecordDes;

  @NonNull
  public final AppCompatImageView revertRecordIcon;

  @NonNull
  public final Group userRecord;

  @NonNull
  public final TextView userRecordDes;

  @NonNull
  public final AnimationImageView userRecordIcon;

  protected OralItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cn, ConstraintLayout content, Group controlEn, TextView controlEnDes,
      AppCompatImageView controlEnIcon, TextView en, View enMask, TextView fillingWord,
      RoundedImageView imgLeft, RoundedImageView imgRight, TextView listenEnDes,
      AnimationImageView listenEnIcon, Group revertRecord, TextView revertRecordDes,
      AppCompatImageView revertRecordIcon, Group userRecord, TextView userRecordDes,
      AnimationImageView userRecordIcon) {
    // The base constructor must run before any field is assigned; _localFieldCount sizes its table
    // of observed fields, and the subclass shown passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.cn = cn;
    this.content = content;
    this.controlEn = controlEn;
    this.controlEnDes = controlEnDes;
    this.controlEnIcon = controlEnIcon;
    this.en = en;
    this.enMask = enMask;
    this.fillingWord = fillingWord;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.listenEnDes = listenEnDes;
    this.listenEnIcon = listenEnIcon;
    this.revertRecord = revertRecord;
    this.revertRecordDes = revertRecordDes;
    this.revertRecordIcon = revertRecordIcon;
    this.userRecord = userRecord;
    this.userRecordDes = userRecordDes;
    this.userRecordIcon = userRecordIcon;
  }

  @NonNull
  public static OralItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static OralItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the given layout id and returns the binding for its root view; the
    // explicit type argument makes the result an OralItemBinding.
    return ViewDataBinding.<OralItemBinding>inflateInternal(inflater, R.layout.oral_item, root, attachToRoot, component);
  }

  @NonNull
  public static OralItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static OralItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned hierarchy is unattached and the
    // caller must add it to a container.
    return ViewDataBinding.<OralItemBinding>inflateInternal(inflater, R.layout.oral_item, null, false, component);
  }

  public static OralItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static OralItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is built for the view, so the view must be the
    // root of an oral_item hierarchy for this cast to match.
    return (OralItemBinding)bind(component, view, R.layout.oral_item);
  }
}
