/*
 * Holds typed references to the views of the fragment_word_review_book layout, whose root is a
 * LinearLayout containing a ListView among other views. Both inflate methods end in bind, which
 * looks up twelve required ids in a fixed order and throws on the first one it cannot find. Only
 * when all twelve are present does the private constructor run, so every public field of a
 * returned instance is non-null.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class FragmentWordReviewBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView desc2;

  @NonNull
  public final ListView listView;

  @NonNull
  public final RelativeLayout rlNodata;

  @NonNull
  public final TextView spell;

  @NonNull
  public final Button study;

  /**
   * Unlike the AppCompatTextView with the same id in FragmentWordReviewBinding, tv_cover is typed
   * as a plain TextView here, so bind accepts any TextView under that id.
   */
  @NonNull
  public final TextView tvCover;

  @NonNull
  public final ImageView wordAdd;

  @NonNull
  public final TextView wordContent;

  @NonNull
  public final LinearLayout wordExtra;

  @NonNull
  public final ImageView wordPlay;

  /**
   * Private, so instances exist only after bind has found every view; the constructor checks
   * nothing itself.
   */
  private FragmentWordReviewBookBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull TextView desc, @NonNull TextView desc2,
      @NonNull ListView listView, @NonNull RelativeLayout rlNodata, @NonNull TextView spell,
      @NonNull Button study, @NonNull TextView tvCover, @NonNull ImageView wordAdd,
      @NonNull TextView wordContent, @NonNull LinearLayout wordExtra, @NonNull ImageView wordPlay) {
    this.rootView = rootView;
    this.content = content;
    this.desc = desc;
    this.desc2 = desc2;
    this.listView = listView;
    this.rlNodata = rlNodata;
    this.spell = spell;
    this.study = study;
    this.tvCover = tvCover;
    this.wordAdd = wordAdd;
    this.wordContent = wordContent;
    this.wordExtra = wordExtra;
    this.wordPlay = wordPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWordReviewBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordReviewBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the call returns the layout's root rather than
    // parent; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_word_review_book, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordReviewBookBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Every failed lookup breaks out of this block with id set, and the code after the block turns
    // that id into the error. For example, a layout without listView fails at R.id.listView after
    // content, desc and desc2 have been found.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.desc2;
      TextView desc2 = ViewBindings.findChildViewById(rootView, id);
      if (desc2 == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.rl_nodata;
      RelativeLayout rlNodata = ViewBindings.findChildViewById(rootView, id);
      if (rlNodata == null) {
        break missingId;
      }

      id = R.id.spell;
      TextView spell = ViewBindings.findChildViewById(rootView, id);
      if (spell == null) {
        break missingId;
      }

      id = R.id.study;
      Button study = ViewBindings.findChildViewById(rootView, id);
      if (study == null) {
        break missingId;
      }

      id = R.id.tv_cover;
      TextView tvCover = ViewBindings.findChildViewById(rootView, id);
      if (tvCover == null) {
        break missingId;
      }

      id = R.id.word_add;
      ImageView wordAdd = ViewBindings.findChildViewById(rootView, id);
      if (wordAdd == null) {
        break missingId;
      }

      id = R.id.word_content;
      TextView wordContent = ViewBindings.findChildViewById(rootView, id);
      if (wordContent == null) {
        break missingId;
      }

      id = R.id.word_extra;
      LinearLayout wordExtra = ViewBindings.findChildViewById(rootView, id);
      if (wordExtra == null) {
        break missingId;
      }

      id = R.id.word_play;
      ImageView wordPlay = ViewBindings.findChildViewById(rootView, id);
      if (wordPlay == null) {
        break missingId;
      }

      // The cast to LinearLayout runs last, so a root of another class throws ClassCastException
      // only once every child id has been found.
      return new FragmentWordReviewBookBinding((LinearLayout) rootView, content, desc, desc2,
          listView, rlNodata, spell, study, tvCover, wordAdd, wordContent, wordExtra, wordPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the package:type/entry name from getResourceName, and it names only the
    // first missing id even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
