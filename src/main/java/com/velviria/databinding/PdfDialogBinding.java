/*
 * Declares the data-binding class for the pdf_dialog layout, which exposes four TextViews. As an
 * abstract ViewDataBinding subclass, it is obtained only through the static inflate and bind
 * methods. Each method either uses DataBindingUtil's default component or forwards an explicit
 * component to ViewDataBinding's inflateInternal or bind with R.layout.pdf_dialog.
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

import com.velviria.R;

public abstract class PdfDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView copy;

  @NonNull
  public final TextView qqShare;

  @NonNull
  public final TextView shareWx;

  @NonNull
  public final TextView title;

  /**
   * The super call comes first so that ViewDataBinding records the component, the root and the
   * observed field count before the four view references are stored.
   */
  protected PdfDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView copy, TextView qqShare, TextView shareWx, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copy = copy;
    this.qqShare = qqShare;
    this.shareWx = shareWx;
    this.title = title;
  }

  @NonNull
  public static PdfDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated overload below, except that the component is DataBindingUtil's
    // default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PdfDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The inflated root is attached to root only when attachToRoot is true, and the returned
    // binding is typed through the explicit type argument.
    return ViewDataBinding.<PdfDialogBinding>inflateInternal(inflater, R.layout.pdf_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static PdfDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PdfDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to place the view.
    return ViewDataBinding.<PdfDialogBinding>inflateInternal(inflater, R.layout.pdf_dialog, null, false, component);
  }

  public static PdfDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PdfDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view came from pdf_dialog; a view from another layout yields a binding
    // of a different type, and the cast throws.
    return (PdfDialogBinding)bind(component, view, R.layout.pdf_dialog);
  }
}
