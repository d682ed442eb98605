/*
 * Wraps the item_article_speech_bottom layout and keeps typed references to a checkbox and two
 * text views under its LinearLayout root. Callers either inflate the layout through inflate, which
 * hands the new tree to bind, or call bind on an existing tree. bind checks the three IDs in order
 * and throws a NullPointerException naming the first one it cannot find.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemArticleSpeechBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbPublish;

  @NonNull
  public final AppCompatTextView next;

  @NonNull
  public final TextView reStart;

  /**
   * Only bind calls this constructor, so every instance holds three non-null child views.
   */
  private ItemArticleSpeechBottomBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbPublish, @NonNull AppCompatTextView next,
      @NonNull TextView reStart) {
    this.rootView = rootView;
    this.cbPublish = cbPublish;
    this.next = next;
    this.reStart = reStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleSpeechBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleSpeechBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching while the parent still supplies layout parameters. addView
    // below attaches the root only when asked, and in that case the parent must be non-null.
    View root = inflater.inflate(R.layout.item_article_speech_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleSpeechBottomBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      // When several IDs are missing, the first failing lookup in this order (cb_publish, then
      // next, then re_start) is the one reported.
      id = R.id.cb_publish;
      AppCompatCheckBox cbPublish = ViewBindings.findChildViewById(rootView, id);
      if (cbPublish == null) {
        break missingId;
      }

      id = R.id.next;
      AppCompatTextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.re_start;
      TextView reStart = ViewBindings.findChildViewById(rootView, id);
      if (reStart == null) {
        break missingId;
      }

      // The root is cast only after all three children are found. A root that is not a
      // LinearLayout throws ClassCastException.
      return new ItemArticleSpeechBottomBinding((LinearLayout) rootView, cbPublish, next, reStart);
    }
    // id still holds the ID whose lookup returned null when break left the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
