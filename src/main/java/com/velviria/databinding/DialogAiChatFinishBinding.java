/*
 * Wraps the dialog_ai_chat_finish layout: it inflates or takes over a LinearLayout root and
 * exposes six of its descendants as typed final fields. Both inflate overloads end in bind, which
 * looks up each view by id in a fixed order. The object is built only if all six views exist;
 * otherwise bind throws NullPointerException naming the first id it could not find. Fields are set
 * once in the private constructor, so a binding never switches to other views after it is created.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

/**
 * Views of layout dialog_ai_chat_finish.
 */
public final class DialogAiChatFinishBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so a layout with another root
   * type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final View spacer;

  @NonNull
  public final TextView tvBuy2;

  /**
   * The only constructor, reached solely through bind once every lookup has succeeded.
   */
  private DialogAiChatFinishBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvTip, @NonNull TextView tvContinue, @NonNull TextView tvBuy, @NonNull View spacer, @NonNull TextView tvBuy2) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvTip = tvTip;
    this.tvContinue = tvContinue;
    this.tvBuy = tvBuy;
    this.spacer = spacer;
    this.tvBuy2 = tvBuy2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiChatFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiChatFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand below. This way the parent only supplies
    // layout parameters, and inflate returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_ai_chat_finish, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attaching, so the lookups search the same tree the caller sees.
    return bind(root);
  }

  @NonNull
  public static DialogAiChatFinishBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the id that failed.
    // For example, if tvContinue is absent, the third lookup breaks out and id equals
    // R.id.tvContinue.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tvBuy2;
      TextView tvBuy2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy2 == null) {
        break missingId;
      }

      // Reached only when all six lookups return views.
      return new DialogAiChatFinishBinding((LinearLayout) rootView, ivClose, tvTip, tvContinue, tvBuy, spacer, tvBuy2);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
