/*
 * Binds the item_sentence_result layout: a LinearLayout root plus three TextViews, tv_chinese,
 * tv_english and user_keke_beans. inflate creates the tree, and bind checks the three ids in that
 * order before building the holder. The item field and getRoot return the same root view, so
 * either can be used to set listeners or visibility on the whole row.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemSentenceResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. bind takes it from the root cast, not from an id lookup.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final TextView tvChinese;

  @NonNull
  public final TextView tvEnglish;

  @NonNull
  public final TextView userKekeBeans;

  private ItemSentenceResultBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout item,
      @NonNull TextView tvChinese, @NonNull TextView tvEnglish, @NonNull TextView userKekeBeans) {
    this.rootView = rootView;
    this.item = item;
    this.tvChinese = tvChinese;
    this.tvEnglish = tvEnglish;
    this.userKekeBeans = userKekeBeans;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSentenceResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSentenceResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sentence_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSentenceResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Unlike the id lookups, this cast runs first, so a root that is not a LinearLayout throws
      // ClassCastException before any missing-view check.
      LinearLayout item = (LinearLayout) rootView;

      id = R.id.tv_chinese;
      TextView tvChinese = ViewBindings.findChildViewById(rootView, id);
      if (tvChinese == null) {
        break missingId;
      }

      id = R.id.tv_english;
      TextView tvEnglish = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglish == null) {
        break missingId;
      }

      id = R.id.user_keke_beans;
      TextView userKekeBeans = ViewBindings.findChildViewById(rootView, id);
      if (userKekeBeans == null) {
        break missingId;
      }

      return new ItemSentenceResultBinding((LinearLayout) rootView, item, tvChinese, tvEnglish,
          userKekeBeans);
    }
    // For example, when only user_keke_beans is absent, id still holds R.id.user_keke_beans from
    // the last assignment, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
