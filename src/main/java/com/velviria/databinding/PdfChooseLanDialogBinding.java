/*
 * Declares the data-binding class for the pdf_choose_lan_dialog layout, with three typed view
 * fields. The class is abstract, so instances come only from the static inflate and bind
 * factories, which go through ViewDataBinding and cast the result to this type. The overloads
 * without a component argument supply DataBindingUtil's default component and then delegate to the
 * deprecated overloads that take one.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;

public abstract class PdfChooseLanDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView pdfJiangjie;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatTextView tvPdfEssay;

  /**
   * ViewDataBinding's constructor has to run first, so the root and the local field count are
   * registered before the view fields are assigned.
   */
  protected PdfChooseLanDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView pdfJiangjie, TextView title, AppCompatTextView tvPdfEssay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pdfJiangjie = pdfJiangjie;
    this.title = title;
    this.tvPdfEssay = tvPdfEssay;
  }

  @NonNull
  public static PdfChooseLanDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so callers do not need to pass one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PdfChooseLanDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id under root, attaching only when attachToRoot is true,
    // and returns the binding created for that layout.
    return ViewDataBinding.<PdfChooseLanDialogBinding>inflateInternal(inflater, R.layout.pdf_choose_lan_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static PdfChooseLanDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PdfChooseLanDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the inflated view has no parent layout params and is not
    // attached anywhere.
    return ViewDataBinding.<PdfChooseLanDialogBinding>inflateInternal(inflater, R.layout.pdf_choose_lan_dialog, null, false, component);
  }

  public static PdfChooseLanDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PdfChooseLanDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout id; the cast fails if the view was
    // inflated from a different layout.
    return (PdfChooseLanDialogBinding)bind(component, view, R.layout.pdf_choose_lan_dialog);
  }
}
