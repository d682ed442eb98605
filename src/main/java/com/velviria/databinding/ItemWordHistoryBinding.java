/*
 * Binds the item_word_history layout, rooted in a RelativeLayout, to an ImageView, clear, and two
 * TextViews, textDesc and textWord. The inflate overloads inflate the layout and hand its root to
 * bind, and bind also serves roots inflated elsewhere. All three children are resolved once, and a
 * layout lacking any of them fails at bind time with the missing id's name instead of leaving a
 * null field.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemWordHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textWord;

  private ItemWordHistoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView clear,
      @NonNull TextView textDesc, @NonNull TextView textWord) {
    this.rootView = rootView;
    this.clear = clear;
    this.textDesc = textDesc;
    this.textWord = textWord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from the XML do not take effect.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; a true attachToParent adds the root below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_word_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordHistoryBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The lookup order fixes which id gets reported: if clear and text_word are both missing,
      // the message names clear.
      id = R.id.clear;
      ImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.text_desc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.text_word;
      TextView textWord = ViewBindings.findChildViewById(rootView, id);
      if (textWord == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a RelativeLayout, even though all three
      // children were found.
      return new ItemWordHistoryBinding((RelativeLayout) rootView, clear, textDesc, textWord);
    }
    // getResourceName yields a name like package:id/text_desc, which is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
