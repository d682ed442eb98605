/*
 * Holds typed references to the views of the dialog_ai_word_member layout so callers need no
 * repeated id lookups. Both inflate overloads inflate that layout and pass its root to bind. bind
 * looks up thirteen child views by id in a fixed order and throws on the first one it cannot find.
 * The private constructor only stores what bind found, so once an instance exists every public
 * field is non-null.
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

import com.quaviza.widget.DrawableBackgroundText;
import com.quaviza.widget.ExtractWordTextView;
import com.velviria.R;

/**
 * Views of layout dialog_ai_word_member.
 */
public final class DialogAiWordMemberBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot; bind casts the root to
   * LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView addWord;

  @NonNull
  public final TextView tvMeaning;

  /**
   * Declared as ExtractWordTextView rather than TextView. If the layout puts another view class
   * under id tvRemember, bind fails with ClassCastException instead of the missing-id error.
   */
  @NonNull
  public final ExtractWordTextView tvRemember;

  @NonNull
  public final LinearLayout lock1;

  @NonNull
  public final TextView tvTitle1;

  /**
   * btn1 and btn2 are DrawableBackgroundText while btn3 is a plain TextView, so code handling the
   * three together can rely only on what they have in common.
   */
  @NonNull
  public final DrawableBackgroundText btn1;

  @NonNull
  public final DrawableBackgroundText btn2;

  @NonNull
  public final TextView btn3;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvBuy2;

  /**
   * Called only from bind, after every lookup has returned a view, so no argument reaches here as
   * null.
   */
  private DialogAiWordMemberBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvWord, @NonNull ImageView ivCopy, @NonNull ImageView addWord, @NonNull TextView tvMeaning, @NonNull ExtractWordTextView tvRemember, @NonNull LinearLayout lock1, @NonNull TextView tvTitle1, @NonNull DrawableBackgroundText btn1, @NonNull DrawableBackgroundText btn2, @NonNull TextView btn3, @NonNull TextView tvBuy, @NonNull TextView tvBuy2) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvWord = tvWord;
    this.ivCopy = ivCopy;
    this.addWord = addWord;
    this.tvMeaning = tvMeaning;
    this.tvRemember = tvRemember;
    this.lock1 = lock1;
    this.tvTitle1 = tvTitle1;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.tvBuy = tvBuy;
    this.tvBuy2 = tvBuy2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes cannot become layout params, so whoever adds
   * this view to a container later must supply them.
   */
  @NonNull
  public static DialogAiWordMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiWordMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build the root's layout params, because attaching is
    // never done by the inflater here; the separate addView below does it.
    View root = inflater.inflate(R.layout.dialog_ai_word_member, parent, false);
    // A true attachToParent needs a non-null parent, or addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiWordMemberBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this labeled block leaves id
    // naming the view that was missing. Example: if iv_close and tv_word are found but ivCopy is
    // not, id holds R.id.ivCopy and the ids after it are never checked.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.add_word;
      ImageView addWord = ViewBindings.findChildViewById(rootView, id);
      if (addWord == null) {
        break missingId;
      }

      id = R.id.tvMeaning;
      TextView tvMeaning = ViewBindings.findChildViewById(rootView, id);
      if (tvMeaning == null) {
        break missingId;
      }

      id = R.id.tvRemember;
      ExtractWordTextView tvRemember = ViewBindings.findChildViewById(rootView, id);
      if (tvRemember == null) {
        break missingId;
      }

      id = R.id.lock1;
      LinearLayout lock1 = ViewBindings.findChildViewById(rootView, id);
      if (lock1 == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.btn1;
      DrawableBackgroundText btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      DrawableBackgroundText btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      TextView btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvBuy2;
      TextView tvBuy2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy2 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the view passed in is not a LinearLayout.
      return new DialogAiWordMemberBinding((LinearLayout) rootView, ivClose, tvWord, ivCopy, addWord, tvMeaning, tvRemember, lock1, tvTitle1, btn1, btn2, btn3, tvBuy, tvBuy2);
    }
    // getResourceName turns the numeric id into its full package:id/entry form, so the message
    // names the view, for example id/ivCopy, instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
