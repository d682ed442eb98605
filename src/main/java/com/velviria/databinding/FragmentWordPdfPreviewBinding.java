/*
 * Gives typed access to the fragment_word_pdf_preview layout: two text views and two WebViews
 * under a root ConstraintLayout. inflate inflates the layout unattached, adds it to the parent
 * only when asked, and calls bind. bind looks up the four views in the order tvStart, tvTip,
 * webView, webView2. It throws a NullPointerException naming the first missing ID, or builds the
 * binding.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class FragmentWordPdfPreviewBinding implements ViewBinding {
  
  private final ConstraintLayout rootView;
  
  public final TextView tvStart;
  
  public final TextView tvTip;
  
  public final WebView webView;
  
  /**
   * A second, separate WebView with its own required ID. Both must exist in the layout for bind to
   * succeed.
   */
  public final WebView webView2;
  
  private FragmentWordPdfPreviewBinding(ConstraintLayout rootView, TextView tvStart, TextView tvTip,
      WebView webView, WebView webView2) {
    this.rootView = rootView;
    this.tvStart = tvStart;
    this.tvTip = tvTip;
    this.webView = webView;
    this.webView2 = webView2;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentWordPdfPreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentWordPdfPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Returns the layout root itself because attachToRoot is false. A non-null parent only
    // supplies layout params unless attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_word_pdf_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout for the cast when the binding is built.
   */
  public static FragmentWordPdfPreviewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webView2;
      WebView webView2 = ViewBindings.findChildViewById(rootView, id);
      if (webView2 == null) {
        break missingId;
      }

      return new FragmentWordPdfPreviewBinding((ConstraintLayout) rootView, tvStart, tvTip, webView,
          webView2);
    }
    // Example: if webView is missing, the lookup stops before webView2, so the message names
    // webView even if webView2 is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
