/*
 * Binds the item_program_tab_header layout, a LinearLayout root with four name texts, one
 * description text and four RelativeLayout containers, to final fields. inflate inflates the
 * layout and delegates to bind, which finds the nine children by id in declaration order. bind
 * constructs the binding only when every one of them exists. The first id not found stops the
 * lookups and is reported by resource name in a NullPointerException.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemProgramTabHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView catName1;

  @NonNull
  public final TextView catName2;

  @NonNull
  public final TextView catName3;

  @NonNull
  public final TextView catName4;

  @NonNull
  public final TextView desc1;

  @NonNull
  public final RelativeLayout rlAudio;

  @NonNull
  public final RelativeLayout rlClassroom;

  @NonNull
  public final RelativeLayout rlRadio;

  @NonNull
  public final RelativeLayout rlVideo;

  /**
   * Private; reached only from bind once all nine views are non-null, and it only stores them.
   */
  private ItemProgramTabHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView catName1,
      @NonNull TextView catName2, @NonNull TextView catName3, @NonNull TextView catName4, @NonNull TextView desc1,
      @NonNull RelativeLayout rlAudio, @NonNull RelativeLayout rlClassroom, @NonNull RelativeLayout rlRadio,
      @NonNull RelativeLayout rlVideo) {
    this.rootView = rootView;
    this.catName1 = catName1;
    this.catName2 = catName2;
    this.catName3 = catName3;
    this.catName4 = catName4;
    this.desc1 = desc1;
    this.rlAudio = rlAudio;
    this.rlClassroom = rlClassroom;
    this.rlRadio = rlRadio;
    this.rlVideo = rlVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgramTabHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgramTabHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches, so bind always receives the layout root; attaching is a separate
    // addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_program_tab_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgramTabHeaderBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the view that was not found.
    int id;
    missingId: {
      id = R.id.catName1;
      // findChildViewById searches below the root, not the root itself, and returns null when no
      // descendant has the id.
      TextView catName1 = ViewBindings.findChildViewById(rootView, id);
      if (catName1 == null) {
        break missingId;
      }

      id = R.id.catName2;
      TextView catName2 = ViewBindings.findChildViewById(rootView, id);
      if (catName2 == null) {
        break missingId;
      }

      id = R.id.catName3;
      TextView catName3 = ViewBindings.findChildViewById(rootView, id);
      if (catName3 == null) {
        break missingId;
      }

      id = R.id.catName4;
      TextView catName4 = ViewBindings.findChildViewById(rootView, id);
      if (catName4 == null) {
        break missingId;
      }

      id = R.id.desc1;
      TextView desc1 = ViewBindings.findChildViewById(rootView, id);
      if (desc1 == null) {
        break missingId;
      }

      // Example: if catName1 through desc1 exist but rl_audio does not, id is R.id.rl_audio at the
      // break, and rl_classroom, rl_radio and rl_video are never searched.
      id = R.id.rl_audio;
      RelativeLayout rlAudio = ViewBindings.findChildViewById(rootView, id);
      if (rlAudio == null) {
        break missingId;
      }

      id = R.id.rl_classroom;
      RelativeLayout rlClassroom = ViewBindings.findChildViewById(rootView, id);
      if (rlClassroom == null) {
        break missingId;
      }

      id = R.id.rl_radio;
      RelativeLayout rlRadio = ViewBindings.findChildViewById(rootView, id);
      if (rlRadio == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      // catName1 to catName4 and desc1 are all TextView, and rlAudio to rlVideo are all
      // RelativeLayout, so the compiler cannot catch a swapped argument; the order must match the
      // constructor.
      return new ItemProgramTabHeaderBinding((LinearLayout) rootView, catName1, catName2, catName3, catName4, desc1,
          rlAudio, rlClassroom, rlRadio, rlVideo);
    }
    // getResourceName turns the int id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
