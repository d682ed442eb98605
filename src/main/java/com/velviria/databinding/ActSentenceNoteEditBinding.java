/*
 * Binds the act_sentence_note_edit layout to typed fields. inflate expands the layout and passes
 * its root to bind. bind looks up nine child views by id and hands them, with the root cast to
 * LinearLayout, to the private constructor. Instances come only from inflate or bind, so every
 * public field is set once and is non-null. The first id that cannot be found stops the lookup and
 * throws a NullPointerException naming that resource, so a binding is either complete or never
 * created.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActSentenceNoteEditBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it under the LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvSentence;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after checking each view for null. The fields are final, so a binding
   * never changes which views it points to.
   */
  private ActSentenceNoteEditBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottom,
      @NonNull EditText etNote, @NonNull AppCompatImageView ivBack,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlTitle,
      @NonNull AppCompatTextView tvCount, @NonNull TextView tvFinish, @NonNull TextView tvSentence,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.etNote = etNote;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.rlTitle = rlTitle;
    this.tvCount = tvCount;
    this.tvFinish = tvFinish;
    this.tvSentence = tvSentence;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container
   * and the caller must place it.
   */
  @NonNull
  public static ActSentenceNoteEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater only so the root's layout params can be built for it; attachToRoot
   * stays false. When attaching is asked for, addView does it before bind runs, so the lookups see
   * the same tree either way.
   */
  @NonNull
  public static ActSentenceNoteEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_sentence_note_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSentenceNoteEditBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Views are checked in a fixed order. If both etNote and tvTitle were absent, bottom would
    // pass, etNote would break out first, and the message would name etNote.
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.etNote;
      EditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tvCount;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvFinish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tvSentence;
      TextView tvSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvSentence == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException here, even after every child was found.
      return new ActSentenceNoteEditBinding((LinearLayout) rootView, bottom, etNote, ivBack,
          recyclerView, rlTitle, tvCount, tvFinish, tvSentence, tvTitle);
    }
    // getResourceName turns the failed id into its full package:type/entry name, which points at
    // the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
