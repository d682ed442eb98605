/*
 * Collects the views of the act_ai_word2essay_pdf_preview layout into typed, final references. An
 * instance comes only from bind, which both inflate methods call after inflating the layout. bind
 * searches for nine child views by id in a fixed order and gives up at the first absent one, so
 * every public field of a built instance refers to a found view. getRoot hands back the layout's
 * top view.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.activity.pdf.NonScrollableNestedScrollView;
import com.velviria.R;

public final class ActAiWord2essayPdfPreviewBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot. Its type is fixed by the cast in bind.
   */
  private final ConstraintLayout rootView;

  public final LinearLayout export;

  public final LinearLayout frameView;

  public final ImageView ivBack;

  public final NonScrollableNestedScrollView scrollView;

  public final TextView tvExportAudio;

  public final TextView tvSetting;

  public final TextView tvStart;

  public final TextView tvTip;

  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance. It stores the found views without
   * further checks.
   */
  private ActAiWord2essayPdfPreviewBinding(ConstraintLayout rootView, LinearLayout export,
      LinearLayout frameView, ImageView ivBack, NonScrollableNestedScrollView scrollView,
      TextView tvExportAudio, TextView tvSetting, TextView tvStart, TextView tvTip,
      TextView tvTitle) {
    this.rootView = rootView;
    this.export = export;
    this.frameView = frameView;
    this.ivBack = ivBack;
    this.scrollView = scrollView;
    this.tvExportAudio = tvExportAudio;
    this.tvSetting = tvSetting;
    this.tvStart = tvStart;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActAiWord2essayPdfPreviewBinding inflate(LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching. This leaves the root without layout
    // parameters supplied by a parent.
    return inflate(inflater, null, false);
  }

  public static ActAiWord2essayPdfPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // When a parent is given, it is used here only to build layout parameters. Attaching happens
    // on the next lines, so bind always receives the layout's own root. attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.act_ai_word2essay_pdf_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActAiWord2essayPdfPreviewBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.export;
      LinearLayout export = ViewBindings.findChildViewById(rootView, id);
      if (export == null) {
        break missingId;
      }

      id = R.id.frameView;
      LinearLayout frameView = ViewBindings.findChildViewById(rootView, id);
      if (frameView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NonScrollableNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvExportAudio;
      TextView tvExportAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvExportAudio == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. A root that is not a ConstraintLayout fails at
      // this cast.
      return new ActAiWord2essayPdfPreviewBinding((ConstraintLayout) rootView, export, frameView,
          ivBack, scrollView, tvExportAudio, tvSetting, tvStart, tvTip, tvTitle);
    }
    // Example: if every view up to tvSetting is found but tvStart is not, id holds R.id.tvStart
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
