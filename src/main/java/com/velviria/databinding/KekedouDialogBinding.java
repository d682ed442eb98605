/*
 * Declares the data-binding class for the dialog layout, holding seven views as final fields set
 * in the constructor. The class is abstract, so instances come from ViewDataBinding's
 * inflateInternal and bind helpers, which create the binding for the layout id passed in. Each
 * public entry point without a component argument fetches DataBindingUtil's default component and
 * forwards it to a deprecated overload that takes one.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;

public abstract class KekedouDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView accept;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView des;

  @NonNull
  public final ImageView img;

  @NonNull
  public final View space;

  @NonNull
  public final TextView title;

  protected KekedouDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accept, LinearLayout bottomContainer, TextView cancel, TextView des, ImageView img,
      View space, TextView title) {
    // _localFieldCount is handed straight to ViewDataBinding along with the root; the view fields
    // below are assigned only after that call returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.accept = accept;
    this.bottomContainer = bottomContainer;
    this.cancel = cancel;
    this.des = des;
    this.img = img;
    this.space = space;
    this.title = title;
  }

  @NonNull
  public static KekedouDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KekedouDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<KekedouDialogBinding>inflateInternal(inflater, R.layout.kekedou_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static KekedouDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, because the forwarded overload passes a null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KekedouDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<KekedouDialogBinding>inflateInternal(inflater, R.layout.kekedou_dialog, null, false, component);
  }

  @NonNull
  public static KekedouDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KekedouDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id kekedou_dialog is passed to the shared bind helper, and its result is cast to
    // this class before being returned.
    return (KekedouDialogBinding)bind(component, view, R.layout.kekedou_dialog);
  }
}
