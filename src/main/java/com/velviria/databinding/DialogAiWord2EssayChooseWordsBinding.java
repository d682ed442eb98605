/*
 * Binds the dialog_ai_word2_essay_choose_words layout, rooted at a LinearLayout, to seven typed
 * view fields. The inflate overloads produce the view tree and call bind. bind resolves each id in
 * order and stops at the first one that is absent, throwing a NullPointerException that names it.
 * Only when all seven are found does it construct the binding, so every public field is non-null.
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

public final class DialogAiWord2EssayChooseWordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvChooseWord;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView tvVip2;

  /**
   * Private and unchecked; bind reaches it only after all seven lookups have returned views.
   */
  private DialogAiWord2EssayChooseWordsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatar, @NonNull ImageView close, @NonNull TextView title,
      @NonNull TextView tvChooseWord, @NonNull TextView tvLimit, @NonNull TextView tvVip,
      @NonNull TextView tvVip2) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.close = close;
    this.title = title;
    this.tvChooseWord = tvChooseWord;
    this.tvLimit = tvLimit;
    this.tvVip = tvVip;
    this.tvVip2 = tvVip2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent, so no layout params for the root and no
   * attaching.
   */
  @NonNull
  public static DialogAiWord2EssayChooseWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiWord2EssayChooseWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the layout's own root comes back for bind; parent, if given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_ai_word2_essay_choose_words, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiWord2EssayChooseWordsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out with id still set to that view. Lookups run from avatar to
    // tvVip2, so the error always names the earliest missing id.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvChooseWord;
      TextView tvChooseWord = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseWord == null) {
        break missingId;
      }

      id = R.id.tvLimit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tvVip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.tvVip2;
      TextView tvVip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVip2 == null) {
        break missingId;
      }

      // Assumes a LinearLayout root; any other root type fails here with ClassCastException after
      // all lookups pass.
      return new DialogAiWord2EssayChooseWordsBinding((LinearLayout) rootView, avatar, close, title,
          tvChooseWord, tvLimit, tvVip, tvVip2);
    }
    // Runs only after a break; converts the first missing id into its package:type/name form so
    // the thrown message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
